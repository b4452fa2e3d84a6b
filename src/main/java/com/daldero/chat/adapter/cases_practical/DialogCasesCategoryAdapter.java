/*
 * Shows case categories as tappable titles and highlights the one at selectedPosition with its own
 * background. A tap marks the tapped row as selected and redraws every row. It then reports the
 * category id and the row to the DualIntCallback given at construction.
 */
package com.daldero.chat.adapter.cases_practical;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.callback.DualIntCallback;
import com.daldero.chat.entity.CasesCategory;

import java.util.ArrayList;
import java.util.List;

public class DialogCasesCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CasesCategory.DataBean> items;
    private Context context;
    private OnCategorySelectedListener listener;
    private DualIntCallback selectListener;
    /**
     * -1 means no row is highlighted; direct writes to this public field skip the redraw that
     * setSelectedPosition performs.
     */
    public int selectedPosition = -1;
    public DialogCasesCategoryAdapter(Context context, DualIntCallback listener) {
        this.context = context;
        selectListener = listener;
        items = new ArrayList<>();
    }

    // 设置选中位置的方法
    public void setSelectedPosition(int position1) {
        // A position outside the list leaves every row unhighlighted.
        selectedPosition = position1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused across positions;
        // onCreateViewHolder ignores the type.
        return position;
    }

    /**
     * The old items are always cleared and the change is always announced, even when newItems
     * has no entries.
     */
    public void setItems(List<CasesCategory.DataBean> newItems) {
        if (this.items != null) {
            this.items.clear();
        }
        if (newItems != null && newItems.size() > 0) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            // Binding replaces the click listener each time, so a holder never keeps the listener
            // from an earlier bind.
            categoryViewHolder.titleView.setText(items.get(position).getName());
            categoryViewHolder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time because rows may have moved since binding; NO_POSITION
                    // means the holder has left the adapter.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    setSelectedPosition(position);//更新位置
                    if (selectListener != null) {
                        // The id comes first and the row second, so tapping row 2 whose id is 17
                        // calls onDualIntChanged(17, 2).
                        selectListener.onDualIntChanged(items.get(position).getId(), position);
                    }
                }
            });
            // Both branches set a background because a rebound holder keeps its previous one.
            if (selectedPosition == position) {
                categoryViewHolder.titleView.setBackground(context.getDrawable(R.drawable.shape_case_dialog_item_select_bg));
            } else {
                categoryViewHolder.titleView.setBackground(context.getDrawable(R.drawable.shape_case_dialog_item_bg_gray));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // With a null parent, the inflater applies no layout parameters from the root of the item
        // layout.
        view = LayoutInflater.from(context).inflate(R.layout.item_dig_case_category, null);
        return new CategoryViewHolder(view);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView titleView;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = itemView.findViewById(R.id.cases_category_title);
        }
    }

    public void setRecyclerItemClickListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }
    public interface OnCategorySelectedListener {
        void onCategorySelected(int position, List<CasesCategory.DataBean> items);
    }
}
