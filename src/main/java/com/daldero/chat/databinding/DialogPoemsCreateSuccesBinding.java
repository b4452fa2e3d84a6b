/*
 * Gives typed references into the dialog_poems_create_succes layout: the RelativeLayout root,
 * bottomLayout, a ScrollView named scrollview, the poem_content TextView and the
 * share_task_cancel_ivbtn ImageButton. bind is the single point of creation, used by both inflate
 * overloads. It refuses to build a binding unless every one of the four children is found.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class DialogPoemsCreateSuccesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView poemContent;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ImageButton shareTaskCancelIvbtn;

  /**
   * Only bind calls this, after confirming none of the four views is null.
   */
  private DialogPoemsCreateSuccesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView poemContent,
      @NonNull ScrollView scrollview, @NonNull ImageButton shareTaskCancelIvbtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.poemContent = poemContent;
    this.scrollview = scrollview;
    this.shareTaskCancelIvbtn = shareTaskCancelIvbtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPoemsCreateSuccesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPoemsCreateSuccesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; if attachToParent is true, the root is added to parent
    // afterward, with the LayoutParams the inflater built from parent.
    View root = inflater.inflate(R.layout.dialog_poems_create_succes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPoemsCreateSuccesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // Lookups go bottomLayout, poem_content, scrollview, share_task_cancel_ivbtn. Because
    // findViewById searches the whole subtree, poem_content is found whether or not it sits inside
    // scrollview.
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.poem_content;
      TextView poemContent = rootView.findViewById(id);
      if (poemContent == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.share_task_cancel_ivbtn;
      ImageButton shareTaskCancelIvbtn = rootView.findViewById(id);
      if (shareTaskCancelIvbtn == null) {
        break missingId;
      }

      // Fails with ClassCastException instead if the layout root is not a RelativeLayout.
      return new DialogPoemsCreateSuccesBinding((RelativeLayout) rootView, bottomLayout,
          poemContent, scrollview, shareTaskCancelIvbtn);
    }
    // The name comes from the app's resources, so the message shows the id as declared in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
