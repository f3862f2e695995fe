/*
 * Wraps each audio payload in a packed HeadStruct header and sends it as a single UDP datagram.
 * init fixes the per-stream header fields. sendUdp refreshes the random and key fields, packs the
 * header big-endian ahead of the payload, and opens the socket and resolves the host when needed.
 * close discards both, so the next send reopens and re-resolves.
 */
package com.garsalor.jingyuan.media.record;

import android.text.TextUtils;

import com.garsalor.jingyuan.bean.HeadStruct;
import com.garsalor.jingyuan.https.struct.JavaStruct;
import com.garsalor.jingyuan.utils.ByteUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.SignatureUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteOrder;

public class AudioRecordUDPClient {

    public static final String TAG = "AudioRecordUDP";

    private HeadStruct headStruct;
    private DatagramSocket socket;
    private InetAddress host;
    private String ipOrDomain;
    private int dstPort;


    /**
     * dstPort must parse as an int, or init throws NumberFormatException; uuid is read as hex once
     * its dashes are removed.
     */
    public void init(String ipOrDomain, String dstPort, String uuid){
        this.ipOrDomain = ipOrDomain;
        this.dstPort = Integer.parseInt(dstPort);


        headStruct = new HeadStruct();
        headStruct.magic = "wintop".getBytes();
        headStruct.uuid = ByteUtil.hexToBytes(uuid.replace("-", ""));
        headStruct.type = 2;
        String control_TOKEN = SPUtils.getInstance().getCONTROL_TOKEN();
        // flashid uses the stored control token when one exists, otherwise a random
        // eight-character value.
        if(!TextUtils.isEmpty(control_TOKEN)){
            headStruct.flashid = control_TOKEN.getBytes();
        }else {
            String stringRandom =  SignatureUtil.getRandomNumLetter(8);
            headStruct.flashid = stringRandom.getBytes();
            //随机 flashid 的前两字节固定为 0x00 0x01
            headStruct.flashid[0] = 0x00;
            headStruct.flashid[1] = 0x01;
        }


    }

    public void sendUdp(byte[] dataByte) {
        try {
            // Every packet gets two new random characters and a key taken from the first two
            // characters of getMd5Value("any" + those characters + "wintop"), so consecutive
            // headers differ.
            String randomTwo = SignatureUtil.getRandomNumLetter(2);
            String md52 = SignatureUtil.getMd5Value("any" + randomTwo + "wintop").substring(0, 2);
            headStruct.random = randomTwo.getBytes();
            headStruct.key = md52.getBytes();
            byte[] struct = JavaStruct.pack(headStruct, ByteOrder.BIG_ENDIAN);

            byte[] finalData = ByteUtil.byteMerger(struct, dataByte);

            if (socket == null || socket.isClosed()) {
                // Created unbound with address reuse on, and rebuilt whenever it is missing or
                // closed.
                socket = new DatagramSocket(null);
                socket.setReuseAddress(true);
            }
            if (host == null) {
                // Resolved once and cached until close, even across socket failures.
                host = InetAddress.getByName(ipOrDomain);
            }

            if (!socket.isClosed()) {
                DatagramPacket request = new DatagramPacket(finalData, finalData.length, host, dstPort);
                socket.send(request);
            }

        } catch (Exception e) {
            // Any failure, including packing or name lookup, closes and drops the socket so the
            // next call opens a new one; this packet is lost, not retried.
            if (socket != null) {
                socket.close();
                socket = null;
            }
            Logger.d(TAG, "发送报文时出错");
            e.printStackTrace();
        }
    }

    public void close(){
        if(socket != null) {
            socket.close();
            socket = null;
        }
        host = null;
    }



}
