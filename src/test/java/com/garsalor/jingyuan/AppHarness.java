package com.garsalor.jingyuan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garsalor.jingyuan.activity.homePage.DriveActivity;
import com.garsalor.jingyuan.activity.homePage.MainActivity;
import com.garsalor.jingyuan.activity.login.LoginActivity;
import com.garsalor.jingyuan.activity.login.ShowActivity;
import com.garsalor.jingyuan.ui.PrivacyPolicyDialog;
import com.garsalor.jingyuan.ui.zxing.ZxingCaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.base.AppManager;
import com.garsalor.jingyuan.media.sound.SoundEffectUtils;
import com.garsalor.jingyuan.utils.DateUtil;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.https.MQTT.MqttUtils;
import com.garsalor.jingyuan.sql.GreenDaoManager;
import com.garsalor.jingyuan.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import server.Backend;

/**
 * Runs the app as a user would, from its manifest launcher, against the stand-ins: the backend
 * (server.Backend, restarted from its seed data for every test) and the MQTT broker on loopback.
 * Robolectric starts no activity by itself, so every activity the app starts is built here from
 * the Intent the app sent.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppHarness {

    /** The password-less test user: any new phone logs in as a "common" member. */
    protected static final String PHONE = "13800000001";

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startStandIns() throws Exception {
        Backend.stop();
        Backend.start();
        // Singletons outlive a Robolectric test; they must not keep the last test's app objects.
        MqttUtils old = (MqttUtils) getStatic(MqttUtils.class, "mqttUtils");
        if (old != null) {
            Object client = getField(old, "client");
            if (client != null) {
                try {
                    ((org.eclipse.paho.client.mqttv3.MqttClient) client).disconnectForcibly(100, 100);
                } catch (Exception ignored) {
                }
            }
        }
        for (Class<?> c : new Class<?>[]{SPUtils.class, AppManager.class, GreenDaoManager.class,
                ImageUtil.class, SoundEffectUtils.class}) {
            setStatic(c, "instance", null);
        }
        setStatic(MqttUtils.class, "mqttUtils", null);
        // Process-wide state as a fresh process has it after App.onCreate (the first test's values).
        if (freshState == null) {
            freshState = new HashMap<>();
            for (Class<?> c : new Class<?>[]{App.class, DateUtil.class}) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                        f.setAccessible(true);
                        if (!(f.get(null) instanceof Context)) {
                            freshState.put(f, f.get(null));
                        }
                    }
                }
            }
        }
        for (Map.Entry<Field, Object> e : freshState.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
    }

    private static Map<Field, Object> freshState;

    @After
    public void closeActivities() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
        idle();
    }

    // ---- starting and following activities ----

    /** Starts the app the way the launcher does: the manifest's MAIN/LAUNCHER activity. */
    protected Activity startApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("manifest has a launcher", launch);
        return launch(launch);
    }

    protected Activity launch(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // a singleTask activity that is still open gets the intent (onNewIntent)
            if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0)
                    .launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                ActivityController<?> open = stillOpen(cls).findFirst().orElse(null);
                if (open != null) {
                    open.newIntent(intent);
                    idle();
                    return open.get();
                }
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            controllers.add(controller);
            controller.setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** How many activities of this class built here are open (not finishing). */
    protected long openCount(Class<? extends Activity> type) {
        return stillOpen(type).count();
    }

    private Stream<ActivityController<?>> stillOpen(Class<? extends Activity> type) {
        return controllers.stream().filter(c -> type.isInstance(c.get()) && !c.get().isFinishing());
    }

    /** The next activity the app started (anywhere), or null. */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the next activity the app started, which must be of the given class. */
    protected <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        assertNotNull("an activity was started, expected " + expected.getSimpleName(), intent);
        assertTrue("started " + intent.getComponent().getClassName() + ", expected " + expected.getName(),
                expected.getName().equals(intent.getComponent().getClassName()));
        return expected.cast(launch(intent));
    }

    /** Back on a screen from the ones it opened: it is paused, stopped, restarted and resumed. */
    protected void returnTo(Activity screen) {
        for (ActivityController<?> c : controllers) {
            if (c.get() == screen) {
                c.pause().stop().restart().resume();
                idle();
                return;
            }
        }
        throw new AssertionError("not built here: " + screen);
    }

    /** Skips started activities until one of the given class; fails if none. */
    protected <T extends Activity> T followTo(Class<T> expected) {
        Intent intent;
        while ((intent = nextStarted()) != null) {
            if (expected.getName().equals(intent.getComponent().getClassName())) {
                return expected.cast(launch(intent));
            }
        }
        throw new AssertionError("no " + expected.getSimpleName() + " was started");
    }

    // ---- time and waiting ----

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's delayed work as if this much time had passed. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper run until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            advance(10); // lets frames (layout passes) run as well as posted work
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Lets the replies in flight arrive: waits until the app has sent no request for 300 ms.
     * Replies are handled in the order they arrive, so one sent before a change could otherwise
     * land after a newer one and show the old state.
     */
    protected static void settleRequests() {
        final int[] seen = {-1};
        final long[] since = {0};
        waitFor("the app's requests to settle", () -> {
            int n = Backend.requests();
            if (n != seen[0]) {
                seen[0] = n;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 300;
        });
    }

    /** Waits for the next started activity of the given class and builds it. */
    protected <T extends Activity> T waitForStart(Class<T> expected) {
        final Intent[] found = new Intent[1];
        waitFor(expected.getSimpleName() + " to start", () -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                if (expected.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return expected.cast(launch(found[0]));
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor("toast \"" + text + "\" (last: " + lastToast() + ")", () -> text.equals(lastToast()));
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    // ---- views ----

    protected static void click(View view) {
        assertTrue("clickable " + view, view.isShown() || view.getVisibility() == View.VISIBLE);
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Whether the latest dialog is a message dialog showing this text. */
    protected static boolean isShowing(String message) {
        Dialog d = latestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.tvContent) != null
                && message.equals(text(d, R.id.tvContent));
    }

    /** Waits for the newest showing dialog of this class. */
    protected static <T extends Dialog> T dialog(Class<T> type) {
        Object[] found = {null};
        waitFor("a " + type.getSimpleName() + " (shown: " + ShadowDialog.getShownDialogs() + ")", () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) found[0] = shown.get(i);
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Selects a bottom tab of the main screen by its index. */
    protected static void tab(MainActivity main, int index) {
        com.google.android.material.bottomnavigation.BottomNavigationView nav = main.findViewById(R.id.navigation);
        nav.setSelectedItemId(nav.getMenu().getItem(index).getItemId());
        idle();
    }

    protected static Fragment shownFragment(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    // ---- the usual way in ----

    /** First start: the privacy dialog, agreed; the guide it opens. */
    protected ShowActivity agreeToGuide() {
        startApp();
        Dialog privacy = dialog(PrivacyPolicyDialog.class); // a late reply may have opened another
        ((android.widget.CheckBox) privacy.findViewById(R.id.checkbox)).setChecked(true);
        click(privacy.findViewById(R.id.yes));
        return follow(ShowActivity.class);
    }

    /** From the app's start to the login page: agree, then through the guide. */
    protected LoginActivity loginPage() {
        return leaveGuide(agreeToGuide());
    }

    /** The guide's last page's start button: the login page. */
    protected LoginActivity leaveGuide(ShowActivity guide) {
        androidx.viewpager.widget.ViewPager pager = guide.findViewById(R.id.show_vp);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idle();
        Fragment last = shownFragment(guide, com.garsalor.jingyuan.fragment.ShowThreeFragment.class);
        click(last.getView().findViewById(R.id.btnStart));
        return follow(LoginActivity.class);
    }

    /** From the app's start: agree, go through the guide and log in with an SMS code. */
    protected MainActivity loginFromStart(String phone) {
        return logIn(loginPage(), phone);
    }

    /** Logs in on the login page with an SMS code; returns the home screen it opens. */
    protected MainActivity logIn(Activity login, String phone) {
        type(login, R.id.etName, phone);
        click(login, R.id.tvSend);
        waitFor("the SMS code", () -> Backend.lastCaptcha(phone) != null);
        type(login, R.id.etCode, Backend.lastCaptcha(phone));
        click(login, R.id.ivSelectState);
        click(login, R.id.tvlogin);
        return waitForStart(MainActivity.class);
    }

    /** Home tab: scan a vehicle's QR code. */
    protected void claimByScan(MainActivity main, String qrText) {
        settleRequests();
        scan(main, R.id.ivScan, qrText);
    }

    /** The scanner a screen opens with its scan button reads the QR code (the camera is a device: the scanner hands back the text). */
    protected void scan(Activity caller, int button, String qrText) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(caller, button);
        Intent scan = nextStarted();
        assertNotNull("the scanner was started", scan);
        ZxingCaptureActivity scanner = (ZxingCaptureActivity) launch(scan);
        scanner.onScanResultCallback(new Result(qrText, null, null, BarcodeFormat.QR_CODE));
        shadowOf(caller).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }

    /** Home tab: the shown card's start button, then the drive screen it opens. */
    protected DriveActivity startDriving(MainActivity main) {
        waitFor("a vehicle card", () -> main.findViewById(R.id.ivBottomStratOrOver) != null
                && main.findViewById(R.id.ivBottomStratOrOver).isShown());
        advance(1100); // past the double-tap guard of the start button
        click(main, R.id.ivBottomStratOrOver);
        return waitForStart(DriveActivity.class);
    }

    /** From the app's start: log in, claim the given seed vehicle and drive it. */
    protected DriveActivity driveFromStart(String flashid) {
        MainActivity main = loginFromStart(PHONE);
        claimByScan(main, flashid);
        return startDriving(main);
    }

    // ---- reflection on singletons ----

    protected static Object getStatic(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    protected static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    protected static Object getField(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
