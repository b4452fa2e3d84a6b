/*
 * Holds one fortune response that Gson parses: each property is filled from the JSON key named in
 * its SerializedName annotation, covering five FortuneData periods plus remark, shenxiao, sx and
 * the retCode integer.
 */
package com.daldero.chat.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation, so the whole object, nested periods included,
 * can be put into Android Bundles and Intents.
 */
@Parcelize
data class FortuneJson(
    @SerializedName("day")
    var day: FortuneData,
    @SerializedName("month")
    var month: FortuneData,
    @SerializedName("remark")
    var remark: String,
    @SerializedName("ret_code")
    var retCode: Int,
    @SerializedName("shenxiao")
    var shenxiao: String,
    @SerializedName("sx")
    var sx: String,
    @SerializedName("tomorrow")
    var tomorrow: FortuneData,
    @SerializedName("week")
    var week: FortuneData,
    @SerializedName("year")
    var year: FortuneData
) : Parcelable
