/*
 * Thin wrappers that send strings, ints and JSON-formatted objects to LogUtils under the lib-ad
 * tag.
 */
package com.daldero.library.ad.api

import com.blankj.utilcode.util.LogUtils
import com.daldero.library.ad.AdConstants

object AdLogger {
fun logString(string: String) {
    LogUtils.d(AdConstants.tag, string)
}

fun logAny(any: Any) {
    LogUtils.json(AdConstants.tag, any)
}

fun logInt(value: Int) {
    LogUtils.d(AdConstants.tag, value)
}
}
