// Stand-in for DanmakuFlameMaster (not served): a view that draws comment items over the video.
// Scrolling items cross the view from right to left on rotating lines; top items stay centred at
// the top for a while. No native code, no drawing cache.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {

    /** Time an item stays on screen at scroll speed factor 1. */
    private static final long DURATION = 3800;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Set<BaseDanmaku> shown = new HashSet<>();

    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private IDanmakus danmakus = new Danmakus();

    private volatile boolean prepared;
    private volatile boolean started;
    private volatile boolean paused;
    private long startUptime;
    private long pausedAt;
    private long pausedTotal;
    private boolean onScreen;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /**
     * Takes the parser's items and the settings, marks the view prepared and then reports
     * prepared() on the main thread.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        IDanmakus parsed = parser == null ? null : parser.getDanmakus();
        danmakus = parsed == null ? new Danmakus() : parsed;
        prepared = true;
        mainHandler.post(() -> {
            if (prepared && callback != null) {
                callback.prepared();
            }
        });
    }

    /** Accepted for compatibility; items are always drawn directly. */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void start() {
        started = true;
        paused = false;
        startUptime = SystemClock.uptimeMillis();
        pausedTotal = 0;
        postInvalidate();
    }

    /** Play time in ms since start(), not counting pauses; 0 before start. */
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        long now = paused ? pausedAt : SystemClock.uptimeMillis();
        return now - startUptime - pausedTotal;
    }

    /** Keeps the item; it is drawn from its time on. May be called from any thread. */
    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
        postInvalidate();
    }

    /** All items added since prepare, in order. */
    public List<BaseDanmaku> getDanmakus() {
        return danmakus.getItems();
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        if (started && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    public void resume() {
        if (started && paused) {
            paused = false;
            pausedTotal += SystemClock.uptimeMillis() - pausedAt;
            postInvalidate();
        }
    }

    /** Stops and drops all items; prepare is needed again. */
    public void release() {
        prepared = false;
        started = false;
        paused = false;
        danmakus.clear();
        shown.clear();
        mainHandler.removeCallbacksAndMessages(null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || config == null || getVisibility() != VISIBLE) {
            return;
        }
        long now = getCurrentTime();
        long duration = (long) (DURATION * config.getScrollSpeedFactor());
        BaseCacheStuffer stuffer = config.getCacheStuffer();
        int margin = config.getDanmakuMargin();
        int scrollLines = 0;
        int topLines = 0;
        boolean anyOnScreen = false;
        boolean anyPending = false;
        for (BaseDanmaku item : danmakus.getItems()) {
            boolean scroll = item.getType() == BaseDanmaku.TYPE_SCROLL_RL;
            // Lines are handed out in turn, so each item keeps the line of its place in the list.
            int line = scroll ? scrollLines++ : topLines++;
            long elapsed = now - item.getTime();
            if (elapsed < 0) {
                anyPending = true;
                continue;
            }
            if (elapsed > duration) {
                continue;
            }
            textPaint.setTextSize(item.textSize);
            textPaint.setColor(0xFF000000 | item.textColor);
            stuffer.measure(item, textPaint);
            float lineHeight = item.paintHeight + margin;
            int maxLines = Math.max(1, Math.min(config.getMaximumLines(item.getType()),
                    (int) (getHeight() / Math.max(1, lineHeight))));
            float top = (line % maxLines) * lineHeight;
            float left = scroll
                    ? getWidth() - (getWidth() + item.paintWidth) * elapsed / duration
                    : (getWidth() - item.paintWidth) / 2;
            stuffer.drawDanmaku(item, canvas, left, top, textPaint);
            anyOnScreen = true;
            if (shown.add(item) && callback != null) {
                callback.danmakuShown(item);
            }
        }
        timer.currMillisecond = now;
        if (callback != null) {
            callback.updateTimer(timer);
            if (onScreen && !anyOnScreen) {
                callback.drawingFinished();
            }
        }
        onScreen = anyOnScreen;
        // Frames go on while something is on screen or still to come; addDanmaku restarts them.
        if (!paused && (anyOnScreen || anyPending)) {
            postInvalidateDelayed(Math.max(1, config.getFrameUpdateRate()));
        }
    }
}
