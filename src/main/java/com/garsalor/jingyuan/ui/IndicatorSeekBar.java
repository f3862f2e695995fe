package com.garsalor.jingyuan.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A SeekBar wrapped in a LinearLayout. Its listener also gets the x offset (px, from this view's
 * left edge) of the thumb's left side, which the callers use as the leftMargin of the value label
 * above the bar. The range is 0..android:max (standard attribute, default 100).
 */
public class IndicatorSeekBar extends LinearLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private SeekBar seekBar;
    private OnIndicatorSeekBarChangeListener onSeekBarChangeListener;
    private boolean listenerNotified;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int max = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
        init(max);
    }

    private void init(int max) {
        setOrientation(VERTICAL);
        seekBar = new SeekBar(getContext());
        seekBar.setMax(max);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onSeekBarChangeListener != null) {
                    listenerNotified = true;
                    onSeekBarChangeListener.onProgressChanged(seekBar, progress, getIndicatorOffset(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The label offset depends on the width, so a progress the listener has already seen is
        // reported again once the size is known (a setProgress before layout gives offset 0).
        if (listenerNotified && w != oldw) {
            post(() -> onSeekBarChangeListener.onProgressChanged(seekBar, seekBar.getProgress(),
                    getIndicatorOffset(seekBar.getProgress())));
        }
    }

    /**
     * Left side of the thumb for the given progress, in px from this view's left edge.
     */
    private float getIndicatorOffset(int progress) {
        int track = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        if (track <= 0 || seekBar.getMax() <= 0) {
            return 0;
        }
        int thumbWidth = seekBar.getThumb() == null ? 0 : seekBar.getThumb().getIntrinsicWidth();
        float thumbCentre = seekBar.getLeft() + seekBar.getPaddingLeft() + track * (float) progress / seekBar.getMax();
        return Math.max(0, thumbCentre - thumbWidth / 2f);
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setOnSeekBarChangeListener(OnIndicatorSeekBarChangeListener onSeekBarChangeListener) {
        this.onSeekBarChangeListener = onSeekBarChangeListener;
    }

    public interface OnIndicatorSeekBarChangeListener {
        /**
         * @param progressFloat x offset in px of the thumb's left side
         */
        void onProgressChanged(SeekBar seekBar, int progress, float progressFloat);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
