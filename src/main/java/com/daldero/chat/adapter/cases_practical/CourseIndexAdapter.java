/*
 * Shows a course's file index as rows with a name, a play icon and a connector line, and
 * highlights the selected file. When the ChatPreferences flag getIsShowVip is 1 and a file's
 * isFree is 0, the play icon becomes a lock. If that file's isTry is 1, it keeps the play icon and
 * shows a free tag instead. Row taps and play-icon taps both send the bind-time position and the
 * whole list to the listener, and the adapter makes no access check on tap. setSelectedPosition
 * refreshes every row, so only the selected one draws the active icon and the red name.
 */
package com.daldero.chat.adapter.cases_practical;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.entity.courses.CourseDetailInfo;
import com.daldero.chat.utils.ChatPreferences;

import java.util.ArrayList;
import java.util.List;

public class CourseIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    public CourseIndexAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    private List<CourseDetailInfo.DataBean.FilesBean> items;
    public int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * A null list is ignored and the current items stay. An empty list clears the items and
     * refreshes the view.
     */
    public void setItems(List<CourseDetailInfo.DataBean.FilesBean> list) {
        if (list == null) {
            return;
        }
        // The size check only skips clearing a list that is already empty. Clearing keeps items as
        // the same list object.
        if (items.size() > 0) {
            items.clear();
        }

        if (list.size() > 0) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseIndexViewHolder) {
            CourseIndexViewHolder holder1 = (CourseIndexViewHolder) holder;
            CourseDetailInfo.DataBean.FilesBean file = items.get(position);
            holder1.nameView.setText(file.getName());
            // The free tag is hidden by default so a reused view never keeps it. Only the paid,
            // try-allowed case below shows it again.
            holder1.freeFlagView.setVisibility(View.GONE);
            int isIs = ChatPreferences.getInstance().getIsShowVip(context);
            // Icon choice: a flag other than 1, or isFree other than 0, gives the default play
            // icon. isFree 0 with isTry 1 gives the default play icon plus the free tag. isFree 0
            // with any other isTry gives the lock.
            if (1 == isIs) {
                if (items.get(position).getIsFree() == 0) {
                    //试看的话需要显示免费
                    if (1 == file.getIsTry()) {
                        holder1.freeFlagView.setVisibility(View.VISIBLE);
                        holder1.playIcon.setImageDrawable(context.getDrawable(R.drawable.index_play_default));
                    } else {
                        holder1.playIcon.setImageDrawable(context.getDrawable(R.drawable.index_lock));
                    }
                } else {
                    holder1.playIcon.setImageDrawable(context.getDrawable(R.drawable.index_play_default));
                }
            } else {
                holder1.playIcon.setImageDrawable(context.getDrawable(R.drawable.index_play_default));
            }

            // The connector line is hidden on the last row only. With three files, rows 0 and 1
            // show it and row 2 does not.
            if(position == items.size() -1)
            {
                holder1.playLineIcon.setVisibility(View.GONE);
            } else {
                holder1.playLineIcon.setVisibility(View.VISIBLE);
            }

            // The row and its play icon report the same thing, so either tap reaches the listener
            // with identical arguments.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position, items);
                    }
                }
            });

            holder1.playIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position, items);
                    }
                }
            });

            // This runs after the icon was chosen, so the selected row always shows index_play,
            // even when it would otherwise show the lock. Unselected rows keep the icon set above
            // and only get their text color reset.
            if(selectedPosition == position)

            {
                holder1.playIcon.setImageDrawable(context.getDrawable(R.drawable.index_play));
                holder1.nameView.setTextColor(context.getResources().getColor(R.color.text_course_list_red));
            } else {
                holder1.nameView.setTextColor(context.getResources().getColor(R.color.text_course_2));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // With a null parent, the layout params of the item's root XML element are not applied.
        CourseIndexViewHolder holder = new CourseIndexViewHolder(LayoutInflater.from(context).inflate(R.layout.course_index_item, null));
        return holder;

    }


    class CourseIndexViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView freeFlagView;
        private View itemView;
        private ImageView playIcon;
        private ImageView playLineIcon;

        public CourseIndexViewHolder(View v) {
            super(v);
            this.itemView = v;
            nameView = (TextView) v.findViewById(R.id.index_course_name);
            freeFlagView = (TextView) v.findViewById(R.id.index_course_free_flag);
            playIcon = (ImageView) v.findViewById(R.id.index_play_iv);
            playLineIcon = (ImageView) v.findViewById(R.id.index_play_line_iv);
        }
    }

    private OnCourseIndexClickListener listener;

    public void setRecyclerItemClickListener(OnCourseIndexClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    public interface OnCourseIndexClickListener {
        public void onItemSelected(int position, List<CourseDetailInfo.DataBean.FilesBean> items);
    }

}
