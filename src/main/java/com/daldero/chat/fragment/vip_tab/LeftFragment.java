package com.daldero.chat.fragment.vip_tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.daldero.chat.databinding.FragmentVipLeftBinding;

/**
 * "VIP特权" tab of the VIP page: the privileges, static content of its layout.
 */
public class LeftFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentVipLeftBinding.inflate(inflater, container, false).getRoot();
    }
}
