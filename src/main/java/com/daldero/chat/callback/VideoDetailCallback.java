/*
 * Success-or-failure listener carrying a VideoDetail result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.emotional_video.VideoDetail;

public interface VideoDetailCallback {
    void onVideoDetailLoaded(VideoDetail videoDetail);
    void onFailure(String message);
}
