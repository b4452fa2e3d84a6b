package com.daldero.library.ad.view.nativeexpress

import android.widget.FrameLayout

/**
 * One loaded native express ad, handed out by AdCallbacks.onAdNativeExpress and drawn into a list row.
 */
abstract class BaseAdNativeExpressView {
    abstract fun renderAD(container: FrameLayout)
}
