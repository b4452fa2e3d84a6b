/*
 * Fetches one RainbowInfo item and reports it, or a failure string, through a RainbowCallback. The
 * singleton from getInstance keeps the latest context, which the request uses to build headers.
 * The response is checked for an empty body, then read with org.json for its status, and only a
 * zero code is mapped with fastjson.
 */
package com.daldero.chat.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.daldero.chat.callback.RainbowCallback;
import com.daldero.chat.entity.RainbowInfo;
import com.daldero.chat.utils.RequestParams;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class RainbowApi2 {

    private static RainbowApi2 instance;
    /**
     * Set on every getInstance call, not just the first.
     */
    private static Context appContext;

    private RainbowApi2() {
    }

    public static RainbowApi2 getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new RainbowApi2();
        }
        return instance;
    }

    /**
     * The request has no parameters, so it depends only on the stored context and the fixed URL.
     */
    public void fetchRainbow(final RainbowCallback callback) {

        // Passing null tells the header builder there is no query string to include.
        Map<String, String> headers = RequestParams.getSignedParams(appContext, null);
        String requestUrl = "http://app.example/api/chat/getRainbowpi?";
        GetBuilder builder = OkHttpUtils.get().headers(headers).url(requestUrl);

        builder.build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // Handled before parsing because an empty string cannot be turned into a
                    // JSONObject.
                    if (TextUtils.isEmpty(response)) {
                        if (callback != null) callback.onFailure("empty response");
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt and getString throw if these keys are absent, and that lands in the
                    // catch below.
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            RainbowInfo rainbowInfo = JSON.parseObject(response, RainbowInfo.class);
                            callback.onRainbowLoaded(rainbowInfo);
                        } else {
                            // For example, code 7 with message "err" is reported as "7err".
                            callback.onFailure(code + message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures reach the callback with only the exception message.
                if (callback != null) callback.onFailure(e.getMessage());
            }
        });
    }
}
