/*
 * Gives typed access to the four required child views of the fragment_one_recommend_cases layout,
 * whose root must be a LinearLayout. Both inflate overloads inflate the layout and hand the root
 * to bind, which finds each child by id once and keeps it in a final field. If any child is
 * absent, bind throws, so an existing instance always has every field non-null.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldero.chat.R;

public final class FragmentOneRecommendCasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentOneRecommendRecyclerView;

  @NonNull
  public final LinearLayout loadingLlayout;

  @NonNull
  public final Button reRequestBtn;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private FragmentOneRecommendCasesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentOneRecommendRecyclerView,
      @NonNull LinearLayout loadingLlayout, @NonNull Button reRequestBtn,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fragmentOneRecommendRecyclerView = fragmentOneRecommendRecyclerView;
    this.loadingLlayout = loadingLlayout;
    this.reRequestBtn = reRequestBtn;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneRecommendCasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneRecommendCasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here: the parent only supplies layout params, and
    // attaching separately keeps the inflated root, not the parent, as the view bound below.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_one_recommend_cases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneRecommendCasesBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view,
    // which the lines after the block turn into the exception message.
    missingId: {
      id = R.id.fragment_one_recommend_recyclerView;
      RecyclerView fragmentOneRecommendRecyclerView = rootView.findViewById(id);
      if (fragmentOneRecommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading_llayout;
      LinearLayout loadingLlayout = rootView.findViewById(id);
      if (loadingLlayout == null) {
        break missingId;
      }

      id = R.id.reRequestBtn;
      Button reRequestBtn = rootView.findViewById(id);
      if (reRequestBtn == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentOneRecommendCasesBinding((LinearLayout) rootView,
          fragmentOneRecommendRecyclerView, loadingLlayout, reRequestBtn, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
