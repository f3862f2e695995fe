/*
 * Keeps the last value of each of eight channels in values and draws it into the matching
 * VerticalProgressBar. Each setter stores its value and redraws that one bar straight away. update
 * redraws all eight bars. setShow(true) also calls update, while setShow(false) only records the
 * flag and leaves the bars as they are. A channel with no value yet is never drawn, so its bar
 * keeps whatever it showed from the layout.
 */
package com.garsalor.jingyuan.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.garsalor.jingyuan.databinding.ViewOpencontrolMonitorBinding;

/**
 * Live values of channels 1..8 as vertical bars (view_opencontrol_monitor). A value of 1000 shows
 * an empty bar and 2000 a full one. The setters may be called from the control thread.
 */
public class MyOpenControlMonitorView extends LinearLayout {
    private ViewOpencontrolMonitorBinding binding;
    private VerticalProgressBar[] bars;
    /**
     * Marks a channel that has never received a value; a real value equal to Integer.MIN_VALUE
     * would be treated the same way.
     */
    private static final int NO_VALUE = Integer.MIN_VALUE;

    private final int[] values = {NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE};
    /**
     * volatile so a flag written on one thread is seen by getShow on another. Nothing else in this
     * class reads it.
     */
    private volatile boolean show;

    public MyOpenControlMonitorView(Context context) {
        super(context);
        init();
    }

    public MyOpenControlMonitorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = ViewOpencontrolMonitorBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Array order is channel order: index i is channel i+1, matching values and
        // setChannelNumN.
        bars = new VerticalProgressBar[]{binding.VPBar1, binding.VPBar2, binding.VPBar3, binding.VPBar4,
                binding.VPBar5, binding.VPBar6, binding.VPBar7, binding.VPBar8};
    }

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
        if (show) {
            update();
        }
    }

    /**
     * Redraws the bars from the last values received.
     */
    public void update() {
        // Bars still at NO_VALUE are skipped inside showChannel.
        for (int i = 0; i < bars.length; i++) {
            showChannel(i);
        }
    }

    private void setChannelNum(int index, int value) {
        values[index] = value;
        showChannel(index);
    }

    private void showChannel(int index) {
        int value = values[index];
        if (value == NO_VALUE) {
            // Keeps the bar's own "no value" text until a value arrives.
            return;
        }
        // Maps 1000..2000 onto 0..100. For example, 1500 gives 50 and 2150 gives 115, clamped to
        // 100. Integer division truncates toward zero, so 995 gives 0 and 900 gives -10, clamped
        // to 0.
        int progress = Math.max(0, Math.min(100, (value - 1000) / 10));
        // The label shows the raw value even when the bar is clamped.
        bars[index].setProgress(progress, String.valueOf(value));
    }

    public void setChannelNum1(int value) {
        // Each setChannelNumN writes to index N-1.
        setChannelNum(0, value);
    }

    public void setChannelNum2(int value) {
        setChannelNum(1, value);
    }

    public void setChannelNum3(int value) {
        setChannelNum(2, value);
    }

    public void setChannelNum4(int value) {
        setChannelNum(3, value);
    }

    public void setChannelNum5(int value) {
        setChannelNum(4, value);
    }

    public void setChannelNum6(int value) {
        setChannelNum(5, value);
    }

    public void setChannelNum7(int value) {
        setChannelNum(6, value);
    }

    public void setChannelNum8(int value) {
        setChannelNum(7, value);
    }
}
