/*
 * Shows a fixed web page through AgentWeb, with a default progress indicator, inside the root
 * layout, plus a close button that finishes the activity.
 */
package com.daldero.chat.ui.statement;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.databinding.ActivityUserStatementBinding;

/**
 * Privacy statement page, the counterpart of UserProtocolActivity.
 */
public class UserStatementActivity extends BaseActivity<ActivityUserStatementBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // LayoutParams(-1, -1) means match parent in both directions; any exception while the
            // page is built or loaded closes the activity rather than leaving it empty.
            AgentWeb.with(this)
                    .setAgentWebParent(binding.llRoot, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()
                    .go("http://www.chat-app.example/html/privacy_chat.html");
        } catch (Exception e) {
            finish();
        }
    }
}
