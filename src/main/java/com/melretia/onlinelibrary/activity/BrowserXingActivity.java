/*
 * Shows a web page in a WebView under a title bar, with the URL and an optional fixed title passed
 * as intent extras by launch. Links with http or https schemes load in place, other schemes go to
 * external apps, and downloads open in an external browsable activity. Page script can call
 * window.android.saveZing through JsBridge, which routes base64 image data to saveImage for
 * writing under DCIM and media scanning. Back presses walk the WebView history before finishing.
 * The WebView is paused, resumed and destroyed along with the activity.
 */
package com.melretia.onlinelibrary.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.melretia.onlinelibrary.JsBridge;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.net.HttpManager;
import com.melretia.onlinelibrary.util.FileUtils;
import com.melretia.onlinelibrary.util.StringChecks;
import com.melretia.onlinelibrary.view.TitleBarChatView;

import java.io.File;
import java.lang.reflect.Method;

public class BrowserXingActivity extends BaseActivity implements TitleBarChatView.TitleBarClickListener {

    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    private TitleBarChatView titleBar;
    private WebView webView;
    private String url;
    private String title;

    public static void launch(Activity context, String url, String title) {
        Intent launcher = new Intent(context, BrowserXingActivity.class);
        launcher.putExtra(EXTRA_URL, url);
        launcher.putExtra(EXTRA_TITLE, title);
        context.startActivity(launcher);
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_browser_xing;
    }

    @Override
    protected void initData() {

    }

    /**
     * On Android 6.0 and later, when read permission is not yet granted, it only requests the
     * permission and returns without saving. Otherwise, and on older versions, it saves at once.
     */
    private void checkPermissionAndSave(String ico) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //android os版本不低于23（Android 6.0)
            if (ContextCompat.checkSelfPermission(HttpManager.getInstance().getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        16);
            } else {
                saveImage(ico);
            }
        } else {
            //低于23版本的，直接保存
            saveImage(ico);
        }
    }

    private void saveImage(String ico) {
        // Always targets the same file name, zing.jpg, in the DCIM folder of primary external
        // storage.
        String bitmapPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "zing.jpg";
        Bitmap bitmap = FileUtils.decodeBase64ToBitmap(ico);
        if (bitmap != null) {
            String filePath = FileUtils.saveBitmap(bitmap, bitmapPath);
            if (!TextUtils.isEmpty(filePath)) {
                // Media scanning makes the saved file visible to gallery apps. It is skipped when
                // saveBitmap returns an empty path.
                FileUtils.scanMediaFile(HttpManager.getInstance().getApplication(), new File(filePath));
            }
            ToastUtils.showShort("保存成功，请到相册查看");

        }else {
            ToastUtils.showShort("保存失败"+bitmap);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page history first and only finishes the activity once no earlier
        // page remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown detaches both clients, turns off JavaScript, clears the cache and destroys the
        // WebView before the base class's onDestroy runs.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        webView.reload();
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (webView != null) {
                // WebView.onPause is called by reflection. webViewPaused records that it
                // succeeded, so onResume only resumes a WebView this activity paused.
                Method pause = webView.getClass().getMethod("onPause");
                pause.invoke(webView);
                webViewPaused = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (webViewPaused) {
                if (webView != null) {
                    Method resume = webView.getClass().getMethod("onResume");
                    resume.invoke(webView);
                }
                webViewPaused = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set true only after a successful reflective pause, and cleared again on resume.
     */
    private boolean webViewPaused;
    /**
     * Starts true and is cleared when a non-http link is handed to another app. The next download
     * callback is then skipped once, and the flag is restored.
     */
    private boolean downloadHandled = true;

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void initViews() {
        titleBar = findViewById(R.id.title_bar);
        webView = findViewById(R.id.mWebView);

        Intent data = getIntent();
        url = data.getStringExtra(EXTRA_URL);
        title = data.getStringExtra(EXTRA_TITLE);
        titleBar.setTitle(title);
        titleBar.setTitleBarClickListener(this);

        WebSettings s = webView.getSettings();
        s.setDefaultTextEncodingName("utf-8");
        s.setPluginState(WebSettings.PluginState.ON);
        s.setSupportZoom(true); //支持缩放
        s.setUseWideViewPort(true);
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setLoadWithOverviewMode(true);
        s.setBuiltInZoomControls(true); //启用内置缩放
        s.setDisplayZoomControls(false); //不显示放大缩小 controler
        s.setMediaPlaybackRequiresUserGesture(false);
        s.setJavaScriptCanOpenWindowsAutomatically(true); //设置js可以直接打开窗口，如window.open()
        // Mixed-content settings exist only from API 21. Compatibility mode lets an https page
        // load some http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Color 0 is fully transparent, so the layout's background shows through.
        webView.setBackgroundColor(0);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https URLs itself. Any other
                // scheme is opened with ACTION_VIEW, and true is returned even if starting the
                // activity throws.
                if (url.startsWith("http")) {
                    return false;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        downloadHandled = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String s) {
                super.onReceivedTitle(view, s);
                // A title passed in the intent always wins over the page's own title.
                if (StringChecks.isNotEmpty(title))
                    titleBar.setTitle(title);
                else titleBar.setTitle(s);
            }

        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                // Downloads open in an external browsable activity unless the last non-http link
                // set downloadHandled to false. Either way, the flag is reset to true afterwards.
                if (downloadHandled) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri contentUrl = Uri.parse(url);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(contentUrl);
                    startActivity(intent);
                }
                downloadHandled = true;
            }
        });

        webView.loadUrl(url);

        // Registered under the name "android" to match window.android.saveZing in page script. The
        // listener receives the second comma-separated field of the posted data.
        webView.addJavascriptInterface(new JsBridge(new JsBridge.OnSaveListener() {
            @Override
            public void onSave(String mdata) {
               saveImage(mdata);
            }
        }), "android");
    }
}
