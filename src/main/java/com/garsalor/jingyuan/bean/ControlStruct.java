package com.garsalor.jingyuan.bean;

import com.garsalor.jingyuan.https.struct.StructClass;
import com.garsalor.jingyuan.https.struct.StructField;

/**
 * One channel value in a control packet: magic 1A 1B (2 bytes), channel (1), period (2),
 * value (2), crc (1): 8 bytes. The caller sets crc to the checksum of the first 7 bytes.
 */
@StructClass
public class ControlStruct {
    @StructField(order = 0)
    public byte[] magic = new byte[2];
    @StructField(order = 1)
    public byte[] channel = new byte[1];
    @StructField(order = 2)
    public byte[] period = new byte[2];
    @StructField(order = 3)
    public byte[] value = new byte[2];
    @StructField(order = 4)
    public byte crc;
}
