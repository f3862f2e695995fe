/*
 * Checks the start-up sync of the main screen. restart lets pending requests settle, sets the
 * member type on the server and clears AppManager. It then starts the app again and waits until
 * the stored VIP state matches. startUpSyncRules restarts under three advertised versions,
 * checking when the forced VersionDialog appears. It then runs UpdateService twice from the
 * captured intent: once against a cut download and once against a complete one.
 */
package com.garsalor.jingyuan.activity.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.util.zip.ZipInputStream;

import com.garsalor.jingyuan.AppHarness;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.AppManager;
import com.garsalor.jingyuan.service.UpdateService;
import com.garsalor.jingyuan.ui.VersionDialog;
import com.garsalor.jingyuan.utils.FileUtil;
import com.garsalor.jingyuan.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

/** The start-up sync's rules: which server version asks for an update, and the membership state. */
public class MainActivityTest extends AppHarness {

    /** The next start of the logged-in app, after leaving it, once the user information has been stored. */
    private void restart(String member, int vipState) {
        // Pending requests finish first, so the member type set next is what the following start
        // reads.
        settleRequests();
        Backend.setMemberType(PHONE, member);
        AppManager.getInstance().clear();
        idle();
        startApp();
        follow(MainActivity.class);
        // The member types map to stored states as the calls show: "vip" gives 1, "common" gives 0
        // and "none" gives -1.
        waitFor("VIP_STATE " + vipState, () -> SPUtils.getInstance().getVIP_STATE() == vipState);
    }

    @Test
    public void startUpSyncRules() throws Exception {
        Backend.setLatestAppVersion("3.3.261020"); // older than the app's 3.3.261021: no update
        loginFromStart(PHONE);
        restart("vip", 1);

        Backend.setLatestAppVersion("3.4.0"); // newer minor part: forced
        restart("none", -1);
        Dialog forced = dialog(VersionDialog.class);
        // A forced update hides the cancel button, so the dialog cannot be dismissed without
        // updating.
        assertEquals(View.GONE, forced.findViewById(R.id.tvCancel).getVisibility());
        long versionDialogs = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof VersionDialog).count();
        // Only one VersionDialog has been shown across both restarts, so the start under
        // 3.3.261020 showed none.
        assertEquals("the older version asked for nothing", 1, versionDialogs);
        assertTrue(SPUtils.getInstance().getApkUrl().endsWith("app-3.4.0.apk"));
        forced.findViewById(R.id.tvCommit).performClick();
        // Committing starts UpdateService, and Robolectric only records that start, so the service
        // is built and run by hand below.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        Backend.cutNext("files/app-3.4.0.apk");
        UpdateService cut = Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1).get();
        // The cut download makes the service stop itself.
        waitFor("the broken download to end", () -> shadowOf(cut).isStoppedBySelf());
        assertNull("a broken download is not installed", nextStarted());
        // The partial file is deleted, and no installer intent is started.
        assertFalse("nor kept", FileUtil.getFileFromUrl(SPUtils.getInstance().getApkUrl()).exists());
        // A fresh service run with the same intent now gets the whole file.
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        // A one-element array lets the polling lambda hand the captured intent out to the test.
        Intent[] install = {null};
        waitFor("the installer", () -> (install[0] = nextStarted()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        try (ZipInputStream apk = new ZipInputStream(RuntimeEnvironment.getApplication().getContentResolver()
                .openInputStream(install[0].getData()))) {
            // The installer is handed a package-archive Uri whose first zip entry is the manifest,
            // so the real downloaded file reached it.
            assertEquals("the downloaded release", "AndroidManifest.xml", apk.getNextEntry().getName());
        }

        Backend.setLatestAppVersion("3.10.0"); // the minor part 10 ranks above 3: forced as well
        restart("common", 0);
        // The count of VersionDialogs reaching 2 proves this restart raised a new dialog.
        waitFor("a second update dialog", () -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof VersionDialog).count() == 2);
    }
}
