/*
 * Gives typed access to the girl-area screen: a LinearLayout root holding a FrameLayout, a
 * RecyclerView, a LinearLayout with ID iv_back and a Button. inflate creates the tree from the
 * layout resource, and bind resolves the four children in a fixed order. The holder is built only
 * when all four are found. Callers keep the returned object and read its final fields instead of
 * calling findViewById themselves.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityGirlAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout girlAreaProgressFramelayout;

  @NonNull
  public final RecyclerView girlRecyclerView;

  /**
   * Typed as LinearLayout here, while the same ID is looked up as an ImageView in the mobile login
   * binding, so code shared between screens cannot assume one type.
   */
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final Button reRequestBtn;

  private ActivityGirlAreaBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout girlAreaProgressFramelayout, @NonNull RecyclerView girlRecyclerView,
      @NonNull LinearLayout ivBack, @NonNull Button reRequestBtn) {
    this.rootView = rootView;
    this.girlAreaProgressFramelayout = girlAreaProgressFramelayout;
    this.girlRecyclerView = girlRecyclerView;
    this.ivBack = ivBack;
    this.reRequestBtn = reRequestBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGirlAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGirlAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for layout parameters; attaching is left to the addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_girl_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGirlAreaBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Children are looked up in the order below; for example, if the FrameLayout and RecyclerView
    // are found but iv_back is not, the block is left with id equal to R.id.iv_back, and the
    // Button is never searched.
    missingId: {
      id = R.id.girl_area_progress_framelayout;
      FrameLayout girlAreaProgressFramelayout = rootView.findViewById(id);
      if (girlAreaProgressFramelayout == null) {
        break missingId;
      }

      id = R.id.girl_recyclerView;
      RecyclerView girlRecyclerView = rootView.findViewById(id);
      if (girlRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.reRequestBtn;
      Button reRequestBtn = rootView.findViewById(id);
      if (reRequestBtn == null) {
        break missingId;
      }

      return new ActivityGirlAreaBinding((LinearLayout) rootView, girlAreaProgressFramelayout,
          girlRecyclerView, ivBack, reRequestBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
