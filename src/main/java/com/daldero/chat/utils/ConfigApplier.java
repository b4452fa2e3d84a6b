/*
 * Copies a server configuration record into ChatPreferences. The six display switches (VIP, girl
 * courses, ads, new-year event, video, courses) are each turned into a stored 1 or 0. Contact
 * details, a customer-service tip text and a floating flag are passed on as given. applyConfig is
 * the only public entry point and calls every private helper, and all six switch helpers share one
 * rule: an empty or null value leaves the stored flag alone, "1" stores 1 and any other text
 * stores 0.
 */
package com.daldero.chat.utils;

import android.content.Context;
import android.text.TextUtils;

import com.daldero.chat.entity.ConfigInfo;

public class ConfigApplier {
  private static ConfigApplier instance;

  public static ConfigApplier getInstance() {
    if (instance == null) {
      instance = new ConfigApplier();
    }
    return instance;
  }

  private void setup() {

  }

  /**
   * Only the exact string "1" enables the event; for example "true" or "01" is stored as 0, and ""
   * or null skips the write entirely.
   */
  private void applyNewYearSetting(String newYearSetting,Context context) {
    if(TextUtils.isEmpty(newYearSetting)){
      return;
    }
    if("1".equals(newYearSetting)) {
      // 启用新春活动
      ChatPreferences.getInstance().setIsShowNewYear(context,1);
    }else{
      ChatPreferences.getInstance().setIsShowNewYear(context,0);
    }
  }

  private void applyAdSetting(String isShowAd,Context context){
    if (TextUtils.isEmpty(isShowAd)) {
      return;
    }
    if ("1".equals(isShowAd)){
      ChatPreferences.getInstance().setIsShowAd(context, 1);
    }else{
      ChatPreferences.getInstance().setIsShowAd(context, 0);
    }
  }

  /**
   * Unlike the switch helpers, this passes every value straight to the preferences with no
   * emptiness check, so empty or null fields from the server are handed on too.
   */
  private void saveContactInfo(String serviceWechat ,String publicWechat,String tutorWechat, String serviceQQ, String telNo, Context context){
    ChatPreferences.getInstance().setServiceWechat(context, serviceWechat);
    ChatPreferences.getInstance().setPublic(context, publicWechat);
    ChatPreferences.getInstance().setTutorWechat(context, tutorWechat);
    ChatPreferences.getInstance().setServiceQQ(context, serviceQQ);
    ChatPreferences.getInstance().setTelNo(context,telNo);
  }

  private void applyCourseSetting(String isShowCourse,Context context) {
    if (TextUtils.isEmpty(isShowCourse)) {
      return;
    }
    if ("1".equals(isShowCourse)) {
      ChatPreferences.getInstance().setIsShowCourse(context, 1);
    } else {
      ChatPreferences.getInstance().setIsShowCourse(context, 0);
    }
  }

  private void applyGirlCourseSetting(String isShowGirlCourse,Context context){
    if (TextUtils.isEmpty(isShowGirlCourse)) {
      return;
    }
    if ("1".equals(isShowGirlCourse)) {
      ChatPreferences.getInstance().setIsShowGirlCourse(context, 1);
    } else {
      ChatPreferences.getInstance().setIsShowGirlCourse(context, 0);
    }
  }

  private void applyVideoSetting(String isShowVideo, Context context) {
    if (TextUtils.isEmpty(isShowVideo)) {
      return;
    }
    if ("1".equals(isShowVideo)) {
      ChatPreferences.getInstance().setIsShowVideo(context, 1);
    } else {
      ChatPreferences.getInstance().setIsShowVideo(context, 0);
    }
  }

  private void applyVipSetting(String isShowVip,Context context) {
    if (TextUtils.isEmpty(isShowVip)) {
      return;
    }

    if ("1".equals(isShowVip)) {
      // 显示vip
      ChatPreferences.getInstance().setIsShowVip(context, 1);
    } else {
      // 不显示vip
      ChatPreferences.getInstance().setIsShowVip(context, 0);
    }
  }


  public void applyConfig(ConfigInfo configInfo,Context context) {
    // configInfo itself must be non-null, since only its nested data object is checked; a null
    // data object returns before any preference is written.
    ConfigInfo.DataBean data = configInfo.getData();
    if (data == null) {
      return;
    }

    String isShowVip = data.getIsShowVip();

    applyVipSetting(isShowVip, context);//保存是否显示vip

    String isShowGirlCourse = data.getIsShowGirlCourse();
    applyGirlCourseSetting(isShowGirlCourse, context);

    String isShowAd = data.getIsShowAd();
    applyAdSetting(isShowAd,context);
    String isShowNewYear = data.getIsShowNewYear();
    applyNewYearSetting(isShowNewYear,context);

    String isShowVideo = data.getIsShowVideo();
    applyVideoSetting(isShowVideo,context);

    String isShowCourse = data.getIsShowCourse();
    applyCourseSetting(isShowCourse,context);

    // 联系方式
    String serviceWechat = data.getServiceWechat();
    String serviceMobile = data.getServiceMobile();

    String wxPublic = data.getPublicWechat();
    String tutorwechat = data.getTutorwechat();
    String serviceQQ = data.getServiceQQ();
    String customerServiceTips = data.getReceive();
    DebugLog.logWarn("customerServiceTips"+customerServiceTips);
    // The tip text is handed on even when empty or null, unlike the switches above.
    ChatPreferences.getInstance().setCustomerServiceTips(context, customerServiceTips);
    // The floating flag is passed through as the data object returns it, without the emptiness
    // check or the "1" mapping the other switches go through.
    ChatPreferences.getInstance().setIsShowFloating(context,data.getIsShowFloating());
    // The service mobile number goes in the last, telNo, position; the argument order here must
    // match saveContactInfo's parameter order.
    saveContactInfo(serviceWechat,wxPublic,tutorwechat,serviceQQ,serviceMobile,context);//保存联系方式
    // Unlike every other preference setter used in this method, this one takes no Context.
    ChatPreferences.getInstance().setServiceWX(data.getServiceWX());
  }
}
