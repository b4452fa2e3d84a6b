/*
 * Ad slot description mapped from JSON by Gson through the SerializedName keys and passed between
 * components as a Parcelable; all fields default to empty or zero. Channel and slot-type names are
 * open constants in the class body.
 */
package com.daldero.library.ad

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
open class AdContentData(
    @SerializedName("adAppId")
    var adAppId : String = "",
    @SerializedName("adChannel")
    var adChannel : String = "",
    @SerializedName("adClickUrl")
    var adClickUrl : String = "",
    @SerializedName("adCodeId")
    var adCodeId : String = "",
    @SerializedName("adCount")
    var adCount : Int = 0,
    @SerializedName("adDescription")
    var adDescription : String = "",
    @SerializedName("adIconUrl")
    var adIconUrl : String = "",
    @SerializedName("adImageUrl")
    var adImageUrl : String = "",
    @SerializedName("adKey")
    var adKey : String = "",
    @SerializedName("adLogId")
    var adLogId : Int = 0,
    @SerializedName("adTitle")
    var adTitle : String = "",
    @SerializedName("adType")
    var adType : String = "",
    @SerializedName("id")
    var id : Int = 0,
    @SerializedName("isJump")
    var isJump: Int = 0,//是否跳转
    @SerializedName("isWebview")
    var isWebview: Int = 0,//是否用webview打开
     @SerializedName("templateId")
     var templateId: String = "",// 广告模版
) : Parcelable {

    open val CHANNEL_TOUTIAO = "TOUTIAO"

    open val CHANNEL_GDT = "GDT"

    open val CHANNEL_KS = "KS"

    /**
     * 广告位类型
     */
    // 开屏广告位
    open val TYPE_SPLASH = "splash"
    // 横幅广告位
    open val TYPE_BANNER = "banner"
    // 视频广告位
    open val TYPE_VIDEO = "video"
    // 激励视频广告位
    open val TYPE_REWARDED = "rewarded"

    // 插屏广告位
    open val TYPE_INTERSTITIAL = "interstitial"

    // 新插屏广告位
    open val TYPE_NEWINTERSTITIAL = "newInterstitial"
    // 信息流广告位
    open val TYPE_FEED = "feed"

    open val TYPE_DRAW = "draw"
}
