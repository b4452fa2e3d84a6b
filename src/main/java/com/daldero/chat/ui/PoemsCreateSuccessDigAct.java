/*
 * Shows the acrostic poems passed in by the previous screen one at a time, with characters from
 * the user's input coloured red, plus an optional banner ad. onCreate calls setUp, which has to
 * read the intent extras before showPoem, because showPoem needs poems and keywords. The recreate
 * button cycles poemIndex through the list and redraws the poem. The copy button copies the text
 * on screen. A banner is requested only when the ad flag is on and a network is present.
 */
package com.daldero.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldero.chat.R;
import com.daldero.chat.api.AdApi;
import com.daldero.chat.callback.AdInfoCallback;
import com.daldero.chat.entity.ADInfo;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.ClipboardHelper;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.FontManager;
import com.daldero.chat.utils.receiver.NetworkMonitor;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 藏头诗创作成功界面
 */

public class PoemsCreateSuccessDigAct extends Activity {

    private Context context;
    // 诗词内容
    private TextView contentView;
    // 重新创作
    private ConstraintLayout recreateLayout;
    // 复制
    private ConstraintLayout copyLayout;

    private FrameLayout adContainer;

    // 关闭按钮
    private ImageButton closeButton;

    // 解析结果数据集
    private ArrayList<String> poems;
    /**
     * poemCount is captured once from the list size and stays 0 when the list is missing;
     * poemIndex is the position now on screen.
     */
    private int poemCount = 0;
    private int poemIndex = 0;
    // 原始输入内容
    private char[] keywords;

    private void setUp() {
        readIntentExtras();
        bindViews();
        showPoem(poemIndex);
        maybeLoadBanner();
    }

    /**
     * 从上个页面传递过来的数据
     */
    private void readIntentExtras() {
        // Any exception is swallowed, which leaves poems null and poemCount 0, so nothing is
        // rendered. An empty search text leaves keywords null, and the poem is then shown without
        // highlights.
        try {
            Intent intent = getIntent();
            poems = intent.getStringArrayListExtra("poemList");
            if (null != poems) {
                poemCount = poems.size();
            }
            String keyword = intent.getStringExtra("searchContent");
            if (!TextUtils.isEmpty(keyword)) {
                keywords = keyword.toCharArray();
            }
        } catch (Exception e) {
        }
    }

    private void bindViews() {
        adContainer = findViewById(R.id.flContainer);
        closeButton = findViewById(R.id.share_task_cancel_ivbtn);
        closeButton.setOnClickListener(clickListener);
        contentView = findViewById(R.id.poem_content);
        // The font from assets is applied before any text is set.
        FontManager.getInstance().applyFontFromAsset(context, contentView, "fonts/font_fzkaiti.ttf");
        recreateLayout = findViewById(R.id.poems_recreate);
        recreateLayout.setOnClickListener(clickListener);
        copyLayout = findViewById(R.id.poems_copy);
        copyLayout.setOnClickListener(clickListener);
    }

    private void maybeLoadBanner() {
        // Both conditions must hold: the stored show-ad flag equals 1 and the network type is not
        // -1.
        if (1 == ChatPreferences.getInstance().getIsShowAd(context)) {
            int netType = NetworkMonitor.getInstance().getNetworkType(context);
            if (-1 != netType) {
                loadBanner();
            }
        }
    }

    private void loadBanner() {
        AdApi.getInstance(context).loadAd("tools_banner", adListener);
    }

    /** 广告回调 */
    private AdInfoCallback adListener = new AdInfoCallback() {
        @Override
        public void onAdLoaded(ADInfo response) {
            // A null response or a null data list in showAd ends the ad path silently.
            if (null == response) {
                return;
            }
            showAd(response);
        }

        @Override
        public void onFailure(String message) {

        }

        @Override
        public void onAdClosed() {

        }
    };

    private void showAd(ADInfo response) {
        List<ADInfo.DataBean> adInfoList = response.getData();
        if (null == adInfoList) {
            return;
        }

        // AdManagerHolder loads the ads into adContainer; the callbacks only defer to the
        // AdCallbacks defaults.
        new AdManagerHolder().loadAdAndShow(adInfoList, adContainer, new AdCallbacks() {
            @Override
            public void onFail(int showType, @NotNull String msg, int code) {
                super.onFail(showType, msg, code);
            }

            @Override
            public void onAdShow(int position) {
                super.onAdShow(position);
            }

            @Override
            public void onClick(int position) {
                super.onClick(position);
            }

            @Override
            public void onClose() {
                super.onClose();
            }
        });
    }

    private void setContentText(SpannableString spannableString) {
        if (null != contentView) {
            contentView.setText(spannableString);
        }
    }

    /**
     * The parameter hides the poemIndex field, and it must be a valid index into poems.
     */
    private void showPoem(int poemIndex) {
        if (null != poems && poems.size() > 0) {
            // Spaces are removed first. Full-width commas then become line breaks, and full-width
            // full stops are converted only if a comma was found. For "春眠不觉晓，处处闻啼鸟。" this gives
            // two lines and a trailing newline.
            String lrcContent = poems.get(poemIndex).replace(" ", "").trim();
            if (TextUtils.isEmpty(lrcContent)) {
                return;
            }

            if (lrcContent.contains("，")) {
                lrcContent = lrcContent.replaceAll("，", "\n");
                if (lrcContent.contains("。")) {
                    lrcContent = lrcContent.replaceAll("。", "\n");
                }
            }
            SpannableString spannableString = null;

            // 从原始输入内容开始进行对比查找匹配
            if (null != keywords && keywords.length > 0) {
                // Only the first occurrence of each input character is coloured, and a repeated
                // input character recolours the same spot; with input "春处" and the poem above,
                // indexes 0 and 6 are marked.
                for (int i = 0; i < keywords.length; i++) {
                    char c = keywords[i];
                    if (lrcContent.contains(String.valueOf(c))) {
                        int start = lrcContent.indexOf(c);
                        int end = start + 1;

                        if (null == spannableString) {
                            spannableString = new SpannableString(lrcContent);
                        }

                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),
                                start,
                                end,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    // This runs on every pass, so the final call uses the result of the last pass;
                    // if no input character occurs in the poem, it passes null.
                    setContentText(spannableString);
                }
            } else {
                // Without keywords, the cleaned poem is shown as plain text.
                setContentText(new SpannableString(lrcContent));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_poems_create_succes);

        // Assigned before setUp, because bindViews, the font helper and the ad checks use it.
        context = this;
        EventTracker.getInstance().trackEvent(context, "poem_results");

        setUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back finishes the activity and still passes the event on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.share_task_cancel_ivbtn:
                    finish();
                    break;
                case R.id.poems_recreate:
                    // Advances and wraps: with 3 poems, index 2 becomes 3, which is not below
                    // poemCount, so it resets to 0; with no poems, nothing is drawn.
                    poemIndex += 1;
                    if (0 != poemCount) {
                        if (poemIndex < poemCount) {
                            showPoem(poemIndex);
                        } else {
                            poemIndex = 0;
                            showPoem(poemIndex);
                        }
                    }
                    break;
                case R.id.poems_copy:
                    // Copies what contentView currently holds, which is the formatted poem with
                    // its line breaks.
                    ClipboardHelper.getInstance().copyText(context, contentView);
                    break;
            }
        }
    };
}
