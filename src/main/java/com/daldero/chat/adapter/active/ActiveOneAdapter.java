/*
 * Shows a list of categories, each row holding a title, an optional blurred image and a
 * three-column grid of subcategory buttons. setItems builds one ActiveTwoAdapter per category up
 * front and keeps them in childAdapters in item order, so onBindViewHolder only attaches the
 * prebuilt child adapter for its position to the row's inner RecyclerView. Rows 0 to 3 get fixed
 * colour themes, and later rows go back to the background and title colours captured from the
 * freshly inflated layout. The click listener is stored and exposed through its getter and setter.
 */
package com.daldero.chat.adapter.active;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.adapter.base.AbstractRecyclerViewAdapter;
import com.daldero.chat.entity.ActiveEntity;
import com.daldero.chat.utils.BlurImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ActiveOneAdapter extends AbstractRecyclerViewAdapter<ActiveEntity.DataBean> {

    private ActiveOneItemClickListener listener;

    public ActiveOneAdapter(Context context) {
        super(context);
        // The list has to exist before setItems runs, since setItems clears it first.
        childAdapters = new ArrayList<ActiveTwoAdapter>();
    }

    public interface ActiveOneItemClickListener {
        void onItemClick(int index);
    }

    public class ListOneViewHoder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView titleText;
        private LinearLayout rootLayout;
        private ImageView imageView;
        /**
         * Captured at creation, before any theming, so rows past index 3 can be restored after
         * this holder was themed for positions 0 to 3.
         */
        private Drawable defaultBackground;
        private ColorStateList defaultTitleColors;


        public ListOneViewHoder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_msg);
            titleText = itemView.findViewById(R.id.tv_title);
            imageView = itemView.findViewById(R.id.iv_img);
            rootLayout = itemView.findViewById(R.id.ll_root);
            defaultBackground = rootLayout.getBackground();
            defaultTitleColors = titleText.getTextColors();
        }
    }

    /**
     * Holds one child adapter per item, in the same order, so index i belongs to adapter position
     * i.
     */
    private List<ActiveTwoAdapter> childAdapters;

    /**
     * Stores the items, then builds one child adapter per item. The items must be non-null. New
     * adapters replace any previous entries in childAdapters.
     */
    @Override
    public void setItems(final List<ActiveEntity.DataBean> items) {
        super.setItems(items);
        childAdapters.clear();
        for (int i = 0; i < items.size(); i++) {
            ActiveTwoAdapter itemTwoAdapter = new ActiveTwoAdapter(context);
            // Each category's child list goes to its own adapter; every setItems call builds fresh
            // adapters rather than updating the old ones.
            itemTwoAdapter.setItems(items.get(i).getChildCategories());
            childAdapters.add(itemTwoAdapter);
        }
    }

    public ActiveOneItemClickListener getListener() {
        return listener;
    }

    public void setListener(ActiveOneItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            ListOneViewHoder hoder = (ListOneViewHoder) holder;
            // A new three-column grid manager is set on each bind, replacing the one from the
            // row's previous use.
            hoder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            // Relies on childAdapters having an entry for every position, which setItems provides
            // by building them from the same list.
            hoder.recyclerView.setAdapter(childAdapters.get(position));
            hoder.titleText.setText(getItem(position).getName());
            String url = getItem(position).getImage();
            // A null or empty URL clears the image so a recycled row does not keep the previous
            // row's picture.
            if(!TextUtils.isEmpty(url)) {
                BlurImageLoader.getInstance().loadBlurImageSafe(context,url,hoder.imageView);
            } else {
                hoder.imageView.setImageDrawable(null);
            }

            // Only positions above 3 restore defaults, because positions 0 to 3 are each themed
            // below; for example, a holder bound at position 1 and later rebound at 6 gets its
            // original background and title colours back.
            if (position > 3) {
                hoder.rootLayout.setBackground(hoder.defaultBackground);
                hoder.titleText.setTextColor(hoder.defaultTitleColors);
            }
            if (position == 0) {
                hoder.rootLayout.setBackground(context.getDrawable(R.drawable.shape_action_1_bg));
                hoder.titleText.setTextColor(context.getResources().getColor(R.color.action_1_bg));
            }
            if (1 == position) {
                hoder.rootLayout.setBackground(context.getDrawable(R.drawable.shape_action_2_bg));
                hoder.titleText.setTextColor(context.getResources().getColor(R.color.action_2_bg));
            }
            if (2 == position) {
                hoder.rootLayout.setBackground(context.getDrawable(R.drawable.shape_action_3_bg));
                hoder.titleText.setTextColor(context.getResources().getColor(R.color.action_3_bg));
            }
            if (3 == position) {
                hoder.rootLayout.setBackground(context.getDrawable(R.drawable.shape_action_4_bg));
                hoder.titleText.setTextColor(context.getResources().getColor(R.color.action_4_bg));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_title_item, parent, false);
        return new ListOneViewHoder(view);
    }
}
