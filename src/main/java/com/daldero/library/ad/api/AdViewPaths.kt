/*
 * Holds one constant, the relative path string "ad/view/".
 */
package com.daldero.library.ad.api

object AdViewPaths {
    const val VIEW_PATH = "ad/view/"
}
