package com.daldero.library.ad.api

import com.blankj.utilcode.util.LogUtils
import com.daldero.library.ad.AdConstants

/**
 * All three helpers log under the shared lib-ad tag.
 */
fun logString(string: String) {
    LogUtils.l(AdConstants.tag, string)
}

fun logAny(any: Any) {
    LogUtils.M(AdConstants.tag, any)
}

fun logInt(value: Int) {
    LogUtils.l(AdConstants.tag, value)
}
