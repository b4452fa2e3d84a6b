/*
 * Wraps a view tree from fragment_one_scroll_layout2 whose root is a RelativeLayout, and exposes
 * five required children, among them a NestedScrollView and two LinearLayouts, as final fields. An
 * instance comes from inflate, which builds the tree, or directly from bind when a tree already
 * exists. Either way, bind checks each child and throws on the first one it cannot find.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class FragmentOneScrollLayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton adNewsIvbtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageButton gotoTopIvBtn;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Receives views that bind has already found, so it does no checks of its own.
   */
  private FragmentOneScrollLayout2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton adNewsIvbtn, @NonNull LinearLayout bottomLayout,
      @NonNull ImageButton gotoTopIvBtn, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.adNewsIvbtn = adNewsIvbtn;
    this.bottomLayout = bottomLayout;
    this.gotoTopIvBtn = gotoTopIvBtn;
    this.nestedScrollView = nestedScrollView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneScrollLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneScrollLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_one_scroll_layout2, parent, false);
    // Attachment is done by hand after inflating with attachToRoot false, so this method returns a
    // binding on the inflated root whether or not it is attached. A null parent with
    // attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneScrollLayout2Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a single throw at its end serve all five lookups. id always holds
    // the last id tried, so it names the view that was missing.
    missingId: {
      id = R.id.ad_news_ivbtn;
      ImageButton adNewsIvbtn = rootView.findViewById(id);
      if (adNewsIvbtn == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.goto_top_ivBtn;
      ImageButton gotoTopIvBtn = rootView.findViewById(id);
      if (gotoTopIvBtn == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new FragmentOneScrollLayout2Binding((RelativeLayout) rootView, adNewsIvbtn,
          bottomLayout, gotoTopIvBtn, nestedScrollView, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
