/*
 * Activity that receives WeChat payment results. onCreate reads an app id stored in
 * ChatPreferences. If the id is empty it closes; otherwise it builds the SDK handle, passes the
 * launch intent to it, and clears the stored id. onResp turns a type 5 response into 1 or 0 on the
 * shared ValueListener and then finishes.
 */
package com.daldero.chat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.callback2.ValueListener;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Stays null when no app id was stored, which is why onNewIntent checks it.
     */
    private IWXAPI wxApi;
    private String appId;
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        appId = ChatPreferences.getInstance().getWxAppId(activity);
        if (TextUtils.isEmpty(appId)) {
            System.err.println("微信appId为空");
            finish();
        } else {
            System.err.println("微信appId为--------------" + appId);
            wxApi = WXAPIFactory.createWXAPI(activity, appId);
            wxApi.handleIntent(getIntent(), this);
            // The id is cleared only after the intent has been handed to the SDK; onNewIntent
            // keeps using the handle built here.
            ChatPreferences.getInstance().setWxAppId(activity, null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (wxApi != null) {
            wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }


    @Override
    public void onResp(BaseResp resp) {
        // Only type 5 responses are handled. Any other type leaves the activity open.
        if (resp.getType() == 5) {
            System.err.println("resp.errCode===" + resp.errCode);
            switch (resp.errCode) {
                // Only errCode 0 yields 1. Cancel (-2) and every other code yield 0, so the
                // listener can't tell a cancel from a failure.
                case 0:
                    ValueListener.getInstance().setResult(1);
                    break;
                case -2:
                    // 用户取消
                    ValueListener.getInstance().setResult(0);
                    break;
                default:
                    // 支付失败
                    ValueListener.getInstance().setResult(0);
                    break;
            }
            finish();

        }
    }


}
