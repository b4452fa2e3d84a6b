/*
 * Binds the activity_vip_4 layout, whose root is a RelativeLayout, to four required child views: a
 * MyGridView, a RecyclerView, a Button and an ImageView. inflate creates the tree and delegates to
 * bind. bind checks the views in the listed order and constructs the binding only when all are
 * present; otherwise it throws NullPointerException naming the first absent id.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;
import com.daldero.chat.view.MyGridView;

public final class ActivityVip4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyGridView activityVipPayTypeGrid;

  @NonNull
  public final RecyclerView activityVipRecyclerview;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivBack;

  private ActivityVip4Binding(@NonNull RelativeLayout rootView,
      @NonNull MyGridView activityVipPayTypeGrid, @NonNull RecyclerView activityVipRecyclerview,
      @NonNull Button btnConfirm, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.activityVipPayTypeGrid = activityVipPayTypeGrid;
    this.activityVipRecyclerview = activityVipRecyclerview;
    this.btnConfirm = btnConfirm;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVip4Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller must add getRoot()
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVip4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVip4Binding bind(@NonNull View rootView) {
    int id;
    // If both activity_vip_pay_type_grid and iv_back are missing, only activity_vip_pay_type_grid
    // is reported, because the block exits at the first null.
    missingId: {
      id = R.id.activity_vip_pay_type_grid;
      MyGridView activityVipPayTypeGrid = rootView.findViewById(id);
      if (activityVipPayTypeGrid == null) {
        break missingId;
      }

      id = R.id.activity_vip_recyclerview;
      RecyclerView activityVipRecyclerview = rootView.findViewById(id);
      if (activityVipRecyclerview == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the root must be a RelativeLayout for this
      // cast.
      return new ActivityVip4Binding((RelativeLayout) rootView, activityVipPayTypeGrid,
          activityVipRecyclerview, btnConfirm, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
