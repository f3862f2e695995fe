package com.garsalor.jingyuan.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsalor.jingyuan.utils.CommonUtil;

/**
 * Placeholder for an empty list: an image above one or two centred lines of text. Image sizes are
 * given in dp.
 */
public class EmptyView extends LinearLayout {
    private ImageView ivImage;
    private TextView tvText;
    private TextView tvText2;

    public EmptyView(Context context) {
        super(context);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        ivImage = new ImageView(getContext());
        ivImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(ivImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvText = createText(14, Color.parseColor("#999999"));
        tvText2 = createText(12, Color.parseColor("#999999"));
        tvText2.setVisibility(GONE);
    }

    private TextView createText(int sizeSp, int color) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = CommonUtil.dp2px(10);
        addView(textView, params);
        return textView;
    }

    /**
     * Image at its own size with one line of text.
     */
    public void setData(int imageRes, String text) {
        ivImage.setImageResource(imageRes);
        ivImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvText.setText(text);
        tvText2.setVisibility(GONE);
    }

    /**
     * Image of widthDp x heightDp with one line of text.
     */
    public void setData(int imageRes, String text, int widthDp, int heightDp) {
        setData(imageRes, text, null, widthDp, heightDp);
    }

    /**
     * Image of widthDp x heightDp with a text and a second, smaller text (hidden when empty).
     */
    public void setData(int imageRes, String text, String text2, int widthDp, int heightDp) {
        ivImage.setImageResource(imageRes);
        ivImage.setLayoutParams(new LayoutParams(CommonUtil.dp2px(widthDp), CommonUtil.dp2px(heightDp)));
        tvText.setText(text);
        if (TextUtils.isEmpty(text2)) {
            tvText2.setVisibility(GONE);
        } else {
            tvText2.setText(text2);
            tvText2.setVisibility(View.VISIBLE);
        }
    }
}
