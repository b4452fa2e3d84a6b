/*
 * Binds recommended video items to rows with a cover thumbnail, title and VIP badge, and passes
 * each tap to a registered listener with the adapter's whole list. The badge shows only when the
 * VIP preference is 1 and the item's isFree is 0. Thumbnails are decoded at half by a quarter of
 * the screen width. setRecyclerItemClickListener also creates the DisplayMetrics and WindowManager
 * that this sizing needs, so it must be called before any row with a cover URL is bound.
 */
package com.daldero.chat.adapter.video_emotional;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daldero.chat.R;
import com.daldero.chat.entity.emotional_video.EmotionalVideoListInfo;
import com.daldero.chat.utils.ChatPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 情感短视频-推荐视频适配器
 */
public class VideoRecommedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;

    /**
     * Both stay null until setRecyclerItemClickListener creates them; onBindViewHolder reads them
     * only for items with a cover URL.
     */
    private DisplayMetrics displayMetrics;
    private WindowManager windowManager;



    /**
     * setData changes its contents in place, and the click listener receives this live list, not a
     * copy.
     */
    private List<EmotionalVideoListInfo.DataBean> dataList;

    private OnItemClickListener itemClickListener;
    public VideoRecommedListAdapter(Activity activity) {
        this.activity = activity;
        dataList = new ArrayList<>();

    }
    /**
     * Setting inJustDecodeBounds makes decodeFile read only the image header, so no pixel memory
     * is allocated. The result is {width, height}, and BitmapFactory sets both to -1 when the file
     * cannot be decoded.
     */
    public static int[] getImageSize(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imagePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        return new int[]{ width, height };
    }
    /**
     * Notifies even when the list was already empty.
     */
    public void clearData() {
        if (dataList != null) {
            dataList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // The position is used as the view type, so holders are never shared between positions;
        // onCreateViewHolder still inflates one layout for all of them.
        return  position;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }
    /**
     * Non-empty data is copied in and notified once. Empty data clears again through clearData,
     * which notifies. Null only notifies. The list ends up holding only the new items.
     */
    public void setData(List<EmotionalVideoListInfo.DataBean> data) {
        if (dataList != null) {
            dataList.clear();
        }

        if(data !=null){
            if (data.size() > 0) {
                dataList.addAll(data);
                notifyDataSetChanged();
            }else{
                clearData();

            }
        } else {
            notifyDataSetChanged();
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // The badge shows only for preference 1 together with isFree 0; all other cases set
            // GONE, so a reused row cannot keep an earlier badge.
            if (1 == ChatPreferences.getInstance().getIsShowVip(activity)) {
                if (dataList.get(position).getIsFree() == 0) {
                    ((ItemViewHolder) holder).vipImage.setVisibility(View.VISIBLE);
                } else {
                    ((ItemViewHolder) holder).vipImage.setVisibility(View.GONE);
                }
            } else {
                ((ItemViewHolder) holder).vipImage.setVisibility(View.GONE);
            }
            String picUrl = dataList.get(position).getImage();
            //加载缩略图
            if (!TextUtils.isEmpty(picUrl)) {

                // Worked example: a display 720 pixels wide gives a 360 by 180 decode size. The
                // disk cache keeps only the resized resource, and RGB_565 drops alpha to halve the
                // memory per pixel.
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                int w = width / 2;
                int h = width / 4;

                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 使用缓存策略
                        .override(w, h) // 指定加载尺寸
                        .format(DecodeFormat.PREFER_RGB_565); // 使用 RGB565 格式减少内存占用


                Glide
                        .with(activity)
                      .asDrawable()
                        .load(picUrl)

                        .apply(requestOptions)
                        .into(((ItemViewHolder) holder).coverImage);

            }

            ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Passes the bind-time position and the adapter's current list.
                        itemClickListener.onItemClick(position,dataList);
                    }
                }
            });

            ((ItemViewHolder) holder).titleText.setText(dataList.get(position).getTitle());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so RecyclerView applies default layout params
        // instead of the layout's root params.
        return new ItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.newest_video_list_item, null));
    }

    /**
     * Keeps its own itemView field, which points at the same view as the inherited one.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageView coverImage;
        private ImageView vipImage;
        private TextView titleText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            coverImage = itemView.findViewById(R.id.video_pic_iv);
            vipImage = itemView.findViewById(R.id.video_vip_pic);
            titleText = itemView.findViewById(R.id.video_title);
        }
    }

    /**
     * Besides storing the listener, this builds the display objects that thumbnail sizing in
     * onBindViewHolder needs, so it has to run before rows with cover URLs are bound; calling it
     * again only recreates them.
     */
    public  void  setRecyclerItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;

        displayMetrics = new DisplayMetrics();
        windowManager = activity.getWindowManager();
    }

    /**
     * Implementers receive the tapped position and the adapter's own list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position,List<EmotionalVideoListInfo.DataBean> list);
    }

}
