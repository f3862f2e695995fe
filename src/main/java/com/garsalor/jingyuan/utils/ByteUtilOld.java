package com.garsalor.jingyuan.utils;

/**
 * Older byte helper kept for the packet assembly in the rocker helpers.
 */
public class ByteUtilOld {

    /**
     * Returns a new array holding a followed by b.
     */
    public static byte[] byteMerger(byte[] a, byte[] b) {
        return ByteUtil.byteMerger(a, b);
    }
}
