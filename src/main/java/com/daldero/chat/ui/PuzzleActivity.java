/*
 * Lets the user pick one of six riddle categories and then opens the riddle creation screen for
 * that category. Each category has a layout and a button, and both use the same click listener
 * class. A click clears the selected state of all six buttons, selects the chosen one, and stores
 * its type code and title in puzzleType and puzzleTitle. The create button runs the same login
 * check and VIP or ad-unlock gate as the poem tool before startPuzzle passes the current type and
 * title on.
 */
package com.daldero.chat.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.daldero.chat.R;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.VipManager;
import com.daldero.chat.utils.adutils.AdManager;

/**
 * 谜语界面
 */

public class PuzzleActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate and used as the Context for preferences, toasts and
     * navigation.
     */
    private Activity activity;
    // 爱情
    private LinearLayout item01Layout;
    private Button item01Button;
    // 趣味
    private LinearLayout item02Layout;
    private Button item02Button;
    // 搞笑
    private LinearLayout item03Layout;
    private Button item03Button;
    // 灯谜
    private LinearLayout item04Layout;
    private Button item04Button;
    // 脑筋急转弯
    private LinearLayout item05Layout;
    private Button item05Button;
    // 智力问答
    private LinearLayout item06Layout;
    private Button item06Button;
    // 去创作按钮
    private Button createButton;

    /**
     * The starting type and title match the first category, which bindItemListeners marks as
     * selected, so creating without a pick uses the first category.
     */
    private String puzzleType = "aqmy";

    private String puzzleTitle = "爱情谜语";

    /**
     * bindViews must run first, because bindItemListeners dereferences every view field.
     */
    private void init() {
        bindViews();
        bindItemListeners();
    }

    private void bindItemListeners() {

        // 默认选中第一项
        item01Button.setSelected(true);
        // Each view gets its own listener instance; the class holds no state, so all instances act
        // the same way.
        item01Layout.setOnClickListener(new PuzzleItemClickListener());
        item02Layout.setOnClickListener(new PuzzleItemClickListener());
        item01Button.setOnClickListener(new PuzzleItemClickListener());
        item02Button.setOnClickListener(new PuzzleItemClickListener());
        item03Layout.setOnClickListener(new PuzzleItemClickListener());
        item04Layout.setOnClickListener(new PuzzleItemClickListener());
        item03Button.setOnClickListener(new PuzzleItemClickListener());
        item04Button.setOnClickListener(new PuzzleItemClickListener());
        item05Layout.setOnClickListener(new PuzzleItemClickListener());
        item06Layout.setOnClickListener(new PuzzleItemClickListener());
        item05Button.setOnClickListener(new PuzzleItemClickListener());
        item06Button.setOnClickListener(new PuzzleItemClickListener());

        // The create button and the back arrow use the activity's own onClick.
        createButton.setOnClickListener(this);
    }

    private void bindViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);

        item01Layout = findViewById(R.id.puzzle_item01_ll);
        item02Layout = findViewById(R.id.puzzle_item02_ll);
        item01Button = findViewById(R.id.puzzle_item01_btn);
        item02Button = findViewById(R.id.puzzle_item02_btn);

        item03Layout = findViewById(R.id.puzzle_item03_ll);
        item04Layout = findViewById(R.id.puzzle_item04_ll);
        item03Button = findViewById(R.id.puzzle_item03_btn);
        item04Button = findViewById(R.id.puzzle_item04_btn);

        item05Layout = findViewById(R.id.puzzle_item05_ll);
        item06Layout = findViewById(R.id.puzzle_item06_ll);
        item05Button = findViewById(R.id.puzzle_item05_btn);
        item06Button = findViewById(R.id.puzzle_item06_btn);

        createButton = findViewById(R.id.puzzle_btn_create);
    }

    private class PuzzleItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // All six buttons are cleared before the switch, so only the chosen category remains
            // selected afterwards.
            item01Button.setSelected(false);
            item02Button.setSelected(false);
            item05Button.setSelected(false);
            item06Button.setSelected(false);
            item03Button.setSelected(false);
            item04Button.setSelected(false);
            switch (v.getId()) {
                // A layout and its button share one case, so tapping either selects the same
                // category.
                case R.id.puzzle_item01_btn:
                case R.id.puzzle_item01_ll:
                    item01Button.setSelected(true);
                    puzzleType = "aqmy";
                    puzzleTitle = "爱情谜语";
                    break;
                case R.id.puzzle_item02_btn:
                case R.id.puzzle_item02_ll:
                    item02Button.setSelected(true);
                    puzzleType = "qtmy";
                    puzzleTitle = "趣味谜语";
                    break;
                case R.id.puzzle_item03_btn:
                case R.id.puzzle_item03_ll:
                    item03Button.setSelected(true);
                    puzzleType = "gxmy";
                    puzzleTitle = "搞笑谜语";
                    break;
                case R.id.puzzle_item04_btn:
                case R.id.puzzle_item04_ll:
                    item04Button.setSelected(true);
                    puzzleType = "dmmy";
                    puzzleTitle = "灯谜";
                    break;
                case R.id.puzzle_item05_btn:
                case R.id.puzzle_item05_ll:
                    item05Button.setSelected(true);
                    puzzleType = "njmy";
                    puzzleTitle = "脑筋急转弯";
                    break;
                case R.id.puzzle_item06_btn:
                case R.id.puzzle_item06_ll:
                    item06Button.setSelected(true);
                    puzzleType = "zlmy";
                    puzzleTitle = "智力问答";
                    break;
            }
        }
    }

    private void startPuzzle() {
        // Passes the category that was last recorded; the values are not checked here.
        NavigationHelper.getInstance().openPuzzlesCreate(activity, puzzleType, puzzleTitle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.puzzle_btn_create:
                // An empty session id sends the user to login and stops here.
                if (TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(activity))) {
                    DialogUtils.getInstance().showToast(activity, "请先登录！");
                    NavigationHelper.getInstance().openLoginV2(activity, 0);
                    return;
                }

                // 是否开启vip
                if (1 == ChatPreferences.getInstance().getIsShowVip(activity)) {
                    // Gating applies only when the show-VIP flag equals 1. Guest users and users
                    // whose puzzle tool flag equals 1 go straight to startPuzzle. Others go to the
                    // ad unlock for "tool_type_puzzle" when the "tools_unlock" slot is enabled,
                    // and otherwise to VipActivity.
                    VipManager vipManager = VipManager.getInstance(activity);
                    vipManager.fetchConfig();
                    if (VipManager.getInstance(activity).isGuestUser()) {
                        startPuzzle();
                    } else {
                        if (1 == ChatPreferences.getInstance().getToolTypePuzzle(activity)) {
                            startPuzzle();
                        } else {
                            if (AdManager.instance.isAdEnabled("tools_unlock")) {
                                NavigationHelper.getInstance().openVipUnlockByAd(activity, "tool_type_puzzle");
                            } else {
                                NavigationHelper.getInstance().openActivity(activity, VipActivity.class);
                            }
                        }
                    }
                } else {
                    // With VIP gating off, any logged-in user starts directly.
                    startPuzzle();
                }
                break;
        }
    }

    //////////////////////////// Activity lifecycle callbacks ///////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);

        // Assigned before the tracking call and init, both of which use it.
        activity = this;
        EventTracker.getInstance().trackEvent(activity, "toolsPage_puzzle");
        init();
    }
}
