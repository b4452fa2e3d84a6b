/*
 * Fetches generated poems with an HTTP GET and reports them through a PoemsCallback. Callers get
 * the shared instance from getInstance, which also replaces the stored Context, and then call
 * fetchPoems. fetchPoems puts word, poemType, hideType and rhyme into the query string and sends
 * the map from RequestParams as headers. On reply it reads the JSON code and message fields and
 * turns each outcome, exceptions included, into a callback call.
 */
package com.daldero.chat.callback;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.daldero.chat.entity.PoemsInfo;
import com.daldero.chat.utils.RequestParams;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class PoemsRequester {
    private static PoemsRequester instance;
    private PoemsRequester() {}

    /**
     * This field is static and overwritten by every getInstance call, so the Context passed last
     * is the one that fetchPoems signs with.
     */
    private static Context context;
    public static PoemsRequester getInstance(Context c) {
        context = c;
        if (instance == null) {
            instance = new PoemsRequester();
        }
        return instance;
    }

    public void fetchPoems(String word, int poemType, int hideType, int rhyme,PoemsCallback callback) {
        String prefix = "word=" + word + "&poemType=" + poemType + "&hideType=" + hideType + "&rhyme=" + rhyme;
        // The header map is built from the same prefix string that forms the URL's query.
        Map<String,String> params = RequestParams.getSignedParams(context,prefix);
        String url = "http://app.example/api/chat/getPoems?" + prefix;
        // A null callback still sends the request, but every result is then dropped.
        OkHttpUtils.get()
                .headers(params)
                .url(url).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
            }
            @Override
            public void onResponse(String response, int id) {
                try {
                    // An empty body is reported as a failure.
                    if (TextUtils.isEmpty(response)) {
                        if (callback != null) {
                            callback.onFailure("empty response");
                        }
                        return;
                    }
                    JSONObject obj = new JSONObject(response);
                    // getInt and getString throw if their key is missing, which lands in the catch
                    // below even when code is 0.
                    int code = obj.getInt("code");
                    String message = obj.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // an empty first entry in the result array means nothing was generated
                            if (response.contains("[\"\",")) {
                                callback.onFailure("-1");
                            } else {
                                PoemsInfo poemsInfo = JSON.parseObject(response,PoemsInfo.class);
                                callback.onPoemsLoaded(poemsInfo);
                            }
                        }else{
                            // Code and message are joined with no separator: code 1001 with
                            // message "bad" gives "1001bad".
                            callback.onFailure(code+message);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if (callback != null) {
                        // This is also reached if onPoemsLoaded itself throws, so onFailure can
                        // follow a success call.
                        callback.onFailure(e.getMessage());
                    }
                }
            }
        });
    }
}
