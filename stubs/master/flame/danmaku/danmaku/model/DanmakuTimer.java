// Stand-in for DanmakuFlameMaster (not served): the play time of a DanmakuView in milliseconds.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
