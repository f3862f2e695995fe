// Stand-in for DanmakuFlameMaster (not served): one comment item shown over the video.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    /** Scrolls from right to left. */
    public static final int TYPE_SCROLL_RL = 1;
    /** Stays centred at the top. */
    public static final int TYPE_FIX_TOP = 5;

    private final int type;
    private long time;

    public CharSequence text;
    public int padding;
    /** 1: always shown; 0: may be dropped when crowded. */
    public byte priority;
    public boolean isLive;
    public float textSize;
    public int textColor;
    public Object tag;
    /** Size of the drawn item, set when it is measured for drawing. */
    public float paintWidth;
    public float paintHeight;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Play time, in ms, at which the item appears. */
    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
