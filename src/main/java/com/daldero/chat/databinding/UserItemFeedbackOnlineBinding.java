/*
 * Binds the user_item_feedback_online layout: a LinearLayout root with a LinearLayout
 * fragment_setting_feedback_online_ll, a RelativeLayout rl_msg_reward and a TextView
 * tv_msg_reward. The inflate overloads build the tree and call bind, which resolves the three
 * views in that order. If any lookup returns null, bind throws a NullPointerException naming the
 * first missing id, so a returned binding always has all three.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class UserItemFeedbackOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentSettingFeedbackOnlineLl;

  /**
   * Container for the tv_msg_reward text as its name suggests. The code here only requires that
   * both ids exist somewhere under the root, not that one holds the other.
   */
  @NonNull
  public final RelativeLayout rlMsgReward;

  @NonNull
  public final TextView tvMsgReward;

  private UserItemFeedbackOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSettingFeedbackOnlineLl,
      @NonNull RelativeLayout rlMsgReward, @NonNull TextView tvMsgReward) {
    this.rootView = rootView;
    this.fragmentSettingFeedbackOnlineLl = fragmentSettingFeedbackOnlineLl;
    this.rlMsgReward = rlMsgReward;
    this.tvMsgReward = tvMsgReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFeedbackOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, giving a detached root without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFeedbackOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's root. The explicit addView below handles
    // attaching.
    View root = inflater.inflate(R.layout.user_item_feedback_online, parent, false);
    // A null parent with true here fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFeedbackOnlineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. If rl_msg_reward and tv_msg_reward are both missing, for
    // example, only rl_msg_reward is reported.
    missingId: {
      id = R.id.fragment_setting_feedback_online_ll;
      LinearLayout fragmentSettingFeedbackOnlineLl = (LinearLayout) rootView.findViewById(id);
      if (fragmentSettingFeedbackOnlineLl == null) {
        break missingId;
      }

      id = R.id.rl_msg_reward;
      RelativeLayout rlMsgReward = (RelativeLayout) rootView.findViewById(id);
      if (rlMsgReward == null) {
        break missingId;
      }

      // A view with this id that is not a TextView throws ClassCastException here instead of the
      // missing-view error.
      id = R.id.tv_msg_reward;
      TextView tvMsgReward = (TextView) rootView.findViewById(id);
      if (tvMsgReward == null) {
        break missingId;
      }

      // All three lookups succeeded.
      return new UserItemFeedbackOnlineBinding((LinearLayout) rootView,
          fragmentSettingFeedbackOnlineLl, rlMsgReward, tvMsgReward);
    }
    // Converts the saved numeric id into its symbolic resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
