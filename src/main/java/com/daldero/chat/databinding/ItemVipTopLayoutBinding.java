/*
 * Wraps the item_vip_top_layout tree, whose LinearLayout root also serves as the
 * fragmentOneTopView field, and resolves its TabLayout by id. inflate creates the tree and hands
 * it to bind, which returns the binding or throws when tab_layout is absent.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.daldero.chat.R;

public final class ItemVipTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout fragmentOneTopView;

  @NonNull
  public final TabLayout tabLayout;

  private ItemVipTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentOneTopView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.fragmentOneTopView = fragmentOneTopView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachment happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken from the root by cast instead of by lookup, so it can never be null, and it is
      // identical to getRoot().
      LinearLayout fragmentOneTopView = (LinearLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ItemVipTopLayoutBinding((LinearLayout) rootView, fragmentOneTopView, tabLayout);
    }
    // tab_layout is the only id checked, so that is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
