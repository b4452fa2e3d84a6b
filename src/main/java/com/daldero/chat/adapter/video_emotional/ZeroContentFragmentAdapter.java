/*
 * Supplies the pages of a tabbed pager, where the tab title decides which fragment is built. Each
 * fragment's argument bundle carries the title plus either a category id or the parent type id and
 * name. Callers should set the parent type and call setData before pages are built, because
 * getItem copies those values into the bundle when the fragment is created. setTabs replaces the
 * titles and refreshes the pager. Only four titles produce a fragment.
 */
package com.daldero.chat.adapter.video_emotional;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.daldero.chat.entity.emotional_video.EmotionalVideoTypeName;
import com.daldero.chat.fragment.emotional_video.MaterialFragment;
import com.daldero.chat.fragment.emotional_video.NewestFragment;
import com.daldero.chat.fragment.emotional_video.RecommendFragment;
import com.daldero.chat.fragment.emotional_video.VideoSubFragment;
import com.daldero.chat.utils.EventTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 零内容的适配器
 */
public class ZeroContentFragmentAdapter extends FragmentPagerAdapter {

    private String parentTypeName;
    private int parentTypeId = -1;
    /**
     * Kept between calls, so findCategoryId returns the last found id when nothing matches. It
     * starts at -1; if one lookup found 7, a later lookup with no match still returns 7.
     */
    private int categoryId = -1;
    private List<String> tabs = new ArrayList<>();
    private List<EmotionalVideoTypeName> typeNames = new ArrayList<>();
    private Context context;

    public ZeroContentFragmentAdapter(FragmentManager fm,Context context){
        super(fm);
        this.context = context;
    }

    /**
     * Copies into the adapter's own list, so later edits to the caller's list are not seen until
     * setTabs is called again.
     */
    public void setTabs(List<String> tabs){
        this.tabs.clear();
        this.tabs.addAll(tabs);
        notifyDataSetChanged();
    }

    public void setParentTypeId(int parentTypeId){ this.parentTypeId= parentTypeId; }
    public void setParentTypeName(String parentTypeName){ this.parentTypeName = parentTypeName; }

    @Override
    public int getCount() {
        return tabs == null?0:tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("name",tabs.get(position));
        // The first two titles carry a category id and log a tracking event each time a fragment
        // is built for them.
        if("情感视频".equals(tabs.get(position))){
            Fragment f = new VideoSubFragment();
            bundle.putInt("emotional_video_p",findCategoryId(tabs.get(position)));
            f.setArguments(bundle);
            EventTracker.getInstance().trackEvent(context, "video");
            return f;
        }else if("情感素材".equals(tabs.get(position))){
            Fragment f = new MaterialFragment();
            bundle.putInt("emotional_video_p",findCategoryId(tabs.get(position)));
            f.setArguments(bundle);
            EventTracker.getInstance().trackEvent(context, "video_material");
            return f;
        }else if("最火".equals(tabs.get(position))){
            Fragment f = new RecommendFragment();
            bundle.putInt("emotional_video_parent_type_id",parentTypeId);
            bundle.putString("emotional_video_parent_type_name",parentTypeName);
            f.setArguments(bundle);
            return f;
        }else if("最新".equals(tabs.get(position))){
            Fragment f = new NewestFragment();
            bundle.putInt("emotional_video_parent_type_id",parentTypeId);
            bundle.putString("emotional_video_parent_type_name",parentTypeName);
            f.setArguments(bundle);
            return f;
        }else{
            return null;
        }

    }
    @Override
    public CharSequence getPageTitle(int position) {
        String text = tabs.get(position);
        if (text == null) {
            return "";
        } else {
            // For example, a 20-character title keeps its first 15 characters and gains "...",
            // giving 18 characters.
            if (text.length() > 15) {  // 长于15 用...
                text = text.substring(0, 15) + "...";
            }
        }
        return text;
    }

    /**
     * Does not refresh the pager, so the new list only affects fragments built after this call.
     */
    public void setData(List<EmotionalVideoTypeName> data){
        typeNames.clear();
        typeNames.addAll(data);
    }

    private int findCategoryId(String fragTitle) {
        if (!TextUtils.isEmpty(fragTitle)) {
            if ("情感视频".equals(fragTitle)) {
                // The loop does not stop at the first hit, so the last entry with a matching name
                // sets the id.
                for (EmotionalVideoTypeName typeName : typeNames) {
                    if ("情感视频".equals(typeName.getName())) {
                        categoryId = typeName.getCategoryId();
                    }
                }
            } else if ("情感素材".equals(fragTitle)) {
                for (EmotionalVideoTypeName typeName : typeNames) {
                    if ("情感素材".equals(typeName.getName())) {
                        categoryId = typeName.getCategoryId();
                    }
                }
            }

        }
        return categoryId;
    }
}
