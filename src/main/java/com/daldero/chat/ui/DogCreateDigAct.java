/*
 * Shows a dialog-styled screen that fetches a piece of text from RainbowApi, shows it in a
 * scrollable text view, and lets the user fetch another piece or copy it, with an optional banner
 * ad. onCreate sets the layout, records a tracking event, and calls initPage, which binds the
 * views, starts the first content request and decides whether to request an ad. Content results
 * come back through contentListener, which routes them to showContent or to an error path. Ad
 * results come back through adListener, which hands the ad list to AdManagerHolder to render into
 * adContainer.
 */
package com.daldero.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daldero.chat.R;
import com.daldero.chat.api.AdApi;
import com.daldero.chat.api.RainbowApi;
import com.daldero.chat.callback.AdInfoCallback;
import com.daldero.chat.callback.RainbowCallback;
import com.daldero.chat.entity.ADInfo;
import com.daldero.chat.entity.RainbowInfo;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.ClipboardHelper;
import com.daldero.chat.utils.ErrorHelper;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.receiver.NetworkMonitor;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DogCreateDigAct extends Activity {
    private ImageButton cancelButton, nextButton, copyButton;
    private TextView contentView;

    private FrameLayout adContainer;

    private Context context;

    /**
     * One listener serves all three buttons and dispatches on view id: cancel closes the activity
     * and next starts a new request. Copy passes the text view itself to ClipboardHelper rather
     * than a string.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.share_task_cancel_ivbtn:
                    finish();
                    break;
                case R.id.dog_next:
                    loadContent();
                    break;
                case R.id.dog_copy:
                    ClipboardHelper.getInstance().copyText(context, contentView);
                    break;
                default:
                    break;
            }
        }
    };

    private RainbowCallback contentListener = new RainbowCallback() {
        @Override
        public void onFailure(String message) {
            // Null or empty failure messages are dropped silently, so the loading text written by
            // loadContent stays on screen.
            if (TextUtils.isEmpty(message)) return;
            // A message that starts with exactly this prefix is treated as "no more content" and
            // shown as a notice in the text view. Every other message goes to ErrorHelper.
            if (message.startsWith("exepct '[', but string,")) {
                if (contentView != null) contentView
                        .setText("温馨提示:\n已无更多内容");
            } else {
                ErrorHelper.getInstance().handleError(context, message);
            }
        }

        @Override
        public void onRainbowLoaded(RainbowInfo info) {
            // A null result is ignored, leaving the loading text until the user taps Next again.
            if (info == null) return;
            showContent(info);
        }
    };

    AdInfoCallback adListener = new AdInfoCallback() {
        @Override
        public void onAdLoaded(ADInfo info) {
            // Null ad info is ignored and adContainer stays empty.
            if (info == null) return;
            showAd(info);
        }

        @Override
        public void onFailure(String message) {

        }

        @Override
        public void onAdClosed() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dog_create);
        // Stored before initPage because both listeners and all helper calls read this field
        // rather than using this directly.
        context = this;
        EventTracker.getInstance().trackEvent(context, "chasing_results");
        initPage();

    }

    /**
     * 初期化画面
     */
    private void initPage() {
        bindViews();
        loadContent();
        checkAndLoadBanner();
    }

    private void bindViews() {
        adContainer = findViewById(R.id.flContainer);
        cancelButton = findViewById(R.id.share_task_cancel_ivbtn);
        cancelButton.setOnClickListener(clickListener);
        contentView = findViewById(R.id.dog_content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        nextButton = findViewById(R.id.dog_next);
        nextButton.setOnClickListener(clickListener);
        copyButton = findViewById(R.id.dog_copy);
        copyButton.setOnClickListener(clickListener);
    }

    /**
     * 检查并加载横幅广告
     */
    private void checkAndLoadBanner() {
        // The ad is requested only when the stored flag equals exactly 1; for example, 0 or any
        // other value skips both the network check and the request.
        int isShow = ChatPreferences.getInstance().getIsShowAd(context);
        if (1 == isShow) {
            //检查网络
            int state = NetworkMonitor.getInstance().getNetworkState(context);
            // A network state of -1 aborts before any ad request; every other state proceeds to
            // loadBannerAd.
            if (-1 == state) return;
            loadBannerAd();
        }
    }

    /**
     * 加载广告
     */
    private void loadBannerAd() {
        // The slot key "tools_banner" selects the ad, and the result returns asynchronously
        // through adListener.
        AdApi.getInstance(context).loadAd("tools_banner", adListener);
    }

    /**
     * 加载对话内容
     */
    private void loadContent() {
        // Writing the loading text first makes each Next tap visibly reset the view before the
        // response replaces it. The null check covers a call made before bindViews.
        if (contentView != null)
            contentView.setText("加载中......");
        RainbowApi.getInstance(context).getRainbow(contentListener);
    }

    private void showAd(ADInfo info) {
        List<ADInfo.DataBean> datalist = info.getData();
        // A null data list renders nothing, so the container is left as laid out.
        if (datalist == null) {
            return;
        }
        // Each AdCallbacks override only forwards to super, so click, failure, show and close keep
        // the base class behaviour.
        new AdManagerHolder().loadAdAndShow(datalist,adContainer,new AdCallbacks(){


            @Override
            public void onClick(int index) {
                super.onClick(index);
            }

            @Override
            public void onFail(int type, @NotNull String msg, int index) {
                super.onFail(type,msg, index);
            }

            @Override
            public void onAdShow(int index) {
                super.onAdShow(index);
            }

            @Override
            public void onClose() {
                super.onClose();
            }
        });
    }

    /**
     * 显示对话内容
     */
    private void showContent(RainbowInfo info) {
        RainbowInfo.DataBean data = info.getData();
        // Missing data and empty content both end in the same retry notice. For example, a
        // DataBean whose content is "" shows the notice, not a blank view.
        if (data == null) {
            if (contentView != null)
                contentView.setText("温馨提示:\n暂未获取到内容，请稍后再试！");
            return;
        }
        String content = data.getContent();
        if (contentView != null) {
            if (TextUtils.isEmpty(content)) {
                contentView.setText("温馨提示:\n暂未获取到内容，请稍后再试！");
            } else {
                contentView.setText(content);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back finishes the activity explicitly, then the event is still passed to the superclass,
        // whose return value is used.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
