/*
 * Inflates or binds the login page layout and exposes eleven of its child views as typed final
 * fields, so callers avoid repeated lookups. Both inflate overloads end in bind. bind looks the
 * views up in a fixed order and either returns an instance with every field set or throws, naming
 * the first id it could not find. The root stays private and is reached through getRoot. The
 * private constructor means bind is the only way to build an instance.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityLoginPageBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to RelativeLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button activityLoginAuthcodeGetBtn;

  @NonNull
  public final Button activityLoginBackBtn;

  @NonNull
  public final ImageButton activityLoginByQq;

  @NonNull
  public final ImageButton activityLoginByWx;

  @NonNull
  public final Button activityLoginEnterBtn;

  @NonNull
  public final EditText activityLoginTelEdittext;

  @NonNull
  public final EditText activiytLoginAuthcodeEdittext;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final CheckBox userProtocolCheckbox;

  @NonNull
  public final LinearLayout userProtocolLl;

  private ActivityLoginPageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button activityLoginAuthcodeGetBtn, @NonNull Button activityLoginBackBtn,
      @NonNull ImageButton activityLoginByQq, @NonNull ImageButton activityLoginByWx,
      @NonNull Button activityLoginEnterBtn, @NonNull EditText activityLoginTelEdittext,
      @NonNull EditText activiytLoginAuthcodeEdittext, @NonNull LinearLayout loginLayout,
      @NonNull LinearLayout titleBar, @NonNull CheckBox userProtocolCheckbox,
      @NonNull LinearLayout userProtocolLl) {
    this.rootView = rootView;
    this.activityLoginAuthcodeGetBtn = activityLoginAuthcodeGetBtn;
    this.activityLoginBackBtn = activityLoginBackBtn;
    this.activityLoginByQq = activityLoginByQq;
    this.activityLoginByWx = activityLoginByWx;
    this.activityLoginEnterBtn = activityLoginEnterBtn;
    this.activityLoginTelEdittext = activityLoginTelEdittext;
    this.activiytLoginAuthcodeEdittext = activiytLoginAuthcodeEdittext;
    this.loginLayout = loginLayout;
    this.titleBar = titleBar;
    this.userProtocolCheckbox = userProtocolCheckbox;
    this.userProtocolLl = userProtocolLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityLoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching, and attaching is left to the check below so both cases reach bind with the same
    // root.
    View root = inflater.inflate(R.layout.activity_login_page, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the view that failed. For
    // example, if both buttons are found but activity_login_by_qq returns null, the search stops
    // there and the message names that id, even if later views are also absent.
    missingId: {
      id = R.id.activity_login_authcode_get_btn;
      Button activityLoginAuthcodeGetBtn = rootView.findViewById(id);
      if (activityLoginAuthcodeGetBtn == null) {
        break missingId;
      }

      id = R.id.activity_login_back_btn;
      Button activityLoginBackBtn = rootView.findViewById(id);
      if (activityLoginBackBtn == null) {
        break missingId;
      }

      id = R.id.activity_login_by_qq;
      ImageButton activityLoginByQq = rootView.findViewById(id);
      if (activityLoginByQq == null) {
        break missingId;
      }

      id = R.id.activity_login_by_wx;
      ImageButton activityLoginByWx = rootView.findViewById(id);
      if (activityLoginByWx == null) {
        break missingId;
      }

      id = R.id.activity_login_enter_btn;
      Button activityLoginEnterBtn = rootView.findViewById(id);
      if (activityLoginEnterBtn == null) {
        break missingId;
      }

      id = R.id.activity_login_tel_edittext;
      EditText activityLoginTelEdittext = rootView.findViewById(id);
      if (activityLoginTelEdittext == null) {
        break missingId;
      }

      id = R.id.activiyt_login_authcode_edittext;
      EditText activiytLoginAuthcodeEdittext = rootView.findViewById(id);
      if (activiytLoginAuthcodeEdittext == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_protocol_checkbox;
      CheckBox userProtocolCheckbox = rootView.findViewById(id);
      if (userProtocolCheckbox == null) {
        break missingId;
      }

      id = R.id.user_protocol_ll;
      LinearLayout userProtocolLl = rootView.findViewById(id);
      if (userProtocolLl == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root itself to be a
      // RelativeLayout.
      return new ActivityLoginPageBinding((RelativeLayout) rootView, activityLoginAuthcodeGetBtn,
          activityLoginBackBtn, activityLoginByQq, activityLoginByWx, activityLoginEnterBtn,
          activityLoginTelEdittext, activiytLoginAuthcodeEdittext, loginLayout, titleBar,
          userProtocolCheckbox, userProtocolLl);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // points at the exact layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
