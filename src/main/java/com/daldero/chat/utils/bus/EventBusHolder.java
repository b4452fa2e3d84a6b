package com.daldero.chat.utils.bus;

import com.daldero.chat.utils.pay.PayCallback;

/**
 * Hands the WeChat results from the wxapi entry activities to the screen that started the request:
 * the login code to the token listener, the pay result to the pay callback. The latest one set wins.
 */
public class EventBusHolder {
    private static final EventBusHolder instance = new EventBusHolder();
    private TokenListener tokenListener;
    private PayCallback payCallback;

    public static EventBusHolder getInstance() {
        return instance;
    }

    public void addTokenListener(TokenListener listener) {
        tokenListener = listener;
    }

    public void register(PayCallback callback) {
        payCallback = callback;
    }

    /** WeChat login code. */
    public void setResult(String token) {
        if (tokenListener != null) {
            tokenListener.onTokenReceived(token);
        }
    }

    /** WeChat pay result. */
    public void setResult(int result) {
        if (payCallback != null) {
            payCallback.onResult(result);
        }
    }
}
