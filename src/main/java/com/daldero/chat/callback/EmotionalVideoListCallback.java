/*
 * Success-or-failure listener for an EmotionalVideoListInfo; EmotionalVideoPageCallback uses the
 * same payload type.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.emotional_video.EmotionalVideoListInfo;

public interface EmotionalVideoListCallback {
    void onVideoListLoaded(EmotionalVideoListInfo emotionalVideoListInfo);
    void onFailure(String message);
}
