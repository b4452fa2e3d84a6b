/*
 * Carries one fortune reading parsed by Gson: text sections for health, money, love, career and
 * more, three star scores, and lucky attributes, passable as a Parcelable.
 */
package com.daldero.chat.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The -1 star defaults apply only when Kotlin calls the constructor; Gson usually skips it, so a
 * missing star key gives 0 and a missing text key gives null despite the non-null String types.
 */
@Parcelize
class FortuneData(

    @SerializedName("health_txt")
    var healthTxt: String,

    @SerializedName("money_txt")
    var moneyTxt: String,

    @SerializedName("time")
    var time: String,

    @SerializedName("other_txt")
    var otherTxt: String,

    @SerializedName("review_txt")
    var reviewTxt: String,

    @SerializedName("career_star")
    var careerStar: Int = -1,

    @SerializedName("love_txt")
    var loveTxt: String,

    @SerializedName("love_star")
    var loveStar: Int = -1,

    @SerializedName("advice_txt")
    var adviceTxt: String,

    @SerializedName("career_txt")
    var careerTxt: String,

    @SerializedName("money_star")
    var moneyStar: Int = -1,

    @SerializedName("summary_txt")
    var summaryTxt: String,

    @SerializedName("total_txt")
    var totalTxt: String,

    @SerializedName("lucky_color")
    var luckyColor: String,

    @SerializedName("lucky_direction")
    var luckyDirection: String,

    @SerializedName("lucky_jewelry")
    var luckyJewelry: String,

    @SerializedName("lucky_noble")
    var luckyNoble: String,

    @SerializedName("lucky_num")
    var luckyNum: String,
) : Parcelable
