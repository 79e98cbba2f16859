package com.pelvalix.common.base.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Single-layout list adapter: every row inflates layoutResId and is bound in convert.
 */
abstract class CastBaseRvAdapter<T, VH : BaseViewHolder>(layoutResId: Int, data: MutableList<T>?) :
    BaseQuickAdapter<T, VH>(layoutResId, data)
