/*
 * Shows a bundled HTML payment agreement in a WebView with pinch and built-in zoom controls, plus
 * an OK button that closes the screen. onCreate sets the layout and then init, which loads the
 * page and wires the button. onDestroy stops and destroys the WebView before calling the
 * superclass.
 */
package com.daldero.chat.ui.statement;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daldero.chat.R;
import com.daldero.chat.base.BaseActivity;

public class PaymentAgreementActivity extends BaseActivity {



    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_agreement);
        init();
    }

    private void init() {
        loadAgreement();
        this.findViewById(R.id.ok_user_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadAgreement(){
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // The page is read from the app's assets folder, so no network is needed to show it.
        webView.loadUrl("file:///android_asset/payment_agreement.htm");
    }

    @Override
    protected void onDestroy() {
        // Stopping the load and destroying the WebView before super.onDestroy releases its
        // resources while the view is still attached to this activity.
        webView.stopLoading();
        webView.destroy();
        super.onDestroy();
    }
}
