/*
 * Decides whether an ad slot may show by combining a stored global show-ad flag with per-key
 * switches, which come from a JSON config string or are set directly and stay null until then.
 */
package com.daldero.chat.utils.adutils

import com.blankj.utilcode.util.ActivityUtils
import com.daldero.chat.utils.ChatPreferences
import com.daldero.chat.utils.GsonFactory

object AdManager {
    @JvmField val instance = this
    private var adSwitches: Map<String, Int>? = null
    /**
     * Lazy, so the flag is read once and later preference changes are ignored.
     */
    private val showAllAd by lazy {
        ChatPreferences.getInstance().getIsShowAd(ActivityUtils.getTopActivity()) == 1
    }
    fun getAdSwitches(): Map<String, Int>? = adSwitches

    fun isAdEnabled(key: String): Boolean =
        showAllAd && adSwitches != null && adSwitches!![key] != null && adSwitches!![key]!! == 1

    fun isShowAllAd(): Boolean = showAllAd

    fun parseAdConfig(adConfig: String) {
        adSwitches = GsonFactory.createGson().fromJson(adConfig, Map::class.java) as MutableMap<String, Int>
    }

    fun setAdSwitches(switches: Map<String, Int>?) {
        adSwitches = switches
    }
}
