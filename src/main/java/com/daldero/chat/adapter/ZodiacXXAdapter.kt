/*
 * Binds each ZodiacXXData into a row that shows its title and a star rating bar set to its count.
 */
package com.daldero.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.willy.ratingbar.ScaleRatingBar
import com.daldero.chat.R
import com.daldero.chat.entity.ZodiacXXData

class ZodiacXXAdapter : BaseQuickAdapter<ZodiacXXData, BaseViewHolder>(R.layout.item_zodiac_xx_adapter_layout) {
    override fun convert(holder: BaseViewHolder, item: ZodiacXXData) {

        holder.setText(R.id.tv_title,item.title)

        var score = holder.getView<ScaleRatingBar>(R.id.simpleRatingBar)
        score.rating = item.count
        // Clearing, tapping and dragging are turned off so touching the bar never changes the
        // shown score.
        score.isClearRatingEnabled=false
        score.isClickable=false
        score.isScrollable=false

    }
}
