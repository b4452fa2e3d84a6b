/*
 * Binds each ZodiacItemData into one list row, with the icon drawn inline before the title and the
 * details below.
 */
package com.daldero.chat.adapter

import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldero.chat.R
import com.daldero.chat.entity.ZodiacItemData

class ZodiacAdapter : BaseQuickAdapter<ZodiacItemData, BaseViewHolder>(R.layout.item_zodiac_layout) {
    override fun convert(holder: BaseViewHolder, item: ZodiacItemData) {

        // create() applies the built span to tv_item_title, and the two spaces keep the title off
        // the icon.
        SpanUtils.with(holder.getView<TextView>(R.id.tv_item_title))
            .appendImage(item.icon)
            .append("  "+item.title) // 插入文本
            .create()

        holder.setText(R.id.tv_item_details,item.details)
    }
}
