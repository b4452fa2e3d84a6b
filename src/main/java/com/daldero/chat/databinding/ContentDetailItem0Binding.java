/*
 * Binds R.layout.content_detail_item_0, a LinearLayout root with a button, a gender image, a title
 * and a content text. bind looks up those four views by id in turn and also exposes the root
 * itself a second time as itemTop0TitleLl. It then returns the binding or throws naming the first
 * id that is absent.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ContentDetailItem0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  /**
   * The same object as rootView, not a separate child, because bind assigns it from the cast root
   * without any lookup.
   */
  @NonNull
  public final LinearLayout itemTop0TitleLl;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final TextView topTvTitle;

  @NonNull
  public final TextView tvContent;

  private ContentDetailItem0Binding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
      @NonNull LinearLayout itemTop0TitleLl, @NonNull ImageView ivGender,
      @NonNull TextView topTvTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.itemTop0TitleLl = itemTop0TitleLl;
    this.ivGender = ivGender;
    this.topTvTitle = topTvTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailItem0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailItem0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_detail_item_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailItem0Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btn_action;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      // No id is set or searched here, so a missing view is never reported under this field. A
      // root that is not a LinearLayout throws ClassCastException at this cast, before the later
      // lookups run.
      LinearLayout itemTop0TitleLl = (LinearLayout) rootView;

      // btn_action and iv_gender are also id names used by the sub-item layout; each lookup
      // searches only this row's tree, so the shared names do not clash.
      id = R.id.iv_gender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.top_tv_title;
      TextView topTvTitle = rootView.findViewById(id);
      if (topTvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ContentDetailItem0Binding((LinearLayout) rootView, btnAction, itemTop0TitleLl,
          ivGender, topTvTitle, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
