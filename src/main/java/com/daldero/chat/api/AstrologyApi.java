/*
 * Fetches the zodiac list and per-sign fortunes from the chat backend and hands the decoded
 * entities to a ConstellationCallback. Both requests carry headers from
 * RequestParams.getSignedParams, built from the context that getInstance last stored. Both read
 * the code/message envelope with org.json before choosing a result. The zodiac list is decoded
 * from the data field by the Gson-based parseList. Fortunes are decoded from the whole body with
 * fastjson, into a class picked by the request type.
 */
package com.daldero.chat.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.daldero.chat.callback.ConstellationCallback;
import com.daldero.chat.entity.ZodiacEntity;
import com.daldero.chat.entity.constellation.ConstellationDay;
import com.daldero.chat.entity.constellation.ConstellationMonth;
import com.daldero.chat.entity.constellation.ConstellationWeek;
import com.daldero.chat.entity.constellation.ConstellationYear;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.RequestParams;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 提供星座运势的Api
 */

public class AstrologyApi {
    /**
     * Replaced on every getInstance call; requests sign with whichever context was passed last.
     */
    private static Context appContext;
    private static AstrologyApi instance;
    private AstrologyApi() {
    }

    public static AstrologyApi getInstance(Context context) {
        appContext = context;
        // Created once on first use and reused afterwards.
        if (instance == null) {
            instance = new AstrologyApi();
        }
        return instance;
    }


    /**
     * Decodes a JSON array into a fixed-size list backed by the array Gson returns, so calling add
     * or remove on it throws UnsupportedOperationException. Every failure yields null instead of
     * an exception: malformed JSON, a type mismatch, or input such as "null" or an empty string,
     * for which Gson returns null and Arrays.asList then throws NullPointerException inside the
     * try.
     */
    public static <T> List<T> parseList(String json, Class<T[]> clazz) {
        List<T> list;
        try {
            Gson gson = new Gson();
            T[] arr = gson.fromJson(json, clazz);
            list = Arrays.asList(arr);
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * 获取星座
     * @param callback 回调
     */
    public void loadZodiacs(final ConstellationCallback callback) {

        // A POST with no form fields; the signer gets null and the request carries only the signed
        // headers.
        String requestUrl = "http://api.example/api/chat/getAstrologyList";
        Map<String,String> paramsMap = RequestParams.getSignedParams(appContext, null);
        OkHttpUtils.post()
                .headers(paramsMap)
                .url(requestUrl)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        if (callback != null) callback.onFailure(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (TextUtils.isEmpty(response)) {
                                if (callback != null) callback.onFailure("empty response");
                                return;
                            }
                            DebugLog.logInfo("星座运势-response："+response);
                            JSONObject jsonObj = new JSONObject(response);
                            int code = jsonObj.getInt("code");
                            String message = jsonObj.getString("message");
                            // getString also accepts a JSON array and returns its text, which
                            // parseList then decodes. A missing data field throws and ends in
                            // onFailure.
                            String data = jsonObj.getString("data");
                            if (callback != null) {
                                if (code == 0) {
                                    List<ZodiacEntity> zodiacs = parseList(data, ZodiacEntity[].class);
                                    // parseList signals failure with null rather than throwing, so
                                    // that case is reported here as a parse error.
                                    if (zodiacs != null) {
                                        callback.onZodiacLoaded(zodiacs);
                                    } else {
                                        callback.onFailure("zodiac data parse error");
                                    }
                                } else {
                                    // Non-zero codes report code and message joined with no
                                    // separator, e.g. 2 and "busy" give "2busy".
                                    callback.onFailure(code + message);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callback != null) callback.onFailure(e.getMessage());
                        }
                    }
                });
    }

    /**
     * 根据星座获取运势
     *
     * @param requestType 请求类型 day\tomorrow\week\month\year
     * @param astrology 星座代号
     */
    public void loadFortune(final String requestType, String astrology, final ConstellationCallback callback) {
        // The astrology argument is sent under the date parameter, e.g. type "week" with astrology
        // "aries" gives "type=week&date=aries". This one string is both signed and appended to the
        // URL.
        String paramsStr = "type="+requestType+"&date="+astrology;
        Map<String, String> paramsMap = RequestParams.getSignedParams(appContext, paramsStr);
        String requestUrl = "http://api.example/api/chat/getFortune?"+paramsStr;
        DebugLog.logInfo("星座运势-requestUrl："+requestUrl);
        OkHttpUtils.get().headers(paramsMap).url(requestUrl).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if(callback!=null)  callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if(TextUtils.isEmpty(response)) {
                        if (callback != null) callback.onFailure("empty response");
                        return;
                    }
                    DebugLog.logInfo("星座运势-response："+response);
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String message = jsonObj.getString("message");
                    if(callback!=null){
                        if(code==0){
                            // requestType picks the entity class, and "day" and "tomorrow" share
                            // ConstellationDay. A code-0 reply for any other type matches no case,
                            // so no callback method runs.
                            switch (requestType){
                                case "day":
                                case "tomorrow":
                                    // Each branch maps the whole body, not only data, and passes
                                    // requestType back so one callback can tell day from tomorrow.
                                    ConstellationDay day = JSON.parseObject(response, ConstellationDay.class);
                                    callback.onDayLoaded(requestType,day);
                                    break;
                                case "week":
                                    ConstellationWeek week = JSON.parseObject(response, ConstellationWeek.class);
                                    callback.onWeekLoaded(requestType,week);
                                    break;
                                case "month":
                                    ConstellationMonth month = JSON.parseObject(response, ConstellationMonth.class);
                                    callback.onMonthLoaded(requestType,month);
                                    break;
                                case "year":
                                    ConstellationYear year = JSON.parseObject(response, ConstellationYear.class);
                                    callback.onYearLoaded(requestType,year);
                                    break;
                            }
                        }else{
                            callback.onFailure(code+message);
                        }
                    }
                } catch (Exception e) {
                    // Covers org.json failures on the envelope as well as fastjson failures while
                    // mapping the entity.
                    e.printStackTrace();
                    if(callback!=null) callback.onFailure(e.getMessage());
                }
            }
        });
    }
}
