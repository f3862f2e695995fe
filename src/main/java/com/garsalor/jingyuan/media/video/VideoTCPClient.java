package com.garsalor.jingyuan.media.video;

import com.garsalor.jingyuan.app.AppExecutors;
import com.garsalor.jingyuan.https.struct.JavaStruct;
import com.garsalor.jingyuan.media.structBean.VideoStruct;
import com.garsalor.jingyuan.utils.ByteUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SignatureUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteOrder;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.freedesktop.gstreamer.GStreamerVideo;

public class VideoTCPClient {

    public static final String TAG = "VideoTCP";

    private ScheduledFuture scheduledFuture;

    private VideoStruct videoStruct;
    private String ipOrDomain;
    private int dstPort;
    private int gstreamerPort;
    private GStreamerVideo.VideoListener listener;

    private Socket socket;
    private DatagramSocket socket_gstreamer;
    private InetAddress host_gstreamer;
    private final int REC_LENGTH = 2048;

    private boolean isSend = false;
    private boolean isReceive = false;
    private byte[] sendData;
    /**
     * Reassembly buffer. unDisposeLen counts the bytes at its front that have not yet been
     * consumed as whole frames, and 10 KB holds five full reads of REC_LENGTH.
     */
    private byte[] cache = new byte[10 * 1024];
    private int unDisposeLen = 0;
    private InputStream in;
    private OutputStream out;

    /**
     * Time of the last forwarded frame. The value -1 set by stop turns off the no-signal check
     * until start or init resets it.
     */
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
        // These are the byte values 0 and 1, not the characters '0' and '1', and they overwrite
        // the first two of the eight random characters.
        videoStruct.flashid[0] = 00; // 两位固定
        videoStruct.flashid[1] = 01; // 两位固定

        isSend = true;
        lastReceiveTime = System.currentTimeMillis();
        scheduledFuture = AppExecutors.getInstance().driveScheduledWork().scheduleAtFixedRate(() -> {
            if (isSend) {
                sendTcp();
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    private void sendTcp() {
        try {
            if (listener != null) {
                if (lastReceiveTime > 0) {
                    // 3秒收不到报文，显示无信号UI
                    long currentTimeMillis = System.currentTimeMillis();
                    listener.showNoSignal((currentTimeMillis - lastReceiveTime) > 3 * 1000);
                }
            }

            // The handshake goes out only when a connection is opened, so after onConnectError
            // clears socket the next tick reconnects and sends it again with a fresh random and
            // key.
            if (socket == null) {
                socket = new Socket(ipOrDomain, dstPort);
                socket.setKeepAlive(true);
                socket.setTcpNoDelay(true);
                out = socket.getOutputStream();
                in = socket.getInputStream();

                String random = SignatureUtil.getRandomNumLetter(2);
                String md5Value = SignatureUtil.getMd5Value("any" + random + "wintop");
                // key is the first two characters of the MD5 string of the fixed prefix, the two
                // random characters and the fixed suffix.
                String key = md5Value.substring(0, 2);
                videoStruct.random = random.getBytes();
                videoStruct.key = key.getBytes();
                byte[] packdata = JavaStruct.pack(videoStruct, ByteOrder.BIG_ENDIAN);
                out.write(packdata);
            }

            if (isSend && !isReceive) {
                startTcpReceive();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onConnectError();
        }
    }

    private void startTcpReceive() {
        // Set before the task is queued so the next one-second tick does not start a second
        // receive thread.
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

            byte[] data = new byte[REC_LENGTH];
            while (isReceive) {
                try {
                    int len = in.read(data);
                    if (len > 0) {
                        dealData(data, len);
                    } else {
                        isReceive = false;
                        onConnectError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isReceive = false;
                    onConnectError();
                }
            }
            Logger.d(TAG, "Receive 线程结束");
        });
    }

    private void dealData(byte[] receiveData, int len) throws Exception {
        // If the new chunk does not fit behind the pending bytes, those bytes are discarded
        // instead of the buffer growing, and the partial frame they held is lost.
        if (len > cache.length - unDisposeLen) {
            unDisposeLen = 0;
            Logger.d(TAG, "cache满时清空有效数据");
        }

        System.arraycopy(receiveData, 0, cache, unDisposeLen, len);
        // 已接收待处理的数据
        unDisposeLen += len;

        // Each frame is a 2-byte header followed by messageLen payload bytes. For example,
        // unDisposeLen 10 and messageLen 6 forward cache[2..7] and move the remaining 2 bytes to
        // the front.
        while (unDisposeLen > 2) {
            int messageLen = ByteUtil.getMessageLen(cache);
            // A length that can never be completed inside cache cannot be waited for, so the
            // buffered bytes are dropped.
            if (messageLen < 0 || messageLen > cache.length - 2) {
                unDisposeLen = 0;
                Logger.d(TAG, "报文长度异常，清空缓存");
                break;
            }
            if (unDisposeLen < messageLen + 2) {
                break;
            }
            sendData = new byte[messageLen];
            int remainLen = unDisposeLen - sendData.length - 2;
            //有多余的数据，要继续保留处理
            System.arraycopy(cache, 2, sendData, 0, sendData.length);
            //将剩余的数据copy到buffer中
            if (remainLen > 0) {
                System.arraycopy(cache, sendData.length + 2, cache, 0, remainLen);
            }
            //记录剩余数据
            unDisposeLen = remainLen;

            DatagramPacket packet = new DatagramPacket(sendData, sendData.length, host_gstreamer, gstreamerPort);
            socket_gstreamer.send(packet);

            lastReceiveTime = System.currentTimeMillis();
        }
    }

    private void onConnectError() {
        try {
            // Nulling socket is what makes the next sendTcp tick reconnect, and the receive thread
            // recreates socket_gstreamer when it starts again.
            if (socket != null) {
                socket.close();
                socket = null;
            }
            if (socket_gstreamer != null) {
                socket_gstreamer.close();
                socket_gstreamer = null;
            }
            if (in != null) {
                in.close();
                in = null;
            }
            if (out != null) {
                out.close();
                out = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d(TAG, "TCP通讯断开");
    }

    public void start() {
        isSend = true;
        lastReceiveTime = System.currentTimeMillis();
    }

    public void stop() {
        isSend = false;
        // Closing the socket in onConnectError unblocks the pending read, which then throws and
        // lets the receive loop exit.
        isReceive = false;
        lastReceiveTime = -1;
        onConnectError();
    }

    public void close() {
        // scheduledFuture is set by init, so close must follow init. After close no tick runs, so
        // start alone does not resume sending.
        scheduledFuture.cancel(true);
        host_gstreamer = null;
    }
}
