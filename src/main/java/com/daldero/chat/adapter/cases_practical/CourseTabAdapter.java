/*
 * Feeds a ViewPager fragments chosen by tab title, building an introduce fragment or an index
 * fragment from the title's text, and passes course detail data to whichever of them exists. Data
 * set before a fragment exists is stored. getItem and instantiateItem raise handOn when data is
 * held, and finishUpdate then pushes that data into both fragments.
 */
package com.daldero.chat.adapter.cases_practical;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.daldero.chat.entity.courses.CourseDetailInfo;
import com.daldero.chat.fragment.course.CourseIndexFragment;
import com.daldero.chat.fragment.course.CourseIntroduceFragment;
import com.daldero.chat.view.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class CourseTabAdapter extends FragmentPagerAdapter {
    private CourseIndexFragment indexFragment;
    private CourseIntroduceFragment introduceFragment;
    private List<String> titles;
    private AutoHeightViewPager viewPager;
    private CourseDetailInfo.DataBean data;
    /**
     * Raised when a fragment is supplied while data is held; finishUpdate lowers it so the data is
     * delivered once per update pass.
     */
    private boolean handOn;

    public CourseTabAdapter(@NonNull FragmentManager fm, AutoHeightViewPager viewPager) {
        super(fm);
        this.titles = new ArrayList<>();
        this.viewPager = viewPager;
    }

    /**
     * The data is kept; a fragment that getItem creates later gets it in finishUpdate, once its
     * view exists.
     */
    public void setIndexData(CourseDetailInfo.DataBean data){
        this.data = data;
        if (indexFragment == null) {
            return;
        }
      indexFragment.showCourseDetail(data);
    }
    /**
     * Shares the data field with setIndexData, so whichever setter ran last decides what
     * finishUpdate delivers to both fragments.
     */
    public void setIntroduceData(CourseDetailInfo.DataBean data){
        this.data = data;
        if (introduceFragment == null) {
            return;
        }
        introduceFragment.showIntroduce(data);
    }
    /**
     * Copies into the adapter's own list, so later changes to the caller's list show only after
     * another call; titles must not be null.
     */
    public void setTitles(List<String> titles){
        this.titles.clear();
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        handOn = data != null;
        Bundle bundle = new Bundle();
        bundle.putString("name", titles.get(position));
        // Titles match by exact text; only the introduce fragment receives the title as its name
        // argument.
        if ("简介".equals(titles.get(position))) {
           introduceFragment = new CourseIntroduceFragment();
            introduceFragment.setArguments(bundle);
            return introduceFragment;
        }else if ("目录".equals(titles.get(position))) {
             indexFragment = new CourseIndexFragment();
            return indexFragment;
        }
        return null;
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may reuse a fragment the FragmentManager already holds instead of calling
        // getItem, so the fields are refreshed here too.
        Object item = super.instantiateItem(container, position);
        if (item instanceof CourseIndexFragment) {
            indexFragment = (CourseIndexFragment) item;
        } else if (item instanceof CourseIntroduceFragment) {
            introduceFragment = (CourseIntroduceFragment) item;
        }
        handOn = handOn || data != null;
        return item;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        if (handOn) {
            handOn = false;
            // Both setters run with the same data; each one skips a fragment that is still null.
            setIndexData(data);
            setIntroduceData(data);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title shows as empty; a title over 15 characters keeps its first 15 plus "...",
        // so 20 characters become 18.
        String title = titles.get(position);
        if (title == null) {
            title = "";
        } else if (title.length() > 15) {
            title = title.substring(0, 15) + "...";
        }
        return title;
    }


}
