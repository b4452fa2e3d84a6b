package com.daldero.chat.adapter

import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.daldero.chat.R

/**
 * Each banner item is a non-null Int, passed unchanged to holder.g with the banner_image id.
 */
class WelcomeBannerAdapter : BaseBannerAdapter<Int>() {

    /**
     * Every banner page uses the same layout, so viewType is ignored.
     */
    override fun h(viewType: Int): Int {
        return R.layout.item_layout_welcome_banner
    }

    override fun e(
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
        holder.g(R.id.banner_image,data)
    }
}
