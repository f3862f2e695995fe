/*
 * Builds a 400 by 300 parent holding a 40 by 40 DragView, measures and lays it out, then sends raw
 * touch events and checks, after each move, both the handle's x and y and the last pair the
 * position listener received. The expected corners come from the parent size minus the handle
 * size: 400 − 40 = 360 across and 300 − 40 = 260 down, so a finger far outside the parent pins the
 * handle to an edge.
 */
package com.garsalor.jingyuan.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The guide-line handles of the drive screen: a drag moves the handle with the finger but keeps it
 * wholly inside its parent, and the position reported to the guide line is the one it got.
 */
@RunWith(RobolectricTestRunner.class)
public class DragViewTest {

    @Test
    public void dragFollowsTheFingerInsideTheParent() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        DragView handle = new DragView(RuntimeEnvironment.getApplication());
        parent.addView(handle, new FrameLayout.LayoutParams(40, 40));
        // Measuring and laying out the parent first gives it the 400 by 300 size that the 360 and
        // 260 limits rest on.
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 300);
        // The listener writes into this array so that each assertPosition can compare what was
        // reported with where the view sits.
        int[] reported = new int[2];
        handle.setOnPositionChangeListener((x, y) -> {
            reported[0] = x;
            reported[1] = y;
        });

        touch(handle, MotionEvent.ACTION_DOWN, 10, 10);
        // The finger moves 100 px right and 50 px down from the down point, so the handle,
        // starting at 0,0, is expected at 100,50.
        touch(handle, MotionEvent.ACTION_MOVE, 110, 60);
        assertPosition(handle, reported, 100, 50);
        touch(handle, MotionEvent.ACTION_MOVE, 1000, -200);
        assertPosition(handle, reported, 360, 0);
        touch(handle, MotionEvent.ACTION_MOVE, -500, 900);
        assertPosition(handle, reported, 0, 260);
    }

    private static void assertPosition(DragView handle, int[] reported, int x, int y) {
        assertEquals(x, handle.getX(), 0);
        assertEquals(y, handle.getY(), 0);
        assertArrayEquals(new int[]{x, y}, reported);
    }

    private static void touch(View view, int action, float rawX, float rawY) {
        // The event has no window offset, so these coordinates serve as both its local and its raw
        // position; recycle returns it to the pool once dispatch is done.
        MotionEvent event = MotionEvent.obtain(0, 0, action, rawX, rawY, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
