/*
 * Gives typed access to the mobile login screen, whose root is a ConstraintLayout holding twelve
 * child views: two buttons, two text inputs, four images, a text view and two plain views. inflate
 * builds the tree from the layout resource and hands it to bind. bind resolves every child by ID
 * in a fixed order and constructs the holder only if all of them exist. The resulting fields are
 * final, so the holder always reflects the tree it was bound to; rebinding means calling bind
 * again on a new root.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

/**
 * 手机号登录
 */
public final class ActivityLoginMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSmsCode;

  /**
   * A second ConstraintLayout nested inside the root, distinct from rootView; getRoot returns the
   * outer one, not this field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etLoginCode;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  /**
   * An ImageView here, though the same ID is a LinearLayout in the girl-area and jokes bindings.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Both view and view2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private ActivityLoginMobileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnSmsCode, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText etLoginCode, @NonNull EditText etLoginPhone, @NonNull ImageView imageView4,
      @NonNull ImageView imageView6, @NonNull ImageView ivBack, @NonNull ImageView ivIcon,
      @NonNull TextView tvAgreement, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSmsCode = btnSmsCode;
    this.constraintLayout = constraintLayout;
    this.etLoginCode = etLoginCode;
    this.etLoginPhone = etLoginPhone;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.tvAgreement = tvAgreement;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent supplies only layout parameters; attaching is
    // done by addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMobileBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The twelve lookups run in field order, and the first miss leaves the block with id set to
    // that view's ID; for example, if both buttons are found but constraintLayout is not, id
    // equals R.id.constraintLayout, and the two inputs and later views are never searched.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_sms_code;
      Button btnSmsCode = rootView.findViewById(id);
      if (btnSmsCode == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et_login_code;
      EditText etLoginCode = rootView.findViewById(id);
      if (etLoginCode == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      EditText etLoginPhone = rootView.findViewById(id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityLoginMobileBinding((ConstraintLayout) rootView, btnConfirm, btnSmsCode,
          constraintLayout, etLoginCode, etLoginPhone, imageView4, imageView6, ivBack, ivIcon,
          tvAgreement, view, view2);
    }
    // Converts the ID of the failed lookup into its package:type/name form so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
