/*
 * Fetches one page of puzzles of a given type and delivers either a PuzzleInfo or a failure string
 * to a PuzzleCallback. getInstance lazily creates the shared instance and stores the given context
 * for header building. A response is first read with org.json for its code and message, and only a
 * zero code leads to fastjson mapping the full body.
 */
package com.daldero.chat.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.daldero.chat.callback.PuzzleCallback;
import com.daldero.chat.entity.PuzzleInfo;
import com.daldero.chat.utils.RequestParams;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class PuzzleApi {

    private static PuzzleApi instance;
    /**
     * Overwritten by each getInstance call, so headers use whichever context was passed last.
     */
    private static Context appContext;

    private PuzzleApi() {
    }

    public static PuzzleApi getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new PuzzleApi();
        }
        return instance;
    }

    /**
     * type goes into the query unencoded, and page as its decimal text, so type "a" and page 2
     * give type=a&page=2.
     */
    public void fetchPuzzle(String type, int page, final PuzzleCallback callback) {
        String urlParams = "type="+type+"&page="+page;

        // The headers come from the same query string that ends up on the URL.
        Map<String, String> headers = RequestParams.getSignedParams(appContext,urlParams);
        String requestUrl = "http://app.example/api/chat/getPuzzle?" + urlParams;
        GetBuilder builder = OkHttpUtils.get().headers(headers).url(requestUrl);

        builder.build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // An empty body is reported before parsing, since org.json throws on an empty
                    // string.
                    if (TextUtils.isEmpty(response)) {
                        if (callback != null) callback.onFailure("empty response");
                        return;
                    }
                    // Throws if the code or message key is missing, and the catch below turns that
                    // into a failure.
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            PuzzleInfo rainbowInfo = JSON.parseObject(response, PuzzleInfo.class);
                            callback.onPuzzleLoaded(rainbowInfo);
                        } else {
                            // A nonzero code is reported as code followed directly by message, for
                            // example 3 and "none" giving "3none".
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
