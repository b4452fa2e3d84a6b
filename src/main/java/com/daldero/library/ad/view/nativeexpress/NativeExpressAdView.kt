package com.daldero.library.ad.view.nativeexpress

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData

/**
 * Native express (feed / draw) ad of data.adChannel.
 */
class NativeExpressAdView(activity: Activity, data: AdContentData, adCallbacks: AdCallbacks, adCount: Int, container: FrameLayout?) {
    init {
        // The ad SDKs here are stand-ins that fill no ad: asking for one is its failure, posted as an SDK would.
        Handler(Looper.getMainLooper()).post { adCallbacks.onFail(data.adLogId, "no ad", AdConstants.codeFour) }
    }
}
