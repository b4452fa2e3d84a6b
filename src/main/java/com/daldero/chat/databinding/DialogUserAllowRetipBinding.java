/*
 * Binds the dialog_user_allow_retip layout: a RelativeLayout root with a title and two buttons
 * named no and yes. inflate loads the layout, and bind finds the three views by ID, stopping at
 * the first missing one, before handing them to the private constructor.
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

import com.daldero.chat.R;

public final class DialogUserAllowRetipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button no;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yes;

  private DialogUserAllowRetipBinding(@NonNull RelativeLayout rootView, @NonNull Button no,
      @NonNull TextView title, @NonNull Button yes) {
    this.rootView = rootView;
    this.no = no;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAllowRetipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAllowRetipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so that inflate returns the root of this layout; when attachToParent is
    // true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_user_allow_retip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAllowRetipBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it still holds the ID that returned null, which the
    // error message reports.
    int id;
    missingId: {
      id = R.id.no;
      Button no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when no, title and yes were all found; the cast requires a RelativeLayout
      // root.
      return new DialogUserAllowRetipBinding((RelativeLayout) rootView, no, title, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without title fails with a message ending in title's full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
