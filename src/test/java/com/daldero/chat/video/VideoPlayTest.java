/*
 * Runs VideoPlayActivity against the HTTP backend. The @Before step loads page 1 of category 41
 * through EmotionalVideoApi, passes it to VideoPlayLauncher, and builds the activity from the
 * intent that the launcher started. Each test then works on the full-screen pages of the
 * RecyclerView through page() and title(). Each test calls settle() after any action that sends
 * requests, so the views reflect the server's replies before they are checked. VideoTabTest also
 * uses settle().
 */
package com.daldero.chat.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.BackendTestBase;
import com.daldero.chat.R;
import com.daldero.chat.api.EmotionalVideoApi;
import com.daldero.chat.callback.EmotionalVideoPageCallback;
import com.daldero.chat.entity.emotional_video.EmotionalVideoListInfo;
import com.daldero.chat.ui.VideoPlayActivity;
import com.daldero.chat.ui.VideoReportActivity;
import com.daldero.chat.utils.VideoPlayLauncher;
import com.daldero.chat.view.listvideo.ListVideoView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The vertical player opened on the stand-in's "最火" list of 情感视频 (category 41) by a signed-in user. */
public class VideoPlayTest extends BackendTestBase {
    private VideoPlayActivity play;
    private RecyclerView pages;

    @Before
    public void openPlayer() throws Exception {
        // ShadowMediaPlayer needs media info for each data source before it can prepare. This
        // provider gives every source a 10000 ms duration and a preparation delay of 0, so a page
        // can start playing during settle().
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Liking goes through an auth route on the server, which answers code 1010 when the
        // request has no session user.
        signIn("13800000002");
        // The reference holds whichever callback fires, either the page or the failure message. If
        // the failure message arrives, the cast on the next line after await throws
        // ClassCastException, and setup fails.
        AtomicReference<Object> got = new AtomicReference<>();
        EmotionalVideoApi.getInstance(ctx).getRecommendVideos(41, 1, new EmotionalVideoPageCallback() {
            @Override public void onVideoPageLoaded(EmotionalVideoListInfo info) { got.set(info); }
            @Override public void onFailure(String message) { got.set(message); }
        });
        EmotionalVideoListInfo page = (EmotionalVideoListInfo) await(got);
        // The page count comes from pageInfo, where totalPages is (total + pageSize - 1) /
        // pageSize. The assertions below show 6 items with 5 on the first page, so (6 + 4) / 5 = 2
        // pages. That count is why swiping past the sixth video gives the "no more" toast.
        VideoPlayLauncher.getInstance().startVideoPlay(ctx, 0, 1, page.getData(), 1, page.getPageInfo().getTotalPages(), 41);
        // Robolectric records activities started from the application instead of launching them.
        // This call pops the launcher's intent so the activity can be built from its extras.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() moves the activity through create, start and resume, so the intent extras are
        // read and the list is bound before the test looks at it.
        play = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        pages = play.findViewById(R.id.recyclerView);
        settle();
    }

    /** Runs the main looper's clock (scrolls, player preparation) until the app's HTTP calls have all been answered. */
    static void settle() throws InterruptedException {
        Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        // The loop runs at least 20 rounds, stops once 3 rounds in a row have no running or queued
        // OkHttp call, and gives up after 1000 rounds. For example, if the last call finishes in
        // round 5, the loop still runs until round 20.
        for (int i = 0, quiet = 0; i < 1000 && (i < 20 || quiet < 3); i++) {
            // Advancing the paused main looper by 100 ms runs the tasks posted in that window,
            // such as smooth-scroll frames, player callbacks and delivered HTTP results.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Any call in flight resets the counter to 0, so a short gap between two chained
            // requests does not end the wait early.
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet + 1 : 0;
            // The real sleep gives OkHttp's background threads time to finish and post their
            // results to the main looper.
            Thread.sleep(10);
        }
    }

    private View page(int position) {
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
        // only pages near the current scroll position can be read. Any other position throws
        // NullPointerException here.
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    private String title(int position) {
        return ((TextView) page(position).findViewById(R.id.video_title)).getText().toString();
    }

    @Test
    public void tapPausesAndResumesAndSwipingLoadsTheNextPage() throws Exception {
        assertEquals("如何开场", title(0));
        ListVideoView video = page(0).findViewById(R.id.videoView);
        assertTrue(video.isPlaying());
        // A tap on the video view pauses playback and shows the play icon. A second tap resumes.
        video.performClick();
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, page(0).findViewById(R.id.video_play).getVisibility());
        video.performClick();
        assertTrue(video.isPlaying());

        // The test scrolls one page at a time and settles after each step, so each page's player
        // can prepare and the next-page request can finish before the next step.
        for (int p = 1; p <= 4; p++) {
            pages.smoothScrollToPosition(p);
            settle();
        }
        // Five items from page 1 plus one from page 2 make 6, which shows the second page was
        // fetched during the swipes.
        assertEquals(6, pages.getAdapter().getItemCount());
        ImageView like = page(4).findViewById(R.id.video_like);
        // This user has not liked the video at position 4, so its like button must have been
        // created from the dislike drawable.
        assertEquals(R.drawable.dislike, Shadows.shadowOf(like.getDrawable()).getCreatedFromResId());
        pages.smoothScrollToPosition(5);
        settle();
        assertEquals("吵架后怎么和好", title(5));
        assertTrue(((ListVideoView) page(5).findViewById(R.id.videoView)).isPlaying());
        // Reaching the last item of the last page (page 2 of 2) gives the "no more" toast.
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeTogglesAndTheCountFollowsTheServer() throws Exception {
        // The server builds likeCount as the base count plus the number of users whose likes
        // contain the video. That gives 35 before this user likes it.
        TextView count = page(0).findViewById(R.id.video_like_count);
        assertEquals("35", count.getText().toString());
        // likeContent toggles the id in the user's like set and returns the recomputed count. The
        // first tap gives 36 and the second gives 35 again, and the label must follow each reply.
        page(0).findViewById(R.id.video_like).performClick();
        assertTrue(until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("36", count.getText().toString());
        page(0).findViewById(R.id.video_like).performClick();
        assertTrue(until(() -> "取消点赞".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("35", count.getText().toString());
    }

    @Test
    public void shareReachesTheShareService() {
        page(0).findViewById(R.id.video_share).performClick();
        // The toast joins the failure prefix with the share call's error message, so this pins the
        // exact message the share path reports.
        assertEquals("分享失败share service unavailable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadWritesTheVideoFromItsUrl() throws Exception {
        // Granting both storage permissions lets the download go ahead without a permission
        // prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        touch(page(0).findViewById(R.id.video_download));
        // The download button opens a confirmation dialog first; nothing is fetched until its yes
        // button is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("下载视频", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(until(() -> lastToast().startsWith("下载成功!")));
        // The success toast carries the saved path after its fixed prefix, so cutting off the
        // prefix leaves the file's location.
        File file = new File(lastToast().substring("下载成功!文件保存在：".length()));
        assertEquals("如何开场.mp4", file.getName());
        // The server's /files/ route builds the same short MP4 header bytes for every .mp4 name.
        // Fetching the URL again and comparing bytes shows the saved file holds exactly what was
        // served for this video.
        try (InputStream in = new URL("http://app-backend.example/files/v7001.mp4").openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
    }

    @Test
    public void reportIsStoredByTheServer() throws Exception {
        page(0).findViewById(R.id.video_report).performClick();
        // The report button starts VideoReportActivity from the player, so the intent is taken
        // from the player's shadow.
        Intent intent = Shadows.shadowOf(play).getNextStartedActivity();
        VideoReportActivity report = Robolectric.buildActivity(VideoReportActivity.class, intent).setup().get();
        ListView reasons = report.findViewById(R.id.list_view);
        // Clicking the reason at index 3 sends the report. The server's feedback route stores
        // type, data, contacts, contentId and userId for each non-blank report.
        Shadows.shadowOf(reasons).performItemClick(3);
        assertTrue(until(report::isFinishing));
        assertEquals("举报成功，我方会尽快处理！", ShadowToast.getTextOfLatestToast());
        // feedback() returns a copy of the server's list. Exactly one entry shows a single report
        // was posted, with reason text, type 2 and the first video's id 7001.
        assertEquals(1, server.feedback().size());
        assertEquals("色情", server.feedback().get(0).get("data").getAsString());
        assertEquals("2", server.feedback().get(0).get("type").getAsString());
        assertEquals("7001", server.feedback().get(0).get("contentId").getAsString());
    }
}
