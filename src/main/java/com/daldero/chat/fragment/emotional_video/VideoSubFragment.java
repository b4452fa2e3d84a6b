/*
 * Builds a tab page of two video lists for one parent category. The layout holds a ViewPager and a
 * tab layout; the adapter gets the category id from the arguments and a fixed parent name, and the
 * tab layout follows the pager.
 */
package com.daldero.chat.fragment.emotional_video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.daldero.chat.adapter.video_emotional.ZeroContentFragmentAdapter;
import com.daldero.chat.databinding.FragmentVideoSubBinding;

import java.util.Arrays;

/**
 * "情感视频" tab: like MaterialFragment, the "最火"/"最新" video lists (RecommendFragment,
 * NewestFragment) of the category given under "emotional_video_p".
 */
public class VideoSubFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentVideoSubBinding binding = FragmentVideoSubBinding.inflate(inflater, container, false);
        ZeroContentFragmentAdapter adapter = new ZeroContentFragmentAdapter(getChildFragmentManager(), getContext());
        // requireArguments() throws when the fragment was created without arguments, and a missing
        // key reads as 0.
        adapter.setParentTypeId(requireArguments().getInt("emotional_video_p"));
        adapter.setParentTypeName("情感视频");
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        adapter.setTabs(Arrays.asList("最火", "最新"));
        return binding.getRoot();
    }
}
