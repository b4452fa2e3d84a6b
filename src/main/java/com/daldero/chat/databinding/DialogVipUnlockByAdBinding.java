/*
 * Binds the dialog_vip_unlock_by_ad layout, a LinearLayout root with a progress FrameLayout, four
 * text views, an image button and two buttons, into one object that exposes each view as a public
 * final field. Both inflate overloads create the tree and delegate to bind, which resolves the
 * eight IDs under the root and either returns a complete binding or throws naming the first
 * missing ID. Compared with DialogVipUnlockByAd2Binding, it requires a title view in place of day,
 * so the two classes only accept layouts with matching view sets.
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

public final class DialogVipUnlockByAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityVipUnlockProgressFl;

  @NonNull
  public final TextView countNeedPlay;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ImageButton shareTaskCancelIvbtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalCountNeedPlayTxt;

  @NonNull
  public final Button vipCreate;

  @NonNull
  public final Button vipUnlockByAd;

  /**
   * Private so that instances come only from bind, which has already checked that all eight
   * references are non-null.
   */
  private DialogVipUnlockByAdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityVipUnlockProgressFl, @NonNull TextView countNeedPlay,
      @NonNull TextView progressTv, @NonNull ImageButton shareTaskCancelIvbtn,
      @NonNull TextView title, @NonNull TextView totalCountNeedPlayTxt, @NonNull Button vipCreate,
      @NonNull Button vipUnlockByAd) {
    this.rootView = rootView;
    this.activityVipUnlockProgressFl = activityVipUnlockProgressFl;
    this.countNeedPlay = countNeedPlay;
    this.progressTv = progressTv;
    this.shareTaskCancelIvbtn = shareTaskCancelIvbtn;
    this.title = title;
    this.totalCountNeedPlayTxt = totalCountNeedPlayTxt;
    this.vipCreate = vipCreate;
    this.vipUnlockByAd = vipUnlockByAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipUnlockByAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with a null parent and without attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipUnlockByAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate hands back this layout's root; the parent is used only
    // for layout params unless attachToParent adds it below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_unlock_by_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipUnlockByAdBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the ID whose view was not found.
    int id;
    missingId: {
      id = R.id.activity_vip_unlock_progress_fl;
      FrameLayout activityVipUnlockProgressFl = rootView.findViewById(id);
      if (activityVipUnlockProgressFl == null) {
        break missingId;
      }

      id = R.id.count_need_play;
      TextView countNeedPlay = rootView.findViewById(id);
      if (countNeedPlay == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.share_task_cancel_ivbtn;
      ImageButton shareTaskCancelIvbtn = rootView.findViewById(id);
      if (shareTaskCancelIvbtn == null) {
        break missingId;
      }

      // title is required here; bind on a view tree without it stops at this lookup even if the
      // remaining three views are present.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_count_need_play_txt;
      TextView totalCountNeedPlayTxt = rootView.findViewById(id);
      if (totalCountNeedPlayTxt == null) {
        break missingId;
      }

      id = R.id.vip_create;
      Button vipCreate = rootView.findViewById(id);
      if (vipCreate == null) {
        break missingId;
      }

      // This ID is shared with the other unlock dialogs; findViewById searches only this root's
      // subtree, so the button from this layout is the one bound.
      id = R.id.vip_unlock_by_ad;
      Button vipUnlockByAd = rootView.findViewById(id);
      if (vipUnlockByAd == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new DialogVipUnlockByAdBinding((LinearLayout) rootView, activityVipUnlockProgressFl,
          countNeedPlay, progressTv, shareTaskCancelIvbtn, title, totalCountNeedPlayTxt, vipCreate,
          vipUnlockByAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking progress_tv passes the first two lookups, breaks at the third, and
    // throws with progress_tv's full resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
