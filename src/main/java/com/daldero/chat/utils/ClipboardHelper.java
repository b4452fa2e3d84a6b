/*
 * Copies a TextView's current text to the system clipboard as plain text through a lazily created
 * singleton, then shows a short "copied" toast through DialogUtils.
 */
package com.daldero.chat.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public class ClipboardHelper {
  private static ClipboardHelper instance;
  private ClipData clipData;
  private ClipboardManager clipboardManager;

  private ClipboardHelper() {}

  public static ClipboardHelper getInstance() {
    if (instance == null) {
      instance = new ClipboardHelper();
    }
    return instance;
  }

  public void copyText(Context activity, TextView textView) {
    //获取剪切板管理器
    clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

    String text = textView.getText().toString();
    // Empty text returns before a clip is built, so the clipboard keeps its previous contents and
    // no toast is shown.
    if(TextUtils.isEmpty(text)){
      return;
    }

    //创建一个剪切数据实例
     clipData = ClipData.newPlainText("text", text);
    //把剪切数据放到剪切板管理器
    clipboardManager.setPrimaryClip(clipData);
    DialogUtils.getInstance().showToast(activity, "已复制");
  }

}
