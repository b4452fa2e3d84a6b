// The launcher's first-run flow on Robolectric as a user goes through it, printing each screen.
package host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldero.chat.R;
import com.daldero.chat.SplashADActivity;
import com.daldero.chat.ui.MainActivity;
import com.daldero.chat.utils.ChatPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppHostRun {

    @Test
    public void firstRun() throws Exception {
        System.out.println("[host] a new install on Robolectric, Android SDK " + android.os.Build.VERSION.SDK_INT);
        Activity a = open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.daldero.chat", SplashADActivity.class.getName()));
        Dialog popup = ShadowDialog.getLatestDialog();
        show("agreement popup", popup.getWindow().getDecorView());
        tap(popup.findViewById(R.id.btn_confirm));
        a = open(next(a));
        tap(a.findViewById(R.id.yes));
        Intent ask = next(a);
        System.out.println("[host] system asks for " + Manifest.permission.READ_PHONE_STATE + "; the user allows it");
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.READ_PHONE_STATE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{0}));
        a = open(next(a));
        Intent guide = next(a);
        ChatPreferences p = ChatPreferences.getInstance();
        System.out.println("[host] guest session " + p.getSessionId(a) + ", isGuest " + p.getIsGuest(a)
                + "; config: isShowVip " + p.getIsShowVip(a) + ", vipIsValid " + p.getVipIsValid(a));
        a = open(guide);
        tap(a.findViewById(R.id.btn_next));
        show("guide page 2", a.getWindow().getDecorView());
        tap(a.findViewById(R.id.btn_next));
        a = open(next(a));
        tap(a.findViewById(R.id.iv_back));
        assertEquals(MainActivity.class, open(next(a)).getClass());
    }

    private static Activity open(Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        settle();
        show(a.getClass().getSimpleName(), a.getWindow().getDecorView());
        return a;
    }

    private static Intent next(Activity a) throws Exception {
        for (int i = 0; i < 500 && shadowOf(a).peekNextStartedActivity() == null; i++) settle();
        Intent intent = shadowOf(a).getNextStartedActivity();
        if (intent == null) throw new AssertionError(a.getClass().getSimpleName() + " started nothing");
        return intent;
    }

    private static void tap(View v) throws Exception {
        System.out.println("[host] tap \"" + (v instanceof TextView ? ((TextView) v).getText() : v.getResources().getResourceEntryName(v.getId())) + "\"");
        Thread.sleep(600);
        v.performClick();
        settle();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private static void show(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[screen] " + screen + ": " + texts);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String t = ((TextView) v).getText().toString().replace('\n', ' ');
            out.add(t.length() > 40 ? t.substring(0, 40) + "…" : t);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
