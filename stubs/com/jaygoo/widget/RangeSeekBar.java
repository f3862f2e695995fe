// Stand-in for RangeSeekBar 3.x (not served): a single-thumb seek bar over a float range. Setting
// the progress or dragging the thumb reports onRangeChanged(view, value, max, isFromUser).
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Only one thumb is drawn and moved here, while RangeSeekBar also offers a two-thumb range mode,
 * steps and a value indicator, none of which this stub has.
 */
public class RangeSeekBar extends View {

    private float min = 0;
    private float max = 100;
    private float value = 0;
    private OnRangeChangedListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attrs argument is never read, so layout attributes such as rsb_min and rsb_max have
        // no effect here, whereas RangeSeekBar takes its range and look from them.
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#D7D7D7"));
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#4BD962"));
        progressPaint.setStrokeWidth(2 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2 * density, 0, 0, Color.GRAY);
    }

    protected boolean isVertical() {
        return false;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets the range; the value is kept inside it. */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        value = clamp(value);
        invalidate();
    }

    /** Moves the thumb to value and reports it, not as from the user. */
    public void setProgress(float value) {
        this.value = clamp(value);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, this.value, max, false);
        }
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float thumbRadius() {
        return 8 * density;
    }

    /** Length of the track in pixels, between the thumb's end positions. */
    private float trackLength() {
        float size = isVertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(1, size - 2 * thumbRadius());
    }

    private float fraction() {
        return max > min ? (value - min) / (max - min) : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = thumbRadius();
        float pos = fraction() * trackLength();
        if (isVertical()) {
            float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
            float bottom = getHeight() - getPaddingBottom() - r;
            float top = getPaddingTop() + r;
            canvas.drawLine(x, top, x, bottom, trackPaint);
            canvas.drawLine(x, bottom - pos, x, bottom, progressPaint);
            canvas.drawCircle(x, bottom - pos, r, thumbPaint);
        } else {
            float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
            float left = getPaddingLeft() + r;
            float right = getWidth() - getPaddingRight() - r;
            canvas.drawLine(left, y, right, y, trackPaint);
            canvas.drawLine(left, y, left + pos, y, progressPaint);
            canvas.drawCircle(left + pos, y, r, thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                moveTo(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(MotionEvent event) {
        float r = thumbRadius();
        float pos = isVertical() ? getHeight() - getPaddingBottom() - r - event.getY()
                : event.getX() - getPaddingLeft() - r;
        float f = Math.max(0, Math.min(1, pos / trackLength()));
        float newValue = min + f * (max - min);
        if (newValue != value) {
            value = newValue;
            invalidate();
            if (listener != null) {
                listener.onRangeChanged(this, value, max, true);
            }
        }
    }
}
