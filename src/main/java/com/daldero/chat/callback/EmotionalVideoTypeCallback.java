/*
 * Success-or-failure listener carrying an EmotionalVideoType result or a failure message string.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.emotional_video.EmotionalVideoType;

public interface EmotionalVideoTypeCallback {
    void onVideoTypeLoaded(EmotionalVideoType emotionalVideoType);
    void onFailure(String message);
}
