package com.garsalor.jingyuan.utils;

/**
 * Older byte helper kept for the packet assembly in the rocker helpers.
 */
public class ByteUtilOld {

    /**
     * Returns a new array holding a followed by b.
     */
    public static byte[] byteMerger(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }
}
