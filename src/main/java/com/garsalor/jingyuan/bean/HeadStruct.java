package com.garsalor.jingyuan.bean;

import com.garsalor.jingyuan.https.struct.StructClass;
import com.garsalor.jingyuan.https.struct.StructField;

/**
 * Header in front of control and voice UDP packets: magic "wintop" (6 bytes), uuid (16),
 * type (1), flashid (8), random (2), key (2): 35 bytes. Arrays are packed at their current length.
 */
@StructClass
public class HeadStruct {
    @StructField(order = 0)
    public byte[] magic = new byte[6];
    @StructField(order = 1)
    public byte[] uuid = new byte[16];
    @StructField(order = 2)
    public byte type;
    @StructField(order = 3)
    public byte[] flashid = new byte[8];
    @StructField(order = 4)
    public byte[] random = new byte[2];
    @StructField(order = 5)
    public byte[] key = new byte[2];
}
