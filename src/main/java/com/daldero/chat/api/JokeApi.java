/*
 * Fetches jokes of one kind with a signed GET and hands back either a text result or a picture
 * result, depending on the requested type. The type value is used twice: it is signed and sent in
 * the query, and later it chooses which entity the reply is parsed into. An empty body, a non-zero
 * code or any exception while parsing is reported through onFailure. getInstance sets the static
 * context used for signing and must be called first.
 */
package com.daldero.chat.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.daldero.chat.callback.JokeCallback;
import com.daldero.chat.entity.JokePic;
import com.daldero.chat.entity.JokeText;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.RequestParams;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 笑话
 */

public class JokeApi {

    /**
     * Created lazily on the first getInstance call and shared after that.
     */
    private static JokeApi instance;
    /**
     * Replaced on every getInstance call; requests sign with the latest one.
     */
    private static Context context;

    private JokeApi(){}

    public static JokeApi getInstance(Context context){
        JokeApi.context = context;
        if (instance == null){
            instance = new JokeApi();
        }
        return instance;
    }

    /**
     * type is final because the anonymous callback reads it again to choose the parser.
     */
    public void getJokes(final int type, final JokeCallback callback){
        String s = "type=" + type;
        Map<String, String> headers = RequestParams.getSignedParams(context, s);
        String url = "http://app-backend.example/api/chat/getJokes?" + s;
        OkHttpUtils.get().headers(headers).url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // An empty body is reported directly with "empty response" rather than through
                    // an exception.
                    if (TextUtils.isEmpty(response)) {
                        if (callback != null) callback.onFailure("empty response");
                        return;
                    }
                    DebugLog.logWarn("pic--------" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // Type 1 is parsed into JokeText and type 2 into JokePic; for any
                            // other type a code-0 reply calls no callback method at all.
                            if (1 == type){
                                JokeText jokeText = JSON.parseObject(response, JokeText.class);
                                callback.onJokeTextLoaded(jokeText);
                            }else if (2 == type){
                                JokePic jokePic = JSON.parseObject(response, JokePic.class);
                                callback.onJokePicLoaded(jokePic);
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
                // Logs the network error message before passing it on.
                DebugLog.logWarn("pic--------err" + e.getMessage());
                if (callback != null) callback.onFailure(e.getMessage());
            }
        });
    }
}
