/*
 * Wraps the dialog_vip_unlock_by_ad2 layout, with a LinearLayout root holding a progress
 * FrameLayout, four text views, an image button and two buttons, in a typed object with one public
 * field per view. inflate creates the views and calls bind; bind looks each of the eight IDs up
 * under the root in a fixed order and builds the binding only if all are present. Several IDs,
 * such as progress_tv and vip_unlock_by_ad, are also used by other dialog bindings, but each
 * binding searches only its own root's tree.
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

public final class DialogVipUnlockByAd2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityVipUnlockProgressFl;

  @NonNull
  public final TextView countNeedPlay;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ImageButton shareTaskCancelIvbtn;

  @NonNull
  public final TextView totalCountNeedPlayTxt;

  @NonNull
  public final Button vipCreate;

  @NonNull
  public final Button vipUnlockByAd;

  /**
   * Private so every instance comes through bind, which has checked each argument for null before
   * calling it.
   */
  private DialogVipUnlockByAd2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityVipUnlockProgressFl, @NonNull TextView countNeedPlay,
      @NonNull TextView day, @NonNull TextView progressTv,
      @NonNull ImageButton shareTaskCancelIvbtn, @NonNull TextView totalCountNeedPlayTxt,
      @NonNull Button vipCreate, @NonNull Button vipUnlockByAd) {
    this.rootView = rootView;
    this.activityVipUnlockProgressFl = activityVipUnlockProgressFl;
    this.countNeedPlay = countNeedPlay;
    this.day = day;
    this.progressTv = progressTv;
    this.shareTaskCancelIvbtn = shareTaskCancelIvbtn;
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
  public static DialogVipUnlockByAd2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipUnlockByAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns this layout's root rather than the parent;
    // attaching is then done by hand, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_unlock_by_ad2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipUnlockByAd2Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break and identifies the missing
    // view.
    int id;
    missingId: {
      // Lookup order follows the constructor's parameter order; the first absent view in this
      // sequence is the one reported.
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

      // The day view is the only view this binding has that DialogVipUnlockByAdBinding lacks;
      // without it in the layout, bind fails here even if the other views exist.
      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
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

      id = R.id.vip_unlock_by_ad;
      Button vipUnlockByAd = rootView.findViewById(id);
      if (vipUnlockByAd == null) {
        break missingId;
      }

      // All eight views were found; the cast needs the layout's outermost view to be a
      // LinearLayout, or it throws ClassCastException.
      return new DialogVipUnlockByAd2Binding((LinearLayout) rootView, activityVipUnlockProgressFl,
          countNeedPlay, day, progressTv, shareTaskCancelIvbtn, totalCountNeedPlayTxt, vipCreate,
          vipUnlockByAd);
    }
    // Example: if day and vip_create are both missing, the search breaks at day, so the message
    // ends with the resource name of day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
