package com.garsalor.jingyuan.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.garsalor.jingyuan.MeHarness;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.my.userinfo.UserInfo1Activity;
import com.garsalor.jingyuan.utils.FileUtil;
import com.garsalor.jingyuan.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Tests the edit screen reached from personal data. editScreen logs in, opens the first
 * personal-data page and taps its nickname row. nicknameRules feeds the input filter and then the
 * save button's server answers. avatarFromCamera plays the camera and the cropper. It reads each
 * started intent, places a picture file where that intent asks, and returns the result, until the
 * uploaded avatar address is stored.
 */
public class EditUserInfoActivityTest extends MeHarness {

    private EditUserInfoActivity editScreen() {
        UserInfo1Activity basic = personalData(meTab(loginFromStart(PHONE)), R.id.tvUser1, UserInfo1Activity.class);
        click(basic, R.id.tvDetial5);
        return follow(EditUserInfoActivity.class);
    }

    /** Letters, digits and CJK only, at most 12; then the server's answers to a save. */
    @Test
    public void nicknameRules() {
        EditUserInfoActivity edit = editScreen();
        EditText name = edit.findViewById(R.id.etName);
        assertEquals("user0001", name.getText().toString());
        name.getText().append("_x");
        // "_x" is rejected whole with a toast, so the name stays "user0001".
        assertEquals(string(R.string.tips_invalid_symbol), lastToast());
        name.getText().append("名字ABCDEF");
        // "user0001" has 8 characters, so of "名字ABCDEF" only "名字AB" fits in the 12-character
        // limit.
        assertEquals("user0001名字AB", name.getText().toString());
        type(edit, R.id.etName, "");
        click(edit, R.id.tvSave);
        // An empty name is refused on the device before any request.
        assertEquals(string(R.string.enter_nickname), lastToast());
        type(edit, R.id.etName, "Lily");
        click(edit, R.id.tvSave);
        // A name already taken by another user is refused by the server.
        waitForToast(string(R.string.userinfo_nickname_duplicate));
        type(edit, R.id.etName, "user0001");
        click(edit, R.id.tvSave);
        waitForToast(string(R.string.userinfo_no_update));
        // Saving the unchanged name is answered with no update, and the screen stays open.
        assertFalse(edit.isFinishing());
    }

    /** A photo from the camera (written where the app asked) is cropped and uploaded. */
    @Test
    public void avatarFromCamera() throws Exception {
        EditUserInfoActivity edit = editScreen();
        // With the camera permission already granted, take-photo goes straight to the capture
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(edit, R.id.rlHead);
        click(popup().findViewById(R.id.btn_take_photo));
        Intent capture = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri taken = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test picture is moved to the external cache file named by the output Uri's last
        // segment, where the app will look for it.
        assertTrue(picture("photo.jpg").renameTo(FileUtil.getExternalCacheFile(taken.getLastPathSegment())));
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = nextStarted();
        // The crop intent receives the Uri the camera was told to write to.
        assertEquals(taken, crop.getData());
        // The cropped picture is written to the path given in the crop intent's "output" extra.
        assertTrue(picture("crop.jpg").renameTo(new File(((Uri) crop.getParcelableExtra("output")).getPath())));
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The stored avatar changes to an uploaded "/files/avatar_" address once the crop result
        // is handled.
        waitFor("the avatar upload", () -> SPUtils.getInstance().getAvatar().contains("/files/avatar_"));
    }
}
