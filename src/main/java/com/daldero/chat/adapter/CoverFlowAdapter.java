package com.daldero.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daldero.chat.R;
import com.daldero.chat.entity.scenelib.BannerSceneLib;
import com.daldero.chat.utils.NavigationHelper;

import java.util.List;

/**
 * Shows BannerSceneLib banners as cover-flow cards. Each row loads the banner's image path with
 * Glide. A tap reports the row's current position and the whole banner list to an optional
 * CoverFlowItemClickListener. The list is kept by reference, so changes to it appear only after
 * the adapter is notified.
 */
public class CoverFlowAdapter extends RecyclerView.Adapter<CoverFlowAdapter.CoverFlowViewHolder> {

    private Context context;
    private List<BannerSceneLib> banners;

    private CoverFlowItemClickListener listener;

    public CoverFlowAdapter(Context context,List<BannerSceneLib> banners) {
        this.context=context;
        this.banners=banners;
    }

    @Override
    public CoverFlowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cover_flow,parent,false);
        return new CoverFlowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CoverFlowViewHolder holder, int position) {
        // banners is non-null here, because getItemCount returns 0 for a null list and no bind
        // happens in that case.
        BannerSceneLib banner=banners.get(position);

        String imagePath=banner.getImg();
        // Empty paths and finishing activities both skip the load and clear the row's previous
        // image.
        if (!TextUtils.isEmpty(imagePath) && !NavigationHelper.getInstance().getActivity(context).isFinishing()){
            Glide.with(context)
                    .load(imagePath)
                    .into(holder.imageView);
        } else {
            holder.imageView.setImageDrawable(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time rather than captured at bind, so it stays
                    // correct after rows above are inserted or removed; NO_POSITION (-1) means the
                    // row is gone.
                    listener.onItemClick(holder.getAdapterPosition(),banners);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return banners == null ? 0 : banners.size();
    }

    class CoverFlowViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public CoverFlowViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.img);
        }
    }

    public interface CoverFlowItemClickListener {
        void onItemClick(int position,List<BannerSceneLib> banners);
    }

    /**
     * A new call replaces the previous listener, and passing null disables click reports.
     */
    public void setOnItemClickListener(CoverFlowItemClickListener listener) {
        this.listener = listener;
    }
}
