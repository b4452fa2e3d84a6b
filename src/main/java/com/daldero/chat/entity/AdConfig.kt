/*
 * Holds one Int per ad placement, each filled by Gson from the JSON key named in its
 * @SerializedName, and passable between Android components as a Parcelable through the
 * Parcelize-generated code.
 */
package com.daldero.chat.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * No argument has a default, so code that builds this directly must pass all of them; Gson
 * typically creates such a class without running the constructor, leaving any absent key at 0.
 */
@Parcelize
class AdConfig(

    @SerializedName("case_banner")
    var caseBanner: Int,

    @SerializedName("chat_banner")
    var chatBanner: Int,

    @SerializedName("chat_feed")
    var chatFeed: Int,

    @SerializedName("float")
    var float: Int,

    @SerializedName("home")
    var home: Int,

    @SerializedName("home_banner")
    var homeBanner: Int,

    @SerializedName("home_float")
    var homeFloat: Int,

    @SerializedName("kyy_home_banner")
    var kyyHomeBanner: Int,

    @SerializedName("launch")
    var launch: Int,

    @SerializedName("my_function")
    var myFunction : Int,

    @SerializedName("new_year_banner_local")
    var newYearBannerLocal: Int,
    @SerializedName("new_year_local")
    var newYearLocal: Int,
    @SerializedName("search_banner")
    var searchBanner: Int,

    @SerializedName("search_feed")
    var searchFeed: Int,

    @SerializedName("teaching")
    var teaching: Int,
    @SerializedName("tools_banner")
    var toolsBanner: Int,
    @SerializedName("tools_unlock")
    var toolsUnlock: Int,

    @SerializedName("user")
    var user: Int,

    @SerializedName("wechat_home_banner")
    var wechatHomeBanner: Int,
) : Parcelable
