/*
 * Shows one picture joke at a time and lets the user enlarge it, fetch another or save it to the
 * shared Pictures folder. onCreate binds the views, requests a joke with type 2 and may request a
 * banner ad. jokeCallback passes the first joke's image address to showJokes, which stores it in
 * picUrl and hands it to Glide through loadImage. The save paths read picUrl, whether the user
 * taps save, grants permission or returns from the settings screen. tipsView is the shared status
 * line for the loading, empty, progress and error messages.
 */
package com.daldero.chat.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.luck.picture.lib.photoview.PhotoView;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.daldero.chat.R;
import com.daldero.chat.api.AdApi;
import com.daldero.chat.api.JokeApi;
import com.daldero.chat.callback.AdInfoCallback;
import com.daldero.chat.callback.JokeCallback;
import com.daldero.chat.entity.ADInfo;
import com.daldero.chat.entity.JokePic;
import com.daldero.chat.entity.JokeText;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.ErrorHelper;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.FileUtils;
import com.daldero.chat.utils.receiver.NetworkMonitor;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class JokePicCreateDigAct extends Activity {
    private Context context;
    private ImageButton cancelButton;
    private TextView tipsView;
    private ImageView picView;
    private PhotoView photoView;
    private ConstraintLayout nextLayout;
    private ConstraintLayout saveLayout;
    /**
     * Address of the image on screen, set by showJokes; it is null until the first joke arrives,
     * and saveImage rejects it while empty.
     */
    private String picUrl;
    /**
     * These are the exact permissions requested, while savePicture and onActivityResult test the
     * wider Permission.Group.STORAGE.
     */
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private FrameLayout adContainer;

    /**
     * Only results with this request code make onActivityResult recheck storage access and retry
     * the save.
     */
    private static final int REQUEST_STORAGE = 1025;

    /**
     * One listener serves several views; an id with no case here, such as the small picture
     * view's, ignores the tap until loadImage gives that view its own listener.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.share_task_cancel_ivbtn:
                    finish();
                    break;
                case R.id.photo_view:
                    togglePhoto(false, null);
                    break;
                case R.id.jokes_next:
                    loadJokes();
                    break;
                case R.id.joke_pic_save:
                    savePicture();
                    break;
            }
        }
    };

    /**
     * Saves at once when storage access is already granted; otherwise the save waits for the
     * permission flow, which calls saveImage itself on success.
     */
    private void savePicture() {
        if (XXPermissions.isGranted(context, Permission.Group.STORAGE)) {
            // true已经是允许的权限
            saveImage(picUrl);
        } else {
            requestStoragePermission();
        }
    }

    private JokeCallback jokeCallback = new JokeCallback() {
        @Override
        public void onFailure(String msg) {
            // A failure message with this prefix is read as the end of the content, so the user
            // gets the no-more-content tip instead of the shared error handler.
            if (msg.startsWith("exepct '[', but string,")) {
                if (tipsView != null) {
                    tipsView.setText("温馨提示:\n已无更多内容");
                }
            } else {
                ErrorHelper.getInstance().handleError(context, msg);
            }
        }

        @Override
        public void onJokePicLoaded(JokePic jokePic) {
            if (jokePic == null) {
                return;
            }
            List<JokePic.DataBean.JokesBean> jokesBeanList = jokePic.getData().getJokes();
            // A null list changes nothing, so the loading text stays; an empty list replaces it
            // with a retry tip.
            if (jokesBeanList != null) {
                if (jokesBeanList.size() > 0) {
                    showJokes(jokesBeanList);
                } else {
                    if (tipsView != null) {
                        tipsView.setText("温馨提示:\n暂未获取到内容，请重试！");
                    }
                }
            }
        }

        @Override
        public void onJokeTextLoaded(JokeText jokeText) {

        }

    };

    AdInfoCallback adCallback = new AdInfoCallback() {
        @Override
        public void onFailure(String msg) {

        }

        @Override
        public void onAdLoaded(ADInfo adInfo) {
            if (adInfo == null) {
                return;
            }
            showAd(adInfo);
        }

        @Override
        public void onAdClosed() {

        }

    };

    /**
     * A banner is requested only when the stored ad flag equals 1 and the network state is not -1;
     * in any other case the container stays empty.
     */
    private void loadAdIfEnabled() {
        if (1 == ChatPreferences.getInstance().getIsShowAd(context)) {
            int netStatus = NetworkMonitor.getInstance().getNetworkState(context);
            if (-1 == netStatus) {
                return;
            }
            requestBannerAd();
        }
    }

    /**
     * Passes the ad entries and adContainer to a new AdManagerHolder each time; the callbacks add
     * nothing beyond their super calls.
     */
    private void showAd(ADInfo adInfo) {
        List<ADInfo.DataBean> dataList = adInfo.getData();
        if (dataList == null) {
            return;
        }
        AdManagerHolder sdkHolder = new AdManagerHolder();
        sdkHolder.loadAdAndShow(dataList, adContainer, new AdCallbacks() {
            @Override
            public void onFail(int i, @NotNull String s, int i1) {
                super.onFail(i, s, i1);
            }

            @Override
            public void onAdShow(int i) {
                super.onAdShow(i);
            }

            @Override
            public void onClick(int i) {
                super.onClick(i);
            }

            @Override
            public void onClose() {
                super.onClose();
            }
        });
    }

    /**
     * bindViews must run first, so the loading text lands on tipsView and adContainer is set
     * before any ad result arrives.
     */
    private void initViews() {
        bindViews();
        loadJokes();
        loadAdIfEnabled();
    }

    private void bindViews() {
        adContainer = findViewById(R.id.flContainer);
        cancelButton = findViewById(R.id.share_task_cancel_ivbtn);
        cancelButton.setOnClickListener(clickListener);
        tipsView = findViewById(R.id.jock_tips);
        tipsView.setMovementMethod(ScrollingMovementMethod.getInstance());
        picView = findViewById(R.id.jock_pic);
        picView.setOnClickListener(clickListener);
        photoView = findViewById(R.id.photo_view);
        photoView.setOnClickListener(clickListener);
        nextLayout = findViewById(R.id.jokes_next);
        nextLayout.setOnClickListener(clickListener);
        saveLayout = findViewById(R.id.joke_pic_save);
        saveLayout.setOnClickListener(clickListener);
    }

    private void requestBannerAd() {
        AdApi.getInstance(context).loadAd("tools_banner", adCallback);
    }

    /**
     * Each request makes the tip visible again with the loading text, because loadImage hides it
     * once a picture is ready.
     */
    private void loadJokes() {
        if (tipsView != null) {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText("加载中......");
        }
        final int type = 2;
        JokeApi.getInstance(context).getJokes(type, jokeCallback);
    }

    /**
     * A rationale dialog comes before the system prompt; onGranted saves only when every requested
     * permission is granted.
     */
    private void requestStoragePermission() {
        XXPermissions.with(context)
                .permission(STORAGE_PERMISSIONS)
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @Nullable OnPermissionCallback callback) {
                        // The explanation dialog comes first. The default handling in IPermissionInterceptor is reached
                        // only through onConfirm, so dismissing the dialog ends the flow here.
                        new com.lxj.xpopup.XPopup.Builder(activity)
                                .asConfirm("权限申请", "您当前的功能需要申请存储权限,点击确定则发起申请"
                                        , new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                superOnDenied(activity, allPermissions, callback);
                                            }
                                        }).show();
                    }

                    // Interface.super calls are legal only inside the class that directly
                    // implements the interface, so the anonymous OnConfirmListener reaches the
                    // default behaviour through this helper.
                    private void superOnDenied(@NonNull Activity activity, @NonNull List<String> allPermissions, @Nullable OnPermissionCallback callback) {
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }
                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When never is true, the manual-grant toast is shown before XXPermissions.startPermissionActivity is
                        // called with the denied list.
                        if (never) {
                            DialogUtils.getInstance().showToast(context, "被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(context, permissions);
                        } else {
                            DialogUtils.getInstance().showToast(context, "获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant shows a toast and does not save.
                        if (all) {
                            saveImage(picUrl);
                        } else {
                            DialogUtils.getInstance().showToast(context, "获取部分权限成功，但部分权限未正常授予");
                        }
                    }
                });

    }

    /**
     * Only the first joke is used; the callback calls this only with a non-empty list, so get(0)
     * has an element.
     */
    private void showJokes(List<JokePic.DataBean.JokesBean> jokesBeanList) {

        //展示笑话首条文字图片结果
        picUrl = jokesBeanList.get(0).getImg();
        if (TextUtils.isEmpty(picUrl)) {
            if (tipsView != null) {
                tipsView.setText("温馨提示:\n暂未获取到内容，请稍后再试！");
            }
        } else {
            loadImage(picUrl);
        }

    }

    /**
     * Each branch acts only on a real state change: showing needs GONE and sets the drawable, and
     * hiding needs VISIBLE and passes null, which clears the enlarged image.
     */
    private void togglePhoto(boolean isShow, Drawable drawable) {
        if (photoView != null) {
            if (isShow) {
                if (View.GONE == photoView.getVisibility()) {
                    photoView.setVisibility(View.VISIBLE);
                    photoView.setImageDrawable(drawable);
                }
            } else {
                if (photoView.getVisibility() == View.VISIBLE) {
                    photoView.setVisibility(View.GONE);
                    photoView.setImageDrawable(drawable);
                }
            }
        }
    }

    private void loadImage(String imgUrl) {
        // The tip is hidden only once the image is ready; if the load never completes, the loading
        // text stays. A result that arrives after the screen is destroyed loads nothing.
        if (isDestroyed()) return;
        // Glide calls onResourceReady on the main thread. The drawable becomes the view's
        // background, and the new click listener replaces clickListener, so a tap opens photoView
        // with the same drawable.
        com.bumptech.glide.Glide.with(context).load(imgUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                if (tipsView != null) {
                    tipsView.setVisibility(View.GONE);
                    tipsView.setText("");
                }
                picView.setBackground(drawable);
                picView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        togglePhoto(true, drawable);
                    }
                });
            }
        });
    }

    /**
     * Runs when the user comes back from the system settings screen; access is rechecked rather
     * than taken from resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_STORAGE) {
            if (XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
                DialogUtils.getInstance().showToast(context, "授权成功!");
                saveImage(picUrl);
            } else {
                /*
                你没有在权限设置页授予权限
                */
                DialogUtils.getInstance().showToast(context, "您没有在权限设置页授予权限,保存失败~");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jokes_pic_create);
        context = this;
        EventTracker.getInstance().trackEvent(context, "toolsPage_joke");
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Back finishes the screen before the event goes on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, @androidx.annotation.NonNull KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Public entry point for the save; an empty url writes a failure tip to tipsView and starts no
     * task.
     */
    public void saveImage(final String url) {
        //判断下载连接是否有效
        if (TextUtils.isEmpty(url)) {
            tipsView.setText("保存失败！\n 图片地址未知");
            return;
        }
        // onPreExecute and onPostExecute run on the main thread and doInBackground runs off it, so
        // only the first and last touch tipsView directly.
        new AsyncTask<Void, Integer, File>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText("保存中，请稍等！");
            }

            @Override
            protected File doInBackground(Void... arg0) {
                // get() blocks this worker thread until Glide has fetched the image into its cache
                // or throws, and any exception lands in the catch below.
                try {
                    //下载文件
                    File file = (File) com.bumptech.glide.Glide.with(JokePicCreateDigAct.this).load(url)
                            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    //公共图片目录下的存储目录
                    File dir = (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "LoveChat"));
                    // The LoveChat folder under the public Pictures directory is created on first
                    // use; its mkdirs result is not checked.
                    if (!dir.exists()) {
                        //创建文件夹
                        dir.mkdirs();
                    }
                    //文件名
                    String fileName = System.currentTimeMillis() + ".jpg";
                    //目的文件
                    File picFile = new File(dir, fileName);
                    // The cached download is copied into a new file named after the current
                    // millisecond count, so each save makes a separate file.
                    FileUtils.getInstance().copyFile(file, picFile);
                    //通知更新系统相册
                    Intent intentBroadcast = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The media scanner broadcast carries a file Uri for the copy, so gallery apps
                    // can list the new picture.
                    Uri uri = Uri.fromFile(picFile);
                    intentBroadcast.setData(uri);
                    JokePicCreateDigAct.this.sendBroadcast(intentBroadcast);

                    // The returned file is Glide's cached download, not the copy; onPostExecute
                    // only checks that it is non-null.
                    return file;
                } catch (Exception ex) {
                    //保存失败
                    class runThread implements Runnable {
                        /**
                         * Holds the caught exception, so its message can be shown once the
                         * Runnable runs on the main thread.
                         */
                        Exception ex;

                        public runThread(Exception ex) {
                            this.ex = ex;
                        }

                        @Override
                        public void run() {
                            tipsView.setText("保存失败！\n 错误:" + ex.getMessage());
                        }
                    }
                    // The error text must be set on the main thread, so the Runnable is posted
                    // there; the task then returns null.
                    runOnUiThread(new runThread(ex));
                }
                return null;
            }

            @Override
            protected void onPostExecute(File file) {
                // 失败时保留错误提示
                if (file == null) {
                    return;
                }
                // The tip is made visible again in case it was hidden after a picture load; the
                // path shown is fixed text.
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText("保存成功！\n路径:/Pictures/LoveChat/");
            }
        }.execute();
    }
}
