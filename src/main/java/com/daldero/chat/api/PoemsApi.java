/*
 * Requests generated poems for a word and three integer options, and hands the outcome to a
 * PoemsCallback as either a parsed PoemsInfo or a failure string. A lazily created singleton keeps
 * the context last passed to getInstance, and fetchPoems uses it to build the request headers.
 * Each response is parsed twice: org.json reads the status code and message, then fastjson maps
 * the whole body into PoemsInfo.
 */
package com.daldero.chat.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.daldero.chat.callback.PoemsCallback;
import com.daldero.chat.entity.PoemsInfo;
import com.daldero.chat.utils.RequestParams;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class PoemsApi {

    private static PoemsApi instance;
    /**
     * Replaced on every getInstance call, even once the instance exists, so requests use the
     * context from the most recent call.
     */
    private static Context appContext;

    private PoemsApi() {
    }

    public static PoemsApi getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new PoemsApi();
        }
        return instance;
    }

    /**
     * Returns at once, and the callback fires later. word is concatenated into the query as given,
     * and the ints are sent as decimal text, so rhyme 1 becomes rhyme=1.
     */
    public void fetchPoems(String word, int poemType, int hideType, int rhyme, final PoemsCallback callback) {
        String urlParams = "word=" + word + "&poemType=" + poemType + "&hideType=" + hideType + "&rhyme=" + rhyme;

        // The header map is built from the same query string that is appended to the URL on the
        // next line.
        Map<String, String> headers = RequestParams.getSignedParams(appContext,urlParams);
        String requestUrl = "http://app.example/api/chat/getPoems?" + urlParams;
        GetBuilder builder = OkHttpUtils.get().headers(headers).url(requestUrl);

        builder.build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // Checked first because constructing a JSONObject from an empty string throws.
                    if (TextUtils.isEmpty(response)) {
                        if (callback != null) callback.onFailure("empty response");
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // A success body that contains an array opening with an empty string,
                            // such as ["", ...], is reported as failure "-1" and is not mapped.
                            if (response.contains("[\"\",")){
                                callback.onFailure("-1");
                                return;
                            }
                            PoemsInfo poemsInfo = JSON.parseObject(response, PoemsInfo.class);
                            callback.onPoemsLoaded(poemsInfo);
                        } else {
                            // Code and message are joined with no separator, so code 5 with
                            // message "busy" gives "5busy".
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
                if (callback != null) callback.onFailure(e.getMessage());
            }
        });
    }
}
