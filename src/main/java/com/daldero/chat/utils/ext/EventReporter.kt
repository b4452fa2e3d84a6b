/*
 * Sends Umeng analytics events, either with a caller's map or with a shared map holding one "info"
 * entry: a JSON string of user fields read from preferences for the top activity. That map is
 * built on the first report and reused afterwards, so its content stays fixed for the life of the
 * process.
 */
package com.daldero.chat.utils.ext

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.umeng.analytics.AnalyticsConfig
import com.umeng.analytics.MobclickAgent
import com.daldero.chat.MyApplication
import com.daldero.chat.utils.ChatPreferences

/**
 * 友盟事件上报
 * 上报时附带用户公共参数
 */
object EventReporter {
    @JvmField val instance = this
    // 用户参数的key前缀
    private const val keyPrefix = "chat_"

    // 缓存公共参数，减少重复创建
    private val sharedParams: MutableMap<String, Any> = mutableMapOf()

    /**
     * Session id is added only when non-empty; android id, VIP state and channel are always added,
     * each key prefixed with chat_.
     */
    private fun getUserMap(): Map<String, Any?> {
        val topActivity = ActivityUtils.getTopActivity()
        val param = HashMap<String, Any>()
        val sessionId: String = ChatPreferences.getInstance().getSessionId(topActivity)
        if (!TextUtils.isEmpty(sessionId)) {
            param["${keyPrefix}sessionid"] = sessionId
        }
        val androidId: String = ChatPreferences.getInstance().getAndroidId(topActivity)
        param["${keyPrefix}androidId"] = androidId
        param["${keyPrefix}isVip"] = ChatPreferences.getInstance().getVipIsValid(topActivity)
        val channel: String = AnalyticsConfig.getChannel(MyApplication.instance)
        param["${keyPrefix}channel"]= channel
        return param
    }

    /**
     * 上报带公共参数的事件
     * @param context 上下文
     * @param eventId 事件ID
     */
    fun reportEvent(
        context: Context,
        eventId: String,
    ) {
        reportEventWithParams(context, eventId, buildSharedParams())
    }

    /**
     * 上报带参数事件
     * @param context 上下文
     * @param eventId 事件ID
     * @param map 事件参数
     */
    fun reportEventWithParams(
        context: Context,
        eventId: String,
        map: Map<String, Any?>,
    ) {
        MobclickAgent.onEventObject(context, eventId, map)
    }

    fun reportEventOnTop(
        eventId: String
    ) {
        // Uses the top activity as context, for callers that have none.
        val context = ActivityUtils.getTopActivity()
        reportEventWithParams(context, eventId, buildSharedParams())
    }

    private fun buildSharedParams(): Map<String, Any> {
        // An empty map means not yet built; later calls return the same instance unchanged, so
        // session or VIP changes after that are not reported.
        return if (sharedParams.isEmpty()) {
            sharedParams["info"] = Gson().toJson(getUserMap())
            sharedParams
        } else {
            sharedParams
        }
    }
}
