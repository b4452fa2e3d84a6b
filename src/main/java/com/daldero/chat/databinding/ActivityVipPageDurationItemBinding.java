/*
 * Binds the activity_vip_page_duration_item layout, a FrameLayout root containing three TextViews,
 * an ImageView and a RelativeLayout. Each call to inflate produces a separate tree and a separate
 * binding, so several items can each be inflated and held independently. bind performs all five
 * lookups once and throws if any id is absent.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityVipPageDurationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView vipAvgPrice;

  @NonNull
  public final TextView vipDurationTv;

  @NonNull
  public final ImageView vipHoverIv;

  @NonNull
  public final RelativeLayout vipLayout;

  @NonNull
  public final TextView vipPriceTv;

  /**
   * Parameters follow the same id order as the lookups in bind: vip_avg_price, vip_duration_tv,
   * vip_hover_iv, vip_layout, vip_price_tv.
   */
  private ActivityVipPageDurationItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView vipAvgPrice, @NonNull TextView vipDurationTv,
      @NonNull ImageView vipHoverIv, @NonNull RelativeLayout vipLayout,
      @NonNull TextView vipPriceTv) {
    this.rootView = rootView;
    this.vipAvgPrice = vipAvgPrice;
    this.vipDurationTv = vipDurationTv;
    this.vipHoverIv = vipHoverIv;
    this.vipLayout = vipLayout;
    this.vipPriceTv = vipPriceTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPageDurationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPageDurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent passed and attachToParent false, the root gets layout params suited to that
    // parent but is left for the caller to add.
    View root = inflater.inflate(R.layout.activity_vip_page_duration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPageDurationItemBinding bind(@NonNull View rootView) {
    int id;
    // findViewById also matches the root view itself, so an id on the FrameLayout would satisfy a
    // lookup. Any null breaks out with id still holding the failing lookup.
    missingId: {
      id = R.id.vip_avg_price;
      TextView vipAvgPrice = rootView.findViewById(id);
      if (vipAvgPrice == null) {
        break missingId;
      }

      id = R.id.vip_duration_tv;
      TextView vipDurationTv = rootView.findViewById(id);
      if (vipDurationTv == null) {
        break missingId;
      }

      id = R.id.vip_hover_iv;
      ImageView vipHoverIv = rootView.findViewById(id);
      if (vipHoverIv == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      RelativeLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_price_tv;
      TextView vipPriceTv = rootView.findViewById(id);
      if (vipPriceTv == null) {
        break missingId;
      }

      // A FrameLayout root is required for this cast to succeed.
      return new ActivityVipPageDurationItemBinding((FrameLayout) rootView, vipAvgPrice,
          vipDurationTv, vipHoverIv, vipLayout, vipPriceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
