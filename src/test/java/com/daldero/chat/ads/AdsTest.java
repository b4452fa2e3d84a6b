/*
 * Exercises ad slots, their log reports, UrlRouter's targets and the test screen through
 * Robolectric activities, checking started intents, dialogs, toasts and the reports that `server`
 * records. Each test builds a screen, taps a view or calls `UrlRouter.handleUrl`, then takes the
 * started intent with `next()` and, where the target's own behaviour matters, builds that activity
 * from the intent. The two tests that read server ads call `loadConfig()` before building
 * `MainActivity`. `newsPage()` gives the router tests an `AdNewsActivity` to pass to
 * `UrlRouter.getInstance`.
 */
package com.daldero.chat.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldero.chat.BackendTestBase;
import com.daldero.chat.R;
import com.daldero.chat.service.DownloadService;
import com.daldero.chat.ui.AdNewsActivity;
import com.daldero.chat.ui.MainActivity;
import com.daldero.chat.ui.TestActivity;
import com.daldero.chat.ui.VipActivity;
import com.daldero.chat.ui.WebViewActivity;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.UrlRouter;
import com.daldero.library.ad.AdCallbacks;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Ad slots and their log reports, UrlRouter and its targets, and the test screen. */
public class AdsTest extends BackendTestBase {

    /**
     * One URL serves as the news page, the ad's tap target and the router's web form; loaded URLs
     * and extras are compared with it exactly.
     */
    private static final String PAGE = "http://api.example/html/ad_course.html";

    private Intent next() throws InterruptedException {
        // The condition only peeks, so the following `getNextStartedActivity` takes that same
        // intent. The queue is application-wide and each take consumes one intent, so tests must
        // take intents in the order they were started.
        until(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // `until`'s result is not asserted here, so this check is what fails, with its message,
        // when nothing was started.
        assertNotNull("nothing started", i);
        return i;
    }

    private AdNewsActivity newsPage() throws InterruptedException {
        // The second argument becomes the page title, which the router test reads back from
        // `fragment_more_title_iv`.
        NavigationHelper.getInstance().openNews(ctx, "资讯", PAGE);
        Intent open = next();
        assertEquals(AdNewsActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(AdNewsActivity.class, open).setup().get();
    }

    private boolean reported(String logId, int status, String errMsg) {
        for (JsonObject o : server.adReports()) {
            // A null `logId` matches a report with any log id. `errMsg` is compared exactly, so
            // `""` matches only a report with an empty message; for example, `reported("9001", 1,
            // "")` needs a report with logId "9001", status 1 and errMsg "".
            if ((logId == null || logId.equals(o.get("logId").getAsString())) && o.get("status").getAsInt() == status
                    && errMsg.equals(o.get("errMsg").getAsString())) return true;
        }
        return false;
    }

    @Test
    public void meTabLocalAdShowsTheServerImageAndItsTapOpensThePageInTheApp() throws Exception {
        loadConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(4, false);
        // Item 4 of `view_pager` is the me tab, where this ad row sits.
        View image = main.findViewById(R.id.ad_iv);
        // The background becomes a `BitmapDrawable` only once the server image is decoded; its
        // width of 64 ties it to that image.
        assertTrue(until(() -> image.getBackground() instanceof BitmapDrawable));
        assertEquals(64, ((BitmapDrawable) image.getBackground()).getBitmap().getWidth());
        assertEquals("情感咨询", ((TextView) main.findViewById(R.id.ad_title)).getText().toString());

        // Tapping the row must open `WebViewActivity` inside the app with the page in `visitUrl`,
        // and building that activity proves its WebView loads the URL.
        main.findViewById(R.id.fragment_setting_ad_ll).performClick();
        Intent page = next();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(PAGE, page.getStringExtra("visitUrl"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(PAGE, Shadows.shadowOf((WebView) web.findViewById(R.id.ecWebView)).getLastLoadedUrl());
    }

    /** The SDK stand-ins fill no ad, so the show and click an SDK would report are given to AdCallbacks here. */
    @Test
    public void sdkSlotFailsWhileTheHomeCarriesOnAndShownClickedAndFailedLogsAreReported() throws Exception {
        loadConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cases = main.findViewById(R.id.fragment_one_recommend_recyclerView);
        assertTrue(until(() -> cases.getChildCount() > 0));
        // With nothing overridden, `onAdShow` and `onClick` run `AdCallbacks`' own code for log id
        // 9001. The assertions expect status 1 for the show and status 2 for the click.
        AdCallbacks sdk = new AdCallbacks() {};
        sdk.onAdShow(9001);
        sdk.onClick(9001);

        assertTrue(until(() -> {
            // Each poll advances the main looper 30 seconds, so that delayed report posts run. The
            // failed-slot report is matched under any log id.
            ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
            return reported(null, 3, "code=200003#msg=no ad") && reported("9001", 1, "") && reported("9001", 2, "");
        }));
        // The home list must still show its cases after the slot failed.
        assertTrue(cases.getChildCount() > 0);
    }

    @Test
    public void apkLinkAsksFirstThenDownloadsTheFile() throws Exception {
        AdNewsActivity host = newsPage();
        UrlRouter.getInstance(host).handleUrl("", "http://api.example/files/app.apk", 0);
        // An `.apk` URL first shows a confirm dialog instead of starting anything.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否下载应用", ((TextView) ask.findViewById(R.id.message)).getText().toString());
        ask.findViewById(R.id.yes).performClick();
        assertEquals("开始下载", lastToast());

        // The service intent is taken without waiting, so the yes tap must start `DownloadService`
        // before it returns.
        Intent download = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so the test builds it from the
        // intent and delivers one command (flags 0, startId 1).
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // The file is named after the URL's last path segment, in the app's external Downloads
        // directory; the test waits until it holds 6 bytes.
        File apk = new File(ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        assertTrue(until(() -> apk.length() == 6));
    }

    @Test
    public void urlRouterSendsEachFormWhereItsCodeSays() throws Exception {
        AdNewsActivity host = newsPage();
        assertEquals("资讯", ((TextView) host.findViewById(R.id.fragment_more_title_iv)).getText().toString());
        assertEquals(PAGE, Shadows.shadowOf((WebView) host.findViewById(R.id.fragment_webview)).getLastLoadedUrl());
        UrlRouter router = UrlRouter.getInstance(host);

        // The `buy_vip` form opens `VipActivity` with the `first_banner` flag.
        router.handleUrl("", "zychat://buy_vip", 0);
        Intent vip = next();
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("first_banner", vip.getStringExtra("vip_create_flag"));

        // An activity route naming a class that does not exist ends in this toast rather than an
        // exception.
        router.handleUrl("", "zychat:activity//com.daldero.chat.ui.NoSuchActivity", 0);
        assertEquals("当前版本不支持,请升级后重试！", lastToast());

        // The `weixin` scheme shows this toast when the app is not installed.
        router.handleUrl("", "weixin://dl/business/?appid=gh_123&path=pages/home", 0);
        assertEquals("该应用未安装！", lastToast());

        // For a web URL, the last argument chooses the target: 1 opens `WebViewActivity` in the
        // app, and 0 hands the URL to an `ACTION_VIEW` intent with the URL as data.
        router.handleUrl("", PAGE, 1);
        assertEquals(WebViewActivity.class.getName(), next().getComponent().getClassName());
        router.handleUrl("", PAGE, 0);
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(PAGE), browser.getData());
    }

    @Test
    public void testScreenOpensThroughTheActivityRoute() throws Exception {
        // The activity route is the prefix followed by a full class name, and it works with `ctx`
        // rather than an activity as the router's context.
        UrlRouter.getInstance(ctx).handleUrl("", "zychat:activity//" + TestActivity.class.getName(), 0);
        Intent open = next();
        assertEquals(TestActivity.class.getName(), open.getComponent().getClassName());
        Activity test = Robolectric.buildActivity(TestActivity.class, open).setup().get();
        test.findViewById(R.id.dialog_show).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This dialog's text sits under the framework's `android.R.id.message`, not the app's
        // `R.id.message` used by the download prompt.
        assertEquals("哈哈哈", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
