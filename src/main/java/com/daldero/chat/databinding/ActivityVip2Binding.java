/*
 * Links the second VIP screen layout to typed fields. `inflate` builds the tree from
 * `R.layout.activity_vip_2`, and `bind` finds eight child views under a `RelativeLayout` root.
 * These include an `AppBarLayout`, a `NestedScrollView`, a `Toolbar` and a `ViewPager` from the
 * Material and AndroidX libraries. The binding is returned only when every lookup succeeds with
 * the declared type. Otherwise `bind` throws a `NullPointerException` naming the first absent id.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.daldero.chat.R;

public final class ActivityVip2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout linearBack;

  /**
   * This field is the AndroidX `NestedScrollView`; a plain `ScrollView` with this id would not
   * match the declared type.
   */
  @NonNull
  public final NestedScrollView nestedscrollview;

  /**
   * This is the AndroidX AppCompat `Toolbar`, so a platform `android.widget.Toolbar` under the
   * same id would fail its assignment in `bind`.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView userProtocolTv;

  @NonNull
  public final ViewPager viewPager;

  private ActivityVip2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout linearBack, @NonNull NestedScrollView nestedscrollview,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout topLayout, @NonNull TextView userProtocolTv,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomLayout = bottomLayout;
    this.linearBack = linearBack;
    this.nestedscrollview = nestedscrollview;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.userProtocolTv = userProtocolTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling `addView` separately lets `parent` shape layout params.
    // `attachToParent` true with a null `parent` throws at `addView`.
    View root = inflater.inflate(R.layout.activity_vip_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVip2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow this fixed order, which decides which id is reported. For example, if
      // `appBarLayout` and `bottom_layout` exist but `linear_back` does not, the message names
      // `linear_back`.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.linear_back;
      LinearLayout linearBack = rootView.findViewById(id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = rootView.findViewById(id);
      if (nestedscrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // `findViewById` searches the whole subtree, so this `TextView` may be nested inside the
      // scroll view or any other container.
      id = R.id.user_protocol_tv;
      TextView userProtocolTv = rootView.findViewById(id);
      if (userProtocolTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The constructor runs only after all eight checks pass; the cast then requires a
      // `RelativeLayout` at the top of the layout.
      return new ActivityVip2Binding((RelativeLayout) rootView, appBarLayout, bottomLayout,
          linearBack, nestedscrollview, toolbar, topLayout, userProtocolTv, viewPager);
    }
    // `id` still holds the failed lookup's id, converted here to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
