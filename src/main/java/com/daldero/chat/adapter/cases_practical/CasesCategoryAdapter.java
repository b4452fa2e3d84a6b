/*
 * Shows case categories as text rows and keeps one selected row, which is drawn in a highlight
 * color while the rest use the normal category color. A tap stores the row's current adapter
 * position as selected and refreshes the whole list, so both the old and the new row are
 * recolored. It then passes the category id and position to the IntPairCallback given to the
 * constructor. setCategories replaces the contents of the backing list in place.
 */
package com.daldero.chat.adapter.cases_practical;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.callback.IntPairCallback;
import com.daldero.chat.entity.CasesCategory;

import java.util.ArrayList;
import java.util.List;

public class CasesCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private IntPairCallback categoryListener;

    public CasesCategoryAdapter(Context context, IntPairCallback listener) {
        this.context = context;
        this.categoryListener = listener;
        this.categories = new ArrayList<>();
    }

    private List<CasesCategory.DataBean> categories;
    /**
     * -1 means nothing is highlighted, and any other value outside the list range behaves the same
     * way.
     */
    public int selectedPosition = -1;
    public void setSelectedPosition(int selectedPosition)
    {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    @Override
    public int getItemCount() {
        return categories!=null?categories.size():0;
    }

    public void setCategories(List<CasesCategory.DataBean> list)
    {
        // Every call sends a refresh, so a null or empty list also clears the shown rows.
        if(categories!=null)
            categories.clear();

        if(list!=null && list.size()>0)
        {
            categories.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CategoryViewHolder)
        {
            CategoryViewHolder holder1 = (CategoryViewHolder)holder;
            holder1.titleView.setText(categories.get(position).getName());
            holder1.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the live adapter position instead of the bind-time one. A row that is
                    // being removed reports NO_POSITION, and the tap is dropped.
                    int pos = holder.getAdapterPosition();
                    if(pos == RecyclerView.NO_POSITION)
                        return;
                    // The selection is set before the callback runs, so the callback already sees
                    // the new selectedPosition.
                    setSelectedPosition(pos);
                    if(categoryListener!=null)
                    {
                        categoryListener.onIntPair(categories.get(pos).getId(),pos);
                    }
                }
            });

            // Both branches set a color, so a rebound view never keeps a stale highlight.
            if(selectedPosition == position)
            {
                holder1.titleView.setTextColor(context.getResources().getColor(R.color.user_vip_color));
            }else{
                holder1.titleView.setTextColor(context.getResources().getColor(R.color.cases_category_color));
            }



        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // With a null parent, the layout params of the item's root XML element are not applied.
        CategoryViewHolder holder = new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_case_category, null));
        return holder;

    }


    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private View itemView;

        public CategoryViewHolder(View v) {
            super(v);
            this.itemView = v;
            titleView = (TextView) v.findViewById(R.id.cases_category_title);
        }
    }

    private OnCategorySelectedListener listener;


    public void setRecyclerItemClickListener(OnCategorySelectedListener itemClickListener) {
        this.listener = itemClickListener;
    }

    public interface OnCategorySelectedListener {
        public void onCategorySelected(int position, List<CasesCategory.DataBean> cases);
    }

}
