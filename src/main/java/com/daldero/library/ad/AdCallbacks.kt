/*
 * Base ad callback whose default handlers log each event, record click, show and error entries
 * through AdLogUtlis, and mark loading finished on success, show or failure; subclasses override
 * and can call super to keep this.
 */
package com.daldero.library.ad

import com.daldero.library.ad.api.AdLogUtlis
import com.daldero.library.ad.api.AdLogger
import com.daldero.library.ad.view.AdLoadState
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView

abstract class AdCallbacks {
    open fun onClick(adLogid: Int) {
        AdLogger.logString("onClick="+adLogid)
        AdLogUtlis.setAdLog(AdLogData(adLogid.toString(), AdLogStatus.AD_CLICK.status, ""))
    }

    open fun onSuccess() {
        AdLoadState.finish()
        AdLogger.logString("onSuccess")
    }

    open fun onFail(adLogid: Int, msg: String, code: Int) {
        // Details are packed as code=<code>#msg=<msg>, e.g. code 40 and msg timeout give
        // code=40#msg=timeout.
        AdLogUtlis.setAdLog(AdLogData(adLogid.toString(), AdLogStatus.AD_ERROR.status, "code=$code#msg=$msg"))
        AdLoadState.finish()
    }
    open fun onAdShow(adLogid: Int){
        AdLogger.logString("onADShow="+adLogid)
        AdLogUtlis.setAdLog(AdLogData(adLogid.toString(), AdLogStatus.AD_SHOW.status, ""))
        AdLoadState.finish()
    }
    /**
     * Close only logs; it leaves AdLoadState alone.
     */
    open fun onClose() {
        AdLogger.logString("onClose")
    }

    open fun onRewardVerify(adLogid: Int) {
        AdLogger.logString("onRewardVerify="+adLogid)
    }

    open fun onVideoComplete() {
        AdLogger.logString("onVideoComplete")
    }

    open fun onAdNativeExpress(adListView: MutableList<BaseAdNativeExpressView>) {
        AdLogger.logString("onAdNativeExpress="+adListView.size)
    }

}
