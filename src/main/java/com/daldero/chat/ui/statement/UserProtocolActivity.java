/*
 * Shows the user agreement as a remote web page that AgentWeb hosts inside a LinearLayout from the
 * layout, plus an OK button that closes the screen. onCreate sets the layout and then init, which
 * finds the views and calls setupAgentWeb last, after webContainer exists.
 */
package com.daldero.chat.ui.statement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.daldero.chat.R;
import com.daldero.chat.base.BaseActivity;

public class UserProtocolActivity extends BaseActivity {

    private LinearLayout webContainer;
    private TextView titleView;
    /**
     * This is the tag extra from the launching Intent, stored here; it is 0 when the extra is
     * absent.
     */
    private int tag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocol);
        init();
    }

    private void init() {
        this.findViewById(R.id.ok_user_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = findViewById(R.id.page_title_tv);
        webContainer = findViewById(R.id.webView);
        setupAgentWeb();
    }

    private void setupAgentWeb() {
        try {
            Intent intent = getIntent();
            tag = intent.getIntExtra("tag", 0);
            // The -1, -1 layout params are MATCH_PARENT in both directions, so the web view fills
            // the container. The default progress indicator is shown while the page loads.
            AgentWeb.with(this)
                    .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()
                    .go("http://www.chat-app.example/html/eula_chat.html");
        } catch (Exception e) {
            // Any exception during intent reading or AgentWeb setup closes the screen instead of
            // leaving an empty page.
            finish();
        }
    }
}
