/*
 * Helpers for text shown in the UI. They build SpannableStrings with a clickable or red span over
 * an inserted part, copy text to the clipboard with a toast, cap counts for badges, mask phone
 * numbers and apply fake bold. The span helpers compute offsets from the fixed Chinese prefix
 * lengths, so changing a prefix means changing its offset.
 */
package com.daldero.chat.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class StyledTextUtils {

    public static SpannableString createServiceLink(Activity activity) {
        // The fixed prefix is 14 characters long, so the 4-character contact phrase occupies
        // offsets 14 to 18.
        String text = "查询无付费成功记录，有疑问请" + "联系客服";

        SpannableString spannableString = new SpannableString(text);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // A tap opens the in-app message chat through NavigationHelper, which also sets up
                // the signed headers.
                NavigationHelper.getInstance().openMessageChat(activity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // This paints the link blue after the default link styling is applied; the default
                // underline is kept.
                ds.setColor(Color.BLUE);
            }
        };

        // The span marks the contact phrase; the TextView needs a movement method before the link
        // responds to taps.
        spannableString.setSpan(clickableSpan, 14, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
        // The toast confirms the copy on every call, whatever text was given.
        Toast.makeText(context, " 已复制", Toast.LENGTH_SHORT).show();
    }

    /**
     * Caps badge counts: 150 returns "99+", while 99 and below are returned as plain digits, e.g.
     * 42 gives "42".
     */
    public static String formatCount(int count) {
        if (count > 99) {
            return "99+";
        } else {
            return count + "";
        }
    }

    public static SpannableString createVipSuccessText(String vipName) {
        String text = "恭喜您，本次成功开通" + vipName + "会员！";
        SpannableString spannableString = new SpannableString(text);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        // The prefix is 10 characters, so the red span covers exactly the VIP name. For example, a
        // 4-character name colours offsets 10 to 14.
        spannableString.setSpan(colorSpan, 10, 10 + vipName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }


    public static void maskPhone(String phoneNumber, TextView textView) {
        if(TextUtils.isEmpty(phoneNumber)){
            return;
        }
        // Keeps the first three and the ninth to eleventh characters, e.g. 13812345678 becomes
        // 138*****678. Numbers shorter than 11 leave the TextView unchanged, and characters past
        // the eleventh are dropped.
        if (phoneNumber.length() >= 11) {
            String newPhone = phoneNumber.substring(0, 3) + "*****" + phoneNumber.substring(8, 11);
            textView.setText(newPhone);
        }
    }

    public static void setBold(TextView textView){
        TextPaint paint = textView.getPaint();
        // Fake bold thickens the stroke on the existing paint, so it works with any typeface
        // without loading a bold font.
        paint.setFakeBoldText(true);//设置为粗体
    }

    public static SpannableString createTaskRewardText(String rewardDays) {
        String text = "本日任务完成，获得" + rewardDays + "天VIP特权!";
        SpannableString spannableString = new SpannableString(text);

        // 设置红色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        // The prefix is 9 characters, so the span covers only the day count, e.g. "7" colours
        // offset 9 to 10.
        spannableString.setSpan(colorSpan, 9, 9 + rewardDays.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

}
