package com.garsalor.jingyuan.media.play;

import com.garsalor.jingyuan.app.AppExecutors;
import com.garsalor.jingyuan.https.struct.JavaStruct;
import com.garsalor.jingyuan.media.structBean.VideoStruct;
import com.garsalor.jingyuan.utils.ByteUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SignatureUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteOrder;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class AudioGstUDPClient {
    public static final String TAG = "AudioGstUDP";

    private String ipOrDomain;
    private int dstPort;

    private boolean isSend = false;
    private boolean isReceive = false;
    private DatagramSocket socket;
    private DatagramSocket socket_gstreamer;

    private VideoStruct videoStruct;

    private InetAddress host;
    private InetAddress host_gstreamer;
    private int gstreamerPort;

    private ScheduledFuture scheduledFuture;


    public void init(String ipOrDomain, String port, String uuid, int port2) {
        this.ipOrDomain = ipOrDomain;
        // A non-numeric port throws NumberFormatException before anything is scheduled.
        this.dstPort = Integer.parseInt(port);
        this.gstreamerPort = port2;

        videoStruct = new VideoStruct();
        videoStruct.magic = "wintop".getBytes();
        // Dashes are removed so the UUID text decodes as plain hex.
        videoStruct.uuid = ByteUtil.hexToBytes(uuid.replace("-", ""));
        videoStruct.type = 2;
        videoStruct.flashid = SignatureUtil.getRandomNumLetter(8).getBytes();
        // The first two of the eight random bytes are overwritten with 0 and 1.
        videoStruct.flashid[0] = 0;
        videoStruct.flashid[1] = 1;


        // Sending starts on the first scheduled tick without a call to start.
        isSend = true;

        scheduledFuture = AppExecutors.getInstance().driveScheduledWork().scheduleAtFixedRate(() -> {
            if(isSend) {
                sendUdp();
            }
        }, 0, 3, TimeUnit.SECONDS);
    }

    private void sendUdp() {
        try {
            // Each packet gets a new 2-character key; the signature is the first 2 characters of
            // getMd5Value applied to the key placed between two fixed strings.
            String randomKey = SignatureUtil.getRandomNumLetter(2);
            String md5Signature = SignatureUtil.getMd5Value("any" + randomKey + "wintop");
            String realSignature = md5Signature.substring(0, 2);

            videoStruct.random = randomKey.getBytes();
            videoStruct.key = realSignature.getBytes();

            byte[] sendBuff = JavaStruct.pack(videoStruct, ByteOrder.BIG_ENDIAN);

            // The socket is created unbound with address reuse; the send binds it, and the worker
            // receives on that same local port.
            if(socket == null || socket.isClosed()) {
                socket = new DatagramSocket(null);
                socket.setReuseAddress(true);
            }
            if(host == null) {
                host = InetAddress.getByName(ipOrDomain);
            }
            if (!socket.isClosed()) {
                DatagramPacket packet = new DatagramPacket(sendBuff, sendBuff.length, host, dstPort);
                socket.send(packet);
            }

            // Starts the worker only when none is running; a worker that ends on an error clears
            // isReceive, so the next send starts a new one.
            if(isSend && !isReceive) {
                startUdpReceive();
            }

        } catch (Exception e) {
            // Any failure drops the socket so the next tick creates a new one.
            if(socket != null) {
                socket.close();
                socket = null;
            }
            Logger.d(TAG, "发送报文时出错");
            e.printStackTrace();
        }
    }

    private void startUdpReceive() {
        isReceive = true;
        AppExecutors.getInstance().driveWorkThread().execute(()-> {
            Logger.d(TAG, "Receive 线程开始");

            try {
                // The forwarding socket and loopback address are set up on the worker; if this
                // fails, the worker clears isReceive and exits, so a later send retries.
                if (socket_gstreamer == null || socket_gstreamer.isClosed()) {
                    socket_gstreamer = new DatagramSocket(null);
                    socket_gstreamer.setReuseAddress(true);
                }
                if (host_gstreamer == null) {
                    host_gstreamer = InetAddress.getByName("127.0.0.1");
                }
            } catch (Exception e) {
                e.printStackTrace();
                isReceive = false;
                return;
            }

            // Datagrams over 2000 bytes are cut short, and packet.getLength() limits the forwarded
            // bytes to those actually received.
            byte[] receiveData = new byte[2000];
            while (isReceive) {
                if (socket != null && !socket.isClosed()) {
                    try {
                        DatagramPacket packet = new DatagramPacket(receiveData, receiveData.length);
                        socket.receive(packet);

                        DatagramPacket packet2 = new DatagramPacket(receiveData, packet.getLength(), host_gstreamer, gstreamerPort);
                        socket_gstreamer.send(packet2);
                    } catch (Exception e) {
                        e.printStackTrace();
                        isReceive = false;
                    }
                }
            }

            Logger.d(TAG, "Receive 线程结束");
        });
    }

    public void start() {
        isSend = true;
    }

    /**
     * Closing the sockets makes a blocked receive throw, which ends the worker loop.
     */
    public void stop() {
        isSend = false;
        isReceive = false;

        if(socket != null) {
            socket.close();
            socket = null;
        }
        if(socket_gstreamer != null) {
            socket_gstreamer.close();
            socket_gstreamer = null;
        }
    }

    /**
     * Only cancels the schedule, and the sockets stay open until stop; clearing the hosts makes
     * the next use resolve them again.
     */
    public void close() {
        scheduledFuture.cancel(true);

        host = null;
        host_gstreamer = null;
    }
}
