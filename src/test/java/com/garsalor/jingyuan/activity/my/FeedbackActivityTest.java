package com.garsalor.jingyuan.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalor.jingyuan.MeHarness;
import com.garsalor.jingyuan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

/**
 * Drives the feedback form from the me tab: it adds a picture through the gallery pick, removes
 * it, then submits texts of several lengths. It reads what reached the server through
 * Backend.lastFeedback.
 */
public class FeedbackActivityTest extends MeHarness {

    /** The text must be 6 characters or more after trimming; a removed picture is not sent. */
    @Test
    public void textRulesAndRemovedPicture() throws Exception {
        FeedbackActivity form = open(meTab(loginFromStart(PHONE)), R.id.tvFeedback, FeedbackActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView pictures = form.findViewById(R.id.recyclerViewPic);
        // Row 0 starts as the add slot, whose rlNull view opens the picture popup.
        click(row(pictures, 0).findViewById(R.id.rlNull));
        click(popup().findViewById(R.id.btn_pick_photo));
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("fb.jpg"))));
        // A picked picture adds a row, giving the picture plus the add slot.
        waitFor("the picture", () -> rows(pictures) == 2);
        click(row(pictures, 0).findViewById(R.id.ivSubtract));
        waitFor("only the add slot", () -> rows(pictures) == 1 && row(pictures, 0).findViewById(R.id.rlNull).getVisibility() == View.VISIBLE);
        click(form, R.id.tvCommit);
        // Empty text is refused first with its own toast.
        assertEquals(string(R.string.input_your_question), lastToast());
        type(form, R.id.etContent, "  short  ");
        click(form, R.id.tvCommit);
        // "  short  " trims to 5 characters, one below the minimum of 6.
        assertEquals(string(R.string.question_at_least_6_words), lastToast());
        // No feedback has reached the server after either refusal.
        assertNull(Backend.lastFeedback(PHONE));
        type(form, R.id.etContent, "sixsix");
        click(form, R.id.tvCommit);
        waitForToast(string(R.string.post_success));
        String sent = Backend.lastFeedback(PHONE);
        // The sent JSON holds an empty image list, because the picture was removed before sending.
        assertTrue(sent, sent.contains("\"images\":[]") && sent.contains("\"label\":\"\""));
    }
}
