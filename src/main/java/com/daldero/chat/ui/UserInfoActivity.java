/*
 * A profile screen that shows the stored nickname, intro and avatar and lets the user edit them.
 * Name and intro edits go to their editor activities with request code 1234; a result with code
 * 1234 carrying a UserInfoUpdate refreshes the views and posts sticky event 2. An avatar change
 * moves step by step through onActivityResult: gallery pick, compression in a background task,
 * system crop into a cache file, circular rendering, then upload, whose callback stores the new
 * URL and posts the same event. cropFile and cropUri are shared between startCrop and the crop
 * result, and avatarPath between the background task's steps.
 */
package com.daldero.chat.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daldero.chat.R;
import com.daldero.chat.api.UserApi2;
import com.daldero.chat.callback.AvatarCallback;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.entity.Avatar;
import com.daldero.chat.entity.UserInfoUpdate;
import com.daldero.chat.event.EventBusHelper;
import com.daldero.chat.event.MessageEvent;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.ErrorHelper;
import com.daldero.chat.utils.ImageLoader;
import com.daldero.chat.utils.ImageUtils;
import com.daldero.chat.utils.receiver.NetworkMonitor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料
 *
 * onActivityResult	处理页面返回结果
 * onClick			处理视图的点击事件
 * onCreate			创建时，初始化操作
 * pickImage		从相册选择图像
 * startCrop		开始裁切图像
 * toCircleBitmap	将位图转换为圆形
 *
 * 控件：
 * 1 名字：RelativeLayout控件==R.id.activity_user_info_name_rl
 * 2 头像：RelativeLayout控件==R.id.activity_user_info_avatar_rl
 * 3 简介：RelativeLayout控件==R.id.activity_user_info_intro_rl
 */


public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    private Context context;
    /**
     * Recreated by each startCrop call and read back, by path, when the crop result arrives.
     */
    File cropFile; // 裁剪后 的图片文件
    private Uri cropUri; //裁剪后的uri
    /**
     * The gallery result is tagged with REQUEST_PICK_IMAGE. In this class REQUEST_CAPTURE_IMAGE is
     * only passed on to processPickedImage, where it enables the compression branch.
     */
    protected static final int REQUEST_PICK_IMAGE = 1; // 相册选择图片请求
    private static final int REQUEST_CROP_IMAGE = 2; //图像裁剪请求
    protected static final int REQUEST_CAPTURE_IMAGE = 3; // 拍照请求

    private RelativeLayout nameLayout;// 名字布局
    private RelativeLayout avatarLayout; // 头像布局
    private RelativeLayout introLayout; // 简介布局
    private TextView nameText; // 昵称名字
    private TextView introText; // 简介名字
    private ImageView avatarImage; // 头像
    private ImageView backImage; // 返回

    /**
     * Written on the background thread and read in onPostExecute; it keeps its last value between
     * picks.
     */
    String avatarPath = null;
    private List<String> pendingTags = new ArrayList<>();
    /**
     * Created by uploadAvatarWithDialog and dismissed by either upload callback, but only if it is
     * still showing.
     */
    ProgressDialog uploadDialog = null; // 上传对话框

    /**
     * The three layouts are looked up again on every click before the switch. The avatar row can
     * only be clicked when it is visible (API 28 and below).
     */
    @Override
    public void onClick(View v) {
        // 头像布局
        avatarLayout = findViewById(R.id.activity_user_info_avatar_rl);
        // 个人名字布局
        nameLayout = findViewById(R.id.activity_user_info_name_rl);
        // 个人介绍布局
        introLayout = findViewById(R.id.activity_user_info_intro_rl);
        switch (v.getId()) {
            case R.id.activity_user_info_back_iv: // 返回
                finish();
                break;
            case R.id.activity_user_info_intro_rl:
                openIntroEditor();
                break;
            case R.id.activity_user_info_name_rl:
                openNickNameEditor();
                break;
            case R.id.activity_user_info_avatar_rl:
                pickImage();
                break;
        }
    }

    /**
     * 上传头像后返回时，发送一个个人信息事件
     */
    private void postUserInfoEvent() {
        // Uses event code 2, the same code notifyUserInfoUpdated posts after text edits.
        MessageEvent event = new MessageEvent(2);
        EventBusHelper.postSticky(event);
    }

    /**
     * Assumes avatar.getData() is non-null. The URL is saved to preferences so that
     * loadLocalUserInfo shows it next time.
     */
    private void onAvatarUploaded(Avatar avatar) {
        if (avatar == null) {
            return;
        }
        String url = avatar.getData().getAvatar();
        ImageLoader.getInstance().loadImage(context, url, avatarImage);
        DialogUtils.getInstance().showToast(context, "头像上传成功！");
        ChatPreferences.getInstance().setAvatar(context, url);
        postUserInfoEvent();
    }

    private Avatar avatar; // 头像

    /**
     * Returns the avatar field as it stands when updateAvatar returns; that field is set only
     * inside onAvatarLoaded.
     */
    private Avatar uploadAvatar(File file) {
        UserApi2.getInstance(context).updateAvatar(file, new AvatarCallback() {
            @Override
            public void onAvatarLoaded(Avatar avatar) {
                // The isShowing guard lets either callback run without failing if the dialog was
                // never shown or is already gone.
                if (uploadDialog != null && uploadDialog.isShowing()) {
                    uploadDialog.dismiss();
                }
                if (avatar != null) {
                    UserInfoActivity.this.avatar = avatar;
                    onAvatarUploaded(avatar);
                }
            }

            @Override
            public void onError(String error) {
                if (uploadDialog != null && uploadDialog.isShowing()) {
                    uploadDialog.dismiss();
                }
                ErrorHelper.getInstance().handleError(context, error);
            }
        });
        return avatar;
    }

    /**
     * onPreExecute shows a non-cancelable dialog, doInBackground resolves and compresses the file,
     * and onPostExecute closes the dialog and starts the crop from the compressed file.
     */
    private void processPickedImage(final int requestCode, final Uri imageUri) {
        AsyncTask<Void, Void, String> pickImageTask = new AsyncTask<Void, Void, String>() {
            ProgressDialog progressDialog = null;

            @Override
            protected String doInBackground(Void... params) {
                // Only this request code sets avatarPath; any other code returns whatever path the
                // field already held.
                if (REQUEST_CAPTURE_IMAGE == requestCode) {
                    String path = ImageUtils.getInstance().getPathFromUri(UserInfoActivity.this, imageUri);
                    avatarPath = ImageUtils.getInstance().compressImageFile(path);
                }
                return avatarPath;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Reads the field rather than s, which are equal here because doInBackground
                // returns the field. A null path skips cropping silently.
                if (avatarPath != null) {
                    File file = new File(avatarPath);
                    Uri uri = ImageUtils.getInstance().getImageUriFromFile(UserInfoActivity.this, file);
                    startCrop(uri);
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(UserInfoActivity.this);
                progressDialog.setTitle("请稍等...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        };
        pickImageTask.execute();
    }

    /**
     * 跳转到介绍信息
     */
    private void openIntroEditor() {
        Intent intent = new Intent();
        intent.setClass(context, ModifyIntroActivity.class);
        // Both editors use 1234, so onActivityResult handles them the same way, through the
        // user_info extra.
        startActivityForResult(intent, 1234);
    }

    /**
     * 跳转到修改昵称
     */
    private void openNickNameEditor() {
        Intent intent = new Intent();
        intent.setClass(context, ModifyNickNameActivity.class);
        startActivityForResult(intent, 1234);
    }

    private void initViews() {
        backImage = findViewById(R.id.activity_user_info_back_iv);
        avatarImage = findViewById(R.id.activity_user_info_avatar_iv);
        nameText = findViewById(R.id.activity_user_info_name_tv);
        introText = findViewById(R.id.activity_user_info_intro_tv);
        avatarLayout = findViewById(R.id.activity_user_info_avatar_rl);
        nameLayout = findViewById(R.id.activity_user_info_name_rl);
        introLayout = findViewById(R.id.activity_user_info_intro_rl);
        // API levels above 28 (Android 10 and later) hide the avatar row, so avatar changes can
        // only be started on older versions.
        if (Build.VERSION.SDK_INT > 28) { // 安卓版本高于28时隐藏头像设置
            avatarLayout.setVisibility(View.GONE); // 不可见
        }
        avatarLayout.setOnClickListener(this); // 头像点击
        nameLayout.setOnClickListener(this); // 个人名字点击
        introLayout.setOnClickListener(this); // 个人介绍点击
        backImage.setOnClickListener(this); // 返回
    }

    /**
     * 从相册选择照片
     */
    private void pickImage() {
        // The chosen image's Uri comes back in onActivityResult under REQUEST_PICK_IMAGE.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_IMAGE);
    }

    /**
     * 通知用户信息已更新
     */
    private void notifyUserInfoUpdated(UserInfoUpdate entity) {
        // The entity is not read; only event code 2 is posted.
        MessageEvent event = new MessageEvent(2);
        EventBusHelper.postSticky(event);
    }

    private void startCrop(Uri originUri) {
        // A fixed crop.jpg in the external cache dir is deleted and recreated each time. An
        // IOException is only printed, and cropUri is still set from the file.
        cropFile = new File(getExternalCacheDir(), "crop.jpg"); // 裁剪后是文件 crop
        try {
            if (cropFile.exists()) {
                cropFile.delete(); // 删除 文件
            }
            cropFile.createNewFile(); // 创建 新的文件
        } catch (IOException e) {
            e.printStackTrace();
        }
        cropUri = Uri.fromFile(cropFile); // 裁剪后的 uri
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(originUri, "image/*"); // 放入图片
        // From API 24, the source Uri needs a read grant for the crop app to open it.
        if (Build.VERSION.SDK_INT >= 24) { // 版本不低于24时授予读取权限
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        cropIntent.putExtra("crop", "true"); // 开启裁剪
        cropIntent.putExtra("scale", true); // 按比例缩放 缩放
        cropIntent.putExtra("aspectX", 1); // x方向比例1
        cropIntent.putExtra("aspectY", 1);
        // Asks for a 1:1 crop scaled to 200x200. With return-data false, the image is written to
        // cropUri and not returned in the result Intent.
        cropIntent.putExtra("outputX", 200); // 输出宽高为200
        cropIntent.putExtra("outputY", 200);
        cropIntent.putExtra("return-data", false); // 是否返回裁剪图像 false 不返回
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true); // no face detection 不人脸检测
        startActivityForResult(cropIntent, REQUEST_CROP_IMAGE);
    }

    private void uploadAvatarWithDialog(File file) {
        // Non-cancelable, so the user waits until one of the uploadAvatar callbacks dismisses it.
        uploadDialog = new ProgressDialog(this);
        uploadDialog.setTitle("头像上传中...");
        uploadDialog.setCancelable(false);
        uploadDialog.show();
        uploadAvatar(file);
    }

    private void applyUserInfo(UserInfoUpdate info) {
        if (info == null) {
            return;
        }
        // A null data block skips the view updates, but the event is still posted below.
        UserInfoUpdate.DataBean data = info.getData();
        if (data != null) {
            String nickName = data.getNickName();
            String introduction = data.getIntro();
            String avatarUrl = data.getAvatar();
            nameText.setText(nickName); // 个人名字
            introText.setText(introduction); // 个人简介
            ImageLoader.getInstance().loadImageInActivity(this, avatarUrl, avatarImage);
        }
        notifyUserInfoUpdated(info);
    }

    void loadLocalUserInfo() {
        String avatar = ChatPreferences.getInstance().getAvatar(context);
        String nickName = ChatPreferences.getInstance().getNickName(context);
        String introduction = ChatPreferences.getInstance().getIntro(context);
        // The views are filled only when both nickname and intro are non-empty; otherwise all
        // three views, avatar included, keep their layout defaults.
        if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(introduction)) {
            nameText.setText(nickName);
            introText.setText(introduction);
            ImageLoader.getInstance().loadImageInActivity(this, avatar, avatarImage);
        }
    }

    /**
     * @param bitmap Bitmap
     * @return 圆角Bitmap
     * 转成圆角bit
     */

    public Bitmap toCircleBitmap(Bitmap bitmap) {
        // Expects a non-null bitmap; onActivityResult returns before calling this when decoding
        // fails.
        int width = 0, height = 0;
        if (bitmap != null) { // 高度宽度
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
        // Example: a 300x200 bitmap gives diameter 200 and radius 100, so the 300x200 output holds
        // a 200-wide circle at its top-left corner, and the rest stays transparent.
        int diameter = width < height ? width : height; // 直径 三目运算符
        Bitmap reducedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(reducedBitmap);
        // 颜色
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        RectF rect = new RectF(0, 0, diameter, diameter);
        int radius = diameter / 2;
        canvas.drawRoundRect(rect, radius, radius, paint);
        // SRC_IN keeps the bitmap's pixels only where the circle was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // A null source rect scales the whole bitmap into the diameter-sized square, so a
        // non-square image is squeezed rather than cropped.
        canvas.drawBitmap(bitmap, null, rect, paint);
        return reducedBitmap;
    }

    /**
     * 处理修改资料、选择图片与裁剪图片的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both codes must be 1234; this branch relies on intent being non-null and holding a
        // serialized UserInfoUpdate under user_info.
        if (1234 == requestCode && 1234 == resultCode) {
            UserInfoUpdate entity = (UserInfoUpdate) intent.getSerializableExtra("user_info");
            applyUserInfo(entity); // 应用户信息
        } else if (REQUEST_PICK_IMAGE == requestCode) {
            if (resultCode == RESULT_OK) {
                Uri imgUri = intent.getData(); // 返回intent数据
                // REQUEST_CAPTURE_IMAGE is passed on purpose, so the background task resolves and
                // compresses the picked image.
                processPickedImage(REQUEST_CAPTURE_IMAGE, imgUri);
            }
        } else if (REQUEST_CROP_IMAGE == requestCode && resultCode == RESULT_OK) {
            // The image is read from cropUri, the file startCrop set as output, not from the
            // returned intent's data.
            if (intent != null) { //裁剪后的图片
                try {
                    InputStream in = getContentResolver().openInputStream(cropUri);
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        if (in != null) {
                            // The stream is closed in finally, so it is released even when
                            // decoding throws.
                            in.close();
                        }
                    }
                    if (bitmap == null) {
                        return;
                    }
                    bitmap = toCircleBitmap(bitmap);
                    avatarImage.setImageBitmap(bitmap);
                    // The code comment treats -1 as no network. The circle is still shown locally,
                    // but no upload is made.
                    if (-1 == NetworkMonitor.getInstance().getNetworkState(context)) { //当前无网络
                    DialogUtils.getInstance().showToast(context, "当前无网络，请稍后再试");
                } else {
                    uploadAvatarWithDialog(new File(cropFile.getAbsolutePath()));
                }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // context must be set before initViews and loadLocalUserInfo, which read preferences and
        // load images through it.
        context = this;
        initViews();
        loadLocalUserInfo(); // 加载本地用户信息
    }

}
