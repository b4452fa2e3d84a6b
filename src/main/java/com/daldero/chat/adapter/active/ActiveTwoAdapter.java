/*
 * Shows a category's subcategories as buttons styled by each item's order value and routes a tap
 * by login and VIP state. A tap with no session id shows a toast and opens login; with a session
 * and a VIP display flag of 1 it refreshes VipManager's config, then opens SearchActivity with the
 * button's name when isGuestUser is true and the VIP page otherwise; with any other flag it opens
 * the search directly. In the shown code the items come from ActiveOneAdapter.setItems.
 */
package com.daldero.chat.adapter.active;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.adapter.base.AbstractRecyclerViewAdapter;
import com.daldero.chat.entity.ActiveEntity;
import com.daldero.chat.ui.SearchActivity;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.VipManager;

public class ActiveTwoAdapter extends AbstractRecyclerViewAdapter<ActiveEntity.DataBean.ChildCategoriesBean> {


    public ActiveTwoAdapter(Context context) {
        super(context);
    }

    class ActiveTwoViewHolder extends RecyclerView.ViewHolder {

        private Button button;

        public ActiveTwoViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.item_btn);
        }
    }

    /**
     * Returns the id of the item at position; the position has to be within the current items.
     */
    public int getCategoryId(int position) {
        return getItem(position).getId();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            ActiveTwoViewHolder viewHolder = (ActiveTwoViewHolder) holder;
            int id = getItem(position).getId();
            // Final so the click handler below can capture the name for the search.
            final String name = getItem(position).getName();
            int order = getItem(position).getOrder();
            // Orders 0 to 3 pick their matching style; any other value, negative or above 3, falls
            // back to the order-0 style, so an order of 7 looks like order 0.
            if (order == 0) {
                viewHolder.button.setBackground(context.getDrawable(R.drawable.shape_action_1_btn_bg));
                viewHolder.button.setTextColor(context.getResources().getColor(R.color.action_1_btn_txt));
            } else if (1 == order) {
                viewHolder.button.setBackground(context.getDrawable(R.drawable.shape_action_2_btn_bg));
                viewHolder.button.setTextColor(context.getResources().getColor(R.color.action_2_btn_txt));
            } else if (2 == order) {
                viewHolder.button.setBackground(context.getDrawable(R.drawable.shape_action_3_btn_bg));
                viewHolder.button.setTextColor(context.getResources().getColor(R.color.action_3_btn_txt));
            } else if (3 == order) {
                viewHolder.button.setBackground(context.getDrawable(R.drawable.shape_action_4_btn_bg));
                viewHolder.button.setTextColor(context.getResources().getColor(R.color.action_4_btn_txt));
            } else {
                viewHolder.button.setBackground(context.getDrawable(R.drawable.shape_action_1_btn_bg));
                viewHolder.button.setTextColor(context.getResources().getColor(R.color.action_1_btn_txt));
            }
            viewHolder.button.setText(name);
            // A new listener is set on each bind, replacing the one from the button's previous
            // use, so a recycled button acts on its current item.
            viewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The session id is read on each tap rather than at bind time, so logging in
                    // after the list is shown takes effect without a rebind; a null or empty id
                    // sends the user to login.
                    if (TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
                        DialogUtils.getInstance().showToast(context,"请先登录！");
                        NavigationHelper.getInstance().openLoginV2(context,0);
                    } else {
                        if (1 == ChatPreferences.getInstance().getIsShowVip(context)) {
                            // fetchConfig is called on every tap in this branch, before
                            // isGuestUser is read.
                            VipManager.getInstance(context).fetchConfig();
                            // When isGuestUser returns true the tap goes straight to the search;
                            // otherwise it opens the VIP page.
                            if (VipManager.getInstance(context).isGuestUser()) {
                                SearchActivity.start(context, name);
                            } else {
                                NavigationHelper.getInstance().openVip(context,"");
                            }
                        } else {
                            SearchActivity.start(context, name);
                        }
                    }

                }
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_btn, parent, false);
        return new ActiveTwoViewHolder(view);
    }
}
