/*
 * Links the user-statement layout to typed fields. `inflate` builds the tree from
 * `R.layout.activity_user_statement`, and `bind` finds a close `Button`, a divider `View`, a
 * `LinearLayout` and a top `RelativeLayout` under a `RelativeLayout` root. The four fields are
 * final and set together, so a binding is returned only when all four are found. Otherwise a
 * `NullPointerException` names the first missing id.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityUserStatementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout topLayout;

  private ActivityUserStatementBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull View dividerLine, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dividerLine = dividerLine;
    this.llRoot = llRoot;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; `addView` below attaches it and then needs a
    // non-null `parent`.
    View root = inflater.inflate(R.layout.activity_user_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserStatementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go close button, divider, `ll_root`, `topLayout`. If the first two exist but
      // `ll_root` does not, `id` is left at `ll_root` for the message.
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.divider_line;
      // Typed as plain `View`, so this lookup accepts any widget carrying the divider id.
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast means the layout's top view must be a `RelativeLayout`.
      return new ActivityUserStatementBinding((RelativeLayout) rootView, btnClose, dividerLine,
          llRoot, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
