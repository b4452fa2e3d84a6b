/*
 * Supplies the home screen's pager pages, choosing each page fragment by its index and by the
 * needShowExtendedTabs flag fixed at construction. With the flag set, indexes 0 to 4 map to five
 * fragments; without it, indexes 0 to 3 map to four. The page count comes only from the size of
 * pageIds; the values inside it are never read.
 */
package com.daldero.chat.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.daldero.chat.base.BaseFragment;
import com.daldero.chat.fragment.CasesPracticalFragment;
import com.daldero.chat.fragment.EmotionalVideoFragment;
import com.daldero.chat.fragment.OneFragment;
import com.daldero.chat.fragment.SettingFragment;
import com.daldero.chat.fragment.ToolsFragment;
import com.daldero.chat.fragment.cases_practical.CasesFragment;

import java.util.List;

public class HomePageAdapter extends FragmentPagerAdapter {

    private List<Integer> pageIds;
    private boolean needShowExtendedTabs;
    public HomePageAdapter(FragmentManager fragmentManager, List<Integer> pageIds, boolean needShowExtendedTabs) {
        super(fragmentManager);
        this.pageIds=pageIds;
        this.needShowExtendedTabs = needShowExtendedTabs;
    }

    @Override
    public int getCount() {
        // The size must not exceed 5 with the flag set or 4 without it, or getItem returns null
        // for the extra indexes.
        return pageIds!=null ? pageIds.size():0;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null when the position matches no case.
        BaseFragment fragment=null;

        // FragmentPagerAdapter calls getItem only when it has no fragment for a position yet, so
        // each call builds a fresh instance.
        if (needShowExtendedTabs){
            switch (position){
                case 0:
                    fragment = new OneFragment();
                    break;
                case 1:
                    fragment = new EmotionalVideoFragment();
                    break;
                case 2:
                    fragment = new CasesPracticalFragment();
                    break;
                case 3:
                    fragment = new ToolsFragment();
                    break;
                case 4:
                    fragment = new SettingFragment();
                    break;
            }
        }else {
            switch (position){
                case 0:
                    fragment = new OneFragment();
                    break;
                case 1:
                    fragment = new CasesFragment();
                    break;
                case 2:
                    fragment = new ToolsFragment();
                    break;
                case 3:
                    fragment = new SettingFragment();
                    break;
            }
        }

        return fragment;
    }
}
