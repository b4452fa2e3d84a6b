/*
 * Renders the VIP purchase options as a list, each row showing the option name, its discounted
 * price and a monthly average, with one row highlighted. The highlight state is the public
 * selectedIndex; setSelectedIndex stores it and rebinds every row. A tap only forwards the
 * position and the whole item list to the registered listener, so the caller decides whether to
 * call setSelectedIndex.
 */
package com.daldero.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.entity.VipPriceInfo;
import com.daldero.chat.utils.CountFormatter;

import java.util.List;

public class VipTypeAdapter extends RecyclerView.Adapter<VipTypeAdapter.VipTypeViewHolder> {

    private List<VipPriceInfo.DataBean.PayPricesBean> items;
    /**
     * -1 matches no position, so no row is highlighted until a selection is set.
     */
    public int selectedIndex = -1;
    private Context context;
    private VipTypeItemClickListener listener;


    /**
     * The list is kept by reference, so the caller's changes show up on the next notify.
     */
    public VipTypeAdapter(Context context, List<VipPriceInfo.DataBean.PayPricesBean> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public VipTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_vip_page_duration_item, parent, false);
        return new VipTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VipTypeViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        VipPriceInfo.DataBean.PayPricesBean item = items.get(position);
        holder.durationText.setText(item.getName());
        // prices are given in cents
        String price = CountFormatter.getInstance().divide(item.getDiscountPrice(), 100.0, 2);
        holder.priceText.setText("￥" + price);
        int duration = item.getQuantity();
        // Integer arithmetic drops the cents before multiplying: a discount price of 1990 with
        // quantity 90 gives 1990 / 100 = 19, then 19 * 30 = 570, which is then divided by 90 for
        // the figure labelled per month.
        int mPrice = item.getDiscountPrice() / 100 * 30;
        String mountPrice = CountFormatter.getInstance().divide(mPrice, duration, 2);
        holder.avgPriceText.setText(mountPrice + "元/月");


        // Row 0 gets a badge as its background, row 1 gets one as its image, and every later row
        // hides the badge view.
        if (position == 0) {
            holder.hoverImage.setBackground(context.getDrawable(R.drawable.vip_time_limit));
        } else if (1 == position) {
            holder.hoverImage.setImageDrawable(context.getDrawable(R.drawable.vip_recomend));
        } else {
            holder.hoverImage.setVisibility(View.GONE);
        }

        // Both branches set colour, size and background, so a recycled row never keeps the styling
        // from the position it showed before; the selected row uses 18 against 16 for the price
        // text.
        if (selectedIndex == position) {

            holder.priceText.setTextColor(context.getResources().getColor(R.color.vip_price));
            holder.priceText.setTextSize(18);
            holder.layout.setBackgroundResource(R.drawable.vip_type_selected);
        } else {
            holder.priceText.setTextColor(context.getResources().getColor(R.color.vip_btn_text_default));
            holder.priceText.setTextSize(16);
            holder.layout.setBackgroundResource(R.drawable.vip_type_default);
        }
        // The listener is read when the tap happens, not at bind time, so a listener set after the
        // rows are bound still receives clicks; position is the one captured at this bind.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(position, items);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * notifyDataSetChanged rebinds all rows, which also returns the previously selected row to its
     * default styling.
     */
    public void setSelectedIndex(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    public void setOnVipTypeItemClickListener(VipTypeItemClickListener listener) {
        this.listener = listener;
    }

    public interface VipTypeItemClickListener {
        void onItemClick(int index, List<VipPriceInfo.DataBean.PayPricesBean> items);
    }

    /**
     * Looks up the row's views once per inflated layout so binds reuse them.
     */
    static class VipTypeViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView durationText;
        TextView priceText;
        TextView avgPriceText;
        ImageView hoverImage;
        RelativeLayout layout;

        public VipTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;

            durationText = itemView.findViewById(R.id.vip_duration_tv);
            priceText = itemView.findViewById(R.id.vip_price_tv);
            avgPriceText = itemView.findViewById(R.id.vip_avg_price);
            hoverImage = itemView.findViewById(R.id.vip_hover_iv);
            layout = itemView.findViewById(R.id.vip_layout);
        }
    }
}
