package com.garsalor.jingyuan.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.utils.StringUtils;

/**
 * Button of the self-defined control panel. It holds up to three channel values and reports the
 * value of its new state through changeClick:
 * - type 4 (io_two_fixed): each tap switches between state one and state two;
 * - type 5 (io_three_fixed): each tap steps one, two, three, one...;
 * - any other type (3, io_two): held down it is state two, released it is state one.
 * Icon N (1..8) is shown white in state one and blue in the other states; for three-state buttons
 * the state number is shown below it.
 */
public class MyOpenControlCheckBox extends LinearLayout {
    private static final int[] WHITE_ICONS = {R.mipmap.icon_button_white_1, R.mipmap.icon_button_white_2,
            R.mipmap.icon_button_white_3, R.mipmap.icon_button_white_4, R.mipmap.icon_button_white_5,
            R.mipmap.icon_button_white_6, R.mipmap.icon_button_white_7, R.mipmap.icon_button_white_8};
    private static final int TYPE_TWO_FIXED = 4;
    private static final int TYPE_THREE_FIXED = 5;

    private ImageView ivIcon;
    private TextView tvState;
    private int buttonType;
    private int imageType;
    private final int[] stateValues = new int[3];
    /** 0, 1 or 2 for state one, two or three. */
    private int state;
    private onMyControlCheckClickListener listener;

    public MyOpenControlCheckBox(Context context) {
        super(context);
        init();
    }

    public MyOpenControlCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ivIcon = new ImageView(getContext());
        ivIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(ivIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvState = new TextView(getContext());
        tvState.setTextColor(Color.WHITE);
        tvState.setTextSize(10);
        tvState.setVisibility(GONE);
        addView(tvState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnTopBarClickListener(onMyControlCheckClickListener listener) {
        this.listener = listener;
    }

    /**
     * 3 io_two (momentary), 4 io_two_fixed, 5 io_three_fixed.
     */
    public void setButtonType(int type) {
        buttonType = type;
        refresh();
    }

    /**
     * Icon number 1..8; any other number shows no icon.
     */
    public void setImageType(int type) {
        imageType = type;
        refresh();
    }

    /**
     * The three state values; the state whose value equals defaultValue (first match) becomes the
     * current one, state one if none matches.
     */
    public void setValue(int defaultValue, int stateOne, int stateTwo, int stateThree) {
        stateValues[0] = stateOne;
        stateValues[1] = stateTwo;
        stateValues[2] = stateThree;
        state = 0;
        for (int i = 0; i < stateCount(); i++) {
            if (stateValues[i] == defaultValue) {
                state = i;
                break;
            }
        }
        refresh();
    }

    private int stateCount() {
        return buttonType == TYPE_THREE_FIXED ? 3 : 2;
    }

    private void refresh() {
        if (imageType >= 1 && imageType <= WHITE_ICONS.length) {
            ivIcon.setImageResource(state == 0 ? WHITE_ICONS[imageType - 1] : StringUtils.getImage(imageType));
        } else {
            ivIcon.setImageDrawable(null);
        }
        tvState.setVisibility(buttonType == TYPE_THREE_FIXED ? VISIBLE : GONE);
        tvState.setText(String.valueOf(state + 1));
    }

    private void changeState(int newState) {
        state = newState;
        refresh();
        if (listener != null) {
            listener.changeClick(stateValues[state]);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        boolean fixed = buttonType == TYPE_TWO_FIXED || buttonType == TYPE_THREE_FIXED;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!fixed) {
                    changeState(1);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (fixed) {
                    changeState((state + 1) % stateCount());
                } else {
                    changeState(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (!fixed) {
                    changeState(0);
                }
                return true;
            default:
                return true;
        }
    }

    public interface onMyControlCheckClickListener {
        /**
         * @param isChecked the channel value of the new state
         */
        void changeClick(int isChecked);
    }
}
