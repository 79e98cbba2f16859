package com.pelvalix.common.base.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * List adapter whose rows pick their layout by item type, registered with addItemType.
 */
abstract class CastBaseRvMultiAdapter<D : MultiItemEntity>(data: MutableList<D>) :
    BaseMultiItemQuickAdapter<D, BaseViewHolder>(data)
