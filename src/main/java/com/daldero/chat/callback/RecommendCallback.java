/*
 * Success-or-failure listener carrying a RecommendInfo result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.RecommendInfo;

public interface RecommendCallback {
    void onRecommendLoaded(RecommendInfo recommendInfo);
    void onFailure(String message);
}
