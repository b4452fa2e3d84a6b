/*
 * Builds the common parameter map sent with requests and adds a sign computed through SignUtils
 * from the fields present at that moment. model, adrid and ua are put in after the sign is
 * computed, so they never take part in the signed string. buildSignString orders keys
 * alphabetically and joins the non-blank key=value pairs with "&".
 */
package com.daldero.chat.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.daldero.chat.config.DeviceInfo;
import com.daldero.chat.utils.sign.SignUtils;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RequestParams {

    private static Map<String, String> buildParams(Context context, String key, boolean ifSignEncode) {
        if (null == context) {
            // When the caller passes null, the current top activity is used as the context.
            context = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        }
        Map<String, String> map = new HashMap<>();
        try {
            map.put("sessionid", ChatPreferences.getInstance().getSessionId(context));
            map.put("version", "2.1.0");
            map.put("system", DeviceInfo.androidVersionName);
            map.put("channel", ChannelHelper.getInstance().getChannelName(context));
            // The time is in whole seconds: 12345678 ms becomes "12345".
            map.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            map.put("oaid", ChatPreferences.getInstance().getOaid(context));
            // At this point the map holds exactly six entries, so the sign covers only sessionid,
            // version, system, channel, time and oaid.
            String signString = RequestParams.buildSignString(map);
            String sign = SignUtils.getSign(signString, key, ifSignEncode);
            map.put("sign", sign);
            String deviceBrandAndModel = DeviceInfo.deviceBrandAndModel;

            // 将小辣椒字符串进行两次URL编码
            if (!TextUtils.isEmpty(deviceBrandAndModel)&&deviceBrandAndModel.contains(" ")){
                // Spaces are stripped from every model name, so "Brand X1" is sent as "BrandX1".
                deviceBrandAndModel = deviceBrandAndModel.replaceAll(" ", ""); // 替换所有空格
            }
            // Only models containing that marker substring are encoded twice. The second pass
            // turns each "%" from the first into "%25", so a byte written as "%E5" ends up as
            // "%25E5".
            if (!TextUtils.isEmpty(deviceBrandAndModel)&&deviceBrandAndModel.contains("小辣椒")) {
                try {
                    String doublyEncodedModel = URLEncoder.encode(
                            URLEncoder.encode(deviceBrandAndModel, "UTF-8"),
                            "UTF-8"
                    );
                    deviceBrandAndModel = doublyEncodedModel;
                } catch (Exception ex) {
                }
            }
            map.put("model", deviceBrandAndModel);
            map.put("adrid", ChatPreferences.getInstance().getAndroidId(context));
            map.put("ua", ChatPreferences.getInstance().getUserAgent(context));
        } catch (Exception e) {
            // Any failure stops filling the map. The partly filled map is still returned, and it
            // may lack sign and the later fields.
            e.printStackTrace();
            LogUtils.e(e);
        }
        return map;
    }

    public static Map<String, String> getSignedParams(Context context, String key) {
        // ifSignEncode defaults to true.
        return getSignedParams(context, key, true);
    }

    public static Map<String, String> getSignedParams(Context context, String key, boolean ifSignEncode) {
        return RequestParams.buildParams(context, key, ifSignEncode);
    }

    /**
     * 构建签名字符串
     */
    public static String buildSignString(Map<String, String> params) {
        Set<String> keyset = params.keySet();
        String[] keys = keyset.toArray(new String[keyset.size()]);
        Arrays.sort(keys);
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            // 过滤此字段
            if ("imsi".equals(keys[i])) {
                continue;
            }
            // 字段值为空的不参与签名
            if (String.valueOf(params.get(keys[i])).trim().length() <= 0) {
                continue;
            }
            buf.append(keys[i]).append("=").append(String.valueOf(params.get(keys[i])).trim());
            // The "&" depends on the index, not on whether a later pair is written. If the last
            // key is skipped, the string ends with "&": {a=1, b=" "} gives "a=1&".
            if (i != keys.length - 1) {
                buf.append("&");
            }
        }
        return buf.toString();
    }

}
