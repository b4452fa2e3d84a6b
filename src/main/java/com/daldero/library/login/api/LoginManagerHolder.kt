package com.daldero.library.login.api

import android.app.Activity
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import com.daldero.library.login.LoginListener
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Login library entry: WeChat login through the WeChat OpenSDK (the code comes back to
 * WXEntryActivity), other platforms through Umeng's authorisation.
 */
class LoginManagerHolder private constructor() {

    companion object {
        const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
        private val holder by lazy { LoginManagerHolder() }

        fun getInstance(): LoginManagerHolder = holder
    }

    /** Asks WeChat for an auth code; without WeChat installed only a toast is shown. */
    fun wxLogin() {
        val app = Utils.getApp()
        val api = WXAPIFactory.createWXAPI(app, WX_APP_ID, true)
        if (!api.isWXAppInstalled()) {
            Toast.makeText(app, "您还未安装微信客户端", Toast.LENGTH_SHORT).show()
            return
        }
        api.registerApp(WX_APP_ID)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        api.sendReq(req)
    }

    /** Authorises with the platform and reports the user info to the listener. */
    fun login(activity: Activity, platform: SHARE_MEDIA, listener: LoginListener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, object : UMAuthListener {
            override fun onStart(media: SHARE_MEDIA) = listener.onStart(media)

            override fun onComplete(media: SHARE_MEDIA, action: Int, data: Map<String, String>?) =
                listener.onComplete(media, HashMap<String, Any>(data ?: emptyMap()))

            override fun onError(media: SHARE_MEDIA, action: Int, error: Throwable) =
                listener.onError(media, action, error)

            override fun onCancel(media: SHARE_MEDIA, action: Int) = listener.onCancel(media, action)
        })
    }
}
