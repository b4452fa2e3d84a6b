/*
 * Connects the activity_vip_3 layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up seven required child views by id. bind then either wraps them, together
 * with the root, in a new instance or throws. Callers reach the views through the public final
 * fields and hand getRoot() to whatever hosts the layout. The instance holds no other state and
 * does no further lookups after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.daldero.chat.R;

public final class ActivityVip3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView userProtocolTv;

  @NonNull
  public final ViewPager viewPager;

  private ActivityVip3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull View line, @NonNull LinearLayout linearBack, @NonNull NestedScrollView nestedscrollview,
      @NonNull RelativeLayout topLayout, @NonNull TextView userProtocolTv,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.line = line;
    this.linearBack = linearBack;
    this.nestedscrollview = nestedscrollview;
    this.topLayout = topLayout;
    this.userProtocolTv = userProtocolTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVip3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVip3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout root itself rather than
    // the parent. A given parent only supplies layout params, and attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVip3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in this order. For example, with bottom_layout found and line absent, the message ends
    // in the resource name for line.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivityVip3Binding((LinearLayout) rootView, bottomLayout, line, linearBack,
          nestedscrollview, topLayout, userProtocolTv, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
