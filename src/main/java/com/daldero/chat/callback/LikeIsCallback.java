/*
 * Success-or-failure listener carrying a LikeIs result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.emotional_video.LikeIs;

public interface LikeIsCallback {
    void onLikeStatusLoaded(LikeIs likeIs);
    void onFailure(String message);
}
