/*
 * Holds the log tag and numeric codes; AdManagerHolder passes codeFour and codeFive to onFail.
 */
package com.daldero.library.ad

object AdConstants {
    //日志标签
    val tag: String = "lib-ad"

    val codeOne: Int = 200000
    val codeTwo: Int = 200001

    val codeThree: Int = 200002
    //广告请求失败
    val codeFour: Int = 200003

    //广告请求失败
    val codeFive: Int = 200004

    val codeSix: Int = 300001
}
