package com.daldero.chat.fragment.vip_tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.daldero.chat.databinding.FragmentVipRightBinding;

/**
 * "精彩评价" tab of the VIP page: the reviews, static content of its layout.
 */
public class RightFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentVipRightBinding.inflate(inflater, container, false).getRoot();
    }
}
