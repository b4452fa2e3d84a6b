/*
 * Fills each row of the zodiac details list from a ZodiacDetailsData, with its title in the left
 * text view and its text in the right one.
 */
package com.daldero.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldero.chat.R
import com.daldero.chat.entity.ZodiacDetailsData

class ZodiacDetailsAdapter : BaseQuickAdapter<ZodiacDetailsData, BaseViewHolder>(R.layout.item_zodiac_details_adapter_layout) {
    override fun convert(holder: BaseViewHolder, item: ZodiacDetailsData) {
        holder.setText(R.id.tv_item_left,item.title)
            .setText(R.id.tv_item_right,item.text)
    }
}
