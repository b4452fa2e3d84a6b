/*
 * Binds a list of LineNameContent items into a RecyclerView using two row layouts, picked per item
 * by that item's own view type. Type 0 is a name and content text row, and type 1 is a name row
 * whose content shows as either text or a star bar. getItemViewType reports that value, and
 * onCreateViewHolder inflates the matching layout, falling back to the text layout for any other
 * value. onBindViewHolder casts the holder back by re-reading the same value. Item storage,
 * getItem and base binding come from AbstractRecyclerViewAdapter, and setItems passes straight
 * through to it.
 */
package com.daldero.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.adapter.base.AbstractRecyclerViewAdapter;
import com.daldero.chat.entity.constellation.LineNameContent;
import com.daldero.chat.view.YStarView;

import java.util.List;

public class ConstellationAdapter extends AbstractRecyclerViewAdapter<LineNameContent> {

    /**
     * The 0 and 1 here are the same values that items return from getViewType and that the create
     * and bind code compares against as literals.
     */
    private final int normalViewType  = 0;
    private final int starViewType  = 1;


    private LayoutInflater inflater;

    public ConstellationAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The item decides its own layout, so the holder casts in onBindViewHolder hold only
        // because they re-read this same value for the same position.
        return this.getItem(position).getViewType();
    }

    @Override
    public void setItems(List<LineNameContent> items) {
        super.setItems(items);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null){
            if (this.getItem(position).getViewType() == 0){
                NormalViewHolder normalViewHolder = (NormalViewHolder)holder;
                String itemName = this.getItem(position).getName();
                String itemContent=this.getItem(position).getContent();
                // Text is set only when name and content are both non-empty and the content is not
                // the literal string "null"; otherwise nothing in the row is set.
                if (!TextUtils.isEmpty(itemName) && !TextUtils.isEmpty(itemContent) && !"null".equals(itemContent)){
                    normalViewHolder.nameView.setText(itemName);
                    normalViewHolder.contentView.setText(itemContent);
                }
            } else if (1 == this.getItem(position).getViewType()) {
                StarViewHolder normalViewHolder = (StarViewHolder)holder;
                String itemName = this.getItem(position).getName();
                String itemContent=this.getItem(position).getContent();
                // Both name and content must be non-empty before anything is bound in a star row.
                if (!TextUtils.isEmpty(itemName) && !TextUtils.isEmpty(itemContent)){
                    normalViewHolder.nameView.setText(itemName);
                    // Content ending in 分 is displayed as plain text in place of the star bar; any
                    // other content is treated as a star value.
                    if (itemContent.endsWith("分")){
                        normalViewHolder.contentView.setText(itemContent);
                        // The view for the current kind is shown and the other one is hidden.
                        normalViewHolder.contentView.setVisibility(View.VISIBLE);
                        normalViewHolder.starView.setVisibility(View.GONE);
                    }else {
                        normalViewHolder.contentView.setVisibility(View.GONE);
                        normalViewHolder.starView.setVisibility(View.VISIBLE);
                        // Content here must be a plain integer string such as "4", because
                        // Integer.parseInt throws NumberFormatException on anything else, for
                        // example "4.5".
                        int itemStarValue = Integer.parseInt(itemContent);
                        // Star count, flags, rating and drawables are all set on every bind, so a
                        // recycled star view takes none of these settings from the row it showed
                        // before.
                        normalViewHolder.starView.setStarCount(5);
                        normalViewHolder.starView.setChange(false);
                        normalViewHolder.starView.setHalf(false);
                        normalViewHolder.starView.setRating(itemStarValue);
                        normalViewHolder.starView.setStarDrawables( R.drawable.star_full, R.drawable.star_empty);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         switch (viewType) {
            case 0:
                return new NormalViewHolder(inflater.inflate(R.layout.constellation_normal_item, parent, false));
           case 1:
            return new StarViewHolder(inflater.inflate(R.layout.constellation_star_item, parent, false));
        }
        // Reached for any view type other than 0 or 1; such rows get the text layout, but
        // onBindViewHolder enters neither branch for them.
        return new NormalViewHolder(inflater.inflate(R.layout.constellation_normal_item, parent, false));
    }

    /**
     * 普通类型项viewHolder
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView,contentView;
        public NormalViewHolder(View itemView) {
            super(itemView);
            nameView=(TextView)itemView.findViewById(R.id.constellation_result_item_name);
            contentView=(TextView)itemView.findViewById(R.id.constellation_result_item_content);
        }

    }

    /**
     * 星级类型项viewHolder
     */
    public class StarViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView contentView;
        private YStarView starView;

        public StarViewHolder(View itemView) {
            super(itemView);
            nameView=(TextView)itemView.findViewById(R.id.constellation_result_star_item_name);
            contentView=(TextView)itemView.findViewById(R.id.constellation_result_star_item_content);
            starView=(YStarView) itemView.findViewById(R.id.constellation_result_star_item_starView);
        }

    }
}
