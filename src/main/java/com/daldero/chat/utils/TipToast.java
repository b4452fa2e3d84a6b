/*
 * Shows a centred custom toast inflated from toast_mine, either once through show or repeatedly
 * for a set time through startCountdown. During a countdown, keepShowing shows the toast again and
 * again through the handler until the CountdownTicker finishes, and each tick rewrites the text
 * with the seconds left. dismiss cancels the toast and sets ready back.
 */
package com.daldero.chat.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daldero.chat.R;

public class TipToast {
  private TextView messageView;
  private String message;
  private Toast toast;
  private CountdownTicker timer;
  private Handler handler = new Handler();
  /**
   * True when no countdown is running; it blocks a second countdown and stops keepShowing once
   * dismiss sets it back to true.
   */
  private boolean ready = true;

  public TipToast(Context context, String message) {
    this.message = message;
    LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View layout = inflater.inflate(R.layout.toast_mine, null);
    messageView = (TextView) layout.findViewById(R.id.message);
    messageView.setText(message);

    if (toast == null) {
      toast = new Toast(context);
    }
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.setView(layout);
  }

  private void dismiss() {
    if (toast != null) {
      toast.cancel();
    }
    ready = true;
  }

  private void keepShowing() {
    if (ready) {
      return;
    }
    toast.show();
    // Posts itself again after 1 ms, so the toast is shown repeatedly until ready becomes true.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        keepShowing();
      }
    }, 1);
  }

  public void show() {
    if (toast != null) {
      toast.show();
    }
  }

  public void startCountdown(int durationMillis) {
    // The ticker field is replaced on every call, but the new ticker is started only when no
    // countdown is active.
    timer = new CountdownTicker(durationMillis, 1000);
    if (ready) {
      timer.start();
      ready = false;
      keepShowing();
    }
  }

  private class CountdownTicker extends CountDownTimer {

    public CountdownTicker(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      dismiss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // Integer division rounds the seconds down; for example, with 2500 ms left the text shows 2.
      messageView.setText(message + ": " + (millisUntilFinished / 1000)
              + "s后消失");
    }

  }
}
