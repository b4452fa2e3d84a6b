/*
 * Lists courses with a cover, title, description, discount text, view count and a status button.
 * The button's text and background depend on the row's isFree value. Tapping the row or the button
 * sends the bind-time position and the whole list to OnCourseClickListener. setItems replaces the
 * contents of the backing list in place and refreshes all rows.
 */
package com.daldero.chat.adapter.cases_practical;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.entity.courses.CourseListInfo;
import com.daldero.chat.utils.BlurImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    public CourseListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }


    private List<CourseListInfo.DataBean> items;
    public int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are reused only for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(List<CourseListInfo.DataBean> list) {
        // A null or empty list clears the items, and the refresh clears the shown rows too.
        if (items != null) items.clear();
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseViewHolder) {
            CourseViewHolder holder1 = (CourseViewHolder) holder;
            holder1.titleView.setText(items.get(position).getTitle());
            holder1.introduceView.setText(items.get(position).getDescribes());
            holder1.discountView.setText(items.get(position).getDiscount());

            // isFree 0 picks the first label and the default background. Any other value, not only
            // 1, picks the second label and the other background. Both branches set text and
            // background, so reused rows are fully reset.
            if (items.get(position).getIsFree() == 0) {
                holder1.statusButton.setText("\u67e5\u770b\u8bfe\u7a0b");
                holder1.statusButton.setBackground(context.getDrawable(R.drawable.shape_course_price_btn_default));
            } else {
                holder1.statusButton.setText("\u7ee7\u7eed\u5b66\u4e60");
                holder1.statusButton.setBackground(context.getDrawable(R.drawable.shape_course_price_btn_other));
            }

            // The count is shown as raw digits with no ten-thousand unit, so 25000 shows as 25000.
            String countFormat = "" + items.get(position).getViewCount();
            holder1.studyCountView.setText(countFormat);

            BlurImageLoader.getInstance().loadBlurImageSafe(context, items.get(position).getImage(), holder1.coverView);
            // The row and its status button share one handler path, so either tap reports the same
            // position and list.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCourseSelected(position, items);
                    }
                }
            });

            holder1.statusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCourseSelected(position, items);
                    }
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // With a null parent, the layout params of the item's root XML element are not applied.
        CourseViewHolder holder = new CourseViewHolder(LayoutInflater.from(context).inflate(R.layout.course_list_item, null));
        return holder;

    }


    /**
     * Looks up the cover, text fields and status button once per inflated row, so binding only
     * sets values.
     */
    class CourseViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView introduceView;
        private TextView discountView;
        private TextView studyCountView;
        private ImageView coverView;
        private View itemView;
        private Button statusButton;

        public CourseViewHolder(View v) {
            super(v);
            this.itemView = v;
            coverView = (ImageView) v.findViewById(R.id.course_item_img);
            titleView = (TextView) v.findViewById(R.id.course_item_title);
            introduceView = (TextView) v.findViewById(R.id.course_item_introduce);
            discountView = (TextView) v.findViewById(R.id.course_item_discount);
            studyCountView = (TextView) v.findViewById(R.id.course_study_no);
            statusButton = (Button) v.findViewById(R.id.course_item_status);
        }
    }

    private OnCourseClickListener listener;

    public void setRecyclerItemClickListener(OnCourseClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * Receives the adapter's own list rather than a copy, so changing it changes the rows that are
     * shown.
     */
    public interface OnCourseClickListener {
        public void onCourseSelected(int position, List<CourseListInfo.DataBean> items);
    }

}
