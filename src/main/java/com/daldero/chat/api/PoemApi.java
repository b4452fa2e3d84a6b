/*
 * Requests generated poems with a signed GET built from a word and three numeric options. It
 * parses a successful reply into PoemsInfo. A code-0 reply is also checked with a text match on
 * the raw body, and a match reports failure with "-1" instead of parsing. Network errors, non-zero
 * codes and exceptions go to onFailure, while an empty body returns silently. getInstance sets the
 * static context used for signing and must come first.
 */
package com.daldero.chat.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.daldero.chat.callback.PoemsCallback;
import com.daldero.chat.entity.PoemsInfo;
import com.daldero.chat.utils.RequestParams;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 古诗
 */

public class PoemApi {

    /**
     * Created lazily on the first getInstance call.
     */
    private static PoemApi instance;
    /**
     * Replaced on every getInstance call and used when signing the query.
     */
    private static Context context;

    private PoemApi(){}

    public static PoemApi getInstance(Context context){
        PoemApi.context = context;
        if (instance == null){
            instance = new PoemApi();
        }
        return instance;
    }

    public void getPoems(String word, int poemType, int hideType, int rhyme, final PoemsCallback callback){
        // The four values go into the query in this order. For word "x", poemType 1, hideType 0
        // and rhyme 2 the string is "word=x&poemType=1&hideType=0&rhyme=2".
        String s = "word="+ word +"&poemType="+ poemType +"&hideType="+ hideType +"&rhyme=" + rhyme;
        Map<String, String> headers = RequestParams.getSignedParams(context, s);
        String url = "http://app-backend.example/api/chat/getPoems?" + s;
        OkHttpUtils.get().headers(headers).url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // An empty body returns without notifying the callback.
                    if (TextUtils.isEmpty(response)) return;
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // This is a substring test over the whole body. It matches an array
                            // whose first element is an empty string followed by another element,
                            // such as ["","a"], but not a one-element [""].
                            if (response.contains("[\"\",")){
                                // 返回结果中含空字符串时按失败处理
                                callback.onFailure("-1");
                            }else {
                                PoemsInfo poemsInfo = JSON.parseObject(response, PoemsInfo.class);
                                callback.onPoemsLoaded(poemsInfo);
                            }
                        } else {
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
