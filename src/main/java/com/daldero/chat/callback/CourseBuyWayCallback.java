/*
 * Success-or-failure listener carrying a CourseBuyWayInfo result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.courses.CourseBuyWayInfo;

public interface CourseBuyWayCallback {
    void onBuyWayLoaded(CourseBuyWayInfo buyWayInfo);
    void onFailure(String message);
}
