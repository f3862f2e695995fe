/*
 * Puts the clear icon in the right-hand compound drawable slot, and recomputes it on every focus
 * change and every text change. onTouchEvent treats a release over that slot as a tap on the icon,
 * using the bounds set in init to find where the icon starts.
 */
package com.garsalor.jingyuan.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at its end. The icon shows while the field has focus and text, and a
 * tap on it empties the field.
 */
public class CleanableEditText extends EditText {
    private Drawable clearDrawable;

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A system drawable sized to the text height, so a 42px text size gives a 42x42 icon.
        // setCompoundDrawables needs these bounds set, since it uses them as given.
        clearDrawable = getContext().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        clearDrawable.setBounds(0, 0, size, size);
        // This replaces any focus listener set earlier. A caller who sets its own later would stop
        // the icon from updating on focus change.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // Sets the starting state; a new view normally has no focus, so the icon starts hidden.
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables as they are and changes only slot 2 (right).
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is checked, and only while the icon is shown. Down and move events
        // still reach super.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon sits between the right padding and the right edge.
            int iconStart = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            // With width 500, paddingRight 20 and a 42px icon, a release at x 438..480 clears the
            // field. Returning true keeps super from seeing this release.
            if (event.getX() >= iconStart && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
