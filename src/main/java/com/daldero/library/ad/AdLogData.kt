/*
 * A parcelable ad log record that AdLogUtlis queues and Gson serializes under the names logId,
 * status and errMsg.
 */
package com.daldero.library.ad

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class AdLogData(
    @SerializedName("logId")
    val logId: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("errMsg")
    val errMsg: String
) :
    Parcelable {

}
