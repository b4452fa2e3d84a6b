/*
 * Binds the fragment_cases layout: a root LinearLayout holding two RecyclerViews, a
 * SmartRefreshLayout and two LinearLayouts. inflate creates the view tree and delegates to bind,
 * which fetches the five children in declaration order and throws on the first one absent, so a
 * built binding has all fields non-null. The fields are final and set once in the private
 * constructor, so a binding always reflects the single tree it was bound to.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldero.chat.R;

public final class FragmentCasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout openDigWinLl;

  @NonNull
  public final LinearLayout progressLl;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RecyclerView recyclerViewContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentCasesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout openDigWinLl, @NonNull LinearLayout progressLl,
      @NonNull RecyclerView recyclerViewCategory, @NonNull RecyclerView recyclerViewContent,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.openDigWinLl = openDigWinLl;
    this.progressLl = progressLl;
    this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewContent = recyclerViewContent;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes the parent only so its layout params apply to the root; adding to the
    // parent is done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCasesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.open_dig_win_ll;
      LinearLayout openDigWinLl = rootView.findViewById(id);
      if (openDigWinLl == null) {
        break missingId;
      }

      id = R.id.progress_ll;
      LinearLayout progressLl = rootView.findViewById(id);
      if (progressLl == null) {
        break missingId;
      }

      id = R.id.recyclerView_category;
      RecyclerView recyclerViewCategory = rootView.findViewById(id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.recyclerView_content;
      RecyclerView recyclerViewContent = rootView.findViewById(id);
      if (recyclerViewContent == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The assignment compiles for any View subclass because findViewById is generic, so if the
      // layout's view under this id has a different type, the error appears only at run time as
      // ClassCastException.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentCasesBinding((LinearLayout) rootView, openDigWinLl, progressLl,
          recyclerViewCategory, recyclerViewContent, refreshLayout);
    }
    // If, say, recyclerView_content is missing, id was last set on that lookup, so the exception
    // names it even though refresh_layout was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
