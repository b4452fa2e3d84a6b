package com.daldero.chat.config

/**
 * 引导页数据点操作
 *
 */
object OnboardingEvents {
    /**隐私协议同意*/
    const val policyAgree = "Policy_agree"
    /**隐私协议不同意*/
    const val policyDisagree = "Policy_disagree"
    /**引导页 01*/
    const val guide01 = "Guide01"
    /**引导页 02*/
    const val guide02 = "Guide02"
    /**引导页*/
    const val guidePage = "Guidepage"
    /**引导页完成*/
    const val guidePageSuccess = "Guidepage_success"
    /**引导页跳过*/
    const val guidePageSkip = "Guidepage_skip"
}
