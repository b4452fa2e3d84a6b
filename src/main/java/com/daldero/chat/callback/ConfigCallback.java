/*
 * Success-or-failure listener carrying a ConfigInfo result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.ConfigInfo;

public interface ConfigCallback {
    void onConfigLoaded(ConfigInfo configInfo);
    void onFailure(String message);
}
