package com.daldero.library.ad

import android.content.Context
import com.daldero.library.ad.api.AdLogger

/**
 * Pangle (TouTiao) entry point. The Pangle SDK is not part of this build, so init only records the
 * app id and debug flag for the TouTiao ad views.
 */
object TouTiaoSdk {
    var appId: String = ""
        private set
    var isDebug = false
        private set

    fun init(context: Context, appId: String, isDebug: Boolean) {
        this.appId = appId
        this.isDebug = isDebug
        AdLogger.logString("TouTiao init appId=$appId")
    }
}
