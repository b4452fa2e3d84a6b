/*
 * Binds R.layout.cases_list_item, a LinearLayout row with an image, a title, a view-count text and
 * a second image under vip_lock_iv. bind resolves those four ids in order and fails on the first
 * one that is absent, so an instance exists only when every view was found.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class CasesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView casesListItemImg;

  @NonNull
  public final TextView casesListItemTitle;

  @NonNull
  public final TextView casesListItemViewCount;

  @NonNull
  public final ImageView vipLockIv;

  private CasesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView casesListItemImg, @NonNull TextView casesListItemTitle,
      @NonNull TextView casesListItemViewCount, @NonNull ImageView vipLockIv) {
    this.rootView = rootView;
    this.casesListItemImg = casesListItemImg;
    this.casesListItemTitle = casesListItemTitle;
    this.casesListItemViewCount = casesListItemViewCount;
    this.vipLockIv = vipLockIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the row root, so its layout
    // width and height attributes are not applied until some container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, which keeps the inflated
    // row root as what bind receives; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cases_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasesListItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Example: in a row lacking the view-count text, the image and title are found, id holds
    // R.id.cases_list_item_view_count when the break runs, and vip_lock_iv is never searched.
    missingId: {
      id = R.id.cases_list_item_img;
      ImageView casesListItemImg = rootView.findViewById(id);
      if (casesListItemImg == null) {
        break missingId;
      }

      id = R.id.cases_list_item_title;
      TextView casesListItemTitle = rootView.findViewById(id);
      if (casesListItemTitle == null) {
        break missingId;
      }

      id = R.id.cases_list_item_view_count;
      TextView casesListItemViewCount = rootView.findViewById(id);
      if (casesListItemViewCount == null) {
        break missingId;
      }

      id = R.id.vip_lock_iv;
      ImageView vipLockIv = rootView.findViewById(id);
      if (vipLockIv == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root with all ids present throws
      // ClassCastException rather than the missing-view error.
      return new CasesListItemBinding((LinearLayout) rootView, casesListItemImg,
          casesListItemTitle, casesListItemViewCount, vipLockIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
