/*
 * Binds the activity_splash_vip layout: a LinearLayout root with two RecyclerViews and two
 * TextViews looked up by ID. Both inflate overloads funnel into bind, which either returns a fully
 * populated binding or throws, so the fields are never null.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivitySplashVipBinding implements ViewBinding {
  /**
   * Root view, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mPayWayList;

  @NonNull
  public final RecyclerView mVipStoreList;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; bind supplies all four child views only after each lookup has succeeded.
   */
  private ActivitySplashVipBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mPayWayList, @NonNull RecyclerView mVipStoreList,
      @NonNull TextView tvCancle, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.mPayWayList = mPayWayList;
    this.mVipStoreList = mVipStoreList;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashVipBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order and id tracks the one in progress. With mPayWayList
    // present and mVipStoreList absent, the error names mVipStoreList.
    missingId: {
      id = R.id.mPayWayList;
      RecyclerView mPayWayList = rootView.findViewById(id);
      if (mPayWayList == null) {
        break missingId;
      }

      id = R.id.mVipStoreList;
      RecyclerView mVipStoreList = rootView.findViewById(id);
      if (mVipStoreList == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // ClassCastException here means the root handed to bind is not a LinearLayout.
      return new ActivitySplashVipBinding((LinearLayout) rootView, mPayWayList, mVipStoreList,
          tvCancle, tvConfirm);
    }
    // getResourceName gives the readable ID name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
