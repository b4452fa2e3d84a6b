/*
 * Fills one scene category's grid with a button per sub-category. Each button opens the content
 * list for its id and name through NavigationHelper. ListOneAdapter creates one per item and hands
 * it that item's children. The row layout is the same one GirlTwoAdapter inflates.
 */
package com.daldero.chat.adapter.scencelibrary;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.adapter.base.AbstractRecyclerViewAdapter;
import com.daldero.chat.entity.scenelib.SceneLibInfo;
import com.daldero.chat.utils.NavigationHelper;

public class ListTwoAdapter extends AbstractRecyclerViewAdapter<SceneLibInfo.DataBean.ChildCategoriesBean.ChildCategoriesBeans> {
    public ListTwoAdapter(Context context) {
        super(context);
    }
    /**
     * Reads the id of the item at the given position of this adapter's list.
     */
    public int getCategoryId(int postion){
        return getItem(postion).getId();
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (null != holder) {
            ListTwoViewHolder viewHolder =  (ListTwoViewHolder) holder;
            // id and name are read at bind time and captured by the listener, so each tap uses the
            // item this holder currently shows. The next bind replaces the listener.
            final int id = getItem(position).getId();
            final String name = getItem(position).getName();
            viewHolder.button.setText(name);
            viewHolder.button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Uses "first_boyChatPage" and 1, the same values as the image rows in
                    // ListOneAdapter.
                    NavigationHelper.getInstance().openContentList(context,"first_boyChatPage",id, name,1);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context rather than a stored inflater. The item_btn view in
        // this layout becomes the holder's button.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.girl_area_list_content_item, parent, false);
        return new ListTwoViewHolder(view);
    }

    class ListTwoViewHolder extends RecyclerView.ViewHolder {
        private Button button;

        public ListTwoViewHolder(View itemView) {
            super(itemView);
            button = (Button) itemView.findViewById(R.id.item_btn);
        }
    }
}
