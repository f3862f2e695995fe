package com.garsalor.jingyuan.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mixing proportion box: getText() is the number the mixing screen sends (with its sign from
 * the direction switch), always a percentage 0..100, whatever was typed or stepped.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderEditTextViewTest {

    @Test
    public void valueIsAPercentageWhateverIsTypedOrStepped() {
        OrderEditTextView box = new OrderEditTextView(RuntimeEnvironment.getApplication());
        ViewGroup row = (ViewGroup) box.getChildAt(0);
        View minus = row.getChildAt(0), plus = row.getChildAt(2);
        EditText edit = (EditText) row.getChildAt(1);

        assertEquals(0, box.getText());
        minus.performClick();
        assertEquals(0, box.getText());
        box.setText("30");
        plus.performClick();
        assertEquals(31, box.getText());
        edit.setText("250");
        assertEquals(100, box.getText());
        plus.performClick();
        assertEquals(100, box.getText());
        edit.setText("");
        assertEquals(0, box.getText());
        edit.setText("4x");
        assertEquals(0, box.getText());
        box.setText(null);
        assertEquals(0, box.getText());
    }
}
