/*
 * A multi-type adapter base that reserves item type 0 for an ad slot with its own layout.
 * Subclasses register their other types and must call super.convert for ad rows to be filled.
 */
package com.pelvalix.common.base.adapter

import android.widget.TextView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvalix.common.R
import com.pelvalix.common.databinding.ItemAdLayoutBinding
import com.pelvalix.common.parser.CastLogx

abstract class CastBaseAdAdapter<D : MultiItemEntity>(data: MutableList<D>) :
    CastBaseRvMultiAdapter<D>(data) {

    init {
        addItemType(0, R.layout.item_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: D) {
        if (item.itemType == 0) {
            val binding = ItemAdLayoutBinding.bind(holder.itemView)
            // Holders are recycled, so the old TextView is cleared first or labels would pile up.
            if (binding.itemAdLayout.childCount > 0) {
                binding.itemAdLayout.removeAllViews()
            }
            val tv = TextView(context)
            // The label shows the holder's adapter position.
            tv.text = "我是广告${holder.adapterPosition}"
            binding.itemAdLayout.addView(tv)
            CastLogx.log("conver${holder.adapterPosition}")
        }

    }
}
