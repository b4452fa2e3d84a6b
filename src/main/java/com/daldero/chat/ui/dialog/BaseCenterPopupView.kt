/*
 * Base for centred popups whose subclasses supply a layout id, view setup and data loading.
 * onCreate runs initViews, initData and then onViewReady in that order. The popup's maximum width
 * is getDefaultWidth() dp converted to pixels.
 */
package com.daldero.chat.ui.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

abstract class BaseCenterPopupView(context: Context) : CenterPopupView(context) {

    var defaultWidths: Float = 300F

    // Set up the views, then the data, then the ready hook
    override fun onCreate() {
        super.onCreate()
        initViews()
        initData()
        onViewReady()
    }

    open fun onViewReady() {

    }


    open fun getDefaultWidth(): Float {
        return defaultWidths
    }

    override fun getImplLayoutId(): Int {
        return getLayoutId()
    }

    /**
     * A subclass can widen or narrow the popup by changing defaultWidths or overriding
     * getDefaultWidth; the dp value is converted to pixels here.
     */
    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, getDefaultWidth())
    }

    abstract fun getLayoutId(): Int


    abstract fun initViews()


    abstract fun initData()


}
