package com.daldero.library.ad.view.newinteraction

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData

/**
 * New interstitial ad of data.adChannel.
 */
class NewInteractionAdView(activity: Activity, data: AdContentData, adCallbacks: AdCallbacks) {
    init {
        // The ad SDKs here are stand-ins that fill no ad: asking for one is its failure, posted as an SDK would.
        Handler(Looper.getMainLooper()).post { adCallbacks.onFail(data.adLogId, "no ad", AdConstants.codeFour) }
    }
}
