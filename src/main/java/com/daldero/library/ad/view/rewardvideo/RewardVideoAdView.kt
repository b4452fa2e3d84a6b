package com.daldero.library.ad.view.rewardvideo

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData

/**
 * Rewarded video ad of data.adChannel.
 */
class RewardVideoAdView(activity: Activity, data: AdContentData, adCallbacks: AdCallbacks) {
    init {
        // The ad SDKs here are stand-ins that fill no ad: asking for one is its failure, posted as an SDK would.
        Handler(Looper.getMainLooper()).post { adCallbacks.onFail(data.adLogId, "no ad", AdConstants.codeFour) }
    }
}
