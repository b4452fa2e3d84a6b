/*
 * Robolectric tests of each tool screen, checking that the result screen shows what the backend
 * produced from the input. Most tests sign in through signInVip, start the tool's form activity,
 * press its start button and follow the started intent with pass or next into the result activity,
 * then wait with loaded or until for the text. Where a form validates input, those checks run
 * before any sign-in. The zodiac test compares the page against the list fetched straight from
 * AstrologyApi, first as a non-VIP user and then as a VIP user.
 */
package com.daldero.chat.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.BackendTestBase;
import com.daldero.chat.R;
import com.daldero.chat.api.AstrologyApi;
import com.daldero.chat.callback.ConstellationCallback;
import com.daldero.chat.entity.ZodiacEntity;
import com.daldero.chat.entity.constellation.ConstellationDay;
import com.daldero.chat.entity.constellation.ConstellationMonth;
import com.daldero.chat.entity.constellation.ConstellationWeek;
import com.daldero.chat.entity.constellation.ConstellationYear;
import com.daldero.chat.service.ServiceChatTest;
import com.daldero.chat.ui.ConstellationActivity;
import com.daldero.chat.ui.ConstellationCreateSuccessAct;
import com.daldero.chat.ui.DemoJokeActivity;
import com.daldero.chat.ui.DemoPoemActivity;
import com.daldero.chat.ui.DogActivity;
import com.daldero.chat.ui.DogCreateDigAct;
import com.daldero.chat.ui.JokePicCreateDigAct;
import com.daldero.chat.ui.JokeTxtCreateDigAct;
import com.daldero.chat.ui.JokesActivity;
import com.daldero.chat.ui.PoemsActivity;
import com.daldero.chat.ui.PoemsCreateSuccessDigAct;
import com.daldero.chat.ui.PuzzleActivity;
import com.daldero.chat.ui.PuzzlesCreateDigAct;
import com.daldero.chat.ui.RainBowActivity;
import com.daldero.chat.ui.RainbowCreateDigAct;
import com.daldero.chat.ui.VipActivity;
import com.daldero.chat.ui.ZodiacActivity;
import com.daldero.chat.view.coverflow.RecyclerCoverFlow;
import com.flyco.tablayout.CommonTabLayout;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Each tool, opened by a signed-in VIP past its gate, shows what the backend stand-in computed from the input. */
public class ToolsTest extends BackendTestBase {

    @Test
    public void rainbowShowsTheStandInsLinesInTurnAndCopies() throws Exception {
        signInVip("13800000101");
        Activity tool = pass(start(RainBowActivity.class), R.id.rainbow_start_study, RainbowCreateDigAct.class);
        // loaded waits until the loading placeholder is replaced; the backend's lines then appear
        // in order each time next is pressed.
        assertEquals("你是我见过最温柔的人。", loaded(tool, R.id.rainbow_content));
        tool.findViewById(R.id.rainbow_next).performClick();
        assertEquals("遇见你之后，连风都是甜的。", loaded(tool, R.id.rainbow_content));
        tool.findViewById(R.id.rainbow_copy).performClick();
        // Copy takes the line currently shown, which is the second one after next.
        assertEquals("遇见你之后，连风都是甜的。", clipboard());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dogDiaryShowsTheStandInsLinesInTurnAndCopies() throws Exception {
        signInVip("13800000102");
        Activity tool = pass(start(DogActivity.class), R.id.dog_start_study, DogCreateDigAct.class);
        assertEquals("你说今天想吃火锅，我已经把锅底点好了。", loaded(tool, R.id.dog_content));
        tool.findViewById(R.id.dog_next).performClick();
        assertEquals("你没回我消息，一定是手机没电了吧。", loaded(tool, R.id.dog_content));
        tool.findViewById(R.id.dog_copy).performClick();
        assertEquals("你没回我消息，一定是手机没电了吧。", clipboard());
    }

    @Test
    public void acrosticPoemHasTheWordInRedAtEachLineHeadOrTailAndRecreates() throws Exception {
        // Nobody has signed in yet, so the empty-input toast and the example screen come before
        // any login gate.
        Activity form = start(PoemsActivity.class);
        touch(form.findViewById(R.id.poems_crate));
        assertEquals("输入内容为空！", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.poems_example).performClick();
        next(form, DemoPoemActivity.class);

        signInVip("13800000103");
        ((EditText) form.findViewById(R.id.activity_poems_input)).setText("爱你");
        // Two characters with option 102 ask for lines headed by each character, giving one
        // seven-character line per character.
        form.findViewById(R.id.activity_poems_rb_102).performClick();
        touch(form.findViewById(R.id.poems_crate));
        Activity poem = next(form, PoemsCreateSuccessDigAct.class);
        TextView text = poem.findViewById(R.id.poem_content);
        // The poem is drawn in a custom typeface, not the default one.
        assertNotEquals(Typeface.DEFAULT, text.getTypeface());
        String[] lines = text.getText().toString().split("\n");
        assertEquals(2, lines.length);
        assertTrue(lines[0].startsWith("爱") && lines[0].length() == 7 && lines[1].startsWith("你") && lines[1].length() == 7);
        Spanned red = (Spanned) text.getText();
        // Exactly two red spans mark the input characters, one per line, and the second covers 你.
        ForegroundColorSpan[] spans = red.getSpans(0, red.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(Color.RED, spans[0].getForegroundColor());
        assertEquals("你", red.subSequence(red.getSpanStart(spans[1]), red.getSpanEnd(spans[1])).toString());

        String first = text.getText().toString();
        // Recreating must give a different poem in the same result screen, and copy then takes the
        // new text.
        touch(poem.findViewById(R.id.poems_recreate));
        assertNotEquals(first, text.getText().toString());
        poem.findViewById(R.id.poems_copy).performClick();
        assertEquals(text.getText().toString(), clipboard());

        // Option 202 places each input character at the end of its line instead, and a new result
        // screen is started.
        form.findViewById(R.id.activity_poems_rb_202).performClick();
        touch(form.findViewById(R.id.poems_crate));
        lines = ((TextView) next(form, PoemsCreateSuccessDigAct.class).findViewById(R.id.poem_content)).getText().toString().split("\n");
        assertTrue(lines[0].endsWith("爱") && lines[1].endsWith("你"));
    }

    @Test
    public void poemOfNonChineseInputSaysSo() throws Exception {
        signInVip("13800000104");
        Activity form = start(PoemsActivity.class);
        ((EditText) form.findViewById(R.id.activity_poems_input)).setText("abc");
        // Latin input passes the empty check but cannot be made into a poem, so a dialog explains
        // the failure.
        touch(form.findViewById(R.id.poems_crate));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("很遗憾，您输入的内容无法生成情诗，请修改后重试~"));
    }

    @Test
    public void textJokesComeInTurnAndCopy() throws Exception {
        signInVip("13800000105");
        Activity form = start(JokesActivity.class);
        // The example button opens the demo screen before the real joke screen is started.
        form.findViewById(R.id.jokes_example).performClick();
        next(form, DemoJokeActivity.class);
        Activity tool = pass(form, R.id.jokes_crate, JokeTxtCreateDigAct.class);
        assertEquals("老师：你为什么上课睡觉？学生：因为下课要玩啊。", loaded(tool, R.id.jock_content));
        touch(tool.findViewById(R.id.jokes_next));
        assertEquals("我问女朋友想吃什么，她说随便。我带她吃了随便，她生气了。", loaded(tool, R.id.jock_content));
        tool.findViewById(R.id.joke_copy).performClick();
        assertEquals("我问女朋友想吃什么，她说随便。我带她吃了随便，她生气了。", clipboard());
    }

    @Test
    public void pictureJokeShowsFullScreenAndSaves() throws Exception {
        signInVip("13800000106");
        Activity form = start(JokesActivity.class);
        // Choosing the second joke item switches to picture jokes, so the create button opens the
        // picture result screen.
        form.findViewById(R.id.joke_item02_ll).performClick();
        Activity tool = pass(form, R.id.jokes_crate, JokePicCreateDigAct.class);
        View pic = tool.findViewById(R.id.jock_pic);
        // The picture arrives as the view's background; next must replace it with another Drawable
        // object, compared by identity.
        assertTrue(until(() -> pic.getBackground() != null));
        Drawable first = pic.getBackground();
        touch(tool.findViewById(R.id.jokes_next));
        assertTrue(until(() -> pic.getBackground() != first));
        // Clicking the picture opens it full screen; a touch closes it, which needs 500 ms of
        // looper time before the view is GONE.
        pic.performClick();
        View photo = tool.findViewById(R.id.photo_view);
        assertEquals(View.VISIBLE, photo.getVisibility());
        touch(photo);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, photo.getVisibility());

        // Storage permissions are granted so the save writes straight into the public Pictures
        // folder under LoveChat.
        Shadows.shadowOf(tool.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tool.findViewById(R.id.joke_pic_save).performClick();
        TextView tips = tool.findViewById(R.id.jock_tips);
        assertTrue(until(() -> tips.getText().toString().startsWith("保存成功")));
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "LoveChat").listFiles();
        // After a single save there is exactly one non-empty jpg.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);

        // closed before the joke arrives: the late answer loads no picture and shows no error
        String toast = lastToast();
        synchronized (server) { // the stand-in answers once the screen is gone
            Robolectric.buildActivity(JokePicCreateDigAct.class).setup().destroy();
        }
        // Once no backend call is running, the answer has been handled, and idling the looper runs
        // whatever it posted before the toast is compared.
        assertTrue(until(BackendTestBase::noCallRunning));
        ShadowLooper.idleMainLooper();
        assertEquals(toast, lastToast());
    }

    @Test
    public void constellationChecksTheBirthdayThenShowsThePeriodsFortune() throws Exception {
        Activity form = start(ConstellationActivity.class);
        EditText day = form.findViewById(R.id.activity_poems_input);
        View create = form.findViewById(R.id.constellation_create);
        // Checks run in order: empty, then length, then a valid month and day; 315 fails on having
        // three digits, while 1332 has four digits but month 13.
        create.performClick();
        assertEquals("输入内容为空！", ShadowToast.getTextOfLatestToast());
        day.setText("315");
        create.performClick();
        assertEquals("长度为4位！", ShadowToast.getTextOfLatestToast());
        day.setText("1332");
        create.performClick();
        assertEquals("请检查输入月日格式！", ShadowToast.getTextOfLatestToast());

        // The validation above ran signed out; sign-in comes only before the valid 0315, 15 March,
        // is created.
        signInVip("13800000107");
        day.setText("0315");
        // The week tab makes the result show the week fortune, which has health and love rows but
        // no day-only reminder row.
        form.findViewById(R.id.week).performClick();
        create.performClick();
        Activity result = next(form, ConstellationCreateSuccessAct.class);
        assertEquals("双鱼座", ((TextView) result.findViewById(R.id.star_name_tv)).getText().toString());
        assertEquals("本周运势", ((TextView) result.findViewById(R.id.star_type_name_tv)).getText().toString());
        String rows = texts(result.findViewById(R.id.constellation_result_rv));
        assertTrue(rows, rows.contains("健康运势") && rows.contains("爱情指数") && !rows.contains("今日提醒"));
    }

    @Test
    public void riddlesWalkTheListFetchTheNextPageThenWrapAndCopy() throws Exception {
        signInVip("13800000108");
        Activity tool = pass(start(PuzzleActivity.class), R.id.puzzle_btn_create, PuzzlesCreateDigAct.class);
        TextView title = tool.findViewById(R.id.puzzle_title), answer = tool.findViewById(R.id.puzzle_content);
        // The first riddle arrives asynchronously before its title and answer are read.
        assertTrue(until(() -> title.getText().length() > 0));
        assertEquals("爱情谜语", ((TextView) tool.findViewById(R.id.puzzle_page_title)).getText().toString());
        assertEquals("两人相对，一心一意（打一字）", title.getText().toString());
        assertEquals("恋", answer.getText().toString());
        // Five presses from the first riddle reach the sixth, which comes from a fetched next
        // page, hence the wait; one more press wraps back to the first.
        for (int i = 0; i < 5; i++) touch(tool.findViewById(R.id.puzzle_next));
        assertTrue(until(() -> "女子相伴（打一字）".equals(title.getText().toString())));
        assertEquals("好", answer.getText().toString());
        touch(tool.findViewById(R.id.puzzle_next));
        assertEquals("两人相对，一心一意（打一字）", title.getText().toString());
        // Copy takes the riddle title, not its answer.
        tool.findViewById(R.id.puzzle_copy).performClick();
        assertEquals("两人相对，一心一意（打一字）", clipboard());
    }

    @Test
    public void zodiacOpensSignThreeTodayForAllAndEverySignAndPeriodForVip() throws Exception {
        signIn("13800000109");
        loadConfig();
        // The signs are fetched directly from AstrologyApi, so the expected texts come from the
        // same data the page shows.
        List<ZodiacEntity> signs = zodiacs();
        ZodiacActivity page = zodiac();
        // A non-VIP user sees the day text of sign index 3 by default.
        assertTrue(texts(page.findViewById(R.id.rl_list)).contains("整体运势\n" + signs.get(3).getFortuneJson().getDay().getTotalTxt()));
        // Turning to sign 5 opens VIP instead and the cover flow stays at 3; tab 2 likewise opens
        // VIP and the selected tab stays 0.
        pick(page, 5);
        next(page, VipActivity.class);
        assertEquals(3, ((RecyclerCoverFlow) page.findViewById(R.id.cover_flow)).getSelectedPos());
        tab(page, 2);
        next(page, VipActivity.class);
        assertEquals(0, ((CommonTabLayout) page.findViewById(R.id.tab_layout)).getCurrentTab());

        // The same mobile signs in again as VIP, and a fresh page is opened so it reads the new
        // state.
        signInVip("13800000109");
        page = zodiac();
        pick(page, 5);
        // ServiceChatTest.texts is used here because it keeps only visible text views, unlike this
        // class's texts, which also collects hidden ones.
        assertTrue(String.join("\n", ServiceChatTest.texts(page.findViewById(R.id.rl_list))).contains("整体运势\n" + signs.get(5).getFortuneJson().getDay().getTotalTxt()));
        // A trailing newline is added so the lucky-colour value is matched whole even when it is
        // the last row.
        String today = String.join("\n", ServiceChatTest.texts(page.findViewById(R.id.rl_details_list))) + "\n";
        assertTrue(today, today.contains("幸运颜色\n" + signs.get(5).getFortuneJson().getDay().getLuckyColor() + "\n"));
        tab(page, 2);
        // On tab 2 the summary list is hidden, and both period lists must have area on screen.
        assertEquals(View.GONE, page.findViewById(R.id.ll_list_root).getVisibility());
        assertTrue(onScreen(page.findViewById(R.id.rl_xx_list), new Rect()) && onScreen(page.findViewById(R.id.rl_details_list), new Rect()));
        // the period labels are dark on the light page
        ViewGroup labels = (ViewGroup) ((ViewGroup) page.findViewById(R.id.tab_layout)).getChildAt(0);
        for (int i = 0; i < labels.getChildCount(); i++)
            assertTrue(Color.luminance(((TextView) labels.getChildAt(i).findViewById(R.id.tv_tab_title)).getCurrentTextColor()) < 0.4f);
        String details = texts(page.findViewById(R.id.rl_details_list));
        // Tab 2 shows week data: the expected lucky colour comes from getWeek() of sign 5.
        assertTrue(details, details.contains("幸运颜色\n" + signs.get(5).getFortuneJson().getWeek().getLuckyColor() + "\n"));
        // The xx list begins with its four category rows in this order.
        assertTrue(texts(page.findViewById(R.id.rl_xx_list)).startsWith("综合\n工作\n爱情\n理财"));
    }

    // ---- helpers ----

    static ZodiacActivity zodiac() throws InterruptedException {
        // The page is ready once the summary list holds four rows.
        ZodiacActivity page = start(ZodiacActivity.class);
        RecyclerView texts = page.findViewById(R.id.rl_list);
        assertTrue(until(() -> texts.getAdapter().getItemCount() == 4));
        return page;
    }

    /** Turns the cover flow to a sign as a swipe does, and runs the looper while it comes to rest there. */
    static void pick(Activity page, int sign) {
        RecyclerCoverFlow cover = page.findViewById(R.id.cover_flow);
        RecyclerView.LayoutManager covers = cover.getLayoutManager();
        // step is the spacing of one cover, the distance between the left edges of covers 3 and 4,
        // so both must be laid out; moving from 3 to sign 5 scrolls by 2 * step.
        int step = covers.findViewByPosition(4).getLeft() - covers.findViewByPosition(3).getLeft();
        cover.smoothScrollBy((sign - cover.getSelectedPos()) * step, 0);
        Shadows.shadowOf(page.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
    }

    private static void tab(Activity page, int position) {
        // The tab views sit in the layout's first child, and clicking the one at position switches
        // the tab as a tap would.
        CommonTabLayout tabs = page.findViewById(R.id.tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
    }

    private List<ZodiacEntity> zodiacs() throws InterruptedException {
        AtomicReference<Object> got = new AtomicReference<>();
        AstrologyApi.getInstance(ctx).loadZodiacs(new ConstellationCallback() {
            @Override public void onZodiacLoaded(List<ZodiacEntity> list) { got.set(list); }
            @Override public void onDayLoaded(String s, ConstellationDay d) { }
            @Override public void onWeekLoaded(String s, ConstellationWeek w) { }
            @Override public void onMonthLoaded(String s, ConstellationMonth m) { }
            @Override public void onYearLoaded(String s, ConstellationYear y) { }
            @Override public void onFailure(String message) { got.set(message); }
        });
        // got holds either the list or the failure message, and a message makes this cast throw,
        // which fails the test.
        @SuppressWarnings("unchecked") List<ZodiacEntity> list = (List<ZodiacEntity>) await(got);
        return list;
    }

    /** Signs in, pays a VIP order (the stand-in's markPaid), signs in again to store the VIP time, loads the config. */
    void signInVip(String mobile) throws Exception {
        signIn(mobile);
        assertTrue(server.markPaid(createVipOrder()));
        signIn(mobile);
        loadConfig();
    }

    static <T extends Activity> T start(Class<T> screen) {
        // Builds the screen with a default intent and runs it through its whole setup lifecycle.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Clicks the tool's start button and follows it into the expected screen. */
    static <T extends Activity> T pass(Activity form, int button, Class<T> tool) {
        touch(form.findViewById(button));
        return next(form, tool);
    }

    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Waits with peek, which leaves the intent queued, and then takes it; an interruption
        // becomes an AssertionError so callers need not declare it.
        try { until(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null); } catch (InterruptedException e) { throw new AssertionError(e); }
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        // The expected activity is built from the started intent so its extras arrive, and a
        // screen that never started has already failed the class-name check against null.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static String loaded(Activity a, int id) throws InterruptedException {
        TextView t = a.findViewById(id);
        // until's result is ignored: after its limit the placeholder itself is returned and fails
        // the caller's equality check.
        until(() -> !t.getText().toString().equals("加载中......"));
        return t.getText().toString();
    }

    String clipboard() {
        return ((ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** All text shown under a view, laid out as on a 1080x4000 screen. */
    static String texts(View v) {
        // Only a detached root or a RecyclerView is measured, 1080 px wide and at most 4000 px
        // tall, so a RecyclerView binds its rows even inside a page; other views keep their
        // current layout.
        if (v.getParent() == null || v instanceof androidx.recyclerview.widget.RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, 1080, v.getMeasuredHeight());
        }
        StringBuilder sb = new StringBuilder();
        // Every TextView's text is appended with a newline whatever its visibility, so hidden
        // views count too, and children follow depth first.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
