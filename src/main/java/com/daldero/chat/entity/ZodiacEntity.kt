/*
 * Wraps a FortuneJson with an id, a name and an isDefault value kept as an Int, parsed by Gson and
 * Parcelable.
 */
package com.daldero.chat.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZodiacEntity(
	@SerializedName("fortuneJson")
	var fortuneJson: FortuneJson,
	@SerializedName("id")
	var id: Int,
	@SerializedName("isDefault")
	var isDefault: Int,
	@SerializedName("name")
	var name: String
):Parcelable
