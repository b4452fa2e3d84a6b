/*
 * Builds a screen of tool buttons that each open a screen, and waits to set them up until the view
 * exists and the page is visible. onCreateView inflates and caches the root view once and marks
 * created. setUserVisibleHint records visibility. Both then call loadIfReady, which runs initViews
 * exactly once, whichever of the two arrives first. initViews wires the navigation clicks, then
 * uses two stored preference values to decide whether the love-test button stays. onResume and
 * onPause bracket the page for analytics.
 */
package com.daldero.chat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.daldero.chat.R;
import com.daldero.chat.base.BaseFragment;
import com.daldero.chat.event.MessageEvent;
import com.daldero.chat.ui.ConstellationActivity;
import com.daldero.chat.ui.DogActivity;
import com.daldero.chat.ui.JokesActivity;
import com.daldero.chat.ui.LoveEvaluationAct;
import com.daldero.chat.ui.PoemsActivity;
import com.daldero.chat.ui.PuzzleActivity;
import com.daldero.chat.ui.RainBowActivity;
import com.daldero.chat.ui.ZodiacActivity;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.NavigationHelper;

public class ToolsFragment extends BaseFragment {

    /**
     * Written by setUserVisibleHint. Together with created, it gates the one-time view setup in
     * loadIfReady.
     */
    public boolean userVisible = false;
    public boolean created = false;
    /**
     * Becomes true the first time loadIfReady runs setup, so later visibility changes never bind
     * the listeners a second time.
     */
    public boolean loaded = false;

    //视图控件
    private View rootView = null;
    /**
     * Taken from getContext() in onCreateView before loadIfReady runs, so it is set before any
     * click listener below can read it.
     */
    private Context context;

    //工具页面布局
    private Button loveTestButton;

    /**
     * Clicks are bound before the love-test check, and both look views up in the already inflated
     * rootView.
     */
    private void initViews() {
        bindToolClicks();
        setupLoveTest();
    }

    /*
     * 这里绑定工具页按钮的点击事件
     */
    private void bindToolClicks() {
        // Each lookup goes through the cached rootView. This method must therefore run after
        // onCreateView has inflated it, and an id absent from the layout would make findViewById
        // return null here.
        rootView.findViewById(R.id.rainbow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.getInstance().openActivity(context, RainBowActivity.class);
            }
        });
        rootView.findViewById(R.id.dog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.getInstance().openActivity(context, DogActivity.class);
            }
        });
        rootView.findViewById(R.id.poem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.getInstance().openActivity(context, PoemsActivity.class);
            }
        });
        rootView.findViewById(R.id.jock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.getInstance().openActivity(context, JokesActivity.class);
            }
        });
        rootView.findViewById(R.id.constellation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.getInstance().openActivity(context, ConstellationActivity.class);
            }
        });
        rootView.findViewById(R.id.guesting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.getInstance().openActivity(context, PuzzleActivity.class);
            }
        });
        rootView.findViewById(R.id.dream_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.getInstance().openActivity(context, JokesActivity.class);
            }
        });

        rootView.findViewById(R.id.zodiac).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry starts through the target activity's own Launcher with the hosting
                // activity, rather than through NavigationHelper with the stored context.
                ZodiacActivity.Launcher.start(getActivity());
            }
        });
    }

    private void setupLoveTest() {
        //爱情测试配置
        loveTestButton = (Button) rootView.findViewById(R.id.love_test);
        // A listener is attached only when both preference values equal 1. In either other case
        // the button is set to GONE, so it takes no layout space and has no click handler.
        if(1 == ChatPreferences.getInstance().getIsShowAd(context)){
            if(1 == ChatPreferences.getInstance().getIsShowCourse(context)){
                loveTestButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigationHelper.getInstance().openActivity(context,LoveEvaluationAct.class);
                    }
                });
            }else{
                loveTestButton.setVisibility(View.GONE);
            }
        }else{
            loveTestButton.setVisibility(View.GONE);
        }

    }

    /**
     * Setup needs both an inflated view and a visible page. For example, if the hint arrives true
     * before onCreateView, this check fails at that point, and the later call from onCreateView
     * performs the setup.
     */
    private void loadIfReady() {
        if (created && !loaded && userVisible) {
            loaded = true;
            initViews();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void handleEvent(MessageEvent event) {
        super.handleEvent(event);
        event.getCode();
    }

    @Override
    protected void handleStickyEvent(MessageEvent stickyEvent) {
        super.handleStickyEvent(stickyEvent);
        if (3 != stickyEvent.getCode()) {
            stickyEvent.getCode();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only on the first call and returned as is afterwards, so bound
        // listeners stay attached and setup is not repeated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tools, container, false);
            context = getContext();
            created = true;
            loadIfReady();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page record named ToolsFragment that onResume opened.
        MobclickAgent.onPageEnd("ToolsFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ToolsFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every hint change is stored and loadIfReady is checked again. A later false hint does
        // not undo setup that has already run.
        userVisible = isVisibleToUser;
        loadIfReady();
    }

}
