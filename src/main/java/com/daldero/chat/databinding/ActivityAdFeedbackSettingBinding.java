/*
 * Binds the activity_ad_feedback_setting layout, which holds a back ImageView, a page title, a
 * CheckBox and a RelativeLayout title bar under a LinearLayout root. inflate creates the tree and
 * passes it to bind. bind confirms that each required view exists before building the holder. Its
 * fields mirror ActivityAdAreaSettingBinding, and only the layout resource differs.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityAdFeedbackSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final CheckBox settingFloatingWindowCheckbox;

  @NonNull
  public final RelativeLayout titleBarRl;

  /**
   * Reachable only from bind, so every field is non-null by the time a caller sees the binding.
   */
  private ActivityAdFeedbackSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView pageTitle, @NonNull CheckBox settingFloatingWindowCheckbox,
      @NonNull RelativeLayout titleBarRl) {
    this.rootView = rootView;
    this.back = back;
    this.pageTitle = pageTitle;
    this.settingFloatingWindowCheckbox = settingFloatingWindowCheckbox;
    this.titleBarRl = titleBarRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdFeedbackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdFeedbackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params. The later addView means attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.activity_ad_feedback_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdFeedbackSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so when several views are missing the error names the
    // earliest one in this order.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.setting_floating_window_checkbox;
      CheckBox settingFloatingWindowCheckbox = rootView.findViewById(id);
      if (settingFloatingWindowCheckbox == null) {
        break missingId;
      }

      id = R.id.title_bar_rl;
      RelativeLayout titleBarRl = rootView.findViewById(id);
      if (titleBarRl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise ClassCastException is thrown here instead of
      // the missing-view error.
      return new ActivityAdFeedbackSettingBinding((LinearLayout) rootView, back, pageTitle,
          settingFloatingWindowCheckbox, titleBarRl);
    }
    // Runs only after a break. It converts the stored numeric ID to its resource name, and the
    // message is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
