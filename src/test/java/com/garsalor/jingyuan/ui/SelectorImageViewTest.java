package com.garsalor.jingyuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;

import com.garsalor.jingyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The on/off switches of the settings and mixing panels: their click handlers read isChecked() and
 * set the opposite with toggle(boolean), so a click must not flip the view itself, and the picture
 * shows the state (android:state_checked of the selector).
 */
@RunWith(RobolectricTestRunner.class)
public class SelectorImageViewTest {

    @Test
    public void onlyToggleChangesTheStateAndThePictureShowsIt() {
        SelectorImageView view = new SelectorImageView(RuntimeEnvironment.getApplication());
        view.setImageResource(R.drawable.sel_checked);
        int checked = RuntimeEnvironment.getApplication().getColor(R.color.lay_checked);
        int unchecked = RuntimeEnvironment.getApplication().getColor(R.color.lay_unchecked);

        view.setOnClickListener(v -> view.toggle(!view.isChecked()));
        view.performClick();
        assertTrue(view.isChecked());
        assertEquals(checked, ((ColorDrawable) view.getDrawable().getCurrent()).getColor());
        view.performClick();
        assertFalse(view.isChecked());
        assertEquals(unchecked, ((ColorDrawable) view.getDrawable().getCurrent()).getColor());
    }
}
