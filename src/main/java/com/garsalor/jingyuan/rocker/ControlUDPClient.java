/*
 * Sends a heartbeat struct to a control server over UDP every 3 seconds and passes the datagrams
 * received on the same socket to a ControlDealClient. init builds the heartbeat and schedules
 * sendUdp. After a send, a receive loop is started on a worker thread if none is running. stop
 * closes the socket and clears the parsed readings, and close cancels the schedule. changeSource
 * runs both and then calls init and start again after 500 ms. The telemetry getters forward to the
 * ControlDealClient and return -1 or false once it has been released.
 */
package com.garsalor.jingyuan.rocker;

import com.garsalor.jingyuan.app.AppExecutors;
import com.garsalor.jingyuan.https.struct.JavaStruct;
import com.garsalor.jingyuan.media.structBean.VideoStruct;
import com.garsalor.jingyuan.utils.ByteUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.SignatureUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteOrder;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ControlUDPClient {
    public final static String TAG = "ControlUDPClient";
    private String ipOrDomain;
    private int dstPort;
    private DatagramSocket socket;
    private InetAddress host;
    /**
     * isSend gates each periodic send. isReceive stays true while a receive loop runs, so a second
     * loop is not started.
     */
    private boolean isSend = false;
    private boolean isReceive = false;
    private ScheduledFuture scheduledFuture;
    private VideoStruct heartStruct;
    private String uuid;//设备id
    /**
     * A single buffer is reused for every receive; a datagram longer than 240 bytes is truncated
     * to fit.
     */
    private byte[] receiveData = new byte[240];
    private ControlDealClient dealDataClient;

    public ControlUDPClient() {}

    public void init(String ipOrDomain, String port, String uuid) {
        this.ipOrDomain = ipOrDomain;
        // A non-numeric port throws here, before anything is scheduled.
        this.dstPort = Integer.parseInt(port);
        this.uuid = uuid;
        String fireid = SPUtils.getInstance().getCONTROL_TOKEN();//控制id
        dealDataClient = new ControlDealClient();
        heartStruct = new VideoStruct();
        heartStruct.magic = "wintop".getBytes();
        // Dashes are removed from the uuid before it is hex-decoded.
        heartStruct.uuid = ByteUtil.hexToBytes(uuid.replace("-", ""));
        heartStruct.type = 2;
        heartStruct.flashid = fireid.getBytes();
        isSend = true;
        // The first send runs at once. While isSend is false the task keeps firing but does
        // nothing.
        scheduledFuture = AppExecutors.getInstance().driveScheduledWork()
                .scheduleAtFixedRate(() -> {
                    if (isSend) sendUdp();
                }, 0, 3, TimeUnit.SECONDS);
    }

    private void sendUdp() {
        try {
            // Each heartbeat gets a fresh two-character random value and a key made from the first
            // two characters of the MD5 value of "any" + random + "wintop".
            String random = SignatureUtil.getRandomNumLetter(2);
            String key = SignatureUtil.getMd5Value("any" + random + "wintop").substring(0, 2);
            heartStruct.random = random.getBytes();
            heartStruct.key = key.getBytes();
            byte[] packBody = JavaStruct.pack(heartStruct, ByteOrder.BIG_ENDIAN);
            if (socket == null || socket.isClosed()) {
                // The socket is created unbound. The first send binds it to a local port, and
                // replies arrive on that port.
                socket = new DatagramSocket(null);
                socket.setReuseAddress(true);
            }
            if (host == null) {
                // The host is resolved once and reused until close sets it back to null.
                host = InetAddress.getByName(ipOrDomain);
            }
            if (!socket.isClosed()) {
                DatagramPacket sendPacket = new DatagramPacket(packBody, packBody.length, host, dstPort);
                socket.send(sendPacket);
            }
            if (isSend && !isReceive) {
                // The receive loop starts only after a send has run, so the socket is already
                // bound.
                startUdpReceive();
            }
        } catch (Exception e) {
            if (socket != null) {
                // After a failed send the socket is dropped; the next tick creates a new one.
                socket.close();
                socket = null;
            }
            Logger.d(TAG, "发送报文时出错");
            e.printStackTrace();
        }
    }

    private void startUdpReceive() {
        isReceive = true;
        AppExecutors.getInstance().driveWorkThread().execute(() -> {
            Logger.d(TAG, "Receive 线程开始");
            // Runs until isReceive is cleared. Closing the socket makes the blocked receive throw,
            // which also ends the loop.
            while (isReceive) {
                try {
                    if (socket != null && !socket.isClosed()) {
                        DatagramPacket receivePacket = new DatagramPacket(receiveData, receiveData.length);
                        socket.receive(receivePacket);
                        int dataLen = receivePacket.getLength();
                        // Only the received length is copied, so stale bytes from earlier
                        // datagrams are not parsed.
                        byte[] pureData = new byte[dataLen];
                        System.arraycopy(receiveData, 0, pureData, 0, pureData.length);
                        if (dealDataClient != null)
                            dealDataClient.dealData(pureData, pureData.length);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any receive error ends the loop. A later successful send starts a new one
                    // because isReceive is now false.
                    isReceive = false;
                }
            }
            Logger.d(TAG, "Receive 线程结束");
        });
    }

    public void start() {
        // Only re-enables sending; the schedule must already exist from init.
        isSend = true;
    }

    public void stop() {
        isSend = false;
        isReceive = false;
        if (socket != null) {
            socket.close();
            socket = null;
        }
        if (dealDataClient != null) {
            dealDataClient.clear();
        }
    }

    /**
     * Releasing the ControlDealClient makes the telemetry getters return -1 or false.
     */
    public void close() {
        scheduledFuture.cancel(true);
        host = null;
        dealDataClient = null;
    }

    public void changeSource(String ipOrDomain, String port, String uuid) {
        stop();
        close();
        // init and start run on the timer's thread 500 ms after the old session is shut down.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                init(ipOrDomain, port, uuid);
                start();
            }
        }, 500);
    }


    public InetAddress getHost() {
        return host;
    }

    public int getPort() {
        return dstPort;
    }

    public String getUUID() {
        return uuid;
    }

    public DatagramSocket getSocket() {
        return socket;
    }

    public float getAverageVoltage() {
        return dealDataClient != null ? dealDataClient.getAverageVoltage() : -1;
    }

    public int getPowerPercent(float voltage) {
        return dealDataClient != null ? dealDataClient.getPowerPercent(voltage) : -1;
    }

    public int getCarStall() {
        return dealDataClient != null ? dealDataClient.getCarStall() : -1;
    }

    public boolean isCarStallOverLoad() {
        return dealDataClient != null && dealDataClient.isCarStallOverLoad();
    }

    public int getCarTemperature() {
        return dealDataClient != null ? dealDataClient.getCarTemperature() : -1;
    }
}
