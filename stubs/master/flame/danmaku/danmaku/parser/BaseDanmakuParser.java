// Stand-in for DanmakuFlameMaster (not served): supplies the items a DanmakuView starts with.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {

    public BaseDanmakuParser() {
    }

    protected abstract IDanmakus parse();

    /** The parsed items, read by DanmakuView.prepare. */
    public IDanmakus getDanmakus() {
        return parse();
    }
}
