package com.daldero.library.ad

/**
 * Status codes of the ad log entries reported to the server.
 */
enum class AdLogStatus(val status: Int) {
    AD_SHOW(1),
    AD_CLICK(2),
    AD_ERROR(3)
}
