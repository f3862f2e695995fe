/*
 * Sets up a danmaku view for comments added while it runs, and adds text items to it. initDanmaku
 * sets line limits and overlap rules, draws backgrounds through the inner cache stuffer, prepares
 * the view with an empty parser and starts it once it is prepared. addDanmaku creates a
 * right-to-left scrolling item timed 500 ms ahead of the view's clock. Its tag holds the int type
 * that drawBackground reads to choose a color, so every item drawn here needs an Integer tag.
 */
package com.garsalor.jingyuan.utils;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.HashMap;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmakuTool {

    /**
     * These sizes are converted when the class first loads, through CommonUtil.dp2px and its
     * shared context, so CommonUtil.init must already have run by then.
     */
    private static final int textSize = CommonUtil.dp2px(15);
    private static final int padding = CommonUtil.dp2px(13);
    private static final int paddingReduce =  CommonUtil.dp2px(3);
    private static final int margin =  CommonUtil.dp2px(13);

    /**
     * 彈幕配置參數
     *
     * @param context 上下文
     * @param mContext 上下文變量
     * @param danmakuView DanmakuView
     */
    public static void initDanmaku(Activity context, DanmakuContext mContext, DanmakuView danmakuView) {
//        設置最大顯示行數
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Limits right-to-left scrolling items to 5 lines on screen.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5); //滚动弹幕最大显示5行
//        设置防显示密度：弹幕重叠等级处理

        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        // Turns on overlap prevention for scrolling items and items fixed at the top.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
//      設置背景
        mContext.setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(2f)
                .setCacheStuffer(new BackgroundCacheStuffer(), null) // 绘制背景使用
                .setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(margin);
        // Frame interval in milliseconds, taken from the display refresh rate: 60 Hz gives 1000/60
        // = 16.67, stored as 16, and 120 Hz gives 8.
        long frameRate = (long) (1000f / context.getWindowManager().getDefaultDisplay().getRefreshRate());
        mContext.setFrameUpateRate((int) frameRate);
        // The parser returns an empty collection, so the view starts with no items and only
        // addDanmaku fills it.
        BaseDanmakuParser danmakuParser = getDefaultDanmakuParser();
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void updateTimer(DanmakuTimer timer) {
            }
            @Override
            public void drawingFinished() {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void prepared() {
                // Playback starts only after the view reports that preparation has finished.
                danmakuView.start();
            }
        });
//        初始化彈幕
        danmakuView.prepare(danmakuParser, mContext);
        danmakuView.enableDanmakuDrawingCache(true);
    }

    /**
     * 添加彈幕
     *
     * @param mContext 上下文變量
     * @param danmakuView DanmakuView
     * @param text text
     */
    public static void addDanmaku(DanmakuContext mContext, DanmakuView danmakuView, String text, int type) {
        // The item is always a right-to-left scrolling one whatever type is passed; type only goes
        // into the tag. If the factory returns null, the text is dropped without an error.
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null) {
            return;
        }
        danmaku.text = text;
        danmaku.padding = padding;
        danmaku.priority = 0;  // 1:一定会发送, 0:可能会被吞
        danmaku.isLive = true;
        // Schedules the item 500 ms after the view's current time.
        danmaku.setTime(danmakuView.getCurrentTime() + 500);
        danmaku.textSize = textSize;
        danmaku.textColor = 0xFFFFFF;
        // drawBackground reads this back to pick the background color.
        danmaku.tag = type;
        danmakuView.addDanmaku(danmaku);
    }

    private static BaseDanmakuParser getDefaultDanmakuParser() {
        return new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    private static class BackgroundCacheStuffer extends SpannedCacheStuffer {

        /**
         * One Paint is reused for every background instead of allocating one for each item.
         */
        final Paint paint = new Paint();

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        }
        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {

            //            背景色
            int color = 0x50000000;
            // Unboxing the tag throws if it is null or not an Integer. Type 0 gets translucent
            // black, and any other value gets 0xCC1890FF.
            int type = (int)danmaku.tag;
            if(type==0){
                color = 0x50000000;
            }else{
                color = 0xCC1890FF;
            }
            paint.setColor(color);
            // The rectangle is inset by paddingReduce at the top and bottom, with corners of
            // radius padding*2. At density 2 that is a 6 px inset and a 52 px radius, so an item
            // 80 px high gets a 68 px background.
            canvas.drawRoundRect(left, top + paddingReduce, left + danmaku.paintWidth, top + danmaku.paintHeight - paddingReduce, padding*2, padding*2, paint);
        }
    }

}
