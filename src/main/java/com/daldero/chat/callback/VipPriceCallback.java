/*
 * Success-or-failure listener carrying a VipPriceInfo result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.VipPriceInfo;

public interface VipPriceCallback {
    void onVipPriceLoaded(VipPriceInfo vipPriceInfo);
    void onFailure(String message);
}
