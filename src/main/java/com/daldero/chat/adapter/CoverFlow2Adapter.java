/*
 * Displays a list of integer image identifiers as cover-flow cards, loading each into its
 * ImageView with Glide. Taps are reported to one optional CoverFlow2ItemClickListener together
 * with the full list. Loading is skipped while the activity that NavigationHelper resolves from
 * the context is finishing.
 */
package com.daldero.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daldero.chat.R;
import com.daldero.chat.utils.NavigationHelper;

import java.util.List;

public class CoverFlow2Adapter extends RecyclerView.Adapter<CoverFlow2Adapter.CoverFlow2ViewHolder> {

    private Context context;
    private List<Integer> imageIds;

    private CoverFlow2ItemClickListener listener;

    public CoverFlow2Adapter(Context context,List<Integer> imageIds) {
        this.context=context;
        this.imageIds=imageIds;
    }

    @Override
    public CoverFlow2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cover_flow2,parent,false);
        return new CoverFlow2ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CoverFlow2ViewHolder holder, int position) {
        // Glide is not asked to load for a finishing activity; in that case the holder's image is
        // left as it was.
        if (!NavigationHelper.getInstance().getActivity(context).isFinishing()) {
            // Glide treats each Integer as an Android resource id.
            Glide.with(context)
                    .load(imageIds.get(position))
                    .into(holder.imageView);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is read at tap time, so the index matches the row's
                    // current place; it is RecyclerView.NO_POSITION (-1) if the row has been
                    // removed.
                    listener.onItemClick(holder.getAdapterPosition(),imageIds);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return imageIds == null ? 0 : imageIds.size();
    }

    class CoverFlow2ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public CoverFlow2ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.img);
        }
    }

    public interface CoverFlow2ItemClickListener {
        void onItemClick(int position, List<Integer> banners);
    }

    public void setOnItemClickListener(CoverFlow2ItemClickListener listener) {
        this.listener = listener;
    }
}
