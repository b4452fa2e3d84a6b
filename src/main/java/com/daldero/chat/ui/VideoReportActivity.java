/*
 * Lists five fixed report reasons for a video whose id comes from the intent extra "id", and
 * submits the tapped reason through FeedbackApi. onCreate calls initAll, which finds the views,
 * binds cancel, fills the reasons and then builds the adapter from that same list, so a click
 * looks up the reason at its position. A successful submit shows a toast and closes the screen;
 * cancel and the back key also close it.
 */
package com.daldero.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.daldero.chat.R;
import com.daldero.chat.adapter.video_emotional.VideoReportAdapter;
import com.daldero.chat.api.FeedbackApi;
import com.daldero.chat.callback.ErrorSuccessCallback;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.ErrorHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报视频
 */
public class VideoReportActivity extends Activity {

    private ListView listView;
    private VideoReportAdapter reportAdapter;
    /**
     * Shared with the adapter built from it, so rows and click lookups agree by index.
     */
    private List<String> reasons = null;
    private Context context;
    /**
     * Stays -1 when the intent has no id extra and is sent as it stands.
     */
    private int videoId = -1;
    private Button cancelButton;


    private void initAll() {
        findViews();
        bindCancelClick();
        loadReasons();
        setupList();
    }

    private void findViews() {
        cancelButton = (Button) findViewById(R.id.cancel);
        listView = (ListView) findViewById(R.id.list_view);
    }

    //初始化列表
    private void setupList() {
        // The adapter is built once and reused on later calls.
        if (reportAdapter == null) {
            reportAdapter = new VideoReportAdapter(context, reasons);
        }
        listView.setAdapter(reportAdapter); //添加列表数据
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String content = reasons.get(position);

                DebugLog.logInfo("tag-- 反馈内容--" + content + "反馈视频id--" + videoId);
                submitReport(content);
            }
        });
    }

    /**
     * 举报视频提交
     */
    private void submitReport(String content) {
        // Sends feedback type 2 with the reason text, the video id and an empty string; only
        // success closes the screen, and failures go to ErrorHelper while the list stays open.
        FeedbackApi.getInstance(context).submitFeedback(2, content, videoId, "", new ErrorSuccessCallback() {
            @Override
            public void onFailure(String msg) {
                ErrorHelper.getInstance().handleError(context, msg);
            }

            @Override
            public void success() {
                DialogUtils.getInstance().showToast(VideoReportActivity.this.context,"举报成功，我方会尽快处理！");
                VideoReportActivity.this.finish();
            }
        });
    }

    //绑定点击事件
    private void bindCancelClick() {
        cancelButton.setOnClickListener(cancelClickListener);
    }

    View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.cancel) {
                finish();
            }
        }
    };

    void loadReasons() {
        try {
            videoId = getIntent().getIntExtra("id", -1);
        } catch (Exception ex) {
            DebugLog.logInfo("Exception" + ex.getMessage());
        }
        // The list is cleared and refilled, so repeated calls do not duplicate reasons.
        if (this.reasons == null) {
            this.reasons = new ArrayList<>();
        }
        if (!this.reasons.isEmpty()) {
            this.reasons.clear();
        }

        this.reasons.add("暴力");
        this.reasons.add("侵权内容");
        this.reasons.add("违法内容");
        this.reasons.add("色情");
        this.reasons.add("其他");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_report);

        context = this;

        initAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back finishes the screen and still passes the key on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }


        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
