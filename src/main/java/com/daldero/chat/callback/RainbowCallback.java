/*
 * Success-or-failure listener carrying a RainbowInfo result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.RainbowInfo;

public interface RainbowCallback {
    void onRainbowLoaded(RainbowInfo rainbowInfo);
    void onFailure(String message);
}
