/*
 * Starts the video play screen with the selected index, category, video list, paging values and
 * tag packed into intent extras. The Intent and Bundle are kept on the shared instance and reused
 * by later calls, so extras added to them earlier stay in place unless a key is overwritten. Every
 * key written here is written again on each call.
 */
package com.daldero.chat.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daldero.chat.entity.emotional_video.EmotionalVideoListInfo;
import com.daldero.chat.ui.VideoPlayActivity;

import java.util.List;

public class VideoPlayLauncher {
    private static VideoPlayLauncher instance;
    /**
     * This Intent is reused across launches and is created only once.
     */
    private Intent intent;
    private Bundle extras;
    private EmotionalVideoListInfo videoList = new EmotionalVideoListInfo();

    private void init() {

    }

    public static VideoPlayLauncher getInstance() {
        if (instance == null) {
            instance = new VideoPlayLauncher();
        }
        return instance;
    }

    public void startVideoPlay(Context context, int selected, int categoryId, List<EmotionalVideoListInfo.DataBean> planedList, int currentPage, int maxPage, int tagId) {
        if (intent == null) {
            intent = new Intent();
        }
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putInt("emotional_video_index", selected);
        extras.putInt("emotional_video_type", categoryId);
        if(videoList == null){
            videoList = new EmotionalVideoListInfo();
        }
        videoList.setData(planedList);//设置集合
        extras.putSerializable("emotional_video_list", videoList);//设置视频集合
        // Clearing the field makes the null check above build a new list wrapper on the next call.
        videoList = null;
        extras.putInt("emotional_video_current_page", currentPage);
        extras.putInt("emotional_video_max_page", maxPage);
        extras.putInt("emotional_video_category_id", tagId);
        intent.putExtras(extras);
        // NEW_TASK lets startActivity work when the context is not an activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, VideoPlayActivity.class);
        context.startActivity(intent);
    }
}
