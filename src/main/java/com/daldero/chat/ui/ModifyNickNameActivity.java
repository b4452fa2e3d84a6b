/*
 * Lets the user change a nickname. onCreate sets the layout and context, attaches this class as
 * the click listener for back and save, and fills the field with the stored nickname. Save sends
 * the typed text through updateInfo only when a network is present. The callback either returns
 * result code 1234 with the update under "user_info" and closes, or passes the error to
 * ErrorHelper.
 */
package com.daldero.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.daldero.chat.R;
import com.daldero.chat.api.UserApi2;
import com.daldero.chat.callback.UserInfoUpdateCallback;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.entity.UserInfoUpdate;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.ErrorHelper;
import com.daldero.chat.utils.receiver.NetworkMonitor;
import com.daldero.chat.utils.ChatPreferences;

public class ModifyNickNameActivity extends BaseActivity implements View.OnClickListener {
    private Button saveButton;//保存按钮
    private ImageView backButton;
    private EditText nickNameEditText;

    private Context context;//上下文

    void saveNickName(){
        String inputNickname = nickNameEditText.getText().toString();
        // The text is sent as typed, with no trimming or length check, as the first argument with
        // an empty intro.
        UserApi2.getInstance(context).updateInfo(inputNickname,"",callback);
    }

    UserInfoUpdateCallback callback = new UserInfoUpdateCallback() {
        @Override
        public void onUserInfoUpdated(UserInfoUpdate userInfoUpdate) {
            // Only this success path sets a result; leaving with the back button keeps the default
            // result.
            DialogUtils.getInstance().showToast(context,"修改成功");
            Intent intent = new Intent();
            intent.putExtra("user_info", userInfoUpdate);
            setResult(1234,intent);
            ModifyNickNameActivity.this.finish();
        }

        @Override
        public void onFailure(String msg) {
            // The screen stays open after a failure, and the typed text remains for another
            // attempt.
            ErrorHelper.getInstance().handleError(context, msg);
        }
    };
    private void initViews(){
        backButton = findViewById(R.id.activity_modify_nickname_back);
        saveButton = findViewById(R.id.activity_modify_nickname_save);
        nickNameEditText = findViewById(R.id.activity_personal_nickname_change_et);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    void loadNickName(){
        String nickname = ChatPreferences.getInstance().getNickName(context);
        nickNameEditText.setText(nickname);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_modify_nickname_back:
                ModifyNickNameActivity.this.finish();
                break;
            case R.id.activity_modify_nickname_save:
                // A result of -1 from getNetworkType means no network; the toast is shown and no
                // request is made.
                if(-1 == NetworkMonitor.getInstance().getNetworkType(context)){
                    DialogUtils.getInstance().showToast(context,"当前无网络，请稍后再试");
                    return;
                }
                saveNickName();
                break;
            case R.id.activity_personal_nickname_change_et:
                nickNameEditText.getText().toString();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_modify_nick_name);
        // Set before loadNickName, which reads the stored nickname through it.
        context = ModifyNickNameActivity.this;
        initViews();
        loadNickName();
    }
}
