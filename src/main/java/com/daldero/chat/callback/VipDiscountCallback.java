/*
 * Success-or-failure listener carrying a VipDiscount result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.VipDiscount;

public interface VipDiscountCallback {
    void onVipDiscountLoaded(VipDiscount vipDiscount);
    void onFailure(String message);
}
