/*
 * Top level of the scene library: a vertical list of sections, each with a title and a nested list
 * driven by a ListOneAdapter, which in turn nests ListTwoAdapter grids. Each section's type picks
 * its row layout. Type 2 uses the top layout with a horizontal child list, and type 1 or any other
 * type uses the item layout with a vertical child list. setItems builds the child adapters at the
 * same indexes as the sections, and onBindViewHolder attaches them by position.
 */
package com.daldero.chat.adapter.scencelibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.adapter.base.AbstractRecyclerViewAdapter;
import com.daldero.chat.entity.scenelib.SceneLibInfo;

import java.util.ArrayList;
import java.util.List;

public class ListZeroAdapter extends AbstractRecyclerViewAdapter<SceneLibInfo.DataBean> {
    /**
     * Entry i is the ListOneAdapter for section i, rebuilt on each setItems call.
     */
    private List<ListOneAdapter> childAdapters;
    private LayoutInflater inflater;

    public ListZeroAdapter(Context context) {
        super(context);
        childAdapters = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The section type picks the layout in onCreateViewHolder, and onBindViewHolder checks the
        // same value to pick the holder class.
        return getItem(position).getType();
    }

    @Override
    public void setItems(List<SceneLibInfo.DataBean> items) {
        // items must not be null, because the loop reads its size. Each section's child categories
        // go to a new ListOneAdapter. For sections typed 2 then 1, index 0 becomes a horizontal
        // row and index 1 a vertical list.
        super.setItems(items);
        childAdapters.clear();
        for (int i = 0; i < items.size(); i++) {
            ListOneAdapter adapter = new ListOneAdapter(context);
            adapter.setItems(items.get(i).getChildCategories());
            childAdapters.add(adapter);
        }
    }

    /**
     * Name of the section at position, read from the base adapter's items.
     */
    public String getItemName(int position) {
        return getItem(position).getName();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (null != holder) {
            // Matches case 2 in onCreateViewHolder. Every other type was given an ItemViewHolder,
            // so the cast in the else branch holds.
            if (getItem(position).getType() == 2){
                // type 2 shows its children in a horizontal list
                TopViewHolder viewHolder = (TopViewHolder) holder;
                viewHolder.titleView.setText(getItem(position).getName());
                // A new manager is built on each bind because a layout manager can be attached to
                // only one RecyclerView at a time, so rows cannot share one.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolder.recyclerView.setLayoutManager(manager);
                viewHolder.recyclerView.setAdapter(childAdapters.get(position));
            } else {
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                // LinearLayoutManager defaults to vertical orientation, so these children stack
                // down the row.
                viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                viewHolder.recyclerView.setAdapter(childAdapters.get(position));
                viewHolder.titleView.setText(getItem(position).getName());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                // Type 1 and the default case use the same layout and holder, so unknown types
                // render like type 1.
                viewHolder = new ItemViewHolder(inflater.inflate(R.layout.item_zero_layout, parent, false));
                break;
            case 2:
                viewHolder = new TopViewHolder(inflater.inflate(R.layout.scencelibrary_zero_top_layout, parent, false));
                break;
            default:
                viewHolder = new ItemViewHolder(inflater.inflate(R.layout.item_zero_layout, parent, false));
                break;
        }
        return viewHolder;
    }

    class TopViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView titleView;
        public TopViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_msg);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView titleView;
        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_msg);
        }
    }
}
