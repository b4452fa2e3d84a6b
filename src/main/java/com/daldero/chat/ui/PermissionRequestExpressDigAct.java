/*
 * Shows a prompt asking for READ_PHONE_STATE, then moves on to SplashADActivity through
 * goToSplash, which opens it with a fade and finishes this activity. A permanent denial first
 * opens the system settings page, and the flow then continues in onActivityResult. setPermission
 * stores -1L once the permission is granted, or the current time when the user declines through
 * the No button, the back key or an ordinary denial.
 */
package com.daldero.chat.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.daldero.chat.R;
import com.daldero.chat.SplashADActivity;
import com.daldero.chat.callback.ActionPairCallback;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.ChatPreferences;

import java.util.List;

/**
 * 请求动态权限
 */
public class PermissionRequestExpressDigAct extends Activity {

    private static ActionPairCallback permissionConfig;

    private LinearLayout contentLayout;
    private Button yesButton;
    private Button noButton;
    private Activity activity;
    /**
     * The only permission requested; onActivityResult checks the same one again by name.
     */
    private String[] requiredPermissions = new String[]{Manifest.permission.READ_PHONE_STATE}; // 需要的权限

    private void goToSplash() {
        NavigationHelper.getInstance().openActivity(activity, SplashADActivity.class);
        // Placed after the start call so the fade applies to this transition.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        PermissionRequestExpressDigAct.this.finish();
    }

    private void bindListeners() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentLayout != null) {
                    // Hides the prompt content before the system request appears; the null check
                    // covers a layout that lacks that view.
                    contentLayout.setVisibility(View.GONE);
                }
                requestPermissions();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rejectAndContinue();
            }
        });
    }

    private void initViews() {
        contentLayout = findViewById(R.id.layout_content);
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
    }


    private void rejectAndContinue() {
        ChatPreferences.getInstance().setPermission(activity, System.currentTimeMillis());
        goToSplash();
    }

    public void requestPermissions() {
        XXPermissions.with(activity).permission(requiredPermissions).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // A permanent denial stores nothing yet and opens the settings page; the flow
                // resumes in onActivityResult.
                if (never) {
                    DialogUtils.getInstance().showToast(activity, "被永久拒绝授权，请手动授予所需权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(activity, permissions);
                } else {
                    goToSplash();
                    // Still runs after goToSplash, because finish only schedules the close and
                    // this method carries on.
                    ChatPreferences.getInstance().setPermission(activity, System.currentTimeMillis());
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // With a partial grant, all is false and nothing is stored, but the flow still
                // moves on.
                if (all) {
                    ChatPreferences.getInstance().setPermission(activity, -1L);
                }
                goToSplash();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled; the grant is read again, and if it is still missing
        // nothing is stored before moving on.
        if (requestCode == 1025) {
            // 检查该权限是否已经获取
            boolean hasPermissions = XXPermissions.isGranted(activity, Manifest.permission.READ_PHONE_STATE);
            if (hasPermissions) {
                ChatPreferences.getInstance().setPermission(activity, -1L);
            }
            goToSplash();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_request_express);
        activity = this;
        initViews();
        bindListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back acts like the No button and is consumed, so the decline time is recorded before the
        // screen closes.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            rejectAndContinue();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
