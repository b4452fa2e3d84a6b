/*
 * Shows a vertical list of categories, where each row has a title above a three-column grid of
 * that category's child categories. setItems passes the list to the base adapter and builds one
 * GirlTwoAdapter per category. Each one is stored in childAdapters at the same index as its
 * category, so binding row N attaches the Nth child adapter. childAdapters is filled only by
 * setItems, so setItems has to run before rows are bound.
 */
package com.daldero.chat.adapter.girlarea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.adapter.base.AbstractRecyclerViewAdapter;
import com.daldero.chat.entity.GirlArea;

import java.util.ArrayList;
import java.util.List;

public class GirlOneAdapter extends AbstractRecyclerViewAdapter<GirlArea.DataBean> {


    /**
     * Kept parallel to the items list: entry i is the grid adapter for item i, and it is cleared
     * and refilled together with the items.
     */
    private List<GirlTwoAdapter> childAdapters;

    public GirlOneAdapter(Context context) {
        super(context);
        childAdapters =  new ArrayList<>();
    }

    private int getChildItemId(int position, int childPosition){
        return childAdapters.get(position).getCategoryId(position);
    }

    @Override
    public void setItems(List<GirlArea.DataBean> items) {
        super.setItems(items);
        childAdapters.clear();
        // one nested adapter per category, holding its child categories
        for (int i = 0; i < items.size(); i++){
            GirlTwoAdapter adapter = new GirlTwoAdapter(context);
            adapter.setItems(items.get(i).getChildCategories());
            childAdapters.add(adapter);
        }
    }

    private  OnItemClickListener listener;

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives the position of a tapped child item.
     */
    public  interface OnItemClickListener{
        void onItemClick(int childPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (null != holder){
            ListOneViewHoder hoder = (ListOneViewHoder) holder;
            // The holder may be recycled from another row, so both the grid manager and this row's
            // child adapter are set again on every bind. This replaces whatever grid the holder
            // showed before.
            hoder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            hoder.recyclerView.setAdapter(childAdapters.get(position));

            hoder.titleView.setText(getItem(position).getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.girl_area_title_item, parent, false);
        return new ListOneViewHoder(view);
    }

    public class ListOneViewHoder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView titleView;

        public ListOneViewHoder(View itemView) {
            super(itemView);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_msg);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
