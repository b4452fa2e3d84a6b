/*
 * Turns on JavaScript and DOM storage at construction and keeps link navigation inside the view
 * with a default WebViewClient. The host drives it through pause, resume and release, and Back
 * walks the view's own history before reaching the activity.
 */
package com.daldero.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView with JavaScript on, links opened in place, Back going back in its history, and
 * pause/resume/release helpers for the host activity.
 */
public class ZYHDWebView extends WebView {

    public ZYHDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        resetWebViewClient();
    }

    public void loadData(String html) {
        // Uses no base or history URL and treats the HTML as UTF-8 text.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public void resetWebViewClient() {
        setWebViewClient(new WebViewClient());
    }

    public void pauseWebView() {
        onPause();
    }

    public void resumeWebView() {
        onResume();
    }

    public void release() {
        // Stops loading and detaches from the parent before destroy; the view must not be used
        // afterwards.
        stopLoading();
        ((ViewGroup) getParent()).removeView(this);
        destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack();
            // Consumes Back only while there is a page to go back to.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
