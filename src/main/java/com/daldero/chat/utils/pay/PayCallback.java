package com.daldero.chat.utils.pay;

/** WeChat app-pay result: 1 paid, 0 failed or cancelled. */
public interface PayCallback {
    void onResult(int result);
}
