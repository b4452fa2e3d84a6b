package com.daldero.chat.service;

import static com.daldero.chat.service.ServiceChatTest.texts;
import static com.daldero.chat.service.ServiceChatTest.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.VideoView;

import com.melretia.onlinelibrary.JsBridge;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.activity.BrowserXingActivity;
import com.melretia.onlinelibrary.activity.PlayVideoActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ServicePagesTest {

    @Test
    public void videoScreenPlaysItsUrlAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class).putExtra("videoUrl", "http://service.example/files/up/v.mp4");
        Activity video = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.videoView));
        assertEquals("http://service.example/files/up/v.mp4", player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertTrue(texts(video.findViewById(R.id.title_bar)).contains("视频"));
        ((android.view.ViewGroup) video.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        assertTrue(video.isFinishing());
    }

    @Test
    public void wechatPageSavesTheQrCodeItsScriptHandsOver() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserXingActivity.class)
                .putExtra(BrowserXingActivity.EXTRA_URL, "http://service.example/html/wechat").putExtra(BrowserXingActivity.EXTRA_TITLE, "联系微信客服");
        Activity page = Robolectric.buildActivity(BrowserXingActivity.class, intent).setup().get();
        assertTrue(texts(page.findViewById(R.id.title_bar)).contains("联系微信客服"));
        WebView web = page.findViewById(R.id.mWebView);
        assertEquals("http://service.example/html/wechat", shadowOf(web).getLastLoadedUrl());
        JsBridge js = (JsBridge) shadowOf(web).getJavascriptInterface("android");

        js.saveZing("data:image/png;base64,=AAA");
        assertEquals("保存失败null", toast());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        js.saveZing("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        assertEquals("保存成功，请到相册查看", toast());
        File saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/zing.jpg");
        assertTrue(saved.length() > 0);
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    }
}
