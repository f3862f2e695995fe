/*
 * Registers with a remote server over UDP and plays the audio datagrams it sends back. init builds
 * a signed struct and schedules a send every 3 s. The first successful send starts a worker that
 * receives on the same socket and decodes each packet with g711Decode. The worker enqueues the
 * result to the AudioPlayerSelf given to the constructor. stop closes the socket to end the
 * worker, and close also cancels the schedule and drops the player; init must run before close.
 */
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

import org.freedesktop.audiocodec.AudioCodec;

public class AudioPlayUDPClient {
    public static final String TAG = "AudioPlayUDP";

    private String ipOrDomain;
    private int dstPort;

    private boolean isSend = false;
    private boolean isReceive = false;
    private DatagramSocket socket;

    private VideoStruct videoStruct;

    private InetAddress host;

    /**
     * The worker reuses both buffers for every packet; datagrams over 240 bytes are cut short, and
     * decoded output goes into the 800-byte buffer.
     */
    private byte[] receiveData = new byte[240];
    private byte[] decodeData = new byte[800];

    private AudioPlayerSelf playerHelper;

    private ScheduledFuture scheduledFuture;


    public AudioPlayUDPClient(AudioPlayerSelf playerHelper) {
        this.playerHelper = playerHelper;
    }

    public void init(String ipOrDomain, String port, String uuid) {
        this.ipOrDomain = ipOrDomain;
        // A non-numeric port throws NumberFormatException before anything is scheduled.
        this.dstPort = Integer.parseInt(port);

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
            // receives replies on that same port.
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

            while (isReceive) {
                if (socket != null && !socket.isClosed()) {
                    try {
                        DatagramPacket packet = new DatagramPacket(receiveData, receiveData.length);
                        socket.receive(packet);

                        // Only the received length is decoded, and a result of 0 or less skips the
                        // packet.
                        int length = AudioCodec.g711Decode(receiveData, decodeData, packet.getLength(), 1);
                        if(length <= 0) {
                            continue;
                        }
                        // Only the first length bytes of the decode buffer are passed on.
                        byte[] byteSend = ByteUtil.subByte(decodeData, 0, length);
                        // close clears playerHelper, so packets that arrive afterwards are
                        // dropped.
                        if(playerHelper != null) {
                            playerHelper.enqueue(byteSend);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Ending the loop here lets a later send start a new worker.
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

    public void stop() {
        isSend = false;
        isReceive = false;

        if(socket != null) {
            socket.close();
            socket = null;
        }
    }

    /**
     * The schedule is cancelled before stop so no further tick creates the socket again; clearing
     * host makes a later send resolve the address again.
     */
    public void close() {

        scheduledFuture.cancel(true);
        stop();

        playerHelper = null;
        host = null;
    }
}
