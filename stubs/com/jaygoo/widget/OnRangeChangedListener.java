// Stand-in for RangeSeekBar 3.x (not served): listener of a RangeSeekBar's value and touches.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    /** leftValue is the current value; rightValue the range's maximum. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
