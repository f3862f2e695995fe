/*
 * Follows real-name verification from the Me tab to the consent screen and then to the camera
 * screen. Each camera result is routed back to the consent screen by hand through Robolectric
 * shadows. A cancelled capture must show no toast and leave the consent screen open. A real
 * capture writes a sample picture where the capture intent asked and waits for the upload; the
 * backend then marks the phone verified, and the consent screen must toast, close and still leave
 * the local verified flag false.
 */
package com.garsalor.jingyuan.activity.my.realname;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.garsalor.jingyuan.MeHarness;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.utils.FileUtil;
import com.garsalor.jingyuan.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

public class RealnameYinsiActivityTest extends MeHarness {

    /** The camera for the ID picture; its result goes back to the consent screen. */
    private CameraActivity camera(RealnameYinsiActivity consent, Intent[] toCamera) {
        // toCamera is a one-element array so the caller gets back the intent that started the
        // camera; that intent is needed later to deliver the camera's result to the consent
        // screen.
        click(consent, R.id.tvYes);
        toCamera[0] = nextStarted();
        return (CameraActivity) launch(toCamera[0]);
    }

    /** A cancelled capture sends nothing and keeps the consent open; verified elsewhere: -4. */
    @Test
    public void cancelledCaptureAndAlreadyVerified() throws Exception {
        RealNameActivity realName = open(meTab(loginFromStart(PHONE)), R.id.tvRealName, RealNameActivity.class);
        click(realName, R.id.tvGoVerify);
        RealnameYinsiActivity consent = follow(RealnameYinsiActivity.class);
        // Granted before the camera opens, so the capture starts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Intent[] toCamera = new Intent[1];
        CameraActivity camera = camera(consent, toCamera);
        // Toast count snapshot, used later to prove the cancelled capture stayed silent.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(camera).receiveResult(nextStarted(), Activity.RESULT_CANCELED, null);
        assertTrue(camera.isFinishing());
        shadowOf(consent).receiveResult(toCamera[0], shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertFalse(consent.isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());
        camera = camera(consent, toCamera);
        Intent capture = nextStarted();
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The sample picture goes into the external cache file named by the last path segment of
        // the EXTRA_OUTPUT URI, so the camera screen finds it as the capture.
        assertTrue(picture("card.jpg").renameTo(FileUtil.getExternalCacheFile(out.getLastPathSegment())));
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor("the upload", camera::isFinishing);
        // Verification is switched on after the upload and before the consent screen gets the
        // result.
        Backend.setIdVerified(PHONE, true);
        shadowOf(consent).receiveResult(toCamera[0], shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitForToast("已实名认证，无需重复认证");
        assertTrue(consent.isFinishing());
        // The server-side refusal must not mark the card verified on the device.
        assertFalse(SPUtils.getInstance().getIdCardVerified());
    }
}
