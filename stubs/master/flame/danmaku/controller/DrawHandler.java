// Stand-in for DanmakuFlameMaster (not served): holder of the DanmakuView callback interface.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    public interface Callback {
        /** The view is ready to start. */
        void prepared();

        /** Each drawn frame, with the current play time. */
        void updateTimer(DanmakuTimer timer);

        /** An item is drawn for the first time. */
        void danmakuShown(BaseDanmaku danmaku);

        /** The last item on screen has left it. */
        void drawingFinished();
    }
}
