/*
 * Reports an order result in one of three payload forms, VipOrderInfo, WXInfo or WxAPPInfo, each
 * with a payType int, or reports a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.VipOrderInfo;
import com.daldero.chat.entity.WXInfo;
import com.daldero.chat.entity.WxAPPInfo;

public interface VipOrderCallback {
    void onVipOrderLoaded(VipOrderInfo vipOrderInfo,int payType);
    void onWxPayInfoLoaded(WXInfo wxInfo,int payType);
    void onWxAppPayLoaded(WxAPPInfo wxAppInfo,int payType);
    void onFailure(String message);
}
