/*
 * Gives typed access to the views of the dialog_jokes_pic_create layout: a RelativeLayout root
 * plus five children, including a PhotoView. Both inflate overloads build the view tree and pass
 * it to bind. bind finds every child by id and returns a binding only when all five exist;
 * otherwise it throws.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.daldero.chat.R;

public final class DialogJokesPicCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView jockPic;

  @NonNull
  public final TextView jockTips;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageButton shareTaskCancelIvbtn;

  private DialogJokesPicCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView jockPic, @NonNull TextView jockTips,
      @NonNull PhotoView photoView, @NonNull ImageButton shareTaskCancelIvbtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.jockPic = jockPic;
    this.jockTips = jockTips;
    this.photoView = photoView;
    this.shareTaskCancelIvbtn = shareTaskCancelIvbtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJokesPicCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJokesPicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from its layout attributes, but attaching is
    // left to the next step. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_jokes_pic_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJokesPicCreateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // id is reassigned before each lookup, so at a break it holds the first missing id. If
    // bottomLayout is found but jock_pic is not, the error names jock_pic and the later ids are
    // never searched.
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.jock_pic;
      ImageView jockPic = rootView.findViewById(id);
      if (jockPic == null) {
        break missingId;
      }

      id = R.id.jock_tips;
      TextView jockTips = rootView.findViewById(id);
      if (jockTips == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.share_task_cancel_ivbtn;
      ImageButton shareTaskCancelIvbtn = rootView.findViewById(id);
      if (shareTaskCancelIvbtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogJokesPicCreateBinding((RelativeLayout) rootView, bottomLayout, jockPic,
          jockTips, photoView, shareTaskCancelIvbtn);
    }
    // getResourceName turns the int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
