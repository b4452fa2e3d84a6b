/*
 * Wraps the dialog_rainbow_create layout in a typed holder: inflate loads the layout and passes
 * its root to bind, which looks up five required child views by ID and hands them, with the
 * RelativeLayout root, to the private constructor. Callers then use the public final fields
 * instead of repeated findViewById calls, and getRoot returns the view to show. A binding exists
 * only when every listed view was found, so none of its fields is ever null.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class DialogRainbowCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView rainbowContent;

  @NonNull
  public final Button rainbowCopy;

  @NonNull
  public final Button rainbowNext;

  @NonNull
  public final ImageButton shareTaskCancelIvbtn;

  private DialogRainbowCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView rainbowContent,
      @NonNull Button rainbowCopy, @NonNull Button rainbowNext,
      @NonNull ImageButton shareTaskCancelIvbtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.rainbowContent = rainbowContent;
    this.rainbowCopy = rainbowCopy;
    this.rainbowNext = rainbowNext;
    this.shareTaskCancelIvbtn = shareTaskCancelIvbtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRainbowCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container and keeps it detached,
    // so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRainbowCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the inflated root
    // itself rather than the parent; the parent still supplies layout params, and it must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rainbow_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRainbowCreateBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that, after a break, it still holds the ID of the
    // first view in lookup order that was not found.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rainbow_content;
      TextView rainbowContent = rootView.findViewById(id);
      if (rainbowContent == null) {
        break missingId;
      }

      id = R.id.rainbow_copy;
      Button rainbowCopy = rootView.findViewById(id);
      if (rainbowCopy == null) {
        break missingId;
      }

      id = R.id.rainbow_next;
      Button rainbowNext = rootView.findViewById(id);
      if (rainbowNext == null) {
        break missingId;
      }

      id = R.id.share_task_cancel_ivbtn;
      ImageButton shareTaskCancelIvbtn = rootView.findViewById(id);
      if (shareTaskCancelIvbtn == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new DialogRainbowCreateBinding((RelativeLayout) rootView, bottomLayout, rainbowContent,
          rainbowCopy, rainbowNext, shareTaskCancelIvbtn);
    }
    // Example: if rainbow_content is absent, the break leaves id as R.id.rainbow_content and the
    // exception message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
