/*
 * Shows the course payment options as RecyclerView rows, each with a name, a Glide-loaded icon and
 * a checked or unchecked status image. A single selectedPosition, shared by all rows, decides
 * which row draws the checked style. Tapping a row sets that position, which redraws every row. It
 * then passes the index and the whole option list to the registered OnCourseBuyWayListener, if one
 * is set.
 */
package com.daldero.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daldero.chat.R;
import com.daldero.chat.entity.courses.CourseBuyWayInfo;

import java.util.List;

/**
 * 立即购买课程支付类型adapter
 */
public class CourseBuyTypeAdapter extends RecyclerView.Adapter<CourseBuyTypeAdapter.CourseBuyViewHolder>{

    /**
     * Held by reference as passed in and must be non-null, because getItemCount and binding read
     * it directly.
     */
    private List<CourseBuyWayInfo.DataBean.PayWaysBean> payWays;

    private Context context;

    /**
     * -1 matches no adapter position, so no row is checked until a tap or a call to
     * setSelectedPosition.
     */
    public int selectedPosition = -1; // 选中位置

    private OnCourseBuyWayListener listener;

    public CourseBuyTypeAdapter(Context context,List<CourseBuyWayInfo.DataBean.PayWaysBean> wayTypes) {
        this.payWays = wayTypes;
        this.context=context;
    }

    @Override
    public CourseBuyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_course_buy_waytype_item, parent, false);
        return new CourseBuyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseBuyViewHolder holder, final int position) {
        CourseBuyWayInfo.DataBean.PayWaysBean dataBean = payWays.get(position);
        holder.nameView.setText(dataBean.getName());
        //设置支付图标
        String payIconUrl = dataBean.getImage();
        // An empty URL skips loading and clears the icon a recycled row had.
        if (!TextUtils.isEmpty(payIconUrl)) {
            Glide.with(context).load(payIconUrl).into(holder.picView);
        } else {
            holder.picView.setImageDrawable(null);
        }
        //设置是否选中状态
        if (selectedPosition == position) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.text_default));
            holder.statusView.setBackgroundResource(R.drawable.course_buy_checked);
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.vip_btn_text_default));
            holder.statusView.setBackgroundResource(R.drawable.course_buy_default);
        }

        //监听点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. Selecting first means the redraw is
                // already requested when the listener runs.
                setSelectedPosition(position);

                if (listener != null) {
                    listener.onWaySelected(position, payWays);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return payWays.size();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged(); // 通知数据集变化，更新所有项
    }

    static class CourseBuyViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView picView;
        ImageView statusView;
        View itemView;
        public CourseBuyViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            nameView=(TextView)itemView.findViewById(R.id.course_buy_type_name);
            picView=(ImageView)itemView.findViewById(R.id.course_buy_type_pic);
            statusView=(ImageView)itemView.findViewById(R.id.course_buy_type_status);
        }
    }

    /**
     * 定义监听器接口
     */
    public interface OnCourseBuyWayListener {
        void onWaySelected(int position, List<CourseBuyWayInfo.DataBean.PayWaysBean> wayTypes);
    }

    /**
     * Only one listener is kept; a later call replaces it, and passing null stops notifications.
     */
    public void setOnCourseBuyWayListener(OnCourseBuyWayListener listener) {
        this.listener = listener;
    }
}
