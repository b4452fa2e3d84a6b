/*
 * Binds the dialog_vip_buy_tip layout, with a LinearLayout root, to its two required views: an
 * image button and a confirm button. inflate builds the view tree and calls bind, and bind returns
 * a binding only when both IDs are found under the root.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class DialogVipBuyTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton shareTaskCancelIvbtn;

  @NonNull
  public final Button vipConfirmBtn;

  private DialogVipBuyTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton shareTaskCancelIvbtn, @NonNull Button vipConfirmBtn) {
    this.rootView = rootView;
    this.shareTaskCancelIvbtn = shareTaskCancelIvbtn;
    this.vipConfirmBtn = vipConfirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBuyTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBuyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root; the optional attach happens
    // next, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_vip_buy_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBuyTipBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so the error path can name the one that was missing.
    int id;
    missingId: {
      id = R.id.share_task_cancel_ivbtn;
      ImageButton shareTaskCancelIvbtn = rootView.findViewById(id);
      if (shareTaskCancelIvbtn == null) {
        break missingId;
      }

      id = R.id.vip_confirm_btn;
      Button vipConfirmBtn = rootView.findViewById(id);
      if (vipConfirmBtn == null) {
        break missingId;
      }

      // Both views exist at this point; the cast throws if the layout's root is not a
      // LinearLayout.
      return new DialogVipBuyTipBinding((LinearLayout) rootView, shareTaskCancelIvbtn,
          vipConfirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If share_task_cancel_ivbtn is missing, vip_confirm_btn is never looked up, and only the
    // first name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
