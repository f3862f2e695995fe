package com.garsalor.jingyuan.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

/**
 * Forward guide lines drawn over the video: two side lines from the far points (1 left, 2 right)
 * down to the near points (3 left, 4 right), joined by a line between the far points. Points are
 * in this view's pixels. Until a point is set it follows the default (reset) shape, which depends
 * on the view size.
 */
public class ForwardGuideLineView extends View {
    private final Point[] points = new Point[4];
    private final Point[] resetPoints = {new Point(), new Point(), new Point(), new Point()};
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ForwardGuideLineView(Context context) {
        super(context);
        init();
    }

    public ForwardGuideLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ForwardGuideLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePaint.setColor(Color.YELLOW);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A trapezoid in the lower half, narrow at the far end.
        resetPoints[0].set((int) (w * 0.35f), (int) (h * 0.45f));
        resetPoints[1].set((int) (w * 0.65f), (int) (h * 0.45f));
        resetPoints[2].set((int) (w * 0.15f), (int) (h * 0.95f));
        resetPoints[3].set((int) (w * 0.85f), (int) (h * 0.95f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Point p1 = point(0), p2 = point(1), p3 = point(2), p4 = point(3);
        canvas.drawLine(p1.x, p1.y, p3.x, p3.y, linePaint);
        canvas.drawLine(p2.x, p2.y, p4.x, p4.y, linePaint);
        canvas.drawLine(p1.x, p1.y, p2.x, p2.y, linePaint);
    }

    private Point point(int index) {
        return points[index] != null ? points[index] : resetPoints[index];
    }

    /**
     * Moves the given points; a null argument keeps that point.
     */
    public void updatePos(Point p1, Point p2, Point p3, Point p4) {
        Point[] updates = {p1, p2, p3, p4};
        for (int i = 0; i < updates.length; i++) {
            if (updates[i] != null) {
                points[i] = new Point(updates[i]);
            }
        }
        invalidate();
    }

    public Point getPoint1() {
        return new Point(point(0));
    }

    public Point getPoint2() {
        return new Point(point(1));
    }

    public Point getPoint3() {
        return new Point(point(2));
    }

    public Point getPoint4() {
        return new Point(point(3));
    }

    public Point getPointReset1() {
        return new Point(resetPoints[0]);
    }

    public Point getPointReset2() {
        return new Point(resetPoints[1]);
    }

    public Point getPointReset3() {
        return new Point(resetPoints[2]);
    }

    public Point getPointReset4() {
        return new Point(resetPoints[3]);
    }
}
