package com.garsalor.jingyuan;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalor.jingyuan.activity.homePage.MainActivity;
import com.garsalor.jingyuan.activity.my.userinfo.UserInfoActivity;
import com.garsalor.jingyuan.fragment.UserFramgnet;
import com.garsalor.jingyuan.ui.EmptyView;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** AppHarness with the Me tab's ways in: its screens, lists, popups, pictures and scans. */
public abstract class MeHarness extends AppHarness {

    /** FileProvider keeps the roots of an authority in a static map; each test has other directories. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        ((Map<?, ?>) getStatic(FileProvider.class, "sCache")).clear();
    }

    /** Shows the Me tab of the main screen; returns its page. */
    protected UserFramgnet meTab(MainActivity main) {
        tab(main, 3);
        return (UserFramgnet) shownFragment(main, UserFramgnet.class);
    }

    protected <T extends Activity> T open(UserFramgnet me, int id, Class<T> screen) {
        click(me.getView().findViewById(id));
        return follow(screen);
    }

    protected static Object fieldOf(Object o, String name) {
        try {
            return getField(o, name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** How many calls to the path the server has answered (the app's HTTP log says so). */
    protected static long replies(String path) {
        return ShadowLog.getLogsForTag("http").stream()
                .filter(l -> l.msg.startsWith("200 ") && l.msg.contains(path)).count();
    }

    protected static void waitForReply(String path) {
        waitFor("the reply to " + path, () -> replies(path) > 0);
    }

    /** Waits until the list holds n rows (n > 0). */
    protected static void waitRows(RecyclerView list, int n) {
        waitFor(n + " rows", () -> advanceFrame() && list.getAdapter().getItemCount() == n
                && !(list.getChildAt(0) instanceof EmptyView));
    }

    /** Waits until the list shows its empty view. */
    protected static void waitEmpty(RecyclerView list) {
        waitFor("the empty list", () -> advanceFrame() && list.getChildAt(0) instanceof EmptyView);
    }

    /** Waits for a dialog showing the text (in its tvContent). */
    protected static void waitForDialogText(String text) {
        waitFor("a dialog saying " + text, () -> isShowing(text));
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup is shown", w);
        return w.getContentView();
    }

    /** The Me tab's personal-data list, then its n-th screen (UserInfo1..4). */
    protected <T extends Activity> T personalData(UserFramgnet me, int row, Class<T> screen) {
        click(open(me, R.id.tvUserInfo, UserInfoActivity.class), row);
        return follow(screen);
    }

    /** The shown row of a list, waiting for the list to have it. */
    protected static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> advanceFrame() && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null
                && !(list.findViewHolderForAdapterPosition(position).itemView instanceof EmptyView));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets a frame pass (a changed list is laid out on the next frame). */
    protected static boolean advanceFrame() {
        advance(20);
        return true;
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    protected static int rows(RecyclerView list) {
        idle();
        return list.getAdapter().getItemCount();
    }

    /** A picture file as a gallery or camera app would leave it. */
    protected static File picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}
