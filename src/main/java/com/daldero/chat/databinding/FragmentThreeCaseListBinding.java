/*
 * Binds fragment_three_case_list: a LinearLayout root with a progress frame, a RecyclerView, a
 * retry button and a SmartRefreshLayout from the scwang library. inflate builds the tree and
 * passes the root to bind. bind fetches the four children in order and packs them into a holder
 * whose fields never change. If any child is absent, bind stops and throws an exception naming it,
 * so a returned holder always has every view set.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldero.chat.R;

public final class FragmentThreeCaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentHomeProgressFramelayout;

  @NonNull
  public final RecyclerView fragmentTwoCasesRecyclerView;

  @NonNull
  public final Button reRequestBtn;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentThreeCaseListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentHomeProgressFramelayout,
      @NonNull RecyclerView fragmentTwoCasesRecyclerView, @NonNull Button reRequestBtn,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fragmentHomeProgressFramelayout = fragmentHomeProgressFramelayout;
    this.fragmentTwoCasesRecyclerView = fragmentTwoCasesRecyclerView;
    this.reRequestBtn = reRequestBtn;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeCaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. The parent only lends
    // its layout params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_three_case_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeCaseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_home_progress_framelayout;
      FrameLayout fragmentHomeProgressFramelayout = (FrameLayout) rootView.findViewById(id);
      if (fragmentHomeProgressFramelayout == null) {
        break missingId;
      }

      // The layout must declare this ID exactly as spelled here, mixed case included, because the
      // generated R field name comes from it.
      id = R.id.fragment_two_cases_recyclerView;
      RecyclerView fragmentTwoCasesRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (fragmentTwoCasesRecyclerView == null) {
        break missingId;
      }

      id = R.id.reRequestBtn;
      Button reRequestBtn = (Button) rootView.findViewById(id);
      if (reRequestBtn == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The cast assumes the view under refresh_layout is a SmartRefreshLayout or a subclass of
      // it. A different widget there throws ClassCastException rather than the missing-view
      // NullPointerException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentThreeCaseListBinding((LinearLayout) rootView,
          fragmentHomeProgressFramelayout, fragmentTwoCasesRecyclerView, reRequestBtn,
          refreshLayout);
    }
    // This line is reached only through a break. For example, if the retry button is the first
    // absent view, the message ends in id/reRequestBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
