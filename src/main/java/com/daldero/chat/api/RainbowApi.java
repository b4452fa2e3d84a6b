/*
 * Fetches one rainbow entry with a signed GET that carries no parameters, and parses a successful
 * reply into RainbowInfo. A code of 0 leads to onRainbowLoaded. An empty body, a non-zero code,
 * any parsing exception or a network error leads to onFailure. getInstance sets the static context
 * used for signing and must be called first.
 */
package com.daldero.chat.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.daldero.chat.callback.RainbowCallback;
import com.daldero.chat.entity.RainbowInfo;
import com.daldero.chat.utils.RequestParams;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class RainbowApi {

    /**
     * Created lazily on the first getInstance call.
     */
    private static RainbowApi instance;
    /**
     * Replaced on every getInstance call; requests sign with the most recent context.
     */
    private static Context context;

    private RainbowApi(){}

    public static RainbowApi getInstance(Context context){
        RainbowApi.context = context;
        if (instance == null){
            instance = new RainbowApi();
        }
        return instance;
    }

    public void getRainbow(final RainbowCallback callback){
        // Signed with null because the request carries no query string.
        Map<String, String> headers = RequestParams.getSignedParams(context, null);
        // The URL ends in "?" with nothing after it.
        String url = "http://app-backend.example/api/chat/getTiangou?";
        OkHttpUtils.get().headers(headers).url(url).build().execute(new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                try {
                    // An empty body is reported as "empty response" and stops the handler.
                    if (TextUtils.isEmpty(response)) {
                        if (callback != null) callback.onFailure("empty response");
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            RainbowInfo rainbowInfo = JSON.parseObject(response, RainbowInfo.class);
                            callback.onRainbowLoaded(rainbowInfo);
                        } else {
                            // Code and message are joined with no separator: code 2 with message
                            // "busy" reports "2busy".
                            callback.onFailure(code + message);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) callback.onFailure(e.getMessage());
            }
        });
    }
}
