/*
 * Binds the dialog_jokes_txt_create layout to an object exposing its RelativeLayout root,
 * bottomLayout, the jock_content TextView and the share_task_cancel_ivbtn ImageButton. Creation
 * always ends in bind, which either finds all three children and returns the binding or throws,
 * naming the first one that is absent.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class DialogJokesTxtCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView jockContent;

  @NonNull
  public final ImageButton shareTaskCancelIvbtn;

  private DialogJokesTxtCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView jockContent,
      @NonNull ImageButton shareTaskCancelIvbtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.jockContent = jockContent;
    this.shareTaskCancelIvbtn = shareTaskCancelIvbtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJokesTxtCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes yield no LayoutParams and the returned
    // root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJokesTxtCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless; the attach, when asked for, happens below through
    // parent.addView.
    View root = inflater.inflate(R.layout.dialog_jokes_txt_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJokesTxtCreateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // Order matters only for the error: the first null result stops the search, and its id is the
    // one reported.
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.jock_content;
      TextView jockContent = rootView.findViewById(id);
      if (jockContent == null) {
        break missingId;
      }

      id = R.id.share_task_cancel_ivbtn;
      ImageButton shareTaskCancelIvbtn = rootView.findViewById(id);
      if (shareTaskCancelIvbtn == null) {
        break missingId;
      }

      return new DialogJokesTxtCreateBinding((RelativeLayout) rootView, bottomLayout, jockContent,
          shareTaskCancelIvbtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
