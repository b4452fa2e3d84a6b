/*
 * Success-or-failure listener carrying a GirlArea result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.GirlArea;

public interface GirlAreaCallback {
    void onGirlAreaLoaded(GirlArea girlArea);
    void onFailure(String message);
}
