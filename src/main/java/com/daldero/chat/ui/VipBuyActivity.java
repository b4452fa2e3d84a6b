/*
 * Shows a web page in a full-screen WebView, loading the http or https address passed in the "url"
 * extra. onCreate inflates the layout, wires the back button and progress bar, and configures the
 * WebView before loading the URL, so the view exists before loadIntentUrl runs. The shared
 * WebViewClient drives each load: a page start shows the progress bar and arms a 60-second timeout
 * toast, and a page finish hides the bar and cancels the timer. Links with other schemes are
 * handed to the system as ACTION_VIEW intents, and onDestroy tears down both the WebView and any
 * pending timer.
 */
package com.daldero.chat.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.daldero.chat.R;
import com.daldero.chat.utils.DialogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class VipBuyActivity extends Activity {
    private Context context;
    private String url;
    private String defaultUrl = "http://xxx.com";
    /**
     * Created on demand by startTimeoutTimer and set back to null on cancel, because a cancelled
     * java.util.Timer rejects new tasks with IllegalStateException.
     */
    private Timer timer;
    private ProgressBar progressBar;
    private WebView webView;

    private void initAll() {
        initViews();
        loadIntentUrl();
    }

    /**
     * 获取url
     */
    private void loadIntentUrl() {
        try {
            Intent intent = getIntent();

            // A missing extra, or one that fails isWebUrl, leaves the WebView blank; nothing else
            // is loaded in its place.
            url = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(url) && isWebUrl(url))
                webView.loadUrl(url);

        } catch (Exception e) {
        }
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * 开启超时定时器，超时时间为60s
     */
    private void startTimeoutTimer() {
        // Reuses a live timer, so a redirect chain that fires onPageStarted several times stacks
        // several pending toasts on the same Timer; the single cancel in onPageFinished drops them
        // all.
        if (timer == null) {
            timer = new Timer();
        }
        // Fires once, 60 000 ms after scheduling, on the Timer's own background thread, unless
        // cancelTimeoutTimer runs first.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                DialogUtils.getInstance().showToast(context, "连接超时，请稍后再试！");
            }
        }, 1000 * 60);// 60s
    }

    /**
     * 页面加载回调
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Page finish undoes both effects of onPageStarted, so the bar and the timeout only
            // last while a load is in progress.
            hideProgressBar();
            cancelTimeoutTimer();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgressBar();
            startTimeoutTimer();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Defers to the default WebViewClient behaviour, which cancels the load when the
            // certificate check fails.
            super.onReceivedSslError(view, handler, error);
        }


        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            return super.onRenderProcessGone(view, detail);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the URL itself; returning true means this
            // method has dealt with it.
            if (url == null) return false;

            try {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    //处理http和https开头的url
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    //处理其他"Intent""Url scheme"的url
                    // 使用Intent launch application
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // 没有安装该app时，自定义提示
                        DialogUtils.getInstance().showToast(context, "该应用未安装");
                    }
                    // Returned whether or not an app was found, so a non-web link never replaces
                    // the current page.
                    return true;

                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any other failure also blocks navigation instead of letting the WebView try the
                // URL.
                return true;
            }
        }
    };

    /**
     * 关闭超时定时器
     */
    private void cancelTimeoutTimer() {
        if (timer != null) {
            // Cancelling discards every scheduled timeout task; nulling the field lets the next
            // page start create a fresh Timer.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 显示进度条
     */

    private void showProgressBar() {
        // Only a GONE bar is shown; an INVISIBLE one is left as it is. hideProgressBar likewise
        // acts only on a VISIBLE bar.
        if (progressBar != null && View.GONE == progressBar.getVisibility())
            progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏进度条
     */

    private void hideProgressBar() {
        if (progressBar != null && View.VISIBLE == progressBar.getVisibility()) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 控件初始化
     */
    private void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // Runs after the progress-bar lookup and before loadIntentUrl, which loads into the
        // WebView found here.
        initWebView();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        webView = (WebView) findViewById(R.id.fragment_webview);
        configWebSettings(webView);
    }

    private void configWebSettings(WebView view) {
        WebSettings webSettings = view.getSettings();
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//启用或禁用Java脚本打开窗口
        webSettings.setAllowFileAccess(true);//启用或禁止WebView访问文件数据
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置WebView的布局
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);//支持viewport
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSettings.setAppCacheEnabled(false);//不使用应用缓存
        webSettings.setDatabaseEnabled(true);//开启数据库存储
        webSettings.setDomStorageEnabled(true);//设置DOM的存储
        webSettings.setGeolocationEnabled(true);//启用定位
        webSettings.setDefaultTextEncodingName("utf-8");//设置文本编码
        // Lets media start without a tap, applied only on API 17 and later, where this setter
        // exists.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);//设置应用caches缓存的最大尺寸

        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);// 设置插件是否加载或使用

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染优先级
        // Every request goes to the network and ignores cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许所有场景下使用混合内容模式
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        view.getSettings().setLoadsImagesAutomatically(true);//加载图片模式
        //设置允许从 WebView 访问内容 URL
        view.getSettings().setAllowContentAccess(true);
        // 设置WebViewClient的回调
        view.setWebViewClient(webViewClient);
        // 设置DownLoadListener的回调
        view.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_deal);
        context = this;
        initAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null)
            webView.destroy();
        // Cancelling after destroy stops a pending timeout toast from appearing once the screen is
        // gone.
        cancelTimeoutTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the activity's pause and resume to the WebView so that it suspends and restarts
        // its page processing along with the screen.
        if (null != webView)
            webView.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != webView)
            webView.onResume();

    }


}
