/*
 * Robolectric tests of the customer-service screens: the feedback form, the chat with its robot
 * answers, a photo upload, a refused video and paging back through history. Each test signs in,
 * opens a screen through NavigationHelper from a bare host activity, and builds the next activity
 * from the intent that was started, so each screen receives the extras the app itself sets. Checks
 * read what a user would see through shown, texts, find and row, which lay out the chat list and
 * collect visible text. pump advances the main looper until network answers arrive, and assertions
 * against server confirm what reached the backend.
 */
package com.daldero.chat.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.daldero.chat.BackendTestBase;
import com.daldero.chat.api.PayConfigApi;
import com.daldero.chat.callback.ConfigCallback;
import com.daldero.chat.entity.ConfigInfo;
import com.daldero.chat.utils.ConfigApplier;
import com.daldero.chat.utils.NavigationHelper;
import com.melretia.onlinelibrary.Entities.PhotoEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.activity.FeedChatActivity;
import com.melretia.onlinelibrary.activity.MessageChatActivity;
import com.melretia.onlinelibrary.activity.PhotoPreviewForOnlineActivity;
import com.melretia.onlinelibrary.net.PermissionConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test here signs in with its own mobile number, so no two tests in this class share an
 * account.
 */
public class ServiceChatTest extends BackendTestBase {

    @Test
    public void feedbackFormChecksItsFieldsThenOpensTheChatWithTheFeedbackSent() throws Exception {
        signIn("13800000001");
        loadConfig();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The form is built from the exact intent openFeedChat started on the host rather than a
        // fresh one, so any extras it sets reach FeedChatActivity.
        NavigationHelper.getInstance().openFeedChat(host);
        Activity form = Robolectric.buildActivity(FeedChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(texts(form.findViewById(R.id.title_bar)).contains("留言反馈"));
        assertTrue(texts(form.getWindow().getDecorView()).contains("客服手机号：4000000000"));
        // The copy action must both toast and put the number on the clipboard, where clip reads
        // the first item of the primary clip.
        form.findViewById(R.id.tv_copy_mobile).performClick();
        assertEquals("复制成功", toast());
        assertEquals("4000000000", clip());

        // Submit validates in order: with both fields empty only the contact error shows, so the
        // contact check runs before the content check.
        touch(form.findViewById(R.id.tv_submit));
        assertEquals("请填写联系方式", toast());
        ((EditText) form.findViewById(R.id.edt_account_number)).setText("wx_abc");
        touch(form.findViewById(R.id.tv_submit));
        assertEquals("请反馈内容", toast());
        ((EditText) form.findViewById(R.id.edt_content)).setText("课程打不开");
        // With both fields filled, submit opens a confirmation dialog instead of sending at once,
        // and its confirm button starts the chat screen.
        touch(form.findViewById(R.id.tv_submit));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();

        MessageChatActivity chat = Robolectric.buildActivity(MessageChatActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        // The feedback reaches the server asynchronously, so pump waits for exactly one entry
        // before its fields are read.
        assertTrue(pump(() -> server.feedback().size() == 1));
        // The entry's data field carries the typed content and its contacts field the typed
        // contact.
        assertEquals("课程打不开", server.feedback().get(0).get("data").getAsString());
        assertEquals("wx_abc", server.feedback().get(0).get("contacts").getAsString());
        assertTrue(pump(() -> shown(chat).contains("感谢您的反馈，我们会尽快处理")));
    }

    @Test
    public void chatLoadsHistorySendsTextAndFaqAndAsksForAHuman() throws Exception {
        MessageChatActivity chat = openChat("13800000002");
        assertTrue(texts(chat.findViewById(R.id.title_bar)).contains("在线客服"));
        // onScreen must report a visible area for the history list, so the list was really laid
        // out.
        assertTrue(onScreen(chat.findViewById(R.id.rlv_chat_list), new Rect()));
        // The greeting row has its own copy button for the service phone; row picks the last row
        // containing the greeting text.
        row(chat, "机器人客服为您服务").findViewById(R.id.tv_phone_copy).performClick();
        assertEquals("4000000000", clip());

        // A keyword message gets its matching canned answer, and send waits for it up to pump's
        // limit.
        send(chat, "退款", "虚拟商品开通后不支持退款，如有疑问请联系人工客服。");

        // The FAQ row holds several questions as clickable spans inside one TextView, and the view
        // containing the wanted question is taken.
        TextView faq = (TextView) find(row(chat, "【常见问题】"), "如何开通VIP").get(0);
        Spanned links = (Spanned) faq.getText();
        // Only the span whose covered text equals the question is clicked, by calling onClick
        // directly as a tap on that link would, so the other questions in the same text stay
        // untouched.
        for (ClickableSpan link : links.getSpans(0, links.length(), ClickableSpan.class))
            if (links.subSequence(links.getSpanStart(link), links.getSpanEnd(link)).toString().equals("如何开通VIP")) link.onClick(faq);
        assertTrue(pump(() -> shown(chat).contains("在“我的”页面点击开通会员，选择套餐并完成支付即可。")));

        // The transfer row exposes its own button; clicking it posts the handover message, after
        // which a human-service label also appears among the rows.
        row(chat, "转人工").findViewById(R.id.tv_humen).performClick();
        assertTrue(pump(() -> shown(chat).contains("正在为您转接人工客服，请稍候")));
        assertTrue(shown(chat).contains("人工服务"));
    }

    @Test
    public void pickedPhotoIsUploadedShownAndOpensThePreview() throws Exception {
        MessageChatActivity chat = openChat("13800000003");

        // A real 8x8 PNG is written so the upload carries actual bytes, which are later compared
        // with what the server serves back.
        File png = new File(ctx.getCacheDir(), "pick.png");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        LocalMedia media = new LocalMedia();
        media.setRealPath(png.getPath());
        media.setMimeType("image/png");
        // Path, MIME type and size, taken from the written file, are all this LocalMedia carries
        // into the chat.
        media.setSize(png.length());
        // The photograph entry of the attach dialog is used, and pick returns the media as
        // PictureSelector's result.
        pick(chat, R.id.photograph, media);

        // mediaRow is called twice because each call lays the list out again; the row counts as
        // uploaded once its progress spinner is GONE.
        assertTrue(pump(() -> mediaRow(chat) != null && mediaRow(chat).findViewById(R.id.iv_chat_progress).getVisibility() == View.GONE));
        // Clicking the sent image starts the preview, whose obj extra lists PhotoEntity items
        // holding the uploaded URL.
        mediaRow(chat).performClick();
        Intent preview = shadowOf(chat).getNextStartedActivity();
        String url = preview.<PhotoEntity>getParcelableArrayListExtra("obj").get(0).getImgUrl();
        // The URL is fetched over real HTTP and must return the same bytes as the picked file, so
        // the upload reached the server unchanged.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), r.body().bytes());
        }

        Activity photo = Robolectric.buildActivity(PhotoPreviewForOnlineActivity.class, preview).setup().get();
        // A single picked photo gives one pager page and no bottom bar.
        assertEquals(1, ((ViewPager) photo.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(View.GONE, photo.findViewById(R.id.layout_bottom).getVisibility());
        ImageView image = (ImageView) ((ViewPager) photo.findViewById(R.id.viewpager)).getChildAt(0);
        // The image loads asynchronously; once it has, a touch on it finishes the preview, which
        // can also take looper time.
        assertTrue(pump(() -> image.getDrawable() != null));
        touch(image);
        assertTrue(pump(photo::isFinishing));
    }

    @Test
    public void pullingAtTheTopLoadsOlderHistoryUntilNoneIsLeft() throws Exception {
        MessageChatActivity chat = openChat("13800000004");
        // After two keyword exchanges the greeting is no longer among the rows, as checked next,
        // so its return can only come from loading older history.
        send(chat, "退款", "虚拟商品开通后不支持退款，如有疑问请联系人工客服。");
        send(chat, "课程", "在“实战课堂”中打开已购买的课程即可观看。");
        assertFalse(shown(chat).contains("机器人客服为您服务"));

        // The first pull brings back the older page with the greeting; a second pull finds nothing
        // older and toasts that no records remain.
        pull(chat);
        assertTrue(pump(() -> shown(chat).contains("机器人客服为您服务")));
        pull(chat);
        assertTrue(pump(() -> "没有更多记录".equals(toast())));
    }

    @Test
    public void videoOverTheLimitIsRefusedAndNotSent() throws Exception {
        MessageChatActivity chat = openChat("13800000005");
        File mp4 = new File(ctx.getCacheDir(), "long.mp4");
        // Only 16 bytes are written, so the file is far under the size limit and the refusal must
        // come from the duration.
        Files.write(mp4.toPath(), new byte[16]);
        LocalMedia media = new LocalMedia();
        media.setRealPath(mp4.getPath());
        media.setMimeType("video/mp4");
        // 6 * 60 * 1000 = 360000 ms, six minutes, which is past the five-minute limit the toast
        // names.
        media.setDuration(6 * 60 * 1000);
        pick(chat, R.id.album_select, media);
        assertTrue(pump(() -> "超过50M、5分钟以上视频暂不支持发送".equals(toast())));
        // No row with a progress spinner appears, so nothing was sent.
        assertNull(mediaRow(chat));
    }

    /**
     * Signs in and opens the message chat through NavigationHelper, returning once the robot
     * greeting has appeared; unlike the feedback test, it loads no config.
     */
    private MessageChatActivity openChat(String mobile) throws Exception {
        signIn(mobile);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationHelper.getInstance().openMessageChat(host);
        MessageChatActivity chat = Robolectric.buildActivity(MessageChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(pump(() -> shown(chat).contains("机器人客服为您服务")));
        return chat;
    }

    /**
     * Types the text, sends it and asserts that the given answer appears among the rows within
     * pump's limit.
     */
    static void send(Activity chat, String text, String answer) throws InterruptedException {
        ((EditText) chat.findViewById(R.id.et_content)).setText(text);
        touch(chat.findViewById(R.id.btn_send));
        assertTrue(pump(() -> shown(chat).contains(answer)));
    }

    /** Picks through the attach dialog and hands back what PictureSelector returns for the media. */
    static void pick(Activity chat, int option, LocalMedia media) throws ReflectiveOperationException {
        // Media permissions are granted first so the picker starts directly instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.MEDIA_PERMISSIONS);
        // PictureSelector drops a pick within 600 ms of its last one; that static outlives each test's clock reset
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Backdating the stamp by 600 ms makes the click below count as a fresh pick.
        last.setLong(null, SystemClock.elapsedRealtime() - 600);
        chat.findViewById(R.id.iv_select).performClick();
        // option chooses the dialog entry, either photograph or album.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        // The picker must be started for a result with request code 188, and receiveResult answers
        // that same intent.
        assertEquals(188, picker.requestCode);
        // The result intent is built by PictureSelector.putIntentResult around a one-item list, as
        // the library builds it after a selection.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** Drags the list downwards, as a user pulling at the top of the history. */
    static void pull(Activity chat) {
        RecyclerView list = chat.findViewById(R.id.rlv_chat_list);
        // All three events share down time t; the finger moves from y=100 to y=400 within 200 ms,
        // a 300 px drag towards the bottom.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    static View mediaRow(Activity chat) {
        // shown lays the list out first, so rows for newly arrived items are attached before the
        // search.
        shown(chat);
        RecyclerView list = chat.findViewById(R.id.rlv_chat_list);
        // The first attached row containing an iv_chat_progress view is returned, and null when no
        // row has one.
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(R.id.iv_chat_progress) != null) return list.getChildAt(i);
        return null;
    }

    static String clip() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    static String toast() {
        // Returns null when no toast was shown; otherwise it returns the toast's text, or, when
        // ShadowToast holds none, the text of the message view inside the toast's own view.
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the main looper with its clock moving until the condition holds. */
    static boolean pump(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds, each advancing the looper clock by 100 ms, bound a wait at 50 s of
        // looper time; the 10 ms sleep gives background threads real time to deliver.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so callers assert on the result and a
        // timeout fails there.
        return condition.getAsBoolean();
    }

    /** Texts of all the chat rows, laid out in one tall pass. */
    static List<String> shown(Activity chat) {
        RecyclerView list = chat.findViewById(R.id.rlv_chat_list);
        // An exact 1080 x 100000 px size lets the RecyclerView bind and attach every row that fits
        // in 100000 px in one pass, not only those a phone screen would show, so off-screen rows
        // can be searched too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return texts(list);
    }

    /** Texts of the visible text views under root, as they are laid out now. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // find with null text returns every visible TextView in depth-first order, so the texts
        // come back in layout order.
        for (View v : find(root, null)) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** Visible text views under root, all or those whose text contains the given one. */
    static List<View> find(View v, String text) {
        List<View> out = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so children under a GONE or
        // INVISIBLE parent are never collected.
        if (v.getVisibility() != View.VISIBLE) return out;
        // A null text matches every TextView; otherwise containment, not equality, decides.
        if (v instanceof TextView && (text == null || ((TextView) v).getText().toString().contains(text))) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), text));
        return out;
    }

    /** The last chat row on screen that shows the text. */
    static View row(Activity chat, String text) {
        shown(chat);
        RecyclerView list = chat.findViewById(R.id.rlv_chat_list);
        View hit = null;
        // Later matches overwrite earlier ones, so the last attached child showing the text wins,
        // and null is returned when none does.
        for (int i = 0; i < list.getChildCount(); i++) if (!find(list.getChildAt(i), text).isEmpty()) hit = list.getChildAt(i);
        return hit;
    }
}
