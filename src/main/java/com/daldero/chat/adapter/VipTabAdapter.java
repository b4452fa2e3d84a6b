/*
 * Supplies a pager with one page per title string: setTitles replaces the title list and notifies
 * the pager, getCount follows that list's size, getItem picks a fragment type by exact title match
 * and passes the title under "name" in its arguments, and getPageTitle shortens long titles for
 * the tab labels.
 */
package com.daldero.chat.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.daldero.chat.fragment.vip_tab.LeftFragment;
import com.daldero.chat.fragment.vip_tab.RightFragment;

import java.util.ArrayList;
import java.util.List;

public class VipTabAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();

    public VipTabAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void setTitles(List<String> titles) {
        // The caller's list is copied into the field rather than kept, so later changes to it have
        // no effect until setTitles is called again; a null argument throws at addAll.
        this.titles.clear();
        this.titles.addAll(titles);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    /**
     * These hold the most recent fragment of each kind; every getItem call for a matching title
     * creates a new one and overwrites the field.
     */
    private LeftFragment leftFragment;
    private RightFragment rightFragment;

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("name", titles.get(position));
        // Only these two exact title strings produce a fragment; any other title, or the same text
        // with different spacing, makes getItem return null.
        if ("VIP特权".equals(titles.get(position))) {
            leftFragment = new LeftFragment();
            leftFragment.setArguments(bundle);
            return leftFragment;
        } else if ("精彩评价".equals(titles.get(position))) {
            rightFragment = new RightFragment();
            rightFragment.setArguments(bundle);
            return rightFragment;
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title = titles.get(position);
        if (title == null) {
            title = "";
        } else if (title.length() > 15) {
            title = title.substring(0, 15) + "...";
        }
        return title;
    }
}
