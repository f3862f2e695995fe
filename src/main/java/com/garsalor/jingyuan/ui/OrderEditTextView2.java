/*
 * A quantity stepper that inflates a layout with an add button, a delete button and a text field,
 * and keeps the field's integer between MIN and max. The two buttons step the value by one in
 * onClick. Typed text is clamped by a TextWatcher registered in init, which then passes the
 * field's text to the optional callback. Bounds default to 5000 and 100, or come from styled
 * attributes in the XML constructor before init runs, so the initial text is the configured MIN.
 * Every later write to the field, from the buttons or from setText, goes through the watcher and
 * reaches the callback.
 */
package com.garsalor.jingyuan.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.utils.StringUtils;

public class OrderEditTextView2 extends FrameLayout implements View.OnClickListener {
    private View add;
    private View del;
    private EditText edit;
    private int max = 5000;
    private int MIN = 100;
    public boolean canToast = true;

    /**
     * Only later edits see the new bound; the current text is not re-checked until the field next
     * changes.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setMIN(int MIN) {
        this.MIN = MIN;
    }

    public void setTextColor(int color) {
        edit.setTextColor(color);
    }

    public OrderEditTextView2(Context context) {
        super(context);
        init();
    }

    public OrderEditTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bounds are read before init() because init writes MIN into the field. Index 0 feeds max
        // and index 1 feeds MIN, with the same defaults as the field initialisers.
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.OrderEditTextView2);
        max = attr.getInteger(0, 5000);
        MIN = attr.getInteger(1, 100);
        attr.recycle();
        init();
    }

    public void init() {
        // Inflating with a null parent drops the root's layout attributes, so addView gives the
        // content FrameLayout's default params.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.order_edit, null);
        addView(rootView);
        add = findViewById(R.id.add);
        del = findViewById(R.id.delete);
        edit = (EditText) findViewById(R.id.edit);
        // The text is set before the watcher is attached, so the initial MIN triggers neither
        // clamping nor the callback.
        edit.setText(String.valueOf(MIN));
        add.setOnClickListener(this);
        del.setOnClickListener(this);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText below re-enters this watcher, and the second pass finds an in-range
                // value and stops. This string is read before clamping, so the callback below
                // re-reads the field to report the clamped text rather than this one.
                String charSequence = edit.getText().toString();
                // Empty text is left alone so the field can be cleared while typing. The callback
                // still receives "". So is a value below MIN with fewer digits than MIN, which more
                // keys can still make valid.
                if (!TextUtils.isEmpty(charSequence)) {
                    // Text that fails the numeric check is replaced by MIN.
                    if (StringUtils.isNum(charSequence)) {
                        int p = Integer.parseInt(charSequence);
                        // With max 5000, typing "6000" rewrites the field to "5000". The toast
                        // shows only when the field is visible and canToast is true.
                        if (p > max) {
                            edit.setText(String.valueOf(max));
                            if (edit.getVisibility() == View.VISIBLE&&canToast) {
                                Toast.makeText(getContext(), "最大为" + max, Toast.LENGTH_SHORT).show();
                            }
                        } else if (p < MIN && charSequence.length() >= String.valueOf(MIN).length()) {
                            edit.setText(String.valueOf(MIN));
                        }
                    } else {
                        edit.setText(String.valueOf(MIN));
                    }
                }
                if (callback != null) {
                    callback.OnCallBack(edit.getText().toString());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // This string is read only to test for emptiness. Each branch parses the field again.
        String result = edit.getText().toString();
        switch (v.getId()) {
            case R.id.add:
                if (!TextUtils.isEmpty(result)) {
                    int p = Integer.parseInt(edit.getText().toString());
                    // At the limit nothing changes and a toast shows max. Unlike the watcher's
                    // toast, this one ignores canToast and visibility.
                    if (p < max) {
                        edit.setText(String.valueOf(p + 1));
                    } else {
                        Toast.makeText(getContext(), "最大为" + max, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    this.edit.setText(String.valueOf(MIN));
                }
                break;
            case R.id.delete:
                if (!TextUtils.isEmpty(result)) {
                    int p = Integer.parseInt(this.edit.getText().toString());
                    // With MIN 100, 101 steps to "100". At 100 the field is rewritten to "100", so
                    // the value looks unchanged but the watcher and callback still run.
                    if ((p - 1) < MIN) {
                        this.edit.setText(String.valueOf(MIN));
                    } else {
                        if (p > MIN) {
                            this.edit.setText(String.valueOf(p - 1));
                        }
                    }
                } else {
                    this.edit.setText(String.valueOf(MIN));
                }
                break;
        }
        // Keeps the caret after the last digit once a button has rewritten the text.
        edit.setSelection(edit.getText().length());
    }


    /**
     * 设置数量
     */
    public void setText(String number) {
        // Null or empty input falls back to MIN. Any other string is written as given and then
        // clamped by the watcher.
        if (!TextUtils.isEmpty(number)) {
            edit.setText(number);
        } else {
            edit.setText(String.valueOf(MIN));
        }
    }

    /**
     * 获取数量
     */
    public String getText() {
        return edit.getText().toString();
    }

    /**
     * This stays null until setOnOrderEditCallBack is called. The watcher checks for null before
     * reporting.
     */
    private OnOrderEditCallBack callback;

    public void setOnOrderEditCallBack(OnOrderEditCallBack callback) {
        this.callback = callback;
    }

    /**
     * Receives the field's text after any clamping, which may be "" while the user is clearing the
     * field.
     */
    public interface OnOrderEditCallBack {
        void OnCallBack(String result);
    }
}
