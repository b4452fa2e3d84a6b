/*
 * Binds the six child views of one list-item layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate methods end in bind, and bind can also take a root that was
 * inflated elsewhere. bind resolves the IDs in a fixed order and builds an instance only when
 * every one is found, so no public field of an existing object is null.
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

public final class LovetestListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseItemDiscount;

  @NonNull
  public final ImageView courseItemImg;

  @NonNull
  public final TextView courseItemIntroduce;

  @NonNull
  public final Button courseItemPrice;

  @NonNull
  public final TextView courseItemTitle;

  @NonNull
  public final ImageView vipLockIv;

  private LovetestListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseItemDiscount, @NonNull ImageView courseItemImg,
      @NonNull TextView courseItemIntroduce, @NonNull Button courseItemPrice,
      @NonNull TextView courseItemTitle, @NonNull ImageView vipLockIv) {
    this.rootView = rootView;
    this.courseItemDiscount = courseItemDiscount;
    this.courseItemImg = courseItemImg;
    this.courseItemIntroduce = courseItemIntroduce;
    this.courseItemPrice = courseItemPrice;
    this.courseItemTitle = courseItemTitle;
    this.vipLockIv = vipLockIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LovetestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout parameters for the root, so the root's
    // declared size attributes are not applied until a container gives it parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LovetestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attachToParent is true means the parent only supplies layout
    // parameters. The view is then added by hand, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.lovetest_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LovetestListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // holding the first view, in the order below, that findViewById could not find under rootView.
    missingId: {
      id = R.id.course_item_discount;
      TextView courseItemDiscount = rootView.findViewById(id);
      if (courseItemDiscount == null) {
        break missingId;
      }

      id = R.id.course_item_img;
      ImageView courseItemImg = rootView.findViewById(id);
      if (courseItemImg == null) {
        break missingId;
      }

      id = R.id.course_item_introduce;
      TextView courseItemIntroduce = rootView.findViewById(id);
      if (courseItemIntroduce == null) {
        break missingId;
      }

      id = R.id.course_item_price;
      Button courseItemPrice = rootView.findViewById(id);
      if (courseItemPrice == null) {
        break missingId;
      }

      id = R.id.course_item_title;
      TextView courseItemTitle = rootView.findViewById(id);
      if (courseItemTitle == null) {
        break missingId;
      }

      id = R.id.vip_lock_iv;
      ImageView vipLockIv = rootView.findViewById(id);
      if (vipLockIv == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed, and the cast requires the root itself
      // to be a LinearLayout.
      return new LovetestListItemBinding((LinearLayout) rootView, courseItemDiscount, courseItemImg,
          courseItemIntroduce, courseItemPrice, courseItemTitle, vipLockIv);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception names
    // the missing view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
