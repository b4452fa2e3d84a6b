/*
 * Binds the activity_welcome layout, a RelativeLayout root with a BannerViewPager, a Button and a
 * TextView, each looked up by id. inflate creates the tree and passes it to bind. bind checks
 * banner_view, btn_next and tv_describe in that order and builds the binding only when all three
 * exist.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhpan.bannerview.BannerViewPager;
import com.daldero.chat.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * BannerViewPager comes from the com.zhpan.bannerview library; the view with id banner_view must
   * be that class.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvDescribe;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull Button btnNext, @NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnNext = btnNext;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent, so inflate returns the layout's
    // own root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      // Reached only after banner_view was found. If btn_next is absent, the error names btn_next
      // even when tv_describe is missing too.
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((RelativeLayout) rootView, bannerView, btnNext, tvDescribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
