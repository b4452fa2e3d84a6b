/*
 * View click helpers: one binds the same callback to several nullable views, the others drop
 * clicks that come too soon after the last accepted one.
 */
package com.daldero.chat.utils.ext

import android.view.View

/**
 * One timestamp shared by every no-repeat listener, so a click on any view blocks clicks on all
 * others within the delay.
 */
var lastClickTime = 0L

/**
 * 给View添加防重复点击的点击事件监听器
 * @param delay 点击间隔时间，默认500ms
 * @param action 点击回调
 */
fun View.setOnClickNoRepeat(delay: Long = 500L, action: (view: View) -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // Zero means nothing clicked yet; with delay 500, clicks at 1000 and 1300 run only the
        // first.
        if (lastClickTime != 0L && currentTime - lastClickTime < delay) {
            return@setOnClickListener
        }
        lastClickTime = currentTime
        action(it)
    }
}

/**
 * 给多个View添加相同的点击事件监听器
 * @param onClick 点击回调，参数为被点击的View
 * @param views 需要设置点击事件的View数组
 */
fun setOnClickListeners(vararg views: View?, onClick: (v: View) -> Unit) {
    views.forEach {
        it?.setOnClickListener { v ->
            onClick(v)
        }
    }
}

fun setNoRepeatClicks(
    vararg views: View?,
    delay: Long = 500L,
    onClick: (view: View) -> Unit
) {
    views.forEach { view ->
        view?.setOnClickNoRepeat(delay) {
            onClick(it)
        }
    }
}

/**
 * 给多个View添加防重复点击的点击事件监听器
 * @param views 需要设置点击事件的View数组
 * @param delay 点击间隔时间，默认500ms
 * @param onClick 点击回调，参数为被点击的View
 */
fun setNoRepeatClicksDelayed(vararg views: View?, delay: Long = 500L, onClick: (view: View) -> Unit) {
    views.forEach {
        it?.setOnClickNoRepeat(delay = delay) { view ->
            onClick(view)
        }
    }
}
