/*
 * Ring buffer over a fixed array that keeps the newest elements. enqueue never fails: when the
 * buffer is full it advances head and drops the oldest element. One slot always stays empty so
 * that full can be told apart from empty, which means it holds at most size - 1 elements.
 */
package com.garsalor.jingyuan.media.structBean;

/**
 * 环形覆盖队列
 */
public class CircularCoverQueue {

    private Object[] items; // 存储元素的数组
    private volatile int head; // 头索引
    private volatile int tail; // 尾索引
    private int size; // 环形队列大小

    /**
     * 环形队列
     *
     * @param size 总容量
     */
    public CircularCoverQueue(int size) {
        this.head = 0;
        this.tail = 0;
        this.size = size;
        this.items = new Object[size];
    }

    // 入队
    public boolean enqueue(Object item) {
        // With size 4, head 0 and tail 3, next wraps to 0 == head, so head moves to 1 and the item
        // at index 0 is lost.
        int next = (tail + 1) % size;
        if (next == head) {
            // 队列已满，头指针右移一个单位，覆盖旧数据
            head = (head + 1) % size;
        }
        items[tail] = item;
        tail = (tail + 1) % size;
        return true;
    }

    // 出队
    public Object dequeue() {
        if (head == tail) {
            return null; // 队列为空
        }
        Object item = items[head];
        head = (head + 1) % size;
        return item;
    }

    // 判断队列是否为空
    public boolean isEmpty() {
        return head == tail;
    }

    // 获取队列中当前元素数量
    public int getAvailableSize() {
        // Adding size keeps the result non-negative after wraparound: tail 1, head 3 and size 4
        // give 2.
        return (tail - head + size) % size;
    }

    /**
     * 清空队列
     */
    public void clear() {
        head = 0;
        tail = 0;
    }
}
