/*
 * Gives typed access to R.layout.banner_layout, a FrameLayout root holding a bottom frame, a text
 * view, a pager and a dot container. inflate builds the tree and passes its root to bind. bind
 * finds the four children in turn and returns a binding holding all of them, or throws a
 * NullPointerException naming the first absent id.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;
import com.daldero.chat.banner.BannerViewPager;

/**
 * Binds R.layout.banner_layout. bannerViewPager is com.daldero.chat.banner.BannerViewPager, not the
 * com.zhpan class, so a view of the other class under that id fails the cast.
 */
public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerBottomView;

  @NonNull
  public final TextView bannerTxt;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final LinearLayout dotContainer;

  private BannerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerBottomView, @NonNull TextView bannerTxt,
      @NonNull BannerViewPager bannerViewPager, @NonNull LinearLayout dotContainer) {
    this.rootView = rootView;
    this.bannerBottomView = bannerBottomView;
    this.bannerTxt = bannerTxt;
    this.bannerViewPager = bannerViewPager;
    this.dotContainer = dotContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is left to addView below; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Example: with every id present except dot_container, the first three lookups succeed, id is
    // set to R.id.dot_container, that lookup returns null, and the break carries that id to the
    // error below.
    missingId: {
      id = R.id.bannerBottomView;
      FrameLayout bannerBottomView = rootView.findViewById(id);
      if (bannerBottomView == null) {
        break missingId;
      }

      id = R.id.banner_txt;
      TextView bannerTxt = rootView.findViewById(id);
      if (bannerTxt == null) {
        break missingId;
      }

      // The ids mix camelCase (bannerBottomView, bannerViewPager) and snake_case (banner_txt,
      // dot_container), and each constant must match the layout's spelling exactly.
      id = R.id.bannerViewPager;
      BannerViewPager bannerViewPager = rootView.findViewById(id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.dot_container;
      LinearLayout dotContainer = rootView.findViewById(id);
      if (dotContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new BannerLayoutBinding((FrameLayout) rootView, bannerBottomView, bannerTxt,
          bannerViewPager, dotContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
