/*
 * Binds the activity_vip layout: bind finds two Buttons, a divider View and a RelativeLayout under
 * a LinearLayout root, and inflate supplies that root from the layout resource. The result is a
 * holder of final references filled once, so views swapped into the tree later are not reflected
 * in its fields.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityVipBack;

  @NonNull
  public final Button bottomVipBuyTv;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Takes already-checked references and does no validation itself, which is why only bind may
   * call it.
   */
  private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull Button activityVipBack,
      @NonNull Button bottomVipBuyTv, @NonNull View dividerLine,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.activityVipBack = activityVipBack;
    this.bottomVipBuyTv = bottomVipBuyTv;
    this.dividerLine = dividerLine;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // Attaching here rather than through inflate's own flag keeps root pointing at the inflated
    // layout, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_vip_back;
      Button activityVipBack = rootView.findViewById(id);
      if (activityVipBack == null) {
        break missingId;
      }

      id = R.id.bottom_vip_buy_tv;
      Button bottomVipBuyTv = rootView.findViewById(id);
      if (bottomVipBuyTv == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      // topLayout is also an id used in ActivityVip3Binding. findViewById searches only rootView
      // and its descendants, so the same id resolves to this layout's own view.
      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityVipBinding((LinearLayout) rootView, activityVipBack, bottomVipBuyTv,
          dividerLine, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
