package com.garsalor.jingyuan.rocker;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.garsalor.jingyuan.AppHarness;

import org.junit.After;
import org.junit.Test;

/**
 * The stick position as RockerViewHelper reads it from RockerView (direction and distance level),
 * seen in the channel values it sends: the right stick steers (channel 1) and takes only its left/
 * right part, the left stick is the throttle (channel 2) and takes only its up/down part; the
 * level grows with the distance from the centre up to the range (500) at the edge and beyond, a
 * small dead zone and the release give the centre (1500).
 */
public class RockerViewTest extends AppHarness {
    private final RockerViewHelperTest.Rig rig = new RockerViewHelperTest.Rig();

    @Test
    public void stickPositionGivesTheChannelValues() throws Exception {
        rig.start();
        rig.helper.start();
        // positions relative to the centre of a 300 px rocker: the knob moves up to 100 px
        touch(rig.right, MotionEvent.ACTION_DOWN, 0, 0);
        assertValues(1500, 1500);
        drag(rig.right, 400, 0);        // far past the edge, to the right
        assertValues(2000, 1500);
        drag(rig.right, -50, 0);        // halfway to the left
        assertValues(1250, 1500);
        drag(rig.right, -30, -40);      // up-left, same distance
        assertValues(1250, 1500);
        drag(rig.right, 0, -100);       // straight up: no steering
        assertValues(1500, 1500);
        drag(rig.right, 5, 0);          // inside the dead zone
        assertValues(1500, 1500);
        drag(rig.right, 100, 0);
        touch(rig.right, MotionEvent.ACTION_UP, 100, 0);
        assertValues(1500, 1500);

        touch(rig.left, MotionEvent.ACTION_DOWN, 0, 0);
        drag(rig.left, 0, -100);        // full throttle
        assertValues(1500, 2000);
        drag(rig.left, 0, 25);          // a quarter back
        assertValues(1500, 1375);
        drag(rig.left, -100, 0);        // to the left: no throttle
        assertValues(1500, 1500);
    }

    @After
    public void stopRocker() {
        rig.stop();
    }

    private void assertValues(int turn, int throttle) throws Exception {
        byte[] control = rig.nextControl();
        assertEquals("turn", turn, RockerViewHelperTest.value(control, 1));
        assertEquals("throttle", throttle, RockerViewHelperTest.value(control, 2));
    }

    /** A move to the point, repeated: the helper takes the level from the fourth report on. */
    private static void drag(RockerView view, float dx, float dy) {
        for (int i = 0; i < 4; i++) {
            touch(view, MotionEvent.ACTION_MOVE, dx, dy);
        }
    }

    private static void touch(RockerView view, int action, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 150 + dx, 150 + dy, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
