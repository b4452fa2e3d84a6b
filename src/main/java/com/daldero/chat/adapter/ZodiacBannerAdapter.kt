/*
 * Supplies the zodiac banner pages: the banner library asks getLayoutId for the page view, then
 * bindData passes each Int item through bindBannerImage into banner_image.
 */
package com.daldero.chat.adapter

import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.daldero.chat.R

/**
 * Each banner item is a non-null Int, passed unchanged to holder.setImageResource with the banner_image id.
 */
class ZodiacBannerAdapter : BaseBannerAdapter<Int>() {

    /**
     * Every viewType gets this one layout, so all pages share a single view type.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_zodiac_banner
    }

    override fun bindData(
        holder: BaseViewHolder<Int>,
        data: Int,
        position: Int,
        pageSize: Int
    ) {
        bindBannerImage(holder, data, position, pageSize)
    }

    protected open fun bindBannerImage(
        holder : BaseViewHolder<Int>,
        data : Int,
        position: Int,
        pageSize: Int
    ){
        holder.setImageResource(R.id.banner_image,data)
    }
}
