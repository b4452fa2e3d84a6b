/*
 * Reports a loaded ADInfo, a separate ad-closed event, or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.ADInfo;

public interface AdInfoCallback {
    void onAdLoaded(ADInfo adInfo);
    void onAdClosed();
    void onFailure(String message);
}
