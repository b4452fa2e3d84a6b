/*
 * Binds RecommendInfo.DataBean items, held by AbstractRecyclerViewAdapter, into one card layout
 * showing a title, a view count, a blurred cover and a lock badge. The lock appears only when the
 * stored show-VIP setting is 1 and the item is not free. Taps report the bound position and the
 * full item list to an optional RecomendItemClickListener. RecommendAdapter applies the same
 * binding rules to a ListView.
 */
package com.daldero.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.adapter.base.AbstractRecyclerViewAdapter;
import com.daldero.chat.entity.RecommendInfo;
import com.daldero.chat.utils.BlurImageLoader;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.CountFormatter;

import java.util.List;

public class RecomendAdapter extends AbstractRecyclerViewAdapter<RecommendInfo.DataBean> {

    /**
     * Every item uses this single type 0, and onCreateViewHolder returns the same holder class for
     * any type.
     */
    private final int defaultViewType  = 0;
    private LayoutInflater inflater;
    private RecomendItemClickListener listener;

    public RecomendAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void setItems(List<RecommendInfo.DataBean> items) {
        super.setItems(items);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null){
            // The cast holds because onCreateViewHolder only ever creates NormalViewHolder.
            NormalViewHolder normalViewHolder = (NormalViewHolder)holder;
            // Read from ChatPreferences on every bind, so a changed setting shows on rows as they
            // are rebound.
            int getIsShowVip=ChatPreferences.getInstance().getIsShowVip(context);
            if (1 == getIsShowVip){
                int is_Free=this.getItem(position).getIsFree();
                // The lock is shown only when the setting is 1 and isFree is 0; every other
                // combination hides it.
                if (is_Free ==  0){ //不是免费的，是需要购买
                    normalViewHolder.lockView.setVisibility(View.VISIBLE);
                }else {
                    normalViewHolder.lockView.setVisibility(View.GONE);
                }
            }else {
                normalViewHolder.lockView.setVisibility(View.GONE);
            }

            normalViewHolder.titleView.setText(this.getItem(position).getTitle());
            int viewCount = this.getItem(position).getViewCount();
            // Counts above 10000 go through CountFormatter and get a w suffix, while exactly 10000
            // still prints as 10000. The double is concatenated as-is, so a result of 2.0 prints
            // as 2.0w.
            if (10000 < viewCount){ //大于1w
                double count = CountFormatter.getInstance().toTenThousands(viewCount);
                normalViewHolder.viewCountView.setText(count+"w");
            }else {
                normalViewHolder.viewCountView.setText(viewCount+"");
            }

            BlurImageLoader.getInstance().loadBlurImageSafe(context, this.getItem(position).getImage(), normalViewHolder.coverView);

            normalViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is the value captured when this row was bound, and items is the
                        // base class's list as it stands at tap time.
                        listener.onItemClick(position,items);
                    }
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new NormalViewHolder(inflater.inflate(R.layout.cases_list_item, parent, false));
        }
        return new NormalViewHolder(inflater.inflate(R.layout.cases_list_item, parent, false));
    }

    /**
     * 普通类型项viewHolder
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private TextView titleView;
        private TextView viewCountView;
        private ImageView coverView;
        private ImageView lockView;

        public NormalViewHolder(View rootView) {
            super(rootView);
            this.rootView=rootView;
            titleView=(TextView)rootView.findViewById(R.id.cases_list_item_title);
            viewCountView=(TextView)rootView.findViewById(R.id.cases_list_item_view_count);
            coverView=(ImageView)rootView.findViewById(R.id.cases_list_item_img);
            lockView=(ImageView)rootView.findViewById(R.id.vip_lock_iv);
        }

    }

    /**
     * Replaces any earlier listener; passing null turns off click reports.
     */
    public void setRecyclerItemClickListener(RecomendItemClickListener listener) {
        this.listener = listener;
    }


    public interface RecomendItemClickListener {
        void onItemClick(int position,List<RecommendInfo.DataBean> list);
    }
}
