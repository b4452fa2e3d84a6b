/*
 * Feeds a RecyclerView with video rows and ad rows, choosing each row's layout from the item's own
 * type field (0 for video, 1 for ad) and binding the cover, title, like count and the download,
 * share and report buttons of each video row. A download runs as a chain: the confirm dialog calls
 * saveVideo, which either downloads at once or asks for storage permission first, and
 * downloadVideo hands the transfer to FileDownloader, showing a retry dialog on failure and asking
 * for a media scan on success. Like results arrive through toggleLike's callback in
 * updateLikeState, which edits the dataList entry and the likeIcon view and records likeChanged
 * and changedPosition. All row state lives in dataList, whose contents setData replaces wholesale.
 */
package com.daldero.chat.adapter.video_emotional;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.daldero.chat.R;
import com.daldero.chat.api.ContentApi;
import com.daldero.chat.callback.LikeIsCallback;
import com.daldero.chat.entity.emotional_video.EmotionalVideoListInfo;
import com.daldero.chat.entity.emotional_video.LikeIs;
import com.daldero.chat.ui.VideoReportActivity;
import com.daldero.chat.ui.dialog.DownloadDialog;
import com.daldero.chat.utils.CountFormatter;
import com.daldero.chat.utils.DateUtils;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.ErrorHelper;
import com.daldero.chat.utils.FileDownloader;
import com.daldero.chat.utils.ShareHelper;
import com.daldero.chat.view.listvideo.ListVideoView;
import com.daldero.chat.view.listvideo.VideoUtils;
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Base count that toggleLike passes to updateLikeState, which stores it plus or minus one as
     * the item's new like count.
     */
    private int currentLikeCount;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Kept only so adjustCoverScale can read its width and height as the container size; both are
     * 0 until the list has been laid out.
     */
    private RecyclerView recyclerView;

    /**
     * Created here and never reassigned, so the null checks below always pass; setData and
     * clearData change its contents, not the reference.
     */
    private List<EmotionalVideoListInfo.DataBean> dataList = new ArrayList<>();

    /**
     * These match DataBean.getType(), which getItemViewType returns as is; other values still get
     * a video row from onCreateViewHolder but are left unbound by onBindViewHolder.
     */
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_AD = 1;
    /**
     * View that updateLikeState switches between the like and dislike drawables; it has to point
     * at a row's icon before a like result arrives, or setImageResource fails on null.
     */
    private ImageView likeIcon;
    /**
     * Set by updateLikeState after each like result to record that dataList changed at
     * changedPosition; nothing in this class resets them.
     */
    private boolean likeChanged;
    private int changedPosition;

    /**
     * Target folder under the app's external download path, fixed when the adapter is built;
     * toFileName supplies only the file name inside it.
     */
    private String saveDir = PathUtils.getExternalAppDownloadPath()+"/LoveChat/";
    private  TextView titleText;

    /**
     * The activity is the context for inflation, Glide, toasts, dialogs, permission requests and
     * starting the report screen.
     */
    public VideoAdapter(Activity activity,RecyclerView recyclerView) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.recyclerView = recyclerView;
    }

    // 更新点赞状态

    private void updateLikeState(int isLike,int mCurrentLikeCount,int position) {
        // An isLike of 1 means the result reports the item as liked. Worked example: with a base
        // count of 10, the stored count becomes 11 on like and 9 on unlike.
        if(1==isLike){
            // 更新图标状态
            likeIcon.setImageResource(R.drawable.like);
           dataList.get(position).setIsLiked(1);
           dataList.get(position).setLikeCount(mCurrentLikeCount+1);
            DialogUtils.getInstance().showToast(activity,"点赞成功");
        }else{
            likeIcon.setImageResource(R.drawable.dislike);
            dataList.get(position).setIsLiked(0);
            dataList.get(position).setLikeCount(mCurrentLikeCount-1);

            DialogUtils.getInstance().showToast(activity,"取消点赞");
        }

    // The row is not re-bound here; the flag and the position only record that dataList now
    // differs from what was last drawn.
    likeChanged =true;
        changedPosition=position;
    }

    /**
     * 发送点赞请求
     */
    private void toggleLike(int contentId,int position) {
        // The returned state decides whether the item counts as liked, not the icon currently
        // shown; position is captured so the result is written back to the same dataList entry.
        ContentApi.getInstance(activity).likeContent(contentId, new LikeIsCallback() {

            @Override
            public void onLikeStatusLoaded(LikeIs likeIs) {
                // A null result leaves the icon, count and change flag untouched.
                if(null==likeIs)return;
                updateLikeState(likeIs.getData().getIsLiked(),currentLikeCount,position);
            }
            @Override
            public void onFailure(String error) {
                // On failure only ErrorHelper is told; dataList and the icon keep their previous
                // values.
                ErrorHelper.getInstance().handleError(activity, error);

            }
        });
    }


    /**
     * Explicit list used for the runtime request, while saveVideo's check uses
     * Permission.Group.STORAGE; onGranted downloads only when both entries are granted.
     */
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * The download starts at once only when the XXPermissions.isGranted check on Permission.Group.STORAGE
     * passes. Otherwise it goes through the explain-then-request flow.
     */
    private void saveVideo(View iv_download, String fileUrl, String videoName) {
        // 检查权限
        if (XXPermissions.isGranted(activity, Permission.Group.STORAGE)) {
            // 有权限，开始下载
            downloadVideo(iv_download,fileUrl, videoName);
        } else {
            // 没有权限，请求权限
            requestStoragePermission(iv_download,fileUrl, videoName);
        }
    }

    // 请求存储权限
    private void requestStoragePermission(View iv_download, String fileUrl, String videoName) {
        // The interceptor puts a confirm popup in front of the library's own request, so the
        // system prompt appears only after the user taps confirm; if the popup is dismissed, the
        // system request is never launched.
        XXPermissions.with(activity)
                .permission(STORAGE_PERMISSIONS)
                .interceptor(new IPermissionInterceptor(){
                    // Reaches the interface's default launchPermissionRequest, which the override
                    // below hides; calling it from the confirm listener is how the real request
                    // gets deferred until the user agrees.
                    private void proceedRequest(@NonNull Activity activity, @NonNull List<String> permissions, @Nullable OnPermissionCallback callback) {
                        // 交给默认实现发起权限请求
                        IPermissionInterceptor.super.launchPermissionRequest(activity, permissions, callback);
                    }
                    @Override
                    public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> permissions, @Nullable OnPermissionCallback callback) {
                        new XPopup.Builder(activity)
                                .asConfirm("权限申请",
                                        "您当前的功能需要申请存储权限,点击确定则发起申请",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                proceedRequest(activity, permissions, callback);
                                            }
                                        }).show();
                    }
                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant only shows a toast and starts no download, even if one
                        // of the two permissions was granted.
                        if (allGranted) {
                            // 所有权限都授予了，开始下载
                            downloadVideo(iv_download,fileUrl, videoName);
                        } else {
                            DialogUtils.getInstance().showToast(activity,"获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean neverAskAgain) {
                        // When the denial is permanent, the denied list is handed to
                        // XXPermissions.startPermissionActivity after the toast.
                        if (neverAskAgain) {
                            // 被永久拒绝授权，提示用户手动授权
                            DialogUtils.getInstance().showToast(activity,"被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(activity, permissions);
                        } else {
                            // 权限被拒绝
                            DialogUtils.getInstance().showToast(activity,"获取权限失败");
                        }
                    }
                });
    }

    /**
     * 下载视频文件
     * @param videoUrl 视频URL
     * @param videoName 保存的文件名
     */
    private void downloadVideo(View iv_download, String videoUrl, String videoName) {
        // The toast appears before any transfer starts. A failure is logged through onError and
        // the fail dialog is shown on the UI thread.
        DialogUtils.getInstance().showToast(activity,"后台下载中!");

        // The name arriving here already ends in .mp4, added by the click handler in
        // onBindViewHolder; toFileName only replaces path-breaking characters before the file is
        // written under saveDir.
        FileDownloader.getInstance().download(videoUrl, saveDir, toFileName(videoName), new FileDownloader.DownloadListener2() {
            @Override
            public void onError(Exception e) {
                // Only the message is logged; the exception goes no further than this listener.
                DebugLog.logInfo("tag-- 下载失败："+e.getMessage());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the dialog when the activity is closing, because a dialog cannot
                        // be shown on a finishing activity's window.
                        if (!activity.isFinishing()) {
                            showDownloadFailDialog(videoUrl, videoName);
                        }
                    }
                });
            }

            // Progress is ignored, so the user sees only the start toast and the final toast or
            // dialog.
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete(File file) {
                // The toast and FileUtils.notifySystemToScan are run through the activity, which moves
                // them onto the UI thread whatever thread onComplete runs on.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong("下载成功!文件保存在："+file.getAbsolutePath());

                        FileUtils.notifySystemToScan(file);
                    }
                });
                // 通知相册扫描新文件
                Uri uri = Uri.fromFile(file);
                // Runs on whatever thread onComplete is called on, outside the runOnUiThread
                // block, and sends a scan broadcast for the file alongside notifySystemToScan.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                activity.sendBroadcast(intent);
            }
        });
    }



    /**
     * Worked example: "a/b\c.mp4" becomes "a_b_c.mp4", so a title cannot create subfolders or end
     * the name at a NUL. A null name passes through as null.
     */
    private static String toFileName(String name) {
        if (name == null) {
            return null;
        }
        return name.replace('/', '_').replace('\\', '_').replace('\0', '_');
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type field is the view type, so an ad row needs only an item whose type
        // is 1.
        return dataList.get(position).getType();
    }
    /**
     * When the list is already empty nothing happens, not even a notify.
     */
    public void clearData() {
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * The click handlers capture the bind-time position and read dataList when tapped, so they act
     * on whatever item sits at that index at click time.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (dataList != null) {
            EmotionalVideoListInfo.DataBean item = dataList.get(position);

            // The cast to VideoViewHolder holds because onCreateViewHolder built this holder from
            // the same type value.
            if (item.getType() == TYPE_VIDEO) {
                VideoViewHolder viewHolder = (VideoViewHolder) holder;

                String mCover = item.getImage();
                // With an empty cover URL no load is started and the reused view is cleared.
                if(!TextUtils.isEmpty(mCover)){
                    Glide.with(activity).load(mCover).into(viewHolder.coverImage);
                }else{
                    Glide.with(activity).clear(viewHolder.coverImage);
                }
                // 初始化封面图适配
                adjustCoverScale(viewHolder);
                viewHolder.titleText.setText(item.getTitle());

                int likeCount = item.getLikeCount();
                // Counts above 10000 are shown in ten-thousands with a "w" suffix through
                // CountFormatter. For example, 10001 takes that branch, while exactly 10000 prints
                // as "10000".
                if (10000 < likeCount) {
                    double d = CountFormatter.getInstance().toTenThousands(likeCount);
                    viewHolder.likeCountText.setText("" + String.valueOf(d) + "w");
                } else {
                    viewHolder.likeCountText.setText("" + likeCount);
                }
                // Only 1 counts as liked; every other value sets the dislike icon, so a recycled
                // row always gets one of the two.
                if( 1 == item.getIsLiked()){
                    viewHolder.likeButton.setImageResource(R.drawable.like);
                }else{
                    viewHolder.likeButton.setImageResource(R.drawable.dislike);
                }

                // 下载按钮点击 - 带确认框
                viewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL and title are read from dataList at click time, not when the row
                        // was bound.
                        String videoUrl = dataList.get(position).getVideo();
                        String videoName = dataList.get(position).getTitle();

                        // An empty URL makes the tap do nothing. Without a title, the name is a
                        // default prefix plus the current date-time and ".mp4"; with a title,
                        // ".mp4" is appended, so "Rain" becomes "Rain.mp4".
                        if(!TextUtils.isEmpty(videoUrl)){
                            if(TextUtils.isEmpty(videoName)){
                                videoName = "情感视频"+ DateUtils.getInstance().getCurrentDateTime()+".mp4";
                            }else{
                                videoName +=".mp4";
                            }
                            DebugLog.logInfo("下载---地址："+videoUrl +"videoName:"+videoName);

                            // 显示下载确认对话框
                            showDownloadConfirmDialog(viewHolder.downloadButton,videoUrl, videoName);

                        }
                    }
                });
                // 分享按钮点击
                viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The shared text is built from the item's title at the moment of the tap.
                        ShareHelper.getInstance(activity).share("我正在看["+dataList.get(position).getTitle()+"]情感短视频");
                    }
                });


                // 举报按钮点击

                viewHolder.reportButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The report screen receives only the item id, under the "id" extra.
                        int contentId = dataList.get(position).getId();
                        Intent i = new Intent();
                        i.putExtra("id",contentId);
                        i.setClass(activity, VideoReportActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        activity.startActivity(i);
                    }
                });
            } else if (1 == item.getType()) {
                BaseAdNativeExpressView ttdrawObject = dataList.get(position).getDrawAd();
                AdViewHolder viewHolder = (AdViewHolder) holder;
                if (ttdrawObject == null) {
                    return;
                }
                DebugLog.logInfo("ad-- 适配器中--渲染廣告----Strat-----------------------------------");
                // All drawing into adContainer is handed to the ad object.
                ttdrawObject.renderAD(viewHolder.adContainer);

            }
        }

    }


    /**
     * Unknown view types fall back to the video layout, so a holder is always returned.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case TYPE_VIDEO:
                view = inflater.inflate(R.layout.video_item, parent, false);
                holder = new VideoViewHolder(view);
                break;
            case TYPE_AD:
                view = inflater.inflate(R.layout.flow_ad_express, parent, false);
                holder = new AdViewHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.video_item, parent, false);
                holder = new VideoViewHolder(view);
                break;
        }

        return holder;
    }

    /**
     * There is no bounds check here; a position outside dataList throws as List.get does.
     */
    public EmotionalVideoListInfo.DataBean getItem(int position) {
        return dataList.get(position);
    }

    /**
     * The scale type is chosen from the list's current size and a fixed WRAP_CONTENT by
     * MATCH_PARENT cover size, so every row gets the same choice for a given list size. If
     * VideoUtils returns any type other than the two handled, the cover keeps its current scale
     * type.
     */
    private void adjustCoverScale(VideoAdapter.VideoViewHolder viewHolder) {
        // 获取容器尺寸
        final int containerWidth = recyclerView.getWidth();
        final int containerHeight = recyclerView.getHeight();
// 容器尺寸对象
        Pair<Integer, Integer> container = Pair.create(containerWidth, containerHeight);
// 封面图尺寸对象 (宽度自适应，高度填满容器)
        Pair<Integer, Integer> cover = Pair.create(
                ViewGroup.LayoutParams.WRAP_CONTENT, // 宽度自适应
                ViewGroup.LayoutParams.MATCH_PARENT  // 高度填满父布局
        );
// 选择缩放模式
        VideoUtils.ScaleType scaleType = VideoUtils.chooseScaleType(container, cover);
// 应用缩放模式
        if (scaleType == VideoUtils.ScaleType.CENTER_CROP) {
            viewHolder.coverImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        } else if (scaleType == VideoUtils.ScaleType.FIT_CENTER) {
            viewHolder.coverImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        }



    }

    /**
     * clearData runs first and notifies only if items were present. Null or empty data leaves the
     * adapter empty. Otherwise the items are copied into dataList, so later changes to the
     * caller's list do not reach the adapter.
     */
    public void setData(List<EmotionalVideoListInfo.DataBean> data) {
        // 先清空列表
        clearData();

        if (data != null && data.size() > 0) {
            dataList.addAll(data);

            notifyDataSetChanged();

        }

    }

    /**
     * Looks up the row's child views once per inflation, so binding does no view lookups.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ListVideoView videoView;
        public SimpleDraweeView coverImage;

        public ImageButton playButton;
        public ImageButton backButton;
        private ImageButton reportButton;
        public  ImageView likeButton;
        public  TextView likeCountText;
        public  ImageView downloadButton;
        public  ImageView shareButton;

       private TextView titleText;
        public ProgressBar progressBar;

        VideoViewHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.videoView);
            coverImage = itemView.findViewById(R.id.sdv_cover);
            playButton = itemView.findViewById(R.id.video_play);
            backButton = itemView.findViewById(R.id.video_back);

            reportButton = itemView.findViewById(R.id.video_report);
            likeButton = itemView.findViewById(R.id.video_like);
            likeCountText = itemView.findViewById(R.id.video_like_count);
            downloadButton = itemView.findViewById(R.id.video_download);
            shareButton = itemView.findViewById(R.id.video_share);
            titleText = itemView.findViewById(R.id.video_title);

            progressBar = itemView.findViewById(R.id.video_progress_bar);
        }
    }

    /**
     * Holds only the frame that the ad object renders into.
     */
    private class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;

        AdViewHolder(View view) {
            super(view);
            adContainer = view.findViewById(R.id.iv_listitem_express);

        }
    }
    /**
     * Writes both values into dataList without notifying, so the row shows them only on its next
     * bind.
     */
    public void updateItemLike(int position, int isLiked, int likeCount) {
        dataList.get(position).setIsLiked(isLiked);
        dataList.get(position).setLikeCount(likeCount);
    }
    // 显示下载失败对话框
    private  void showDownloadFailDialog(String videoUrl, String videoName){
        // Retry calls downloadVideo directly with the same URL and name and skips the permission
        // check; this dialog is reached only from a download that had already passed it.
        DownloadDialog dialog = new DownloadDialog(activity);
        dialog.setMode(1);
        dialog.setTitleText("下载失败");
        dialog.setMessage(new SpannableString("发生未知错误，可点击重试重新下载，或者关闭放弃"));
        dialog.setNoOnclickListener(new DownloadDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesButton("重新下载", new DownloadDialog.OnYesClickListener() {
            @Override
            public void onYesClick() {
                downloadVideo(null,videoUrl, videoName);

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     *  下载确认对话框
     **/
    private void showDownloadConfirmDialog(View iv_download,String videoUrl, String finalVideoName) {
        // Confirm starts saveVideo and then closes the dialog; cancel only closes it, so no
        // permission prompt or download happens.
        DownloadDialog dialog = new DownloadDialog(activity);
        dialog.setMode(1);
        dialog.setTitleText("下载视频");
        dialog.setMessage(new SpannableString("下载视频到本地相册中，可直接在抖音、朋友圈、QQ等软件中使用哦~"));
        dialog.setNoOnclickListener(new DownloadDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesButton("立即下载", new DownloadDialog.OnYesClickListener() {
            @Override
            public void onYesClick() {
                // 用户确认下载，开始下载流程
                saveVideo(iv_download,videoUrl, finalVideoName);


                dialog.dismiss();
            }
        });
        dialog.show();

    }

}
