/*
 * Launches the app, lets two seconds of app time pass, and then reports what is showing. The
 * report includes the activity's class name plus that of any dialog still showing, the non-empty
 * texts of both view trees, and a PNG with the dialog drawn centred over a dimmed activity. The
 * PNG path comes from the start.png system property, or target/start-screen.png when that property
 * is not set.
 */
package com.garsalor.jingyuan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start (not a test; run by start.sh): the app from its manifest launcher under Robolectric,
 * with the stand-ins running. Prints the visible texts of the screen it shows and writes a PNG of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppHarness {

    @Test
    public void start() throws Exception {
        Activity activity = startApp();
        advance(2000);
        waitFor("the start screen to settle", () -> true);
        View screen = activity.getWindow().getDecorView();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog counts only while it is showing. Otherwise top stays null, and only the
        // activity is printed and drawn.
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        System.out.println("== " + activity.getClass().getSimpleName() + (top != null ? " + " + dialog.getClass().getSimpleName() : ""));
        printTexts(screen);
        if (top != null) {
            printTexts(top);
        }
        int w = screen.getWidth(), h = screen.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (top != null) {
            // The activity is dimmed with 0x99 alpha black (about 60%), and the dialog is drawn
            // centred on it. For example, a 1080×1920 screen with a 900×600 dialog gives a
            // translate of (90, 660).
            canvas.drawColor(0x99000000);
            canvas.translate((w - top.getWidth()) / 2f, (h - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The file is written at quality 100; PNG is lossless, so that value has no effect on the
        // image.
        String png = System.getProperty("start.png", "target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png);
    }

    /**
     * Walks the tree depth-first and prints each non-empty TextView text in child order. A view
     * that is not shown cuts off its whole subtree.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
