// Stand-in for DanmakuFlameMaster (not served): a collection of danmaku items.
package master.flame.danmaku.danmaku.model;

import java.util.List;

public interface IDanmakus {
    void addItem(BaseDanmaku item);

    /** A snapshot of the items, in the order added. */
    List<BaseDanmaku> getItems();

    void clear();
}
