package com.daldero.library.ad.view

/**
 * Whether an ad request is in progress; the ad views set it when they start loading and the
 * callbacks clear it once the ad has shown or failed.
 */
object AdLoadState {
    @Volatile
    var loading = false

    fun finish() {
        loading = false
    }
}
