/*
 * Inflates or binds the second login layout and exposes six child views (four ImageViews and two
 * TextViews) as typed final fields. Both inflate paths end in bind, which checks each id in turn
 * and either builds a complete instance or throws naming the first absent view.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityLoginV2Binding implements ViewBinding {
  /**
   * bind casts the supplied view to ConstraintLayout, so a layout whose top element is of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLoginMobile;

  @NonNull
  public final ImageView ivLoginWx;

  @NonNull
  public final ImageView ivSkip;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvHintText;

  /**
   * Private so that instances only come from bind, after all six lookups succeed.
   */
  private ActivityLoginV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLoginMobile, @NonNull ImageView ivLoginWx, @NonNull ImageView ivSkip,
      @NonNull TextView tvAgreement, @NonNull TextView tvHintText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLoginMobile = ivLoginMobile;
    this.ivLoginWx = ivLoginWx;
    this.ivSkip = ivSkip;
    this.tvAgreement = tvAgreement;
    this.tvHintText = tvHintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the next step, and only
    // when asked for.
    View root = inflater.inflate(R.layout.activity_login_v2, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order: iv_icon, iv_login_mobile, iv_login_wx, iv_skip, tv_agreement,
    // tv_hint_text. If iv_skip is absent, the error names iv_skip and tv_agreement is never
    // searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_login_mobile;
      ImageView ivLoginMobile = rootView.findViewById(id);
      if (ivLoginMobile == null) {
        break missingId;
      }

      id = R.id.iv_login_wx;
      ImageView ivLoginWx = rootView.findViewById(id);
      if (ivLoginWx == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      ImageView ivSkip = rootView.findViewById(id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_hint_text;
      TextView tvHintText = rootView.findViewById(id);
      if (tvHintText == null) {
        break missingId;
      }

      return new ActivityLoginV2Binding((ConstraintLayout) rootView, ivIcon, ivLoginMobile,
          ivLoginWx, ivSkip, tvAgreement, tvHintText);
    }
    // id still holds the failed lookup, so the resource name in the message matches the view that
    // stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
