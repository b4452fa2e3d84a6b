/*
 * Shows one text joke at a time, fetched with type 1, and lets the user request another or copy
 * the current text to the clipboard. onCreate binds the views, requests a joke and may request a
 * banner ad under the same preference and network checks as the picture screen. textView is both
 * the joke display and the status line, so loading, empty and error tips overwrite the joke and
 * the copy button copies whatever it shows.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldero.chat.R;
import com.daldero.chat.api.AdApi;
import com.daldero.chat.api.JokeApi;
import com.daldero.chat.callback.AdInfoCallback;
import com.daldero.chat.callback.JokeCallback;
import com.daldero.chat.entity.ADInfo;
import com.daldero.chat.entity.JokePic;
import com.daldero.chat.entity.JokeText;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.ClipboardHelper;
import com.daldero.chat.utils.ErrorHelper;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.receiver.NetworkMonitor;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class JokeTxtCreateDigAct extends Activity {
    private Context context;
    private ImageButton cancelButton;
    private TextView textView;
    private ConstraintLayout nextLayout;
    private ConstraintLayout copyLayout;
    private FrameLayout adContainer;

    /**
     * The copy button hands textView itself to ClipboardHelper, so a tip such as the loading text
     * is copied if it is showing.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.share_task_cancel_ivbtn:
                    finish();
                    break;
                case R.id.jokes_next:
                    loadJokeText();
                    break;
                case R.id.joke_copy:
                    ClipboardHelper.getInstance().copyText(context, textView);
                    break;
            }
        }
    };

    private JokeCallback jokeCallback = new JokeCallback() {
        @Override
        public void onFailure(String msg) {
            // This error prefix is treated as the end of the content and replaces the text with
            // the no-more-content tip; any other message goes to ErrorHelper.
            if (msg.startsWith("exepct '[', but string,")) {
                if (textView != null) {
                    textView.setText("温馨提示:\n已无更多内容");
                }
            } else {
                ErrorHelper.getInstance().handleError(context, msg);
            }
        }

        @Override
        public void onJokePicLoaded(JokePic jokePic) {

        }

        @Override
        public void onJokeTextLoaded(JokeText jokeText) {
            if (jokeText == null) {
                return;
            }
            // A null list leaves the loading text in place; an empty list shows the retry tip.
            List<JokeText.DataBean.JokesBean> jokesBeanList = jokeText.getData().getJokes();
            if (jokesBeanList != null) {
                if (jokesBeanList.size() > 0) {
                    showJokeText(jokesBeanList);
                } else {
                    if (textView != null) {
                        textView.setText("温馨提示:\n暂未获取到内容，请稍后再试！");
                    }
                }
            }
        }
    };

    AdInfoCallback adCallback = new AdInfoCallback() {
        @Override
        public void onFailure(String msg) {

        }

        @Override
        public void onAdLoaded(ADInfo adInfo) {
            if (adInfo == null) {
                return;
            }
            showAd(adInfo);
        }

        @Override
        public void onAdClosed() {

        }

    };

    /**
     * A banner is requested only when the ad flag equals 1 and the network state is not -1.
     */
    private void loadAdIfEnabled() {
        if (1 == ChatPreferences.getInstance().getIsShowAd(context)) {
            int netStatus = NetworkMonitor.getInstance().getNetworkState(context);
            if (-1 == netStatus) {
                return;
            }
            requestBannerAd();
        }
    }

    /**
     * A null entry list shows nothing; otherwise AdManagerHolder fills adContainer, and the
     * callbacks only forward to super.
     */
    private void showAd(ADInfo adInfo) {
        List<ADInfo.DataBean> dataList = adInfo.getData();
        if (dataList == null) {
            return;
        }
        AdManagerHolder sdkHolder = new AdManagerHolder();
        sdkHolder.loadAdAndShow(dataList, adContainer, new AdCallbacks() {
            @Override
            public void onFail(int i, @NotNull String s, int i1) {
                super.onFail(i, s, i1);
            }

            @Override
            public void onAdShow(int i) {
                super.onAdShow(i);
            }

            @Override
            public void onClick(int i) {
                super.onClick(i);
            }

            @Override
            public void onClose() {
                super.onClose();
            }
        });
    }

    /**
     * bindViews comes first, so textView exists before the loading text is set and adContainer
     * exists before an ad can arrive.
     */
    private void initViews() {
        bindViews();
        loadJokeText();
        loadAdIfEnabled();
    }

    private void bindViews() {
        adContainer = findViewById(R.id.flContainer);
        cancelButton = findViewById(R.id.share_task_cancel_ivbtn);
        cancelButton.setOnClickListener(clickListener);
        textView = findViewById(R.id.jock_content);
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        nextLayout = findViewById(R.id.jokes_next);
        nextLayout.setOnClickListener(clickListener);
        copyLayout = findViewById(R.id.joke_copy);
        copyLayout.setOnClickListener(clickListener);
    }

    private void requestBannerAd() {
        AdApi.getInstance(context).loadAd("tools_banner", adCallback);
    }

    /**
     * The loading text replaces the current joke until the callback writes the next joke or a tip.
     */
    private void loadJokeText() {
        if (textView != null) {
            textView.setText("加载中......");
        }
        final int type = 1;
        JokeApi.getInstance(context).getJokes(type, jokeCallback);
    }

    /**
     * Only the first joke is shown; an empty text falls back to the retry tip.
     */
    private void showJokeText(List<JokeText.DataBean.JokesBean> jokesBeanList) {
        if (textView == null) {
            return;
        }
        //展示笑话一条显示一条
        String text = jokesBeanList.get(0).getText();
        if (TextUtils.isEmpty(text)) {
            textView.setText("温馨提示:\n暂未获取到内容，请稍后再试！");
        } else {
            textView.setText(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jokes_txt_create);
        context = this;
        EventTracker.getInstance().trackEvent(context, "joke_results");
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back finishes the screen and still passes the event on.
     */
    @Override
    public boolean onKeyDown(int keyCode, @androidx.annotation.NonNull KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
