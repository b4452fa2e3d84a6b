/*
 * Lists love-test entries as cards with a cover, title, introduction, discount and price. A tap on
 * the card or on its price button is reported to an OnCourseSelectedListener together with the row
 * and the full item list. The entries are held in the adapter's own list, which setItems clears
 * and refills in place.
 */
package com.daldero.chat.adapter.cases_practical;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.entity.LoveTestListInfo;
import com.daldero.chat.utils.BlurImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LoveEvaluationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LoveTestListInfo.DataBean> items;
    private Context context;
    private OnCourseSelectedListener listener;
    /**
     * -1 means no selection; setSelectedPosition stores a new value and redraws every row.
     */
    public int selectedPosition = -1;

    public LoveEvaluationAdapter(Context context) {
        items = new ArrayList<>();
        this.context = context;
    }

    // 设置选中位置的方法
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never reused across positions;
        // onCreateViewHolder ignores the type.
        return position;
    }

    /**
     * The old items are always cleared and the change is always announced, so a null or empty
     * newItems also clears the shown rows.
     */
    public void setItems(List<LoveTestListInfo.DataBean> newItems) {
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
        if (holder instanceof CourseViewHolder) {
            CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
            courseViewHolder.titleView.setText(items.get(position).getTitle());
            courseViewHolder.introduceView.setText(items.get(position).getIntroduce());
            courseViewHolder.discountView.setText(items.get(position).getDiscount());
            // The price is appended to the ￥ sign as it is, so a price of 9.9 displays as ￥9.9.
            courseViewHolder.priceButton.setText("￥" + items.get(position).getPrice());
            // A new cover load starts on every bind, so a rebound holder gets the current row's
            // image.
            BlurImageLoader.getInstance().loadBlurImageSafe(context, items.get(position).getImage(), courseViewHolder.coverView);
            // The card and the price button report the same way; the listener is read at tap time,
            // so one set after binding still gets taps.
            courseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The whole list is passed, so the receiver looks up the entry by
                        // position.
                        listener.onCourseSelected(position, items);
                    }
                }
            });
            courseViewHolder.priceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCourseSelected(position, items);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // With a null parent, the inflater applies no layout parameters from the root of the item
        // layout.
        view = LayoutInflater.from(context).inflate(R.layout.lovetest_list_item, null);
        return new CourseViewHolder(view);
    }

    class CourseViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageView coverView;
        private TextView titleView, introduceView, discountView;
        private Button priceButton;

        public CourseViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            coverView = itemView.findViewById(R.id.course_item_img);
            titleView = itemView.findViewById(R.id.course_item_title);
            introduceView = itemView.findViewById(R.id.course_item_introduce);
            discountView = itemView.findViewById(R.id.course_item_discount);
            priceButton = itemView.findViewById(R.id.course_item_price);
        }
    }

    /**
     * A null listener turns both taps into no-ops.
     */
    public void setRecyclerItemClickListener(OnCourseSelectedListener listener) {
        this.listener = listener;
    }
    /**
     * The list given here is the adapter's live list, which a later setItems clears and refills.
     */
    public interface OnCourseSelectedListener {
        void onCourseSelected(int position, List<LoveTestListInfo.DataBean> items);
    }
}
