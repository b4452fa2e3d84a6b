/*
 * Pages through a list of PhotoEntity items in a ViewPager, creating one zoomable PhotoView per
 * page and removing it when the pager destroys that page. Type 1 entries load their image URL
 * through GlideImageLoader, and any other type shows a local drawable resource. Tapping a page
 * finishes the hosting activity.
 */
package com.melretia.onlinelibrary;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.photoview.PhotoView;
import com.melretia.onlinelibrary.Entities.PhotoEntity;
import com.melretia.onlinelibrary.glide.GlideImageLoader;
import com.melretia.onlinelibrary.util.LogUtils2;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {

    private ArrayList<PhotoEntity> photos;
    private Context context;

    public PhotoPagerAdapter(Context context, ArrayList<PhotoEntity> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    @NonNull
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        // Type 1 is loaded as a remote URL; every other value falls back to getImgResId().
        if (photos.get(position).getType()==1){
            LogUtils2.logInfo("current imageUrl:" + photos.get(position).getImgUrl());
            GlideImageLoader.loadImage(context, photos.get(position).getImgUrl(), photoView);
        }else {
            LogUtils2.logInfo("current imageUrl:" + photos.get(position).getImgUrl()+" imageType:"+photos.get(position).getType());
            photoView.setImageResource(photos.get(position).getImgResId());
        }
        container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        // The context passed to the constructor must be an Activity, because a tap casts it to one
        // and finishes it.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == o;
    }
}
