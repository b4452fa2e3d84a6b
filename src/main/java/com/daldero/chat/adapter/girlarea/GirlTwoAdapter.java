/*
 * Fills one category's grid with a button per child category. Tapping a button opens its content
 * list through NavigationHelper, passing the child's id and name. GirlOneAdapter creates one
 * instance per category and gives it that category's children.
 */
package com.daldero.chat.adapter.girlarea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.adapter.base.AbstractRecyclerViewAdapter;
import com.daldero.chat.entity.GirlArea;
import com.daldero.chat.utils.NavigationHelper;

public class GirlTwoAdapter extends AbstractRecyclerViewAdapter<GirlArea.DataBean.ChildCategoriesBean> {


    public GirlTwoAdapter(Context context) {
        super(context);
    }
    /**
     * Returns the id of the child at the given position in this adapter's own list.
     */
    public int getCategoryId(int postion){
        return getItem(postion).getId();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (null != holder) {
            GirlTwoViewHolder viewHolder = (GirlTwoViewHolder) holder;
            // id and name are copied into final locals so the click listener keeps this bind's
            // values. A recycled button gets a new listener on its next bind.
            final int id = getItem(position).getId();
            final String name = getItem(position).getName();
            viewHolder.button.setText(name);
            viewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same call shape as the scene library buttons, but with "first_girlChatPage"
                    // and 2 as the first and last arguments.
                    NavigationHelper.getInstance().openContentList(context,"first_girlChatPage", id, name,2);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.girl_area_list_content_item, parent, false);
        return new GirlTwoViewHolder(view);
    }

    class GirlTwoViewHolder extends RecyclerView.ViewHolder {
        private Button button;

        public GirlTwoViewHolder(View itemView) {
            super(itemView);
            button = (Button) itemView.findViewById(R.id.item_btn);
        }
    }
}
