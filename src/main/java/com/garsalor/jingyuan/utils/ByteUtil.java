package com.garsalor.jingyuan.utils;

/**
 * Byte helpers for the UDP/TCP/BLE protocols. In the conversions the flag littleEndian puts the
 * least significant byte first; false gives network (big-endian) order, which the control frames
 * use, the same order JavaStruct packs their headers in.
 */
public class ByteUtil {

    /**
     * "1A1B" -> {0x1A, 0x1B}. An odd-length string is read as if it had a leading '0'.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            result[i] = (byte) ((high << 4) | low);
        }
        return result;
    }

    /**
     * The low len bytes of value.
     */
    public static byte[] intToBytes(int value, int len, boolean littleEndian) {
        return longToBytes(value, len, littleEndian);
    }

    /**
     * The low len bytes of value.
     */
    public static byte[] longToBytes(long value, int len, boolean littleEndian) {
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            byte b = (byte) (value >> (8 * i));
            if (littleEndian) {
                result[i] = b;
            } else {
                result[len - 1 - i] = b;
            }
        }
        return result;
    }

    public static long bytesToInt64(byte[] src, int offset, boolean littleEndian) {
        return toLong(src, offset, 8, littleEndian);
    }

    public static int bytesToUint16(byte[] src, int offset, boolean littleEndian) {
        return (int) toLong(src, offset, 2, littleEndian);
    }

    private static long toLong(byte[] src, int offset, int len, boolean littleEndian) {
        long value = 0;
        for (int i = 0; i < len; i++) {
            int index = littleEndian ? offset + len - 1 - i : offset + i;
            value = (value << 8) | (src[index] & 0xFF);
        }
        return value;
    }

    /**
     * Unsigned value 0..255 of a byte.
     */
    public static short byte2Uint8(byte b) {
        return (short) (b & 0xFF);
    }

    /**
     * Returns a new array holding a followed by b.
     */
    public static byte[] byteMerger(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * Copy of count bytes of src starting at begin.
     */
    public static byte[] subByte(byte[] src, int begin, int count) {
        byte[] result = new byte[count];
        System.arraycopy(src, begin, result, 0, count);
        return result;
    }

    /**
     * Low 8 bits of the sum of all bytes, taken as unsigned.
     */
    public static byte makeChecksum(byte[] data) {
        int sum = 0;
        for (byte b : data) {
            sum += b & 0xFF;
        }
        return (byte) sum;
    }

    /**
     * Payload length carried in the first two bytes (big-endian) of a TCP video frame.
     */
    public static int getMessageLen(byte[] header) {
        return bytesToUint16(header, 0, false);
    }
}
