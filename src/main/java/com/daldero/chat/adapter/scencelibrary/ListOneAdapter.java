/*
 * Shows the child categories of one scene library section, using a view type read from each item.
 * Type 1 rows are tappable images, and all other rows show a numbered title above a three-column
 * grid. setItems builds one ListTwoAdapter per item at the same index, and binding attaches that
 * adapter to grid rows. ListZeroAdapter creates one of these per section. The type passed to
 * onCreateViewHolder and the type check in onBindViewHolder must agree, or the holder cast fails.
 */
package com.daldero.chat.adapter.scencelibrary;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.adapter.base.AbstractRecyclerViewAdapter;
import com.daldero.chat.entity.scenelib.SceneLibInfo;
import com.daldero.chat.utils.BlurImageLoader;
import com.daldero.chat.utils.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

public class ListOneAdapter extends AbstractRecyclerViewAdapter<SceneLibInfo.DataBean.ChildCategoriesBean> {

    /**
     * Entry i is the grid adapter for item i. Image rows get one too, though only grid rows attach
     * it.
     */
    private List<ListTwoAdapter> childAdapters;
    /**
     * Created once from the constructor's context and reused for every holder.
     */
    private LayoutInflater inflater;

    public ListOneAdapter(Context context) {
        super(context);
        childAdapters =  new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemViewType(int position) {
        // Passes the item's own type to onCreateViewHolder, so the row layout follows the data.
        return getItem(position).getType();
    }
    @Override
    public void setItems(List<SceneLibInfo.DataBean.ChildCategoriesBean> items) {
        // items must not be null, because the loop reads its size right after the base call.
        super.setItems(items);
        childAdapters.clear();
        for(int i = 0; i < items.size(); i++){
            ListTwoAdapter adapter = new ListTwoAdapter(context);
            adapter.setItems(items.get(i).getChildCategories());
            childAdapters.add(adapter);
        }
    }
    /**
     * Name of the item at position, read from the base adapter's items.
     */
    public String getItemName(int position){
        return getItem(position).getName();
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (null != holder){
            // Follows the same split as onCreateViewHolder: type 1 got an ImageViewHolder and
            // every other type a TextViewHolder, so the cast matches.
            if (getItem(position).getType() != 1){
                TextViewHolder viewHolder = (TextViewHolder) holder;
                // Integer addition runs before string joining, so position 0 with name "Beach"
                // shows "1.Beach".
                viewHolder.titleView.setText(position + 1 + "." + getItem(position).getName());
                viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                viewHolder.recyclerView.setAdapter(childAdapters.get(position));
            } else {
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                // Loads the item's image in blurred form into the holder's image view through the
                // shared BlurImageLoader.
                BlurImageLoader.getInstance().loadBlurImageSafe(context, getItem(position).getImage(), imageViewHolder.imageView);
                // Captured as finals so the listener opens this bind's category; the next bind of
                // a recycled view sets a new listener.
                final int id = getItem(position).getId();
                final String name = getItem(position).getName();
                imageViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same arguments as the ListTwoAdapter buttons: "first_boyChatPage" and 1.
                        NavigationHelper.getInstance().openContentList(context, "first_boyChatPage", id, name, 1);
                    }
                });
            }
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // type 1 shows an image, type 2 and any other type a title with a grid
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                viewHolder = new ImageViewHolder(inflater.inflate(R.layout.scencelibrary_zero_top_rv_item, parent, false));
                break;
            case 2:
                viewHolder = new TextViewHolder(inflater.inflate(R.layout.item_one_other, parent, false));
                break;
            default:
                viewHolder = new TextViewHolder(inflater.inflate(R.layout.item_one_other, parent, false));
                break;
        }
        return viewHolder;
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView titleView;
        public TextViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_msg);
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_title);
        }
    }
}
