/*
 * Draws a translucent cyan disc with a white outline, 24dp square unless its layout gives an exact
 * size. On touch-down it records how far the finger is from the view's x/y. Each move then places
 * the view at the finger minus that offset, clamped so the whole view stays inside its parent, and
 * reports the integer position. While a drag is running, the parent is asked not to take over the
 * touch stream. On release or cancel, the parent is allowed to take it back.
 */
package com.garsalor.jingyuan.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garsalor.jingyuan.utils.CommonUtil;

/**
 * Round handle that follows the finger inside its parent's bounds. Its position is its x/y in the
 * parent (top-left corner), the same value the callers give to setX/setY, and every move reports
 * it through OnPositionChangeListener.
 */
public class DragView extends View {
    /**
     * Preferred size. resolveSize lets an exact layout size win and caps it under an at-most
     * limit.
     */
    private static final int DEFAULT_SIZE_DP = 24;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Finger-to-corner distance from touch-down. Keeping it means the handle moves with the finger
     * instead of jumping its top-left corner under it.
     */
    private float downOffsetX, downOffsetY;
    private OnPositionChangeListener onPositionChangeListener;

    public DragView(Context context) {
        super(context);
        init();
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        fillPaint.setColor(Color.argb(160, 38, 231, 245));
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(3);
    }

    public void setOnPositionChangeListener(OnPositionChangeListener onPositionChangeListener) {
        this.onPositionChangeListener = onPositionChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = CommonUtil.dp2px(DEFAULT_SIZE_DP);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Shrinking the radius by 2 keeps the 3px stroke, which spreads 1.5px each side of the
        // circle, inside the view's bounds.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - 2, fillPaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - 2, strokePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based and getX is parent-based. Their difference
                // stays constant while the parent does not move. A down at raw 300 with getX 280
                // gives offset 20, and a later move to raw 350 places x at 330.
                downOffsetX = event.getRawX() - getX();
                downOffsetY = event.getRawY() - getY();
                // Keeps a scrolling parent from stealing the move events once the drag has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX() - downOffsetX;
                float y = event.getRawY() - downOffsetY;
                View parent = (View) getParent();
                // Kept fully inside the parent.
                x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
                y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                setX(x);
                setY(y);
                if (onPositionChangeListener != null) {
                    // The cast truncates, so x 12.7 is reported as 12 while the view itself sits
                    // at 12.7.
                    onPositionChangeListener.onPositionChange((int) x, (int) y);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Hands touch interception back to the parent once the finger lifts or the gesture
                // is cancelled.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnPositionChangeListener {
        void onPositionChange(int x, int y);
    }
}
