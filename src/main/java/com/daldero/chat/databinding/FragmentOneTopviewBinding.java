/*
 * Binds fragment_one_topview, a LinearLayout root with four required descendants, one of them the
 * app's own BannerView, into final fields. It also exposes the root a second time under a field of
 * its own. inflate builds the tree and delegates to bind, which checks each looked-up child and
 * throws on the first missing one, so a returned instance has no null fields.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;
import com.daldero.chat.banner.BannerView;

public final class FragmentOneTopviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView bannerView;

  /**
   * Holds the same object that getRoot returns, so code using either reference works on the same
   * view.
   */
  @NonNull
  public final LinearLayout fragmentOneTopView;

  @NonNull
  public final ImageView ivActiveBanner;

  @NonNull
  public final TextView recommendCaseViewMore;

  @NonNull
  public final LinearLayout topLayout;

  private FragmentOneTopviewBinding(@NonNull LinearLayout rootView, @NonNull BannerView bannerView,
      @NonNull LinearLayout fragmentOneTopView, @NonNull ImageView ivActiveBanner,
      @NonNull TextView recommendCaseViewMore, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.fragmentOneTopView = fragmentOneTopView;
    this.ivActiveBanner = ivActiveBanner;
    this.recommendCaseViewMore = recommendCaseViewMore;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneTopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneTopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand if asked, so bind always receives the
    // layout's root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_one_topview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneTopviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      // The root view itself is the fragment_one_top_view layout.
      LinearLayout fragmentOneTopView = (LinearLayout) rootView;

      // No lookup was done for the root field, so id is still banner_view's id until here, and the
      // checks resume with the next child.
      id = R.id.iv_active_banner;
      ImageView ivActiveBanner = rootView.findViewById(id);
      if (ivActiveBanner == null) {
        break missingId;
      }

      id = R.id.recommend_case_view_more;
      TextView recommendCaseViewMore = rootView.findViewById(id);
      if (recommendCaseViewMore == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as fragmentOneTopView, and both casts
      // require a LinearLayout root.
      return new FragmentOneTopviewBinding((LinearLayout) rootView, bannerView, fragmentOneTopView,
          ivActiveBanner, recommendCaseViewMore, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
