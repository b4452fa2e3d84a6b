/*
 * Shows a course's introduction pictures from a list of URLs, and loads each one with Glide into
 * the row's ImageView. setPics replaces the list and refreshes only when the new list is
 * non-empty. Each row binds by position, and no click handling is wired here.
 */
package com.daldero.chat.adapter.cases_practical;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daldero.chat.R;
import com.daldero.chat.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class CourseIntroPicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    public CourseIntroPicsAdapter(Context context) {
        this.context = context;
        this.pics = new ArrayList<>();
    }


    private List<String> pics;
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
        return pics != null ? pics.size() : 0;
    }

    public void setPics(List<String> list) {
        // list must not be null, because its size is read for the log before any check. An empty
        // list leaves the current pictures in place and sends no refresh.
        DebugLog.logInfo("list====picsAdapter " + list.size());
        if (list.size() > 0) {
            if (pics.size() > 0) pics.clear();
            pics.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final String picUrl = pics.get(position);
        IntroPicViewHolder holder1 = (IntroPicViewHolder) holder;
        // A null or empty URL skips loading, so the ImageView keeps whatever drawable it already
        // had.
        if (!TextUtils.isEmpty(picUrl)) {
            DebugLog.logInfo("list====picsAdapter picUrl"+picUrl);
            // The drawable is set in the callback once Glide finishes loading, not when this
            // method returns.
            Glide.with(context).load(picUrl).into(new SimpleTarget<Drawable>(){
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    holder1.picView.setImageDrawable(resource);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false, so the row's XML layout params apply
        // without adding the view to the parent here.
        IntroPicViewHolder holder = new IntroPicViewHolder(LayoutInflater.from(context).inflate(R.layout.course_introduce_pic_item, viewGroup, false));
        return holder;
    }

    class IntroPicViewHolder extends RecyclerView.ViewHolder {
        private ImageView picView;
        private View itemView;

        public IntroPicViewHolder(View v) {
            super(v);
            this.itemView = v;
            picView = (ImageView) v.findViewById(R.id.intro_pic);
        }
    }

    private OnIntroPicClickListener listener;

    public void setRecyclerItemClickListener(OnIntroPicClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    public interface OnIntroPicClickListener {
        public void onPicSelected(int position, String picUrl);
    }

}
