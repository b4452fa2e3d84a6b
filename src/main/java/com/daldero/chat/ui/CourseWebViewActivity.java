/*
 * Shows a course page in a WebView. It reads contentId and an optional title from the intent and
 * finishes at once if the id is 0. Otherwise it configures the WebView and loads a fixed service
 * URL with the id as a query parameter, sending the map from RequestParams.getSignedParams, built
 * from the same query text, as extra request headers. The back button and the back key give the
 * WebView the first chance before the activity closes. Links that do not start with "http" go to
 * other apps through an ACTION_VIEW intent, and SSL errors cancel the load.
 */
package com.daldero.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.daldero.chat.R;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.RequestParams;

public class CourseWebViewActivity extends BaseActivity {

    private WebView webView;
    private TextView titleView;
    private int contentId;
    private String pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_webview);
        // Logs an analytics event each time the page is created.
        EventTracker.getInstance().trackEvent(this, "evaluate_h5");

        // The extras must be read before initViews, because initTitle and loadPage use pageTitle
        // and contentId.
        readIntentExtras();             //处理从前一个页面获取到的信息，包含：课程id
        initViews();                    //初始化视图组件
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the WebView destroyed before super.onDestroy.
        webView.stopLoading();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * 初始化视图组件
     */
    private void initViews() {
        initTitle();

        findViewById(R.id.course_page_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back through the page history first, and closes only when there is no
                // earlier page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        loadPage();
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        titleView = findViewById(R.id.course_page_title);

        // With no title extra, the layout's default text stays.
        if (!TextUtils.isEmpty(pageTitle)) {
            titleView.setText(pageTitle);
        }
    }

    private String buildUrl(int id) {
        // Appends the id as the contentId query value, the same text that is passed to
        // getSignedParams.
        String url = "https://service.example/api/chat/clickContent?contentId=" + id;

        return url;
    }

    private void configureWebView(WebView mineWebView) {

        final WebSettings settings = mineWebView.getSettings();
        //设置javascript启用
        settings.setJavaScriptEnabled(true);
        // 支持通过js打开新的窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 关闭webview加载本地资源
        settings.setAllowFileAccess(false);
        // Together with the wide viewport and overview mode, lets pages built for desktop widths
        // fit the screen and be pinch-zoomed.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        //设置此属性，可任意比例缩放大部分的网页
        settings.setLoadWithOverviewMode(true);
        //缓存
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // On API 17 and above, media may autoplay without a tap.
            settings.setMediaPlaybackRequiresUserGesture(false);
        }

        // Gives the app cache no size limit.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);

        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //https页面中允许加载http的图片、音视频等被动混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // Third-party cookies are accepted for this WebView on Lollipop and above.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mineWebView, true);
        }

        mineWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops any page whose certificate fails, so it never loads.
                handler.cancel();
            }

            /**
             * 非http链接交给系统打开，http链接在当前WebView中加载
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    // Returning false lets the WebView handle a null URL itself.
                    return false;
                }
                try {
                    // Any URL not starting with "http" (this also covers "https") goes to another
                    // app. Returning true keeps the WebView from loading it, even when no app can
                    // open it.
                    if (!(url.startsWith("http") || url.startsWith("https"))) {
                        startActivity(CourseWebViewActivity.this,Uri.parse(url));
                        return true;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // On Android O and above, returning false lets the WebView load the link
                        // itself. Earlier versions load it explicitly below.
                        return false;
                    }
                    if (mineWebView != null) {
                        mineWebView.loadUrl(url);
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    // On an exception the navigation is consumed and nothing loads.
                    return true;

                }
            }
        });
        // The body is empty, so download links do nothing.
        mineWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

            }
        });

    }

    private void readIntentExtras() {
        try {
            Intent intent = getIntent();

            // A missing id defaults to 0, which makes loadPage close the page.
            contentId = intent.getIntExtra("contentId", 0);
            pageTitle = intent.getStringExtra("pageTitle");
        } catch (Exception e) {
        }
    }

    /**
     * 加载网页
     */
    private void loadPage() {
        // The view is looked up before the id check, so onDestroy, onPause and onResume still have
        // a WebView when the page finishes at once.
        webView = findViewById(R.id.ecWebView);

        if (0 == contentId) {
            finish();
            return;
        }

        configureWebView(webView);

        webView.loadUrl(buildUrl(contentId), RequestParams.getSignedParams(this,"contentId=" + contentId));
    }

    /**
     * 返回键优先用于网页后退
     *
     * @param keyCode 按键码
     * @param event 事件
     * @return 是否已处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        //按下BACk键 ，webview页面后退
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            //网页内跳转
            if (webView.onKeyDown(keyCode, event)) {
                // If the WebView consumes the back key, the activity stays open.
                return true;
            }

            // Otherwise the back key closes the page.
            finish();
        }

        // Other keys, and the back key after finish, report false, so the activity does not claim
        // them.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses WebView processing while the activity is in the background; onResume restarts it.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * Launches an ACTION_VIEW intent for the URI only when some activity resolves it, which avoids
     * ActivityNotFoundException. Returns false for a null context, a null URI or no handler.
     */
    public boolean startActivity(Context context, Uri uri) {
        if (context == null) {
            return false;
        }
        if (uri == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is needed in case the given context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }


}
