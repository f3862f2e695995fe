package com.garsalor.jingyuan.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number stepper (minus, edit box, plus) for a mixing proportion in percent. The value is held
 * within MIN..max (0..100) and read back as an int.
 */
public class OrderEditTextView extends FrameLayout {
    private EditText edit;
    private int max = 100;
    private int MIN = 0;

    public OrderEditTextView(Context context) {
        super(context);
        init();
    }

    public OrderEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);

        TextView del = createStepButton("-");
        edit = new EditText(getContext());
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setGravity(Gravity.CENTER);
        edit.setSingleLine(true);
        edit.setText(String.valueOf(MIN));
        TextView add = createStepButton("+");

        row.addView(del, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        row.addView(edit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(add, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        del.setOnClickListener(v -> step(-1));
        add.setOnClickListener(v -> step(1));
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is allowed while typing; anything else is clamped into MIN..max.
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                if (!isDigits(text)) {
                    edit.setText(String.valueOf(MIN));
                } else if (text.length() > 9 || Integer.parseInt(text) > max) {
                    edit.setText(String.valueOf(max));
                } else if (Integer.parseInt(text) < MIN) {
                    edit.setText(String.valueOf(MIN));
                }
            }
        });
    }

    private TextView createStepButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(18);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (getResources().getDisplayMetrics().density * 10);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    private void step(int delta) {
        int value = Math.max(MIN, Math.min(max, getText() + delta));
        edit.setText(String.valueOf(value));
        edit.setSelection(edit.getText().length());
    }

    /**
     * Sets the value; null or empty sets MIN. The text is clamped like typed text.
     */
    public void setText(String number) {
        if (!TextUtils.isEmpty(number)) {
            edit.setText(number);
        } else {
            edit.setText(String.valueOf(MIN));
        }
    }

    /**
     * The current value; empty text counts as MIN.
     */
    public int getText() {
        String text = edit.getText().toString();
        if (!isDigits(text)) {
            return MIN;
        }
        return text.length() > 9 ? max : Integer.parseInt(text);
    }

    private static boolean isDigits(String text) {
        return text.matches("[0-9]+");
    }
}
