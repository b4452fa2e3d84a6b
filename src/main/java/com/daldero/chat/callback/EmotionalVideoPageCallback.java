/*
 * Same payload type as EmotionalVideoListCallback, but a separate interface whose success hook is
 * onVideoPageLoaded.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.emotional_video.EmotionalVideoListInfo;

public interface EmotionalVideoPageCallback {
    void onVideoPageLoaded(EmotionalVideoListInfo videoListInfo);
    void onFailure(String message);
}
