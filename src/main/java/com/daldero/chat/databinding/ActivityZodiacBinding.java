/*
 * Holds typed references to the views of R.layout.activity_zodiac, whose root is a LinearLayout.
 * Both inflate overloads create the view tree and pass its root to bind. bind looks up each child
 * id in turn and either builds an instance holding all nine views or throws naming the first id it
 * could not find. The constructor is private, so every instance comes from bind and all of its
 * fields are non-null.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.daldero.chat.R;
import com.daldero.chat.view.coverflow.RecyclerCoverFlow;

public final class ActivityZodiacBinding implements ViewBinding {
    /**
     * The tree's root, returned by getRoot; it is the same object bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the library class com.zhpan.bannerview.BannerViewPager, so a view of another class
     * under banner_view throws ClassCastException at its lookup in bind.
     */
    @NonNull
    public final BannerViewPager bannerView;

    @NonNull
    public final RecyclerCoverFlow coverFlow;

    @NonNull
    public final LinearLayout linearBack;

    @NonNull
    public final LinearLayout llListRoot;

    @NonNull
    public final RecyclerView rlDetailsList;

    @NonNull
    public final RecyclerView rlList;

    @NonNull
    public final RecyclerView rlXxList;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final RelativeLayout topLayout;

    private ActivityZodiacBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager bannerView,
            @NonNull RecyclerCoverFlow coverFlow, @NonNull LinearLayout linearBack,
            @NonNull LinearLayout llListRoot, @NonNull RecyclerView rlDetailsList,
            @NonNull RecyclerView rlList, @NonNull RecyclerView rlXxList,
            @NonNull CommonTabLayout tabLayout, @NonNull RelativeLayout topLayout) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.coverFlow = coverFlow;
        this.linearBack = linearBack;
        this.llListRoot = llListRoot;
        this.rlDetailsList = rlDetailsList;
        this.rlList = rlList;
        this.rlXxList = rlXxList;
        this.tabLayout = tabLayout;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityZodiacBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater creates no layout params for the root and nothing is
        // attached, so the caller must place getRoot() into a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZodiacBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach: parent only supplies layout params, and attaching
        // is done below so that bind receives the inflated layout root rather than parent. Passing
        // attachToParent true with a null parent ends in a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_zodiac, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZodiacBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id set for the error below.
        int id;
        // Example: if cover_flow is absent, banner_view is found, id becomes R.id.cover_flow, its
        // lookup returns null, and the break skips the remaining seven lookups so the message
        // names cover_flow.
        missingId: {
            id = R.id.banner_view;
            BannerViewPager bannerView = rootView.findViewById(id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.cover_flow;
            RecyclerCoverFlow coverFlow = rootView.findViewById(id);
            if (coverFlow == null) {
                break missingId;
            }

            id = R.id.linear_back;
            LinearLayout linearBack = rootView.findViewById(id);
            if (linearBack == null) {
                break missingId;
            }

            id = R.id.ll_list_root;
            LinearLayout llListRoot = rootView.findViewById(id);
            if (llListRoot == null) {
                break missingId;
            }

            id = R.id.rl_details_list;
            RecyclerView rlDetailsList = rootView.findViewById(id);
            if (rlDetailsList == null) {
                break missingId;
            }

            id = R.id.rl_list;
            RecyclerView rlList = rootView.findViewById(id);
            if (rlList == null) {
                break missingId;
            }

            id = R.id.rl_xx_list;
            RecyclerView rlXxList = rootView.findViewById(id);
            if (rlXxList == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            CommonTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.topLayout;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups succeed, so a root that is not a
            // LinearLayout throws ClassCastException here rather than the missing-view error.
            return new ActivityZodiacBinding((LinearLayout) rootView, bannerView, coverFlow,
                    linearBack, llListRoot, rlDetailsList, rlList, rlXxList, tabLayout, topLayout);
        }
        // getResourceName returns the package-qualified name, in the form package:id/name, so the
        // message names the id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
