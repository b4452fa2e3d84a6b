/*
 * Shows a case page in a web view and, when allowed, ads alongside it. onCreate logs a tracking
 * event, then init binds the views, reads the intent extras, wires the back row and finally checks
 * ad eligibility. Content types 1 and 2 build a list-page URL from caseContentId and load it,
 * while type 3 asks ChatApi for the case detail and loads its HTML body. Each ad reply is routed
 * by the first entry's type to a banner in the frame container or to a full-screen video. The web
 * view is paused, resumed and released in step with the activity lifecycle.
 */
package com.daldero.chat.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daldero.chat.R;
import com.daldero.chat.api.AdApi;
import com.daldero.chat.api.ChatApi;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.callback.AdInfoCallback;
import com.daldero.chat.callback.CasesDetailCallback;
import com.daldero.chat.entity.ADInfo;
import com.daldero.chat.entity.CasesDetail;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.VipManager;
import com.daldero.chat.utils.receiver.NetworkMonitor;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.view.ZYHDWebView;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CasesWebViewActivity extends BaseActivity {
    private Activity activity;
    /**
     * Holds either the built list-page URL or the HTML body from the detail request; while it is
     * null or empty, loadContentIntoWebView closes the activity.
     */
    private String contentHtml;
    /**
     * contentType selects how content is fetched: 1 and 2 by URL, 3 by detail request, and 0 or a
     * missing extra loads nothing. caseContentId is the id used by either path, and 0 means none.
     */
    private int contentType, caseContentId;
    private FrameLayout adContainer;
    private ZYHDWebView webView;
    private TextView titleView;
    private String pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cases_webview);
        activity = this;
        EventTracker.getInstance().trackEvent(activity, "case_recommend_chat_Detail");
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If ZYHDWebView.onKeyDown returns true, the back event is consumed here; otherwise the
        // activity finishes. Other keys, and back after finishing, fall through to false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.onKeyDown(keyCode, event))
                return true;
            else
                finish();
        }

        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.pauseWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.resumeWebView();
    }

    private void init() {
        // bindViews must run before readIntentExtras, which writes the title view and may start
        // loading into webView at once.
        bindViews();
        readIntentExtras();
        findViewById(R.id.activity_webview_back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadAdsIfEligible();
    }

    /**
     * Missing int extras default to 0, and an empty or missing title keeps the layout's text. Any
     * exception here is swallowed, so the fields not yet read keep their defaults.
     */
    private void readIntentExtras() {
        try {
            contentType = getIntent().getIntExtra("contentType", 0);
            caseContentId = getIntent().getIntExtra("caseContentId", 0);
            pageTitle = getIntent().getStringExtra("pageTitle");
            if (!TextUtils.isEmpty(pageTitle)) {
                titleView.setText(pageTitle);
            }

            // Type 0, including a missing extra, loads nothing and leaves the page open with an
            // empty web view.
            if (contentType != 0) {
                loadContentByType(contentType);
            }
        } catch (Exception ignored) {

        }
    }

    private void bindViews() {
        adContainer = findViewById(R.id.flContainer);
        webView = findViewById(R.id.ecWebView);
        titleView = findViewById(R.id.page_title);
    }

    private void loadBannerAd() {
        // The banner request goes out for every content type; the teaching ad is added only on
        // type 3 pages.
        AdApi.getInstance(activity).loadAd("case_banner", bannerAdListener);

        if (3 == contentType) {
            // The VIP config is refreshed before isGuestUser is read, and guest users get no
            // teaching ad.
            VipManager.getInstance(activity).fetchConfig();
            if (!VipManager.getInstance(activity).isGuestUser()) {
                AdApi.getInstance(activity).loadAd("teaching", teachingAdListener);
            }
        }
    }

    /**
     * Both listeners treat a loaded reply the same way and pass non-null results to showAd;
     * failures and close events are ignored.
     */
    AdInfoCallback teachingAdListener = new AdInfoCallback() {
        @Override
        public void onAdLoaded(ADInfo adInfo) {
            if (adInfo == null) return;
            showAd(adInfo);
        }

        @Override
        public void onFailure(String message) {

        }

        @Override
        public void onAdClosed() {

        }
    };

    AdInfoCallback bannerAdListener = new AdInfoCallback() {
        @Override
        public void onAdLoaded(ADInfo adInfo) {
            if (adInfo == null) return;
            showAd(adInfo);
        }

        @Override
        public void onFailure(String message) {

        }

        @Override
        public void onAdClosed() {

        }
    };

    private void loadAdsIfEligible() {
        // Ads are requested only when the stored show-ad flag equals 1 and the network state is
        // not -1.
        if (1 == ChatPreferences.getInstance().getIsShowAd(activity)) {
            if (-1 == NetworkMonitor.getInstance().getNetworkState(activity))
                return;

            loadBannerAd();
        }
    }

    private void showAd(ADInfo adInfo) {
        // Only the first entry's ad type chooses the display path, and the whole list is then
        // handed to AdManagerHolder. A type other than banner or video shows nothing.
        List<ADInfo.DataBean> listAd = adInfo.getData();
        if (listAd.isEmpty()) return;
        String adType = listAd.get(0).getAdType();
        if ("banner".equals(adType)) {
            // Banners render into adContainer; these callback overrides only forward to the base
            // implementations.
            new AdManagerHolder().loadAdAndShow(listAd, adContainer, new AdCallbacks() {
                @Override
                public void onAdShow(int type) {
                    super.onAdShow(type);
                }

                @Override
                public void onClick(int type) {
                    super.onClick(type);
                }

                @Override
                public void onClose() {
                    super.onClose();
                }

                @Override
                public void onFail(int type, @NotNull String errorMessage, int interactionType) {
                    super.onFail(type, errorMessage, interactionType);
                }
            });
        } else if ("video".equals(adType)) {
            // Video ads take no container. When one shows, a popup says that VIP removes ads and
            // that this ad can be closed after 5 seconds.
            new AdManagerHolder().loadAdAndShow(listAd, new AdCallbacks() {
                @Override
                public void onAdShow(int type) {
                    super.onAdShow(type);
                    showVipAdToast();

                }

                @Override
                public void onClick(int type) {
                    super.onClick(type);
                }

                @Override
                public void onClose() {
                    super.onClose();
                }

                @Override
                public void onFail(int type, @NotNull String errorMessage, int interactionType) {
                    super.onFail(type, errorMessage, interactionType);
                }
            });
        }
    }

    private void showVipAdToast() {
        DialogUtils.getInstance().showInfoPopup(activity, "vip免广告，5s后可关闭广告");
    }

    private void loadCaseDetail() { //请求词条详情
        // No request is made when caseContentId is 0. A failure shows the error text as a toast.
        if (caseContentId != 0)
            ChatApi.getInstance(this).loadCasesDetail(caseContentId, new CasesDetailCallback() {
                @Override
                public void onFailure(String error) {
                    DialogUtils.getInstance().showToast(activity, error);
                }

                @Override
                public void onDetailLoaded(CasesDetail cases) {
                    if (null != cases) {
                        CasesDetail.DataBean databean = cases.getData();
                        if (null != databean) {
                            // The HTML sits two levels down, under data and then content. It is
                            // loaded as inline data (input type 3) only when non-empty, so an
                            // empty body leaves the page blank rather than closing it.
                            contentHtml = databean.getContent().getContent();
                            if (!TextUtils.isEmpty(contentHtml))
                                loadContentIntoWebView(contentHtml, 3);
                        }
                    }
                }
            });
    }

    /**
     * Types 1 and 2 share one list URL built from caseContentId and loaded as a URL (input type
     * 2). With caseContentId 0 the URL is never built, contentHtml stays null and the activity
     * closes. Type 3 loads asynchronously through loadCaseDetail.
     */
    private void loadContentByType(int type) {
        switch (type) {
            case 1:
            case 2:
                if (caseContentId != 0) {
                    contentHtml = "http://chat.example/html/listContent?categoryId=" + caseContentId;
                }
                loadContentIntoWebView(contentHtml, 2);
                break;
            case 3:
                loadCaseDetail();
                break;
        }
    }

    private void loadContentIntoWebView(String content, int inputType) {
        // Empty content closes the activity instead of showing a blank page.
        if (TextUtils.isEmpty(content)) {
            finish();
            return;
        }

        // inputType 1 and 2 load content as a URL, and 3 loads it as inline HTML. 0 loads nothing
        // but still reaches the client reset below.
        switch (inputType) {
            case 0:
                break;
            case 1:
            case 2:
                if (null != webView) {
                    webView.loadUrl(content, null);
                }
                break;
            case 3:
                if (null != webView) {
                    webView.loadData(content);
                }
                break;
        }

        // The web view client is reset after each non-empty load request, type 0 included.
        if (null != webView) {
            webView.resetWebViewClient();
        }
    }
}
