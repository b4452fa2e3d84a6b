/*
 * Shows a vertical feed of short videos, one per page, starting from the list handed over in the
 * launching intent. It plays the page that settles on screen, stops the page that leaves it,
 * fetches more pages from the server near the end, and splices native "draw" ads into the list as
 * rows of type 1. PagerLayoutManager callbacks (onInitComplete, onPageSelected, onPageRelease)
 * drive playVideoAt and pauseVideoAt. Those two find the ViewHolder at a layout position and
 * control its ListVideoView. The paging, ad and playback code all share videoList, currentPosition
 * and isVideoPlaying. Like state is loaded for each video that plays, and likePosition makes
 * replies for a page the user has left be dropped.
 */
package com.daldero.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.socialize.UMShareAPI;
import com.yc.pagerlib.recycler.OnPagerListener;
import com.daldero.chat.R;
import com.daldero.chat.adapter.video_emotional.VideoAdapter;
import com.daldero.chat.api.AdApi;
import com.daldero.chat.api.ContentApi;
import com.daldero.chat.api.EmotionalVideoApi;
import com.daldero.chat.callback.AdInfoCallback;
import com.daldero.chat.callback.EmotionalVideoListCallback;
import com.daldero.chat.callback.EmotionalVideoPageCallback;
import com.daldero.chat.callback.LikeIsCallback;
import com.daldero.chat.callback.VideoDetailCallback;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.entity.ADInfo;
import com.daldero.chat.entity.emotional_video.EmotionalVideoListInfo;
import com.daldero.chat.entity.emotional_video.LikeIs;
import com.daldero.chat.entity.emotional_video.VideoDetail;
import com.daldero.chat.event.MessageEvent;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.CountFormatter;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.ErrorHelper;
import com.daldero.chat.utils.receiver.NetworkMonitor;
import com.daldero.chat.view.PagerLayoutManager;
import com.daldero.chat.view.listvideo.ListVideoView;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 播放视频 Activity
 */

public class VideoPlayActivity extends BaseActivity implements OnPagerListener {
    private RecyclerView recyclerView;//视频列表
    private VideoAdapter videoAdapter = null;//视频适配器
    private PagerLayoutManager pagerLayoutManager;//布局管理器
    //视频列表分页加载
    private int currentPage = 1;//当前页
    private int maxPage = 1;//最大页
    /**
     * Item count recorded when a page is set or appended; ad insertions do not update it, so it
     * can be lower than videoList.size(), and onPageSelected uses it for the last position once no
     * pages remain.
     */
    private int videoListSize;//视频总条数
    private List<EmotionalVideoListInfo.DataBean> videoList = new ArrayList<>();//视频列表
    /**
     * Index in videoList of the item treated as current; it starts from the intent's index and is
     * read by getCurrentItemType, onInitComplete and ad placement, which inserts only after it.
     */
    private int currentPosition = 0;//当前索引
    private EmotionalVideoListInfo videoListInfo;///视频列表
    private Context context;
    /**
     * Picks the paging source in loadMoreVideos: 0 requests nothing more, 1 calls
     * loadVideoListByCategory and 2 calls loadVideoListByPage.
     */
    private int videoType = 0;//0=不变 1=变--查看相同内容 2=变--查看所有内容
    /**
     * Passed as the index argument of both paging requests.
     */
    private int categoryId = 0;//分类--查看相同内容

    private ImageView likeImageView;//点赞按钮
    private TextView likeCountView;//点赞数量
    /**
     * Position whose like request is in flight; fetchLikeStatus and likeVideo set it, and their
     * callbacks ignore replies whose position no longer matches, so a slow reply cannot repaint
     * the like button of another page.
     */
    private int likePosition;
    /**
     * Single flag for the current page, read by the tap toggles in playVideoAt to choose between
     * pause and resume.
     */
    private boolean isVideoPlaying;//视频是否正在播放

    /**
     * Like count of the current video, loaded by videoDetailCallback and then changed by one
     * locally in updateLikeState.
     */
    private int likeCount;
    private final int adCount =3;//请求广告条数
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 如果有必要可以重写父类的事件处理，进行特殊处理
     */
    @Override
    protected void handleStickyEvent(MessageEvent mActionEvent) {
        super.handleStickyEvent(mActionEvent);
        if (3 != mActionEvent.getCode()) {
            mActionEvent.getCode();
        }
    }


    /**
     * Sends a like request for the video id; a non-null reply for the page still held in
     * likePosition passes its liked flag to updateLikeState, and failures go to ErrorHelper.
     */
    private void likeVideo(int id,int position) {
        likePosition=position;
        ContentApi.getInstance(context).likeContent(id, new LikeIsCallback() {

            @Override
            public void onFailure(String msg) {
                ErrorHelper.getInstance().handleError(context,msg);
            }

            @Override
            public void onLikeStatusLoaded(LikeIs t) {
                if (t == null || position != likePosition) {
                    return;
                }
                updateLikeState(t.getData().getIsLiked());
            }
        });
    }

    /**
     * Slot counter for ad placement; insertAdsIntoList turns it into insert indices and moves it
     * on past each batch.
     */
    private int nextAdPosition=5;//下一条广告位置
    /**
     * 信息流广告请求回调
     */
    AdInfoCallback feedAdCallback = new AdInfoCallback() {
        @Override
        public void onAdLoaded( ADInfo t) {
            //请求广告成功
            if (t==null){
                return;
            }
            showDrawAd(t);

        }

        @Override
        public void onAdClosed() {

        }

        @Override
        public void onFailure(String msg) {

        }
    };

    /**
     * Requests ads only when the stored setting equals 1 and NetworkMonitor does not report -1,
     * which the code treats as no network.
     */
    private void requestFeedAdIfEnabled() {
        /*后台返回的广告设置如果为false就不展示广告*/
        if ( 1==ChatPreferences.getInstance().getIsShowAd(context)  ){//1=请求广告
            if (-1==NetworkMonitor.getInstance().getNetworkState(context) ){//当前无网络
                return;
            }
            requestFeedAd();
        }
    }

    //请求信息流广告
    private void requestFeedAd() {
        AdApi.getInstance(context).loadAd("video_feed", feedAdCallback);
    }

    /**
     * 展示渲染后的draw广告
     * @param t
     */
    private void showDrawAd( ADInfo t)  {
        // Only the first entry's ad type is checked; when it is "draw", all entries go to
        // AdManagerHolder with adCount, and the rendered views returned in onAdNativeExpress are
        // inserted into the list.
        List<ADInfo.DataBean> data = t.getData();
        if (data.isEmpty()){
            return;
        }
        DebugLog.logInfo("ad-- 广告类型："+data.get(0).getAdType());
        if (!"draw".equals(data.get(0).getAdType())){
            return;
        }
        DebugLog.logInfo("ad-- 广告请求start："+data.get(0).getAdType());
        AdManagerHolder adManagerHolder=new AdManagerHolder();
        adManagerHolder.loadAdAndShow(data, new AdCallbacks() {
            @Override
            public void onAdNativeExpress(@NotNull List<BaseAdNativeExpressView> list) {
                super.onAdNativeExpress(list);
                DebugLog.logInfo("ad-- 广告onAdNativeExpress()");
                DebugLog.logInfo("ad-- 广告数目："+list.size());

                // An empty render result leaves the list and nextAdPosition untouched.
                if (list.size()==0){
                    return;
                }
                insertAdsIntoList(list);
            }

            @Override
            public void onAdShow(int position) {
                super.onAdShow(position);
            }

            @Override
            public void onClick(int position) {
                super.onClick(position);

            }

            @Override
            public void onFail(int position, @NotNull String msg, int code) {
                super.onFail(position, msg, code);

            }
        },adCount);

    }

    /**
     * 将广告插入到视频列表中，绑定到视频适配器，通知刷新列表
     * @param list
     */
    private void insertAdsIntoList( List<BaseAdNativeExpressView> list) {

        // With no videos yet, the ads are dropped and nextAdPosition stays as it is.
        if (videoList.isEmpty()){
            return;
        }
        // Size before any insert in this batch. Slots at or past it, or at or before the current
        // item, are skipped, but nextAdPosition still advances.
        int videoListSize=videoList.size();//视频集合总长度
        int adsSize=list.size();//广告总数量
        if (adsSize>0){
            for (int i = 0; i < adsSize; i++) {

                EmotionalVideoListInfo.DataBean dataBean = new EmotionalVideoListInfo.DataBean();
                BaseAdNativeExpressView nativeExpressView = list.get(i);
                /*1=代表广告*/
                dataBean.setType(1);
                /*携带广告数据*/
                dataBean.setDrawAd(nativeExpressView);
                // Trace from the start value 5 with three ads: indices 5, 10 and 15 (the third
                // computes to 20 and is pulled back by five), so ads target list positions 4, 9
                // and 14, and nextAdPosition ends at 20; the next batch targets 19, 24 and 29.
                // Positions count in the growing list, so each insert shifts the items after it.
                int index=nextAdPosition+(i*5);
                if (2==i){
                    index-=5;
                }
                //插入的广告位置
                int position=index-1;
                nextAdPosition=index;
                DebugLog.logInfo("ad-- 插入广告位置--"+position);
                if (videoListSize>position && position>currentPosition){
                    videoList.add(position, dataBean);
                }

            }
            nextAdPosition+=5;
        }
        // The whole list is handed to the adapter again because inserts can land at several
        // positions.
        if (null!=videoAdapter){
            videoAdapter.setData(videoList);
            videoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Restores the feed state written by the launching screen and shows it; any exception, such as
     * absent extras, is swallowed and leaves videoList as it was.
     */
    private void readIntentExtras() {

        try {
            Bundle extras = getIntent().getExtras();
            // Bundle.getInt yields 0 for an absent key, so a missing index or type falls back to
            // the first item and videoType 0.
            currentPosition = extras.getInt("emotional_video_index");
            videoType = extras.getInt("emotional_video_type");
            videoListInfo = (EmotionalVideoListInfo) extras.getSerializable("emotional_video_list");
            currentPage = extras.getInt("emotional_video_current_page");
            maxPage = extras.getInt("emotional_video_max_page");
            DebugLog.logInfo("tag--接收到传递数据--当前页-->" + currentPage + "最大页-->" + maxPage + "&位置-->" + currentPosition);
            categoryId = extras.getInt("emotional_video_category_id");
            //初始化UI数据
            setVideoData(videoListInfo);
        } catch (Exception e) {
        }
    }

    /**
     * The PagerLayoutManager shows one item per page vertically; registering this activity as its
     * listener is what drives all playback.
     */
    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        pagerLayoutManager = new PagerLayoutManager(this, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(pagerLayoutManager);
        videoAdapter = new VideoAdapter(this, recyclerView);
        recyclerView.setAdapter(videoAdapter);
        pagerLayoutManager.setOnViewPagerListener(this);
    }

    /**
     * Replaces videoList with the intent's list object itself and scrolls to currentPosition;
     * currentPosition must lie inside that list, since the log lines read that entry first.
     */
    private void setVideoData(EmotionalVideoListInfo emotionalVideoDetailInfo) {
        if (emotionalVideoDetailInfo == null) {
            return;
        }
        List<EmotionalVideoListInfo.DataBean> datas = emotionalVideoDetailInfo.getData();
        if (datas != null) {
            //视频id
            DebugLog.logInfo("tag-- --------------------视频id=" + datas.get(currentPosition).getId());
            DebugLog.logInfo("tag-- --------------------视频url=" + datas.get(currentPosition).getVideo());
            videoList = datas;
            videoListSize = videoList.size();
            videoAdapter.setData(videoList);
            recyclerView.scrollToPosition(currentPosition);//滚动到指定位置
        }
    }


    private void setupViews() {
        setupRecyclerView();
    }


    //恢复视频
    private void resumeCurrentVideo() {
        // Resumes only when the item at currentPosition is a video; the holder is looked up by the
        // layout manager's current position, and isVideoPlaying becomes true even if no holder is
        // found.
        try {
            int type_ = getCurrentItemType();
            if (type_ != 0) {
                return;
            }
            int playPosition = pagerLayoutManager.getCurrentPosition();
            if (playPosition >= 0) {
                try {
                    VideoAdapter.VideoViewHolder holder = (VideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(playPosition);
                    if (holder != null) {
                        holder.videoView.resume();
                    }
                } catch (Exception e) {
                    DebugLog.logInfo("wu-------------------------" + e.getMessage());
                }
            }
            isVideoPlaying = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //暂停视频
    private void pauseCurrentVideo() {
        // Mirror of resumeCurrentVideo that pauses instead and clears isVideoPlaying whenever the
        // current item is a video.
        try {
            int type_ = getCurrentItemType();
            if (type_ != 0) {
                return;
            }
            int playPosition = pagerLayoutManager.getCurrentPosition();
            if (playPosition >= 0) {
                try {
                    VideoAdapter.VideoViewHolder holder = (VideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(playPosition);
                    if (holder != null) {
                        holder.videoView.pause();
                    }
                } catch (Exception e) {
                    DebugLog.logInfo("wu-------------------------" + e.getMessage());
                }


            }
            isVideoPlaying = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 only when the item at currentPosition is a video; an ad or a null list yields 1,
     * which makes resume and pause return early.
     */
    private int getCurrentItemType() {
        if (null != videoList) {
            if (videoList.get(currentPosition).getType() == 0) {
                return videoList.get(currentPosition).getType();
            }

        }

        return 1;
    }


    /**
     * 播放指定位置视频
     *
     * @param position
     */
    private void playVideoAt(final int position) {

        // Wires the page's controls and starts playback only when its video is not already
        // playing, while the like status is requested whenever a holder is found; a page not yet
        // laid out is left alone.
        if (isFinishing()) return;
        VideoAdapter.VideoViewHolder holder = (VideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        EmotionalVideoListInfo.DataBean bean = videoAdapter.getItem(position);
        if (holder != null) {
            fetchLikeStatus(bean.getId(),position);
            holder.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pauseCurrentVideo();
                    finish();
                }
            });
            if (!holder.videoView.isPlaying()) {
                holder.playButton.setVisibility(View.GONE);
                //增加监听，点击事件回调
                holder.videoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the video and tapping the play button share this toggle:
                        // isVideoPlaying decides pause or resume, and the button shows only while
                        // paused.
                        if (VideoPlayActivity.this.isVideoPlaying) {
                            VideoPlayActivity.this.pauseCurrentVideo();
                            holder.playButton.setVisibility(View.VISIBLE);
                        } else {
                            VideoPlayActivity.this.resumeCurrentVideo();
                            holder.playButton.setVisibility(View.GONE);
                        }
                    }
                });
                holder.playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (VideoPlayActivity.this.isVideoPlaying) {
                            VideoPlayActivity.this.pauseCurrentVideo();
                            holder.playButton.setVisibility(View.VISIBLE);
                        } else {
                            VideoPlayActivity.this.resumeCurrentVideo();
                            holder.playButton.setVisibility(View.GONE);
                        }
                    }
                });
                // The like views of the page being played become the targets of updateLikeState
                // and videoDetailCallback.
                likeImageView=holder.likeButton;
                likeCountView=holder.likeCountText;
                holder.likeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id=bean.getId();
                        DialogUtils.getInstance().showToast(context, "点击了点赞");

                        likeVideo(id,position);
                    }
                });
                // The URL is set on every play, so a page played again after pauseVideoAt stopped
                // it loads its stream afresh.
                holder.videoView.setVideoPath(bean.getVideo());
                // Cover and progress bar stay visible until the first frame renders, so the cover
                // remains until a picture is on screen.
                holder.videoView.getMediaPlayer().setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            //播放器第一次开始绘制画面时 隐藏封面
                            holder.coverImage.setVisibility(View.INVISIBLE);
                            //播放开始的时候隐藏进度条
                            holder.progressBar.setVisibility(View.GONE);
                        }


                        return false;
                    }
                });
                holder.videoView.setOnVideoProgressUpdateListener(new ListVideoView.OnVideoProgressUpdateListener() {
                    @Override
                    public void onProgressUpdate(float percent, long duration) {

                    }
                });

                holder.videoView.getMediaPlayer().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(IMediaPlayer mediaPlayer) {
                        // The play button comes back on completion and isVideoPlaying is
                        // cleared, so the first tap afterwards resumes.
                        holder.playButton.setVisibility(View.VISIBLE);
                        isVideoPlaying = false;
                    }
                });
                holder.videoView.setLooping(false);//不循环播放
                holder.videoView.start();

                // Set right after start() rather than from a player callback, so the tap toggle
                // treats the page as playing at once.
                isVideoPlaying = true;
            }
        }
    }


    //暂停指定位置视频
    private void pauseVideoAt(final int position) {
        // Ads are skipped by type; a video is stopped rather than paused, and its cover is shown
        // again so the next playVideoAt starts from it.
        if (null != videoList) {
            //查询类型
            if (videoList.get(position).getType() != 0) {
                return;
            }
        }


        if (isFinishing()) return;
        VideoAdapter.VideoViewHolder holder = (VideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        if (holder != null) {
            holder.videoView.stopPlayback();
            holder.coverImage.setVisibility(View.VISIBLE);
        }


        isVideoPlaying = false;
    }


    /**
     * Loads one page of the general list; the reply's page info overwrites maxPage and currentPage
     * before the data goes to appendVideoList, while a failure only shows a toast and keeps the
     * currentPage already advanced in onPageSelected.
     */
    private void loadVideoListByPage(final int index, int page) {
        EmotionalVideoApi.getInstance(context).getVideoList( index, page,new EmotionalVideoListCallback() {
            @Override
            public void onFailure(String msg) {
                DialogUtils.getInstance().showToast(context, msg);
            }

            /*
             *视频列表回调
             */

            @Override
            public void onVideoListLoaded( EmotionalVideoListInfo t) {
                if (t==null){
                    return;
                }
                //总页数
                maxPage = t.getPageInfo().getTotalPages();
                currentPage = t.getPageInfo().getCurrentPage();
                DebugLog.logInfo("tag--获取到数据--当前页-->" + currentPage + "最大页-->" + maxPage);
                if (null != t) {
                    appendVideoList(t);
                }
                List<EmotionalVideoListInfo.DataBean> listInfo = t.getData();
                if (null != listInfo) {
                    int size = listInfo.size();
                }

            }



        });
    }

    /**
     * Same flow as loadVideoListByPage but against the recommended list, used when videoType is 1.
     */
    private void loadVideoListByCategory( final int index, int page) {
        EmotionalVideoApi.getInstance(context).getRecommendVideos(index, page, new EmotionalVideoPageCallback() {

            @Override
            public void onFailure(String msg) {
                DialogUtils.getInstance().showToast(context, msg);
            }


            /*
             *视频列表回调
             */

            @Override
            public void onVideoPageLoaded(EmotionalVideoListInfo t) {
                if (t==null){
                    return;
                }
                //总页数
                maxPage = t.getPageInfo().getTotalPages();
                currentPage = t.getPageInfo().getCurrentPage();
                DebugLog.logInfo("tag--获取到数据--当前页-->" + currentPage + "最大页-->" + maxPage);
                if (null != t) {
                    appendVideoList(t);
                }
                List<EmotionalVideoListInfo.DataBean> listInfo = t.getData();
                if (null != listInfo) {
                    int size = listInfo.size();
                }

            }



        });
    }

    /**
     * 初始化
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*阻止息屏*/
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // Fresco and the ijk native libraries are set up before setContentView so image views and
        // players in the list can use them.
        Fresco.initialize(this);
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        try {
            // Android accepts window features only before content is set, hence this precedes
            // setContentView; a throw here is ignored.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        } catch (Throwable ignored) {
        }

        setContentView(R.layout.activity_play_video);
        // Must be set before the ad request and init, because both use context.
        this.context = this;
        //初始化广告请求
        requestFeedAdIfEnabled();
        init();//初始化
    }

    /**
     * 滚动刷新一页
     *
     * @param t
     */
    private void appendVideoList(EmotionalVideoListInfo t) {

        // Page 1 replaces videoList with the reply's list; a later page is appended to the list
        // held now, ads included, and the adapter is refreshed; a reply without page info or data
        // changes nothing.
        List<EmotionalVideoListInfo.DataBean> datas = null;
        EmotionalVideoListInfo.PageInfoBean pageInfo = null;
        if (null != t) {
            pageInfo = t.getPageInfo();
            datas = t.getData();

        }
        if (null != pageInfo) {
            // Page number of the reply; this local shadows the field of the same name.
            int currentPage = pageInfo.getCurrentPage();

            if (1 == currentPage) {
                //第一页加载
                if (null != datas) {
                    videoList = datas;
                    videoListSize = videoList.size();
                    DebugLog.logInfo(" 第一页数据共" + videoListSize + "条" );
                    videoAdapter.setData(videoList);
                }

            } else {
                //刷新一页
                if (null != datas) {
                    videoList.addAll(datas);
                    videoListSize = videoList.size();
                    DebugLog.logInfo("第" + pageInfo.getCurrentPage() + "页数据共" + videoListSize + "条");
                    videoAdapter.setData(videoList);
                    videoAdapter.notifyDataSetChanged();
                }
            }

        }
    }




    /**
     * 滑动相关
     */
    @Override
    public void onPageSelected(int position, boolean isBottom) {

        // isBottom separates a settle on an edge page from an ordinary one; in the ordinary case a
        // video becomes current and plays, and an ad leaves currentPosition unchanged.
        DebugLog.logInfo("tag-- onPageSelected（）--当前--位置-->" + position + "是否有下一页-->" + isBottom + "上一页位置->" + currentPosition + "&videoListSise-->" + videoList.size());
        if (isBottom) {//有下一页
            DebugLog.logInfo("tag--(lastPosition + 2)==> " + (currentPosition + 2));
            DebugLog.logInfo("tag-- mVideoListSize==> " + videoListSize);
            if (videoList.get(position).getType() == 0) {//视频
                // Fires when the last item is reached from an earlier one. With 10 items, it
                // moves currentPosition to 9 and plays it.
                if (position == videoList.size() - 1 && currentPosition < position) {
                    currentPosition = position;
                    playVideoAt(currentPosition);//播放当前页
                    //分页加载
                    if (currentPage < maxPage) {//没有达到最大页
                        currentPage++;
                        loadMoreVideos(categoryId, currentPage);
                    } else {
                        // With no pages left, the last position comes from videoListSize, which
                        // does not count inserted ads.
                        int lastPosition = videoListSize - 1;
                        playVideoAt(lastPosition);//播放当前页
                        DebugLog.logInfo("ad-- 没有更多了：positon=" + lastPosition);
                        DialogUtils.getInstance().showToast(context, "没有更多了");
                    }

                } else {

                    //当滑动到第0页停留到0页，且记录的上一页为1，
                    //说明是从1页返回到了第0页
                    if (position == 0 && currentPosition == 1) {
                        DialogUtils.getInstance().showToast(context, "前面没有了");
                        playVideoAt(position);//播放当前页
                    } else if (position == 0 && currentPosition == 0) {//下拉到第0页
                        DialogUtils.getInstance().showToast(context, "前面没有了");
                        playVideoAt(position);//播放当前页
                    } else if (position == 0 && currentPosition > 1) {//上拉加载不应该执行的方法
                        DialogUtils.getInstance().showToast(context, "没有更多了");
                        DebugLog.logInfo("ad-- 没有更多了lastPosition=" + currentPosition);
                        playVideoAt(currentPosition-1);//播放当前页

                    }
                }

            }
        } else {
            if (videoList.get(position).getType() == 0) {//视频

                currentPosition = position;
                playVideoAt(position);//播放当前页
            }

        }

    }


    /***
     * 滑动时回调
     *
     * @param isNext--是否为下一页
     * @param position--          暂停位置
     */

    @Override
    public void onPageRelease(boolean isNext, int position) {

        // Only video items are stopped; the isNext flag is not used.
        if (videoList.get(position).getType() == 0) {
            pauseVideoAt(position);
        }
    }


    @Override
    public void onInitComplete() {
        DebugLog.logInfo("OnPagerListener---onInitComplete--初始化完成--播放位置：" + currentPosition);
        DebugLog.logInfo("OnPagerListener---onInitComplete--初始化完成--时间是" + System.currentTimeMillis());
        // Called when the layout manager reports its initial layout done, after setVideoData
        // scrolled to currentPosition, so that holder can be played.
        if (videoList.get(currentPosition).getType() == 0) {
            playVideoAt(currentPosition);
        }


    }

    //返回监听
    @Override
    public void onBackPressed() {
        // Pauses before finishing and does not call the superclass.
        pauseCurrentVideo();
        finish();
    }


    /**
     * 初始化
     */
    private void init() {
        // Views must exist first because readIntentExtras hands the intent data straight to the
        // adapter and RecyclerView.
        setupViews();
        readIntentExtras();
    }

    private void loadMoreVideos(int index, int page) {
        // Exceptions thrown while starting either request are printed and swallowed.
        try {
            if (videoType == 0) {
                return;
            } else if (2 == videoType) {

                loadVideoListByPage(index,page);
            } else if (1 == videoType) {
                loadVideoListByCategory(index, page);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*退出是取消息屏*/
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        /*防止内存泄漏*/
        UMShareAPI.get(context).release();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pausing here and resuming in onResume keep the current video in step with the activity's
        // visibility; both return early when the current item is an ad.
        pauseCurrentVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();

        resumeCurrentVideo();
    }

    //获取视频状态
    private void fetchLikeStatus(int id,int position) {
        // Loads the video detail to show the like state of the page just played; replies for a
        // page other than likePosition are dropped, and failures pass to videoDetailCallback.
        likePosition=position;
        EmotionalVideoApi.getInstance(context).getVideoDetail(id,new VideoDetailCallback(){
            @Override
            public void onVideoDetailLoaded(VideoDetail t) {
                if (position == likePosition) {
                    videoDetailCallback.onVideoDetailLoaded(t);
                }
            }

            @Override
            public void onFailure(String msg) {
                videoDetailCallback.onFailure(msg);
            }
        });
    }

    /**
     * Paints the like button from the server detail and caches its like count as the base for
     * local changes; replies missing data or content are ignored, and likeCountView is not touched
     * here, the count going to the adapter through updateItemLike.
     */
    VideoDetailCallback videoDetailCallback =new VideoDetailCallback(){


        @Override
        public void onVideoDetailLoaded(VideoDetail t) {
            if (t==null){
                return;
            }
            VideoDetail.DataBean dataBean = t.getData();
            if (null==dataBean){
                return;
            }
            VideoDetail.DataBean.ContentBean contentBean = dataBean.getContent();
            if (null==contentBean){
                return;
            }

            int isLiked= dataBean.getIsLiked();
            //缓存点赞数量
            likeCount=contentBean.getLikeCount();
            if (1==isLiked){
                likeImageView.setImageResource(R.drawable.like);
                videoAdapter.updateItemLike( likePosition, 1,likeCount);

            }else {
                likeImageView.setImageResource(R.drawable.dislike);
                videoAdapter.updateItemLike( likePosition, 0,likeCount);
            }
        }

        @Override
        public void onFailure(String msg) {
        }
    };


    /**
     * 更新喜欢状态
     * @param likeStatus
     */
    private void updateLikeState(int likeStatus) {
        // Applies a like result by stepping the cached likeCount by one instead of reloading it; a
        // cached 10000 becomes 10001 on a like and shows as the CountFormatter value plus "w",
        // while exactly 10000 still shows as the plain number.
        if (1==likeStatus){
            likeImageView.setImageResource(R.drawable.like);
            //本地增加点赞数量
            likeCount+=1;
            videoAdapter.updateItemLike( likePosition, 1,likeCount);
            DialogUtils.getInstance().showToast(context, "点赞成功");
        }else {
            likeImageView.setImageResource(R.drawable.dislike);
            //本次减少点赞数量
            likeCount-=1;
            videoAdapter.updateItemLike( likePosition, 0,likeCount);
            DialogUtils.getInstance().showToast(context, "取消点赞");
        }
        if (10_000 < likeCount) {
            double num = CountFormatter.getInstance().toTenThousands(likeCount);
            likeCountView.setText(num + "w");
        }else{
            likeCountView.setText(""+ likeCount);
        }

    }

}
