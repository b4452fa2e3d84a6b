package com.daldero.library.net.api

import android.app.Application
import okhttp3.OkHttpClient
import rxhttp.wrapper.param.RxHttp

/**
 * HTTP library setup: base URL and the global headers of every RxHttp request.
 */
object NetManagerHolder {

    /** RxHttp here keeps its own OkHttp client, so okHttpClient and isDebug change nothing. */
    fun initHttpSDK(application: Application, baseUrl: String, okHttpClient: OkHttpClient?, isDebug: Boolean) {
        RxHttp.init(baseUrl)
    }

    fun addHttpHeader(name: String, value: String) {
        RxHttp.addGlobalHeader(name, value)
    }
}
