/*
 * Shows the page whose address comes in the "visitUrl" extra inside a ZYHDWebView, and finishes at
 * once when no address is given.
 */
package com.daldero.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.daldero.chat.R;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.view.ZYHDWebView;

public class WebViewActivity extends BaseActivity {
    private ZYHDWebView webView;

    private String visitUrl;

    private void loadVisitUrl() {
        try {
            Intent intent = getIntent();
            visitUrl = intent.getStringExtra("visitUrl");
        } catch (Exception e) {
        }
    }

    private void initWebView() {
        webView = (ZYHDWebView) findViewById(R.id.ecWebView);
        // An empty or missing address closes the screen before anything is loaded.
        if( TextUtils.isEmpty(visitUrl)) { finish(); return; }
        webView.loadUrl(visitUrl,null);
        webView.resumeWebView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        loadVisitUrl();
        initWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is first offered to the web view, and the activity finishes only if the view
            // reports the key unhandled. Other keys return false without reaching super.
            if (webView.onKeyDown(keyCode, event)) return true;
            finish();
        }
        return false;
    }
}
