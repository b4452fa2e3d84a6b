/*
 * Shows a VIP purchase prompt as its own activity and logs a "vipWindow" event when created. The
 * close button just finishes. The confirm button opens login when no session id is stored,
 * otherwise the VIP screen, then fires a static dismiss callback and finishes. Callers register
 * that callback through setDismissCallback before starting the activity.
 */
package com.daldero.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.daldero.chat.R;
import com.daldero.chat.callback.CompleteCallback;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.NavigationHelper;

public class VipTipDigAct extends Activity {
    private Context context;
    /**
     * Static, so every instance shares it and it stays set after this screen closes until
     * setDismissCallback replaces it; null means no notification.
     */
    private static CompleteCallback dismissCallback;

    private ImageButton closeButton;
    private Button confirmButton;


    View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.share_task_cancel_ivbtn:
                    finish();
                    break;
                case R.id.vip_confirm_btn:
                    // An empty or missing session id is treated as logged out.
                    if (TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context)))
                        NavigationHelper.getInstance().openLoginV2(context, 1);
                    else
                        NavigationHelper.getInstance().openActivity(context, VipActivity.class);
                    // Runs on both branches, so the callback fires whether the user was sent to
                    // login or to the VIP screen.
                    notifyDismissCallback();
                    finish();
                    break;

            }
        }
    };

    //事件统计
    private void reportEvent(String tag) {
        EventTracker.getInstance().trackEvent(context, tag);
    }

    private void initViews() {
        closeButton = (ImageButton) findViewById(R.id.share_task_cancel_ivbtn);
        confirmButton = (Button) findViewById(R.id.vip_confirm_btn);
        closeButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
    }

    public static void setDismissCallback(CompleteCallback callback) {
        VipTipDigAct.dismissCallback = callback;
    }

    private void notifyDismissCallback() {
        if (dismissCallback != null) dismissCallback.onComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_buy_tip);
        context = this;
        initViews();
        reportEvent("vipWindow");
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the prompt without running the dismiss callback, the same as the close
            // button.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
