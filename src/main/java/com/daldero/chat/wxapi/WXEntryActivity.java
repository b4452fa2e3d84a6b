/*
 * Activity that receives the WeChat SDK callback for a login request. onCreate registers the app
 * id and passes the launch intent to the SDK, and closes at once if the SDK doesn't accept it.
 * onResp sends the auth code to the shared ValueListener on success, shows a toast for each
 * failure kind, and then finishes.
 */
package com.daldero.chat.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.callback2.ValueListener;

/**
 * 微信登录
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Created in onCreate. onActivityResult and onNewIntent use it without a null check, so they
     * rely on onCreate having run first.
     */
    private IWXAPI wxApi;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        wxApi.handleIntent(data, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        try {
            // handleIntent returns false when the intent holds no SDK payload, and the activity
            // then closes.
            boolean b = wxApi.handleIntent(getIntent(), this);
            if (!b) {
                LogUtils.d("wx-login参数不合法，未被SDK处理，退出");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        // The activity closes after handing over the new intent, whatever the SDK does with it.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }


    @Override
    public void onResp(BaseResp baseResp) {
        String result;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Success is assumed to carry a SendAuth.Resp. A success response of another type
                // would make this cast throw.
                String code = ((SendAuth.Resp) baseResp).code;
                LogUtils.d("lib-login 获取到微信登录code");
                ValueListener.getInstance().setResult(code);
                // An empty result suppresses the toast below, so only failures are announced.
                result = "";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "用户取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "用户拒绝授权";
                break;
            case BaseResp.ErrCode.ERR_BAN:
                result = "签名错误";
                break;
            default:
                result = "失败";
                break;
        }
        if (!TextUtils.isEmpty(result)) {
            DialogUtils.getInstance().showToast(this, result);
        }
        // Every branch ends here, so the activity never stays open after a response.
        finish();
    }
}
