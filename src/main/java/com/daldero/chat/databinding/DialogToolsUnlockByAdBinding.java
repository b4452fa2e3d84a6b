/*
 * Holds typed references to the views of the dialog_tools_unlock_by_ad layout, whose root is a
 * LinearLayout. The views are a progress FrameLayout, three text views, an image button and two
 * buttons. inflate creates the view tree and forwards it to bind; bind resolves each view by ID
 * and builds the binding through the private constructor, so a caller can read or update these
 * views and show getRoot in a dialog. If any of the seven IDs cannot be found under the root, bind
 * throws instead of returning a partial binding.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class DialogToolsUnlockByAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityVipUnlockProgressFl;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ImageButton shareTaskCancelIvbtn;

  @NonNull
  public final TextView totalCountNeedPlayTxt;

  @NonNull
  public final TextView unlockToolTypeTv;

  @NonNull
  public final Button vipCreate;

  @NonNull
  public final Button vipUnlockByAd;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * references is null.
   */
  private DialogToolsUnlockByAdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityVipUnlockProgressFl, @NonNull TextView progressTv,
      @NonNull ImageButton shareTaskCancelIvbtn, @NonNull TextView totalCountNeedPlayTxt,
      @NonNull TextView unlockToolTypeTv, @NonNull Button vipCreate,
      @NonNull Button vipUnlockByAd) {
    this.rootView = rootView;
    this.activityVipUnlockProgressFl = activityVipUnlockProgressFl;
    this.progressTv = progressTv;
    this.shareTaskCancelIvbtn = shareTaskCancelIvbtn;
    this.totalCountNeedPlayTxt = totalCountNeedPlayTxt;
    this.unlockToolTypeTv = unlockToolTypeTv;
    this.vipCreate = vipCreate;
    this.vipUnlockByAd = vipUnlockByAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToolsUnlockByAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolsUnlockByAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root and not the parent, which is
    // what bind needs; attachToParent then adds it manually and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_tools_unlock_by_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToolsUnlockByAdBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that findViewById could not
    // find.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so each of these IDs may sit at any
      // depth inside the layout.
      id = R.id.activity_vip_unlock_progress_fl;
      FrameLayout activityVipUnlockProgressFl = rootView.findViewById(id);
      if (activityVipUnlockProgressFl == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      // The same ID also appears in other dialog bindings; lookups are limited to this root's
      // tree, so those layouts do not interfere.
      id = R.id.share_task_cancel_ivbtn;
      ImageButton shareTaskCancelIvbtn = rootView.findViewById(id);
      if (shareTaskCancelIvbtn == null) {
        break missingId;
      }

      id = R.id.total_count_need_play_txt;
      TextView totalCountNeedPlayTxt = rootView.findViewById(id);
      if (totalCountNeedPlayTxt == null) {
        break missingId;
      }

      id = R.id.unlock_tool_type_tv;
      TextView unlockToolTypeTv = rootView.findViewById(id);
      if (unlockToolTypeTv == null) {
        break missingId;
      }

      id = R.id.vip_create;
      Button vipCreate = rootView.findViewById(id);
      if (vipCreate == null) {
        break missingId;
      }

      id = R.id.vip_unlock_by_ad;
      Button vipUnlockByAd = rootView.findViewById(id);
      if (vipUnlockByAd == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; a different root type in the layout throws
      // ClassCastException.
      return new DialogToolsUnlockByAdBinding((LinearLayout) rootView, activityVipUnlockProgressFl,
          progressTv, shareTaskCancelIvbtn, totalCountNeedPlayTxt, unlockToolTypeTv, vipCreate,
          vipUnlockByAd);
    }
    // Example: if only vip_create is missing, the first five lookups succeed, the sixth breaks,
    // and the message ends with the resource name of vip_create.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
