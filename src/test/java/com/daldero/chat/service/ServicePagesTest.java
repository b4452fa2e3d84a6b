/*
 * Robolectric tests of two service pages: the video player screen, and the feedback route from the
 * main screen's me tab to a browser page whose script bridge saves a QR image. The video test
 * builds its screen from an explicit intent. The other test signs in, loads config and follows
 * each started intent into the next activity, ending with checks on the saved file and the
 * media-scan broadcast.
 */
package com.daldero.chat.service;

import static com.daldero.chat.AccountLoginTest.openMeTab;
import static com.daldero.chat.service.ServiceChatTest.texts;
import static com.daldero.chat.service.ServiceChatTest.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import com.daldero.chat.BackendTestBase;
import com.daldero.chat.ui.MainActivity;
import com.melretia.onlinelibrary.JsBridge;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.activity.BrowserXingActivity;
import com.melretia.onlinelibrary.activity.FeedChatActivity;
import com.melretia.onlinelibrary.activity.PlayVideoActivity;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

public class ServicePagesTest extends BackendTestBase {

    @Test
    public void videoScreenPlaysItsUrlAndBackCloses() {
        // The URL is passed only as the videoUrl extra, and the player must be given exactly that
        // URI.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class).putExtra("videoUrl", "http://service.example/files/up/v.mp4");
        Activity video = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.videoView));
        assertEquals("http://service.example/files/up/v.mp4", player.getVideoURIString());
        // START means playback began during setup, without any tap.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertTrue(texts(video.findViewById(R.id.title_bar)).contains("视频"));
        ((android.view.ViewGroup) video.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        // Clicking the title bar's first child, taken as its back control, must finish the screen.
        assertTrue(video.isFinishing());
    }

    @Test
    public void meTabFeedbackShowsTheWeChatRowWhosePageSavesTheQrCodeItsScriptHandsOver() throws Exception {
        signIn("13800000005");
        loadConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openMeTab(main);
        main.findViewById(com.daldero.chat.R.id.fragment_setting_feedback_ll).performClick();
        Activity form = Robolectric.buildActivity(FeedChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // After sign-in and config, the form shows the extra service row, whose entry opens the
        // browser page.
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_wx_server).getVisibility());
        touch(form.findViewById(R.id.tv_service_wechat));
        Activity page = Robolectric.buildActivity(BrowserXingActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        assertTrue(texts(page.findViewById(R.id.title_bar)).contains("联系微信客服"));
        WebView web = page.findViewById(R.id.mWebView);
        // Robolectric's WebView measures nothing: the bar above it must leave it the window
        View bar = page.findViewById(R.id.title_bar);
        assertTrue(onScreen(bar, new Rect()) && bar.getHeight() < bar.getRootView().getHeight() / 4);
        // The HTML is read from the URL the WebView last loaded, so the test inspects what the
        // page really serves.
        String html = page(shadowOf(web).getLastLoadedUrl());
        // Captures the src attribute of the img whose id is qr.
        Matcher qr = Pattern.compile("<img id=\"qr\" src=\"([^\"]+)\"").matcher(html);
        // The page's script reaches the bridge object registered under the name android.
        JsBridge js = (JsBridge) shadowOf(web).getJavascriptInterface("android");

        // A data URL whose payload yields no image must end in the failure toast rather than a
        // file.
        js.saveZing("data:image/png;base64,=AAA");
        assertEquals("保存失败null", toast());

        // the page's save link hands its QR image to the bridge, as its script does in a browser
        assertTrue(html.contains("saveZing(document.getElementById('qr').src)") && qr.find());
        js.saveZing(qr.group(1));
        assertEquals("保存成功，请到相册查看", toast());
        // A successful save writes zing.jpg under DCIM in external storage, and the file must be
        // non-empty.
        File saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/zing.jpg");
        assertTrue(saved.length() > 0);
        // A media-scanner broadcast follows so the saved picture gets indexed.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    }
}
