/*
 * Plays a single video from an address handed in through the intent, with the platform's media
 * controls and a title bar whose back button closes the screen. start stores the address under
 * "videoUrl". initViews reads it, parses it to a Uri and begins playback right away.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.view.TitleBarChatView;

public class PlayVideoActivity extends BaseActivity {
    VideoView videoView;
    /**
     * 标题栏
     */
    private TitleBarChatView titleBar;

    private String videoUrl;

    public static void start(Activity activity, String videoUrl) {
        Intent intent = new Intent(activity, PlayVideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initViews() {
        videoView = (VideoView) findViewById(R.id.videoView);
        titleBar = (TitleBarChatView) findViewById(R.id.title_bar);

        // Only the back action does anything; the right-hand action is left empty.
        titleBar.setTitleBarClickListener(new TitleBarChatView.TitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        // Uri.parse needs a non-null string, so callers must supply videoUrl through start.
        videoUrl = getIntent().getStringExtra("videoUrl");
        Uri uri = Uri.parse(videoUrl);
        videoView = (VideoView) findViewById(R.id.videoView);
        //设置视频控制器
        videoView.setMediaController(new MediaController(this));

        //设置视频路径
        videoView.setVideoURI(uri);

        //开始播放视频
        videoView.start();
        videoView.requestFocus();
    }

    @Override
    protected void initData() {

    }
}
