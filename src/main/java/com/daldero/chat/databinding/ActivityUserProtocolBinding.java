/*
 * Links the protocol screen layout to typed fields. `inflate` builds the tree from
 * `R.layout.activity_user_protocol`, and `bind` looks up six child views under a `RelativeLayout`
 * root. Each lookup is both a presence check and a type check. A missing id throws a
 * `NullPointerException` naming it. A view of the wrong type fails its assignment with a
 * `ClassCastException`.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityUserProtocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final Button okUserProtocol;

  @NonNull
  public final TextView pageTitleTv;

  @NonNull
  public final ScrollView protocolContent;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Despite its name, this field is a `LinearLayout`, and `bind` requires the view with this id to
   * be one.
   */
  @NonNull
  public final LinearLayout webView;

  private ActivityUserProtocolBinding(@NonNull RelativeLayout rootView, @NonNull View dividerLine,
      @NonNull Button okUserProtocol, @NonNull TextView pageTitleTv,
      @NonNull ScrollView protocolContent, @NonNull RelativeLayout topLayout,
      @NonNull LinearLayout webView) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.okUserProtocol = okUserProtocol;
    this.pageTitleTv = pageTitleTv;
    this.protocolContent = protocolContent;
    this.topLayout = topLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed from `View` to `RelativeLayout`, so callers can use
    // layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by `addView` only when asked; `attachToParent`
    // true with a null `parent` throws there.
    View root = inflater.inflate(R.layout.activity_user_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProtocolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The divider is declared as plain `View`, so any widget with this id passes. The later
      // lookups need their declared widget types.
      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ok_user_protocol;
      Button okUserProtocol = rootView.findViewById(id);
      if (okUserProtocol == null) {
        break missingId;
      }

      id = R.id.page_title_tv;
      TextView pageTitleTv = rootView.findViewById(id);
      if (pageTitleTv == null) {
        break missingId;
      }

      // `findViewById` searches descendants as well, so `protocol_content` may sit at any depth
      // under the root.
      id = R.id.protocol_content;
      ScrollView protocolContent = rootView.findViewById(id);
      if (protocolContent == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      LinearLayout webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to `RelativeLayout`, which
      // the layout must use at its top.
      return new ActivityUserProtocolBinding((RelativeLayout) rootView, dividerLine, okUserProtocol,
          pageTitleTv, protocolContent, topLayout, webView);
    }
    // `id` holds the first id that was not found, turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
