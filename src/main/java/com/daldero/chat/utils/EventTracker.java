/*
 * Reports user actions to analytics through MobclickAgent from a lazily created singleton. Callers
 * pass a page tag, and each tracking method maps the tags it knows to fixed event IDs with a
 * switch, dropping empty tags and any tag it does not list. Payment tracking takes two steps:
 * trackPayment picks the submit, fail or finish mapper by an action code, and that mapper picks
 * the event ID for the page. Order events instead send a map of attributes stamped with the
 * current Unix time in seconds.
 */
package com.daldero.chat.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {
  private static EventTracker instance;

  private EventTracker() {}

  public static EventTracker getInstance() {
    if (instance == null) {
      instance = new EventTracker();
    }
    return instance;
  }

  /**
   * The ID is sent unchanged; only an empty or null ID is dropped, so an unrecognised ID still
   * reaches the analytics call.
   */
  public void trackEvent(Context activity, String eventId) {
    if (TextUtils.isEmpty(eventId)) {
      return;
    }

    MobclickAgent.onEvent(activity, eventId);
  }

  /**
   * Copy actions are reported only for three first-level page tags; for example "first_recommend"
   * sends "recommend_copy", while any other tag sends nothing.
   */
  public void trackCopy(Context activity, String page) {
    if(TextUtils.isEmpty(page)) {
      return;
    }
    switch (page){
      case "first_girlChatPage":
        MobclickAgent.onEvent(activity, "girlChatPage_copy");
        break;
      case "first_recommend":
        MobclickAgent.onEvent(activity, "recommend_copy");
        break;
      case "first_boyChatPage":
        MobclickAgent.onEvent(activity, "boyChatPage_copy");
        break;
      default:
        break;
    }
  }

  /**
   * Uses the same three page tags as trackCopy, but the girl chat ID is spelled "lookover" while
   * the other two use "look_over", so IDs must be matched exactly as written.
   */
  public void trackLookOver(Context activity, String page) {
    if(TextUtils.isEmpty(page)) {
      return;
    }

    switch (page) {
      case "first_girlChatPage":
        MobclickAgent.onEvent(activity, "girlChatPage_lookover");
        break;
      case "first_recommend":
        MobclickAgent.onEvent(activity, "recommend_look_over");
        break;
      case "first_boyChatPage":
        MobclickAgent.onEvent(activity, "boyChatPage_look_over");
        break;
      default:
        break;
    }
  }

  /**
   * Action 0 means submit, 1 means fail and 2 means finish; any other value sends nothing.
   * Example: page "search_vip" with action 2 goes to trackPaymentFinish and sends
   * "search_vip_finish_payment".
   */
  public void trackPayment(Context activity,String page,int action){
    if(TextUtils.isEmpty(page)) {
      return;
    }
    switch (action){
      case 0:
        trackPaymentSubmit(activity, page);
        break;
      case 1:
        trackPaymentFail(activity, page);
        break;
      case 2:
        trackPaymentFinish(activity, page);
        break;

    }
  }

//  提交支付监控事件

  private void trackPaymentSubmit(Context activity, String page) {
    if(TextUtils.isEmpty(page)) {
      return;
    }
    // Nine VIP entry tags are recognised, each mapping to the tag plus "_submit_payment"; an
    // unlisted tag sends nothing.
    switch (page) {
      case "case_recommend_vip":
        MobclickAgent.onEvent(activity, "case_recommend_vip_submit_payment");
        break;
      case "search_vip":
        MobclickAgent.onEvent(activity, "search_vip_submit_payment");
        break;
      case "recommend_vip":
        MobclickAgent.onEvent(activity, "recommend_vip_submit_payment");
        break;
      case "boyChatPage_vip":
        MobclickAgent.onEvent(activity, "boyChatPage_vip_submit_payment");
        break;
      case "personal_vip":
        MobclickAgent.onEvent(activity, "personal_vip_submit_payment");
        break;
      case "casePage_vip":
        MobclickAgent.onEvent(activity, "casePage_vip_submit_payment");
        break;
      case "toolsPage_vip":
        MobclickAgent.onEvent(activity, "toolsPage_vip_submit_payment");
        break;
      case "girlChatPage_vip":
        MobclickAgent.onEvent(activity, "girlChatPage_vip_submit_payment");
        break;
      case "video_vip":
        MobclickAgent.onEvent(activity,"video_vip_submit_payment");
        break;
    }
  }

//  支付成功监控
  private void trackPaymentFinish(Context activity,String page){
    if(TextUtils.isEmpty(page)) {
      return;
    }
    // Lists the same nine tags as the submit mapper, with the suffix "_finish_payment". A new tag
    // has to be added to all three mappers for every payment step to be counted.
    switch (page) {
      case "case_recommend_vip":
        MobclickAgent.onEvent(activity, "case_recommend_vip_finish_payment");
        break;
      case "search_vip":
        MobclickAgent.onEvent(activity, "search_vip_finish_payment");
        break;
      case "recommend_vip":
        MobclickAgent.onEvent(activity, "recommend_vip_finish_payment");
        break;
      case "boyChatPage_vip":
        MobclickAgent.onEvent(activity, "boyChatPage_vip_finish_payment");
        break;
      case "personal_vip":
        MobclickAgent.onEvent(activity, "personal_vip_finish_payment");
        break;
      case "casePage_vip":
        MobclickAgent.onEvent(activity, "casePage_vip_finish_payment");
        break;
      case "toolsPage_vip":
        MobclickAgent.onEvent(activity, "toolsPage_vip_finish_payment");
        break;
      case "girlChatPage_vip":
        MobclickAgent.onEvent(activity, "girlChatPage_vip_finish_payment");
        break;
      case "video_vip":
        MobclickAgent.onEvent(activity,"video_vip_finish_payment");
        break;
    }
  }

//  支付失败监控
  private void trackPaymentFail(Context activity,String page){
    if(TextUtils.isEmpty(page)) {
      return;
    }
    // Failure IDs put "_payment_fail" after the tag, a word order that differs from the submit and
    // finish IDs.
    switch (page) {
      case "case_recommend_vip":
        MobclickAgent.onEvent(activity, "case_recommend_vip_payment_fail");
        break;
      case "search_vip":
        MobclickAgent.onEvent(activity, "search_vip_payment_fail");
        break;
      case "recommend_vip":
        MobclickAgent.onEvent(activity, "recommend_vip_payment_fail");
        break;
      case "boyChatPage_vip":
        MobclickAgent.onEvent(activity, "boyChatPage_vip_payment_fail");
        break;
      case "personal_vip":
        MobclickAgent.onEvent(activity, "personal_vip_payment_fail");
        break;
      case "casePage_vip":
        MobclickAgent.onEvent(activity, "casePage_vip_payment_fail");
        break;
      case "toolsPage_vip":
        MobclickAgent.onEvent(activity, "toolsPage_vip_payment_fail");
        break;
      case "girlChatPage_vip":
        MobclickAgent.onEvent(activity, "girlChatPage_vip_payment_fail");
        break;
      case "video_vip":
        MobclickAgent.onEvent(activity,"video_vip_payment_fail");
        break;
    }


  }

  /**
   * Only "createOrder" and "orderSuccess" produce an event; any other non-empty action builds the
   * map and sends nothing. money and type are used only for orderSuccess.
   */
  public void trackOrder(Context activity,String action,String money,String type){
    if (TextUtils.isEmpty(action)) {
      return;
    }
    Map<String, Object> params = new HashMap<String, Object>();
    long currentTimeMillis = System.currentTimeMillis();
    // Integer division turns milliseconds into whole seconds, dropping the remainder; for example
    // 5999 ms becomes 5.
    long unixTime = currentTimeMillis / 1000;

    if ("createOrder".equals(action)) {
      params.put("create_time", unixTime);
      MobclickAgent.onEventObject(activity, "createOrder", params);
    } else if ("orderSuccess".equals(action)) {
      params.put("paid_time", unixTime);
      // money and type go into the HashMap as the given strings, and a null value is stored as
      // null rather than being skipped.
      params.put("paid_money", money);
      params.put("vip_type", type);
      MobclickAgent.onEventObject(activity, "orderSuccess", params);
    }

  }



}
