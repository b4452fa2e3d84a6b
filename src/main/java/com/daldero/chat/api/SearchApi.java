/*
 * Runs two server queries: a paged content search by keyword, and a list of hot searches. Both
 * share a lazily created singleton whose context, refreshed by each getInstance call, feeds the
 * header builder. Each response is first read with org.json for code and message, and a zero code
 * leads to fastjson mapping the full body into SearchResultInfo or SearchHot. Empty bodies are
 * turned into org.json exceptions so that they follow the same failure path as malformed ones.
 */
package com.daldero.chat.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.daldero.chat.callback.SearchHotCallback;
import com.daldero.chat.callback.SearchResultCallback;
import com.daldero.chat.entity.SearchHot;
import com.daldero.chat.entity.SearchResultInfo;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.RequestParams;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchApi {

    private static SearchApi instance;
    /**
     * Overwritten on each getInstance call, so both requests use the most recent context.
     */
    private static Context appContext;

    private SearchApi() {
    }

    public static SearchApi getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new SearchApi();
        }
        return instance;
    }

    /**
     * 搜索接口
     */

    public void searchContent(int page, final String word, final SearchResultCallback callback) {
        // word goes into the query as given and page as decimal text, so page 1 for "sea" gives
        // word=sea&page=1.
        String urlParams = "word=" + word + "&page=" + page;

        // The headers are built from the same query string that is appended to the URL.
        Map<String, String> headers = RequestParams.getSignedParams(appContext,urlParams);
        String requestUrl = "http://app.example/api/chat/searchContent?" + urlParams;
        // Logs the full request URL, query included, through DebugLog.
        DebugLog.logInfo("tag-- 搜索请求地址--->"+requestUrl);
        GetBuilder builder = OkHttpUtils.get().headers(headers).url(requestUrl);

        builder.build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Logs the raw response body before any checks.
                DebugLog.logInfo("tag-- 搜索返回--->"+response);
                try {
                    if (TextUtils.isEmpty(response)) {
                        // Throwing here sends an empty body to the JSONException handler, so it is
                        // reported with the message "empty response".
                        throw new JSONException("empty response");
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {


                            SearchResultInfo searchResultInfo = JSON.parseObject(response, SearchResultInfo.class);
                            callback.onSearchResultLoaded(searchResultInfo);
                        } else {
                            // A nonzero code is reported as code and message joined directly, for
                            // example 2 and "none" giving "2none".
                            callback.onFailure(code + message);
                        }
                    }
                } catch (JSONException e) {
                    // This handler covers org.json's JSONException, which the empty check above
                    // and the getInt and getString calls can throw.
                    e.printStackTrace();
                    if (callback != null) callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                if (callback != null) callback.onFailure(e.getMessage());
            }
        });
    }

    /**
     * 获取热门搜索
     */
    public void listHotSearch(final SearchHotCallback callback) {

        // There is no query string, so null is passed and the URL carries no parameters.
        Map<String, String> headers = RequestParams.getSignedParams(appContext,null);
        String requestUrl = "http://app.example/api/chat/listHotSearch";
        GetBuilder builder = OkHttpUtils.get().headers(headers).url(requestUrl);

        builder.build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {

                try {
                    if (TextUtils.isEmpty(response)) {
                        // Reuses the exception path so that an empty body and a malformed body are
                        // reported the same way.
                        throw new JSONException("empty response");
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            SearchHot searchHotInfo = JSON.parseObject(response, SearchHot.class);
                            callback.onSearchHotLoaded(searchHotInfo);
                        } else {
                            // For example, code 9 with message "off" is reported as "9off".
                            callback.onFailure(code + message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors reach the callback with only the exception message.
                if (callback != null) callback.onFailure(e.getMessage());
            }
        });
    }

}
