/*
 * Starts up to three ad SDKs and dispatches one ad request to the matching view class.
 * Configuration goes through Builder: it writes the application into the companion, and the app
 * ids and flags into a single AdManagerHolder instance. initSDK then starts each SDK whose id is
 * non-empty and records that in companion flags. Because those flags live in the companion, every
 * instance shares them, and loadAdAndShow refuses a channel whose SDK was not started.
 * setApplication must run before initSDK, because context is lateinit.
 */
package com.daldero.library.ad.api

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.qq.e.comm.managers.GDTAdSdk
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.TouTiaoSdk
import com.daldero.library.ad.api.AdLogger.logAny
import com.daldero.library.ad.api.AdLogger.logString
import com.daldero.library.ad.view.banner.BannerAdView
import com.daldero.library.ad.view.fullvideo.FullVideoAdView
import com.daldero.library.ad.view.interaction.InteractionAdView
import com.daldero.library.ad.view.nativeexpress.NativeExpressAdView
import com.daldero.library.ad.view.newinteraction.NewInteractionAdView
import com.daldero.library.ad.view.rewardvideo.RewardVideoAdView
import com.daldero.library.ad.view.splash.SplashAdView

class AdManagerHolder {
    /**
     * 在初始化的位置添加逻辑
     *
     * 在程序的主页初始化所有SDK
     * 广点通SDK
     *        Application
     *              .Builder()
     *              ..setIsDebug(BuildConfig.DEBUG)
     *              ..setGDTAppid("YOUR_GDT_APP_ID")
     *              ..setTtAppid("YOUR_TT_APP_ID")
     *              .setShowDownload(false)
     *              .build()
     *              .initSDK()
     *
     *   快手SDK（setKsAppid必须传入一个不为空的 否则没有用
     *          Builder()
     *              ..setIsDebug(BuildConfig.DEBUG)//是否开启抓取数据日志
     *              ..setGDTAppid("YOUR_GDT_APP_ID")//广点通SDK
     *              ..setTtAppid("YOUR_TT_APP_ID")//穿山甲SDK
     *              ..setKsAppid("YOUR_KS_APP_ID")//快手SDK
     *              .setShowDownload(false)//修改是否弹出 应用商市的提示
     *              .build()
     *              .initSDK()
     */
    companion object {
        /**
         * Set only by Builder.setApplication; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Application

        /**
         * 标识横竖屏的宽度
         */
        var widthPx: String = ""
        /**
         * Companion-level flags shared by every instance, so a repeated initSDK call skips SDKs
         * that are already started.
         */
        private var initGDT: Boolean = false
        private var initKS: Boolean = false
        private var initTouTiao: Boolean = false

        /**
         * 是否显示下载弹窗 默认true
         */
        var isShowDownloadHint = true

        /**
         * Each call returns a new Builder, which owns a fresh AdManagerHolder.
         */
        fun createBuilder(): Builder {
            return Builder()
        }
    }

    /**
     * Per-instance settings written only through Builder and read by initSDK; isShowDownload is
     * copied into the companion flag there.
     */
    private var isDebug = false
    private var gdtAppid = ""
    private var ttAppid = ""
    private var ksAppid = ""
    private var isShowDownload = true

    /**
     * 广点通SDK初始化
     * @param gdtAppid gdt id
     */
    @Synchronized
    private fun initADGDT(context: Context, gdtAppid: String) {
        // Returns early when an earlier call, from this or any other instance, already started the
        // SDK.
        if (initGDT) {
            return
        }
        GDTAdSdk.init(context, gdtAppid)
        initGDT = true
    }

    /**
     * 快手SDK初始化
     * 快手参数debug 会开启此SDK的所有日志
     *
     * @param ksAppId 快手id
     * @param debug SDK日志是否公布
     */
    @Synchronized
    private fun initADKS(context: Context, ksAppId: String, debug: Boolean) {
        if (initKS) {
            return
        }
        // The app name passed to this SDK comes from the app_name string resource, and debug
        // switches on the SDK's own logging.
        KsAdSDK.init(
            context,
            SdkConfig.Builder()
                .appId(ksAppId)
                .appName(context.getString(R.string.app_name))
                .showNotification(true)
                .debug(debug)
                .build()
        )

        initKS = true
    }

    /**
     * 穿山甲SDK
     * @param ttId 穿山甲id
     */
    @Synchronized
    private fun initADTouTiao(context: Context, ttId: String) {
        if (initTouTiao) {
            return
        }
        // Reads the instance's isDebug field rather than taking a parameter, so setIsDebug must be
        // applied before initSDK.
        TouTiaoSdk.init(context, ttId, isDebug)

        initTouTiao = true
    }

    /**
     *  开始初始化SDK
     */
    fun initSDK() {
        // context is a non-null lateinit, so this elvis never returns; an unset context throws on
        // read instead.
        val application = context ?: return
        //是否显示下载弹窗
        isShowDownloadHint = isShowDownload
        // An empty id skips that SDK and leaves its flag false, so later requests for that channel
        // are rejected.
        if (gdtAppid.isNotEmpty() && !initGDT) {
            initADGDT(application, gdtAppid)
        }
        if (ttAppid.isNotEmpty() && !initTouTiao) {
            initADTouTiao(application, ttAppid)
        }
        if (ksAppid.isNotEmpty() && !initKS) {
            initADKS(application, ksAppid, isDebug)
        }
        // Turns the global LogUtils switch on only in debug mode, which affects every LogUtils
        // caller in the process, not just this library.
        LogUtils.getConfig().setLogSwitch(isDebug)

        // The summary reports each status from whether its id is empty, not from the initialized
        // flags.
        val msg = """
                广点通SDK              =${if (gdtAppid.isEmpty()) " 没有初始化" else "初始化成功 appid=$gdtAppid"}
                穿山甲SDK              =${if (ttAppid.isEmpty()) "没有初始化" else "初始化成功 appid=$ttAppid"}
                快手SDK                =${if (ksAppid.isEmpty()) "没有初始化" else "初始化成功= appid$ksAppid"}  
                是否显示下载弹窗        = $isShowDownloadHint 
                是否开启日志            =$isDebug
                """.trimIndent()
        logString(msg)

    }

    /**
     * 使用默认回调 默认请求一条数据
     */
    fun loadAdAndShow(
        data: List<AdContentData>
    ) {
        // These overloads fill in no container, an empty AdCallbacks subclass and a count of one,
        // then delegate to the four-argument version.
        loadAdAndShow(data, null, object : AdCallbacks() {}, 1)
    }

    /**
     * 使用传入layout的类型 默认请求一条数据
     */
    fun loadAdAndShow(
        data: List<AdContentData>,
        mFrameLayout: FrameLayout
    ) {
        loadAdAndShow(data, mFrameLayout, object : AdCallbacks() {}, 1)
    }

    /**
     * 使用回调事件   默认请求一条数据
     */
    fun loadAdAndShow(
        data: List<AdContentData>,
        adCallbacks: AdCallbacks
    ) {
        loadAdAndShow(data, null, adCallbacks, 1)
    }

    /**
     * 此方法可以传入layout容器和回调
     */
    fun loadAdAndShow(
        data: List<AdContentData>,
        mFrameLayout: FrameLayout?, adCallbacks: AdCallbacks
    ) {
        loadAdAndShow(data, mFrameLayout, adCallbacks, 1)
    }

    /**
     * 限制广告请求的数量
     */
    fun loadAdAndShow(
        data: List<AdContentData>,
        adCallbacks: AdCallbacks, adCount: Int
    ) {
        loadAdAndShow(data, null, adCallbacks, adCount)
    }

    /**
     * 加载并显示集合中第一条广告数据
     * @param listData 广告数据集合
     * @param mFrameLayout 视图容器 例如FrameLayout 非必填
     * @param adCallbacks 广告回调
     * @param adCount 总请求限制 只针对信息流有效
     */
    fun loadAdAndShow(
        listData: List<AdContentData>,
        mFrameLayout: FrameLayout?, adCallbacks: AdCallbacks,
        adCount: Int
    ) {
        logAny(listData)
        // A null or empty list ends here without any callback.
        if (ObjectUtils.isEmpty(listData)) {
            return
        }

        // Only the first entry is used; any later entries are ignored.
        val data = listData[0]

        // The channel is compared with constants on the entry itself; a channel whose SDK was not
        // started logs and returns without calling adCallbacks.
        if (data.adChannel == data.CHANNEL_TOUTIAO && !initTouTiao) {
            logString(data.CHANNEL_TOUTIAO + "没有初始化")
            return
        }
        if (data.adChannel == data.CHANNEL_GDT && !initGDT) {
            logString(data.CHANNEL_GDT + "没有初始化")
            return
        }

        if (data.adChannel == data.CHANNEL_KS && !initKS) {
            logString(data.CHANNEL_KS + "没有初始化")
            return
        }
        // Ad views need an Activity, so the top activity is fetched here; without one, onFail
        // receives codeFour.
        val context = ActivityUtils.getTopActivity()
        //保证有acontext能打开当前的广告
        if (context == null) {
            adCallbacks.onFail(data.adLogId, " context is not NULL", AdConstants.codeFour)
            logString(data.adType + "=加载结束 context is not NULL")
            return
        }
        // An adType that matches none of the branches below is logged as started, but then nothing
        // loads and no callback fires.
        logString(data.adType + "=开始加载")
        //开始加载广告
        when (data.adType) {
            //开屏广告
            data.TYPE_SPLASH -> {
                // Splash and banner ads render into the container, so a missing layout fails with
                // codeFive; the video and interstitial types never use the container.
                if (mFrameLayout == null) {
                    adCallbacks.onFail(data.adLogId, "layout is not NULL", AdConstants.codeFive)
                    return
                }
                val contextCompat = ActivityUtils.getTopActivity()
                SplashAdView(contextCompat, data, mFrameLayout, adCallbacks)
            }
            //banner广告
            data.TYPE_BANNER -> {
                if (mFrameLayout == null) {
                    adCallbacks.onFail(data.adLogId, "layout is not NULL", AdConstants.codeFive)
                    return
                }
                val contextCompat = ActivityUtils.getTopActivity()
                BannerAdView(contextCompat, data, mFrameLayout, adCallbacks)
            }
            //全屏视频广告
            data.TYPE_VIDEO -> {
                val contextCompat = ActivityUtils.getTopActivity()
                FullVideoAdView(contextCompat, data, adCallbacks)
            }
            //激励视频广告
            data.TYPE_REWARDED -> {
                val contextCompat = ActivityUtils.getTopActivity()
                RewardVideoAdView(contextCompat, data, adCallbacks)
            }
            //插屏广告
            data.TYPE_INTERSTITIAL -> {
                val contextCompat = ActivityUtils.getTopActivity()
                InteractionAdView(contextCompat, data, adCallbacks)
            }
            //新的插屏广告
            data.TYPE_NEWINTERSTITIAL->{
                val contextCompat = ActivityUtils.getTopActivity()
                NewInteractionAdView(contextCompat, data, adCallbacks)
            }
            //非自渲染信息流广告
            data.TYPE_FEED,
            data.TYPE_DRAW -> {
                val contextCompat = ActivityUtils.getTopActivity()
                // adCount only matters here, limiting how many feed or draw ads are requested; the
                // container is passed through and may be null.
                NativeExpressAdView(contextCompat, data, adCallbacks, adCount, mFrameLayout)
            }
        }
    }

    /**
     * Collects settings into one AdManagerHolder, but setApplication writes the shared companion
     * context, so it affects every instance.
     */
    class Builder {
        private val adManagerHolder: AdManagerHolder = AdManagerHolder()

        fun setApplication(context: Application): Builder {
            Companion.context = context
            return this
        }

        /**
         * 是否开启日志
         */
        fun setIsDebug(isDebug: Boolean): Builder {
            adManagerHolder.isDebug = isDebug
            return this
        }

        /**
         * 广点通SDK初始化id
         * @param gdtAppid
         * @return
         */
        fun setGDTAppid(gdtAppid: String): Builder {
            adManagerHolder.gdtAppid = gdtAppid
            return this
        }

        /**
         * 快手SDK初始化id
         * @param ksAppid
         * @return
         */
        fun setKsAppid(ksAppid: String): Builder {
            adManagerHolder.ksAppid = ksAppid
            return this
        }

        //穿山甲初始化id
        fun setTtAppid(ttAppid: String): Builder {
            adManagerHolder.ttAppid = ttAppid
            return this
        }

        /**
         * 是否显示应用商市的弹窗
         */
        fun setShowDownload(isShowDownloadHint: Boolean): Builder {
            adManagerHolder.isShowDownload = isShowDownloadHint
            return this
        }


        /**
         * Returns the same instance on each call, so setters used after build also change results
         * that were already built.
         */
        fun build(): AdManagerHolder {
            return adManagerHolder
        }
    }
}
