/*
 * Custom view that fills a bar from the bottom up to a 0–100 percentage, outlines the whole view
 * in grey, and draws a text label near the top of the fill. setProgress stores both values and
 * calls postInvalidate, so it may be called from a non-UI thread. onDraw turns the progress into a
 * y coordinate using the size saved in onMeasure.
 */
package com.garsalor.jingyuan.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class VerticalProgressBar extends View {
    private Paint paint;
    private Paint paintLine;
    private Paint paintText;

    /**
     * Drawn as the label until setProgress supplies one.
     */
    private String num="暂 无";

    public VerticalProgressBar(Context context) {
        super(context);
        init();
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.rgb(38, 231, 245));
        paintLine = new Paint();
        int color=Color.parseColor("#FFD0D0D0");
        paintLine.setColor(color);

        paintText = new Paint();
        int color2=Color.parseColor("#FF044952");
        paintText.setColor(color2);
        paintText.setAntiAlias(true);
        paintText.setStyle(Paint.Style.FILL);
        paintText.setTextSize(30);
    }

    private int width;
    private int height;

    private int progress;

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // One less than the measured size, so the outline lines drawn at x = width and y = height
        // fall on the view's last pixel column and row.
        width = this.getMeasuredWidth()-1;
        height = this.getMeasuredHeight()-1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: height 199 and progress 25 give y = 199 − 0.25 × 199 = 149.25, so the bottom
        // quarter is filled. Progress 0 gives y = height (nothing filled), and 100 gives y = 0
        // (full).
        float y = height - progress / 100f * height;
        canvas.drawRect(0, y, width, height, paint);
        canvas.drawLine(0,0,width,0,paintLine);
        canvas.drawLine(0,0,0,height,paintLine);
        canvas.drawLine(width,0,width,height,paintLine);
        canvas.drawLine(0,height,width,height,paintLine);
        String text=""+num;
        // Puts the text baseline 25 px below the top of the fill, about one line of the 30 px
        // text. When the fill is thinner than that (e.g. progress 0 gives y = height), the
        // baseline is clamped to height − 2 so the label stays inside the outline.
        float dy=y+25;
        if (dy>height){
            dy=height-2;
        }
        canvas.drawText(text, 0, dy, paintText);
        super.onDraw(canvas);
    }

    private int getTextWidth(String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        int w = rect.width();
        return w;
    }

    public void setProgress(int progress,String num) {
        this.progress = progress;
        this.num=num;
        postInvalidate();
    }
}
