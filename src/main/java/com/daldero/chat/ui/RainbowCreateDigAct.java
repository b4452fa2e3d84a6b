/*
 * Shows one text item at a time, fetched from RainbowApi2. No list or paging is kept. Each Next
 * tap requests a fresh item that replaces the shown text. Copy copies whatever contentView holds.
 * contentView also shows the loading placeholder, the no-more-content tip and the try-later tip,
 * so it holds either content or one of those messages. As in the puzzle screen, a banner ad is
 * requested after the first fetch if the preference is 1 and a network is present.
 */
package com.daldero.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daldero.chat.R;
import com.daldero.chat.api.AdApi;
import com.daldero.chat.api.RainbowApi2;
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

public class RainbowCreateDigAct extends Activity {

    private FrameLayout adContainer;
    private ImageButton closeButton;
    private TextView contentView;
    private Button nextButton, copyButton;
    private Context context;
    private String pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rainbow_create);
        context = this;
        // 埋点
        EventTracker.getInstance().trackEvent(context, "praise_results");
        initAll();
    }

    private void maybeLoadBannerAd() {
        int isShowAd = ChatPreferences.getInstance().getIsShowAd(context);
        if (1 == isShowAd) {
            int networkState = NetworkMonitor.getInstance().getNetworkState(context);
            if (-1 == networkState) {
                return;
            }
            loadBannerAd();
        }

    }

    /**
     * Failure and close are ignored. Only a non-null ADInfo reaches showAd.
     */
    AdInfoCallback adCallback = new AdInfoCallback() {
        @Override
        public void onFailure(String message) {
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
     * Passes the ad data list and adContainer to a new AdManagerHolder, which loads and shows the
     * ad in that container. A null list means nothing is shown.
     */
    private void showAd(ADInfo adInfo) {
        List<ADInfo.DataBean> data = adInfo.getData();
        if (data == null) {
            return;
        }

        AdManagerHolder adManagerHolder = new AdManagerHolder();
        adManagerHolder.loadAdAndShow(data, adContainer, new AdCallbacks() {
            @Override
            public void onFail(int code, @NotNull String message, int index) {
                super.onFail(code, message, index);
            }

            @Override
            public void onClose() {
                super.onClose();
            }

            @Override
            public void onClick(int index) {
                super.onClick(index);
            }

            @Override
            public void onAdShow(int index) {
                super.onAdShow(index);
            }
        });

    }

    /**
     * initViews must run first, because loadContent writes into contentView.
     */
    private void initAll() {
        initViews();
        loadContent();
        maybeLoadBannerAd();
    }

    private void initViews() {
        adContainer = findViewById(R.id.flContainer);
        closeButton = (ImageButton) findViewById(R.id.share_task_cancel_ivbtn);
        closeButton.setOnClickListener(clickListener);

        contentView = (TextView) findViewById(R.id.rainbow_content);
        // Lets long content scroll inside the TextView instead of being cut off.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        nextButton = (Button) findViewById(R.id.rainbow_next);
        nextButton.setOnClickListener(clickListener);
        copyButton = (Button) findViewById(R.id.rainbow_copy);
        copyButton.setOnClickListener(clickListener);
    }

    private void loadBannerAd() {
        AdApi.getInstance(context).loadAd("tools_banner", adCallback);
    }

    /**
     * The current text is replaced by the placeholder until the callback arrives. Until then, Copy
     * copies the placeholder.
     */
    private void loadContent() {
        if (contentView != null) {
            contentView.setText("加载中......");
        }
        // 获取彩虹屁
        RainbowApi2.getInstance(context).fetchRainbow(rainbowCallback);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rainbow_copy:
                    ClipboardHelper.getInstance().copyText(context, contentView);
                    break;
                case R.id.rainbow_next:
                    // Each tap starts a new request. Whichever response arrives last sets the
                    // text.
                    loadContent();
                    break;
                case R.id.share_task_cancel_ivbtn:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    private RainbowCallback rainbowCallback = new RainbowCallback() {
        @Override
        public void onFailure(String message) {
            // The prefixed message shows the no-more-content tip. Any other message goes to
            // ErrorHelper and leaves the loading placeholder in the view.
            if (message.startsWith("exepct '[', but string,")) {
                if (contentView != null) {
                    contentView.setText("温馨提示:\n已无更多内容");
                }
            } else {
                ErrorHelper.getInstance().handleError(context, message);
            }
        }

        @Override
        public void onRainbowLoaded(RainbowInfo rainbowInfo) {
            // A null response returns at once and leaves the loading placeholder showing.
            if (rainbowInfo == null) {
                return;
            }

            showContent(rainbowInfo);
        }
    };

    /**
     * A null data object and a null or empty content string both show the try-later tip. Only
     * non-empty content replaces the text.
     */
    private void showContent(RainbowInfo rainbowInfo) {
        RainbowInfo.DataBean data = rainbowInfo.getData();
        if (data == null) {
            if (contentView != null) {
                contentView.setText("温馨提示:\n暂未获取到内容，请稍后再试！");
            }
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
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back finishes the activity, and the event is still passed to the superclass.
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
