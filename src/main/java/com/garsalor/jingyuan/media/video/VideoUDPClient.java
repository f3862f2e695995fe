package com.garsalor.jingyuan.media.video;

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

import org.freedesktop.gstreamer.GStreamerVideo;

public class VideoUDPClient {

    public static final String TAG = "VideoUDP";

    private ScheduledFuture scheduledFuture;

    private VideoStruct videoStruct;
    private String ipOrDomain;
    private int dstPort;
    private int gstreamerPort;
    private GStreamerVideo.VideoListener listener;

    private DatagramSocket socket;
    private DatagramSocket socket_gstreamer;
    private InetAddress host;
    private InetAddress host_gstreamer;

    private boolean isSend = false;
    private boolean isReceive = false;

    private long lastReceiveTime;

    public void init(String ipOrDomain, String dstPort, String uuid, int gstreamerPort, GStreamerVideo.VideoListener listener) {
        this.ipOrDomain = ipOrDomain;
        this.dstPort = Integer.parseInt(dstPort);
        this.gstreamerPort = gstreamerPort;
        this.listener = listener;

        videoStruct = new VideoStruct();
        videoStruct.magic = "wintop".getBytes();
        videoStruct.uuid = ByteUtil.hexToBytes(uuid.replace("-", ""));
        videoStruct.type = 2;
        videoStruct.flashid = SignatureUtil.getRandomNumLetter(8).getBytes();
        // These are the byte values 0 and 1, not characters, and they overwrite the first two of
        // the eight random characters.
        videoStruct.flashid[0] = 00; // 两位固定
        videoStruct.flashid[1] = 01; // 两位固定

        isSend = true;
        lastReceiveTime = System.currentTimeMillis();
        scheduledFuture = AppExecutors.getInstance().driveScheduledWork().scheduleAtFixedRate(() -> {
            if (isSend) {
                sendUdp();
            }
        }, 0, 3, TimeUnit.SECONDS);
    }

    private void sendUdp() {
        try {
            DatagramPacket packet;

            if (listener != null) {
                if (lastReceiveTime > 0) {
                    // 3秒收不到报文，显示无信号UI
                    long currentTimeMillis = System.currentTimeMillis();
                    // With three-second ticks the flag can lag: a gap just over 3 s shows on the
                    // following tick, up to about 6 s after the last datagram.
                    listener.showNoSignal((currentTimeMillis - lastReceiveTime) > 3 * 1000);
                }
            }

            // Unlike the TCP client, a fresh random and key are computed for every handshake, not
            // once per connection.
            String random = SignatureUtil.getRandomNumLetter(2);
            String md5Value = SignatureUtil.getMd5Value("any" + random + "wintop");
            String key = md5Value.substring(0, 2);
            videoStruct.random = random.getBytes();
            videoStruct.key = key.getBytes();
            byte[] sendData = JavaStruct.pack(videoStruct, ByteOrder.BIG_ENDIAN);

            // The socket is created unbound, so the first send binds it to an ephemeral port, and
            // the server's replies come back to that port for the receive thread.
            if (socket == null || socket.isClosed()) {
                socket = new DatagramSocket(null);
                socket.setReuseAddress(true);
            }

            if (host == null) {
                host = InetAddress.getByName(ipOrDomain);
            }
            if (!socket.isClosed()) {
                packet = new DatagramPacket(sendData, sendData.length, host, dstPort);
                socket.send(packet);
            }

            if (isSend && !isReceive) {
                startUdpReceive();
            }
        } catch (Exception e) {
            // Closing and clearing the socket makes the next tick create a new one, and a receive
            // thread blocked on the old socket gets an exception and exits.
            if (socket != null) {
                socket.close();
                socket = null;
            }
            Logger.d(TAG, "发送报文时出错");
            e.printStackTrace();
        }
    }

    private void startUdpReceive() {
        // Set before the task is queued so later ticks do not start a second receive thread.
        isReceive = true;
        AppExecutors.getInstance().driveWorkThread().execute(() -> {
            Logger.d(TAG, "Receive 线程开始");

            try {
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

            byte[] buf = new byte[2000];
            while (isReceive) {
                try {
                    if (socket != null && !socket.isClosed()) {
                        DatagramPacket packet = new DatagramPacket(buf, buf.length);
                        socket.receive(packet);

                        // Only packet.getLength() bytes are forwarded. buf is reused, so each
                        // datagram is sent on before the next receive overwrites it, and datagrams
                        // over 2000 bytes arrive truncated.
                        DatagramPacket packet_gstreamer = new DatagramPacket(buf, packet.getLength(), host_gstreamer, gstreamerPort);
                        socket_gstreamer.send(packet_gstreamer);

                        lastReceiveTime = System.currentTimeMillis();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // After stop or a send error closes socket, receive throws here and the thread
                    // ends, and the next tick that finds isReceive false starts a new thread.
                    isReceive = false;
                }
            }
            Logger.d(TAG, "Receive 线程结束");
        });
    }

    public void start() {
        isSend = true;
        lastReceiveTime = System.currentTimeMillis();
    }

    public void stop() {
        isSend = false;
        isReceive = false;
        lastReceiveTime = -1;
        if (socket != null) {
            socket.close();
            socket = null;
        }
        if (socket_gstreamer != null) {
            socket_gstreamer.close();
            socket_gstreamer = null;
        }
    }

    public void close() {
        // init must have run first. After this no tick runs, so start alone no longer resumes
        // sending.
        scheduledFuture.cancel(true);
        host = null;
        host_gstreamer = null;
    }
}
