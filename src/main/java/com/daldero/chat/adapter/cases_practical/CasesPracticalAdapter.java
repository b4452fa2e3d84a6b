/*
 * Builds ViewPager pages from a list of titles. Each title selects the fragment class to create
 * and is passed to that fragment as the "name" argument. Because getItemPosition returns
 * POSITION_NONE, each setTitles call makes the pager rebuild its pages.
 */
package com.daldero.chat.adapter.cases_practical;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.daldero.chat.fragment.cases_practical.CasesFragment;
import com.daldero.chat.fragment.cases_practical.CourseFragment;

import java.util.ArrayList;
import java.util.List;

public class CasesPracticalAdapter extends FragmentPagerAdapter {
    public CasesPracticalAdapter(FragmentManager fm) {
        super(fm);
    }
    private List<String> titles = new ArrayList<>();

    public void setTitles(List<String> list)
    {
        titles.clear();
        titles.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles==null?0:titles.size();
    }

    @Override
    public long getItemId(int position) {
        String title = titles.get(position);
        // The position goes in the upper 32 bits and the title hash in the lower 32, masked so the
        // sign does not spread. For example, position 1 with hash -1 gives 0x1FFFFFFFF. A new
        // title at the same position therefore gets a new id.
        return ((long) position << 32) | ((title == null ? 0 : title.hashCode()) & 0xffffffffL);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("name",titles.get(position));

        // A title that matches neither constant makes getItem return null.
        if ("\u5b9e\u6218\u8bfe\u5802".equals(titles.get(position))) {
            Fragment f = new CourseFragment();
            f.setArguments(bundle);
            return f;
        } else if ("\u5b9e\u6218\u6559\u5b66".equals(titles.get(position))) {
            Fragment f = new CasesFragment();
            f.setArguments(bundle);
            return f;
        }

        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = titles.get(position);
        // Titles longer than 15 characters are cut to their first 15 characters plus "...". A null
        // title shows as empty.
        if(title==null)
        {
            title = "";
        }else if(title!=null && title.length()>15)
        {
            title = title.substring(0,15)+"...";
        }
        return title;
    }


}
