/*
 * Gives typed access to the views of the item_vip_content_layout tree, so callers can avoid
 * repeated id lookups. Both inflate overloads build the tree and pass it to bind. bind resolves
 * ten child views by id and wraps them, together with the RelativeLayout root, in one instance
 * whose fields never change. bind can also be called on a tree inflated elsewhere, provided its
 * root is a RelativeLayout and every required id is present in it.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;
import com.daldero.chat.view.MyGridView;

/**
 * Every public field is final and set only by the private constructor, so an instance can only be
 * obtained through bind, directly or via inflate.
 */
public final class ItemVipContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyGridView activityVipPayTypeGrid;

  @NonNull
  public final RecyclerView activityVipRecyclerview;

  @NonNull
  public final TextView bottomDiscount;

  @NonNull
  public final TextView bottomPrice;

  @NonNull
  public final TextView bottomVipBuyTv;

  @NonNull
  public final FrameLayout framlayout;

  @NonNull
  public final LinearLayout payTypeLl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView vipTimeCountDown;

  @NonNull
  public final LinearLayout vipTypeLayout;

  private ItemVipContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MyGridView activityVipPayTypeGrid, @NonNull RecyclerView activityVipRecyclerview,
      @NonNull TextView bottomDiscount, @NonNull TextView bottomPrice,
      @NonNull TextView bottomVipBuyTv, @NonNull FrameLayout framlayout,
      @NonNull LinearLayout payTypeLl, @NonNull ProgressBar progressBar,
      @NonNull TextView vipTimeCountDown, @NonNull LinearLayout vipTypeLayout) {
    this.rootView = rootView;
    this.activityVipPayTypeGrid = activityVipPayTypeGrid;
    this.activityVipRecyclerview = activityVipRecyclerview;
    this.bottomDiscount = bottomDiscount;
    this.bottomPrice = bottomPrice;
    this.bottomVipBuyTv = bottomVipBuyTv;
    this.framlayout = framlayout;
    this.payTypeLl = payTypeLl;
    this.progressBar = progressBar;
    this.vipTimeCountDown = vipTimeCountDown;
    this.vipTypeLayout = vipTypeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so here parent only
    // supplies layout params. Attaching is left to the explicit addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipContentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so on the first null result the break leaves the
    // block with id naming the absent view. Lookups run in field order and stop at the first
    // failure: if bottom_price is absent, the four views before it are found and the remaining six
    // are never searched.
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

      id = R.id.bottom_discount;
      TextView bottomDiscount = rootView.findViewById(id);
      if (bottomDiscount == null) {
        break missingId;
      }

      id = R.id.bottom_price;
      TextView bottomPrice = rootView.findViewById(id);
      if (bottomPrice == null) {
        break missingId;
      }

      id = R.id.bottom_vip_buy_tv;
      TextView bottomVipBuyTv = rootView.findViewById(id);
      if (bottomVipBuyTv == null) {
        break missingId;
      }

      id = R.id.framlayout;
      FrameLayout framlayout = rootView.findViewById(id);
      if (framlayout == null) {
        break missingId;
      }

      id = R.id.pay_type_ll;
      LinearLayout payTypeLl = rootView.findViewById(id);
      if (payTypeLl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vip_time_count_down;
      TextView vipTimeCountDown = rootView.findViewById(id);
      if (vipTimeCountDown == null) {
        break missingId;
      }

      id = R.id.vip_type_layout;
      LinearLayout vipTypeLayout = rootView.findViewById(id);
      if (vipTypeLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, and only after all ten lookups have succeeded.
      return new ItemVipContentLayoutBinding((RelativeLayout) rootView, activityVipPayTypeGrid,
          activityVipRecyclerview, bottomDiscount, bottomPrice, bottomVipBuyTv, framlayout,
          payTypeLl, progressBar, vipTimeCountDown, vipTypeLayout);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry form, so the exception names the exact layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
