package com.garsalor.jingyuan.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.garsalor.jingyuan.R;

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
        // The same minus, box and plus as OrderEditTextView2
        LayoutInflater.from(getContext()).inflate(R.layout.order_edit, this);
        edit = findViewById(R.id.edit);
        edit.setText(String.valueOf(MIN));
        findViewById(R.id.delete).setOnClickListener(v -> step(-1));
        findViewById(R.id.add).setOnClickListener(v -> step(1));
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
