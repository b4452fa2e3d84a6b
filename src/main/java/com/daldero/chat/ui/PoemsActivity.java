/*
 * Lets the user enter text and pick a line length, style and scene, then requests acrostic poems
 * from PoemsApi and opens the result screen with the list that comes back. onCreate binds the
 * views and then the listeners. The three radio-group listeners keep length, style and mode
 * current. The create click stores the input in content and runs the login and VIP checks. Only
 * then does encodeAndRequest URL-encode the text and call requestPoems, which shows the loading
 * view. The callback hides that view and shows either an error dialog or the result screen, which
 * receives the unencoded content.
 */
package com.daldero.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldero.chat.R;
import com.daldero.chat.api.PoemsApi;
import com.daldero.chat.callback.PoemsCallback;
import com.daldero.chat.entity.PoemsInfo;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.ErrorHelper;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.VipManager;
import com.daldero.chat.utils.adutils.AdManager;
import com.daldero.chat.view.XRadioGroup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 藏头诗
 */
public class PoemsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate and used as the Context for every helper and API call.
     */
    private Context context;

    /** 进度 */
    private LinearLayout loadingLayout;

    /**
     * The checked child of each group carries its numeric value in its view tag, which the
     * listeners parse into length, style and mode.
     */
    private XRadioGroup lengthRadioGroup;
    private XRadioGroup styleRadioGroup;
    private XRadioGroup modeRadioGroup;
    // 输入框
    private EditText inputEditText;

    // 创作按钮
    private ConstraintLayout createLayout;
    // 示例按钮
    private ConstraintLayout exampleLayout;

    /**
     * These values are sent with the request until a radio group reports a change, so an untouched
     * length group sends 5.
     */
    private int length = 5;
    private int style = 1;
    private int mode = 1;
    /** 输入的内容 */
    private String content;

    /**
     * Views must be bound before listeners are attached, because bindListeners dereferences the
     * fields that bindViews fills.
     */
    private void init() {
        bindViews();
        bindListeners();
    }

    /**
     * 绑定事件监听器
     */
    private void bindListeners() {
        // 长度
        lengthRadioGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                try {
                    // If no child matches checkedId, or the tag is missing or not a number, the
                    // exception is caught and length keeps its previous value; a tag of "7" sets
                    // length to 7.
                    String tag = group.findViewById(checkedId).getTag().toString();
                    if (TextUtils.isEmpty(tag)) {
                        return;
                    }
                    length = Integer.parseInt(tag);
                } catch (Exception e) {
                }
            }
        });

        // 风格
        styleRadioGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                try {
                    String tag = group.findViewById(checkedId).getTag().toString();
                    if (TextUtils.isEmpty(tag)) {
                        return;
                    }
                    // Same tag parsing as the length group; on any failure style is left
                    // unchanged.
                    style = Integer.parseInt(tag);
                } catch (Exception e) {
                }
            }
        });

        // 场景
        modeRadioGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                try {
                    String tag = group.findViewById(checkedId).getTag().toString();
                    if (TextUtils.isEmpty(tag)) {
                        return;
                    }
                    // Same tag parsing again; on any failure mode is left unchanged.
                    mode = Integer.parseInt(tag);
                } catch (Exception e) {
                }
            }
        });

        // Both buttons go to the activity's onClick, which switches on the view id.
        createLayout.setOnClickListener(this);
        exampleLayout.setOnClickListener(this);
    }

    /**
     * 隐藏进度
     */
    private void hideLoading() {
        // Only a VISIBLE view is hidden, so a second call has no effect.
        if (null != loadingLayout) {
            if (loadingLayout.getVisibility() == View.VISIBLE) {
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        // 进度
        loadingLayout = findViewById(R.id.poems_load_ll);

        lengthRadioGroup = findViewById(R.id.activity_poems_radiogp01);
        styleRadioGroup = findViewById(R.id.activity_poems_radiogp02);
        modeRadioGroup = findViewById(R.id.activity_poems_radiogp03);
        // 输入框
        inputEditText = findViewById(R.id.activity_poems_input);
        // 创作按钮
        createLayout = findViewById(R.id.poems_crate);
        // 示例按钮
        exampleLayout = findViewById(R.id.poems_example);

    }

    /**
     * 请求藏头诗
     */
    private void requestPoems(String content) {
        // The content passed here is already URL-encoded; the loading view stays up until the
        // callback hides it.
        showLoading();
        PoemsApi.getInstance(context).fetchPoems(
                content,
                length,
                style,
                mode,
                callback);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.poems_crate:
                // Kept in the field rather than a local so that onPoemsLoaded can later hand the
                // raw, unencoded input to the result screen.
                content = inputEditText.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    DialogUtils.getInstance().showToast(context, "输入内容为空！");
                    return;
                }

                // An empty session id counts as logged out: the user is sent to login and no
                // request is made.
                if (TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
                    DialogUtils.getInstance().showToast(context, "请先登录！");
                    NavigationHelper.getInstance().openLoginV2(context, 0);
                    return;
                }

                // 是否开启vip
                if (1 == ChatPreferences.getInstance().getIsShowVip(context)) {
                    // Gating applies only when the stored show-VIP flag equals 1. Guest users and
                    // users whose poem tool flag equals 1 go ahead. Others go to an ad unlock for
                    // "tool_type_poems" when the "tools_unlock" slot is enabled, and otherwise to
                    // VipActivity.
                    VipManager vipManager = VipManager.getInstance(context);
                    vipManager.fetchConfig();
                    if (VipManager.getInstance(context).isGuestUser()) {
                        encodeAndRequest(content);
                    } else {
                        if (1 == ChatPreferences.getInstance().getToolTypePoems(context)) {
                            encodeAndRequest(content);
                        } else {
                            if (AdManager.instance.isAdEnabled("tools_unlock")) {
                                NavigationHelper.getInstance().openVipUnlockByAd(context, "tool_type_poems");
                            } else {
                                NavigationHelper.getInstance().openActivity(context, VipActivity.class);
                            }
                        }
                    }
                } else {
                    // With VIP gating off, any logged-in user with non-empty input gets a request.
                    encodeAndRequest(content);
                }
                break;
            case R.id.poems_example:
                NavigationHelper.getInstance().openActivity(context, DemoPoemActivity.class);
                break;
        }
    }

    /**
     * 请求服务端
     */
    private void encodeAndRequest(String content) {
        String contentEncode = null;
        try {
            // UTF-8 is always supported by Java, so this yields the percent-encoded text; for
            // example, a space becomes "+".
            contentEncode = URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            requestPoems(contentEncode);
        } catch (Exception e) {
        }
    }

    /** 请求藏头诗回调 */
    private PoemsCallback callback = new PoemsCallback() {
        @Override
        public void onFailure(String errorMessage) {
            hideLoading();
            // Errors are matched by prefix: one prefix gives an invalid-character dialog, "-1"
            // gives a cannot-generate dialog, and anything else goes to ErrorHelper; startsWith
            // requires a non-null message.
            if (errorMessage.startsWith("exepct '[', but string,")) {
                DialogUtils.getInstance().showAlertDialog(PoemsActivity.this,
                        "生成失败", "输入非法字符，请输入汉字！！");
            } else if (errorMessage.startsWith("-1")) {
                DialogUtils.getInstance().showAlertDialog(PoemsActivity.this,
                        "生成失败", "很遗憾，您输入的内容无法生成情诗，请修改后重试~");
            } else {
                ErrorHelper.getInstance().handleError(context, errorMessage);
            }
        }

        @Override
        public void onPoemsLoaded(PoemsInfo response) {
            // Loading is hidden first, so it is gone whichever branch follows; a null response or
            // null data shows nothing more.
            hideLoading();
            if (response != null) {
                PoemsInfo.DataBean data = response.getData();
                if (data != null) {
                    ArrayList<String> poemList = data.getPoems();
                    // Only a non-empty list opens the result screen; an empty or null list gets
                    // the same cannot-generate dialog as a "-1" error.
                    if (poemList != null && poemList.size() > 0) {
                        // 诗集解析成功，跳转到显示结果界面
                        NavigationHelper.getInstance().openPoemsCreateSuccess(PoemsActivity.this, poemList, content);
                    } else {
                        DialogUtils.getInstance().showAlertDialog(PoemsActivity.this,
                                "生成失败", "很遗憾，您输入的内容无法生成情诗，请修改后重试~");
                    }
                }
            }
        }
    };

    //////////////////////////// Activity lifecycle callbacks /////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poems);

        // Assigned before the tracking call and init, both of which use it.
        context = this;
        EventTracker.getInstance().trackEvent(context, "toolsPage_poem");

        init();
    }

    /**
     * 显示进度
     */
    private void showLoading() {
        // Counterpart of hideLoading: only a GONE view is made visible, so an INVISIBLE one would
        // stay hidden.
        if (null != loadingLayout) {
            if (View.GONE == loadingLayout.getVisibility()) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
