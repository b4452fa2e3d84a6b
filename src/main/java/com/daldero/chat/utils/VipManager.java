/*
 * Keeps the user's VIP status in ChatPreferences. fetchConfig asks PayConfigApi for the config and
 * stores the VIP time, the validity flag and the guest flag, while needsRenewal and isGuestUser
 * read the stored values back. The Context is a static field that each getInstance call
 * overwrites, and every method uses the context passed most recently.
 */
package com.daldero.chat.utils;

import android.content.Context;
import android.text.TextUtils;

import com.daldero.chat.api.PayConfigApi;
import com.daldero.chat.callback.ConfigCallback;
import com.daldero.chat.entity.ConfigInfo;

/**
 * VIP相关策略
 */
public class VipManager {
    private static VipManager instance;
    private static Context context;
    private VipManager() {

    }

    /**
     * The context is replaced on every call, even when the instance already exists.
     */
    public static VipManager getInstance(Context cnt) {//传递Context
        context = cnt;
        if (instance == null) {
            instance = new VipManager();
        }
        return instance;
    }

    /**
     * 获取VIP配置
     */
    public void fetchConfig() {
        PayConfigApi.getInstance(context).getConfig(new ConfigCallback() {
            @Override
            public void onConfigLoaded(ConfigInfo configInfo) {
                int vipIsValid = configInfo.getData().getVipIsValid();
                String vipTime = configInfo.getData().getVipTime();
                saveVipInfo(vipTime, vipIsValid,configInfo.getData().getIsGuest());
            }

            @Override
            public void onFailure(String message) {
                // The toast uses whichever context is stored when the failure arrives, not
                // necessarily the one present when the fetch started.
                DialogUtils.getInstance().showToast(context,message);
            }
        });
    }


    /**
     * 是否需要更新VIP信息
     *
     * @return
     */
    public boolean needsRenewal() {
        int vipIsValid = ChatPreferences.getInstance().getVipIsValid(context);
        // A stored flag of 0 always asks for renewal, before any date check is made.
        if (vipIsValid==0) {
            return true; // 如果vip有效期无效则需要定时更新
        }
        // 判定日期是否已变化
        if (DateUtils.getInstance().isDateChanged(context)) {
            // 判定到期日期是否距离今天已少于30天
            String upDateDate = DateUtils.getInstance().getToday();
            // 获取vipTime
            String vipTime = ChatPreferences.getInstance().getVipTime(context);
            if (vipTime.contains("-")){
                vipTime = vipTime.replaceAll("-", "");
            }
            String format = upDateDate;
            // The stored time loses its dashes and both strings are parsed as integers, so the
            // check compares numbers rather than calendar days. parseInt throws
            // NumberFormatException on an empty time or on any non-digit that remains.
            int intValueOfSub = Integer.parseInt(vipTime) - Integer.parseInt(format);
            return intValueOfSub < 30;
        }
        // With the valid flag set and no date change, no renewal is needed.
        return false;
    }


    /**
     * 保存VIP信息
     * @param vipTime
     * @param vipIsValid
     */
    public void saveVipInfo(String vipTime, int vipIsValid,boolean isGuest) {
        ChatPreferences.getInstance().setVipTime(context, vipTime);
        ChatPreferences.getInstance().setVipIsValid(context,vipIsValid);
        ChatPreferences.getInstance().setIsGuest(context,isGuest);
    }


    /**
     * 判断是不是Vip临时客户
     * @return
     */
    public boolean isGuestUser(){
        String vipTime = ChatPreferences.getInstance().getVipTime(context);
        if (TextUtils.isEmpty(vipTime)){
            // An empty stored time means the user is not a guest.
            return false;
        }
        // Guest status here is derived from the stored VIP time, not from the isGuest flag that
        // saveVipInfo writes.
        return DateUtils.getInstance().isFutureDate(vipTime)?true:false;
    }



}
