package com.garsalor.jingyuan.bean;

import com.garsalor.jingyuan.https.struct.StructClass;
import com.garsalor.jingyuan.media.structBean.VideoStruct;

/**
 * Header in front of control and voice UDP packets: the same 35-byte header as the relays'
 * heartbeat, {@link VideoStruct}.
 */
@StructClass
public class HeadStruct extends VideoStruct {
}
