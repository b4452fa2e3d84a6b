/*
 * Success-or-failure listener carrying a LoveTestListInfo result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.LoveTestListInfo;

public interface LoveTestListCallback {
    void onLoveTestLoaded(LoveTestListInfo loveTestListInfo);
    void onFailure(String message);
}
