/*
 * Shows one web page in a WebView with a title from the extras. Links stay inside the view, back
 * steps through the page history, and the view is torn down when the activity ends.
 */
package com.daldero.chat.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.databinding.ActivityAdNewsWebviewBinding;

/**
 * News page opened by NavigationHelper.openNews: its title and URL come in the extras.
 */
public class AdNewsActivity extends BaseActivity<ActivityAdNewsWebviewBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.fragmentMoreTitleIv.setText(getIntent().getStringExtra("newsName"));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        binding.backLl.setOnClickListener(close);
        binding.buttonHome.setOnClickListener(close);
        binding.fragmentWebview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks in this WebView instead of handing them to
        // another app.
        binding.fragmentWebview.setWebViewClient(new WebViewClient());
        binding.fragmentWebview.loadUrl(getIntent().getStringExtra("newsUrl"));
    }

    @Override
    protected void onDestroy() {
        // Stopping and destroying the WebView releases its page and resources when the screen
        // closes.
        binding.fragmentWebview.stopLoading();
        binding.fragmentWebview.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while there is one; only on the first page does it close
        // the activity.
        if (binding.fragmentWebview.canGoBack()) {
            binding.fragmentWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
