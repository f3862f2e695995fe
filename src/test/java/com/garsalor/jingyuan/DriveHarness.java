package com.garsalor.jingyuan;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalor.jingyuan.activity.homePage.DriveActivity;
import com.garsalor.jingyuan.activity.homePage.MainActivity;
import com.garsalor.jingyuan.rocker.RockerView;

import java.util.Arrays;

import server.Backend;

/** The drive screen's ways in and its sticks, for the drive tests. */
public abstract class DriveHarness extends AppHarness {

    /** Find tab: "I want to drive" on the shared vehicle with this title, agree, drive it. */
    protected DriveActivity driveSharedFromStart(String title) {
        MainActivity main = loginFromStart(PHONE);
        tab(main, 1);
        RecyclerView list = main.findViewById(R.id.recycleFind);
        View[] go = new View[1];
        waitFor("the shared vehicle", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView rowTitle = list.getChildAt(i).findViewById(R.id.tvFindTitle);
                if (rowTitle != null && title.equals(rowTitle.getText().toString())) {
                    go[0] = list.getChildAt(i).findViewById(R.id.tvFindGO);
                }
            }
            return go[0] != null;
        });
        Dialog before = latestDialog();
        click(go[0]);
        waitFor("the lessee agreement", () -> latestDialog() != before);
        click(latestDialog().findViewById(R.id.tvCommit));
        return waitForStart(DriveActivity.class);
    }

    /** Presses the rocker and holds it pushed past its edge in the direction (dx, dy), screen y down. */
    protected static void hold(DriveActivity drive, int rockerId, float dx, float dy) {
        RockerView rocker = drive.findViewById(rockerId);
        touch(rocker, MotionEvent.ACTION_DOWN, rocker.getWidth() / 2f, rocker.getHeight() / 2f);
        float c = rocker.getWidth() / 2f; // the drive screen has enlarged it under the finger
        for (int i = 0; i < 5; i++) {
            touch(rocker, MotionEvent.ACTION_MOVE, c + dx * 2 * c, c + dy * 2 * c);
        }
    }

    protected static void letGo(DriveActivity drive, int rockerId) {
        touch(drive.findViewById(rockerId), MotionEvent.ACTION_UP, 0, 0);
    }

    protected static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }

    /** Channels 1..n as the vehicle last received them. */
    protected static String channels(String flashid, int n) {
        return Arrays.toString(Arrays.copyOfRange(Backend.channels(flashid), 1, n + 1));
    }

    /** Real time passes (the stand-ins and the drive screen's helpers run on their own threads). */
    protected static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                idle();
            }
            try {
                Thread.sleep(Math.min(10, millis));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
