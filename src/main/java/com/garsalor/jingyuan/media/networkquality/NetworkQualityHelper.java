/*
 * Measures round-trip delay and packet loss to a host over UDP and rates the link as 0, 1 or 2 for
 * a listener. After init and start, a 200 ms fixed-rate task sends the current time as 8 bytes on
 * each tick. A worker thread, started by the first send, reads the echoed timestamps from the same
 * socket and records the current time minus each one. After every 2000 ms of sending, the
 * collected delays are drained and turned into ping, a loss percentage and a rating, combined with
 * any figures given to setCarPingLost. close cancels the schedule that init stores, so init must
 * run before close.
 */
package com.garsalor.jingyuan.media.networkquality;

import com.garsalor.jingyuan.app.AppExecutors;
import com.garsalor.jingyuan.utils.ByteUtil;
import com.garsalor.jingyuan.utils.Logger;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class NetworkQualityHelper {
    public static final String TAG = "NetworkQualityHelper";
    private OnUpdateListener onUpdateListener;

    private InetAddress host;
    private String ip = "";
    private final int port = 10300;
    private final int timerPeriod = 200;
    /**
     * timerDeal divided by timerPeriod gives 10 sends per evaluation window, and the loss formula
     * in dealNetworkQuality relies on that count.
     */
    private final int timerDeal = 2000;

    private final int pingGood = 80;
    private final int lostGood = 0;
    private final int pingNotGood = 160;
    private final int lostNotGood = 10;
    private long badNetFirstTime;

    private boolean isSend = false;
    private boolean isReceive = false;
    private DatagramSocket socket;
    /**
     * Every receive on the worker reuses this buffer, and datagrams longer than 8 bytes are cut to
     * fit.
     */
    private final byte[] receiveData = new byte[8]; // 接收到时间戳为Long按8个字节

    /**
     * The receive thread adds to this list, and dealNetworkQuality drains it under the list's own
     * lock.
     */
    private List<Long> delayList = Collections.synchronizedList(new ArrayList<>()); // 网络延时ping
    private long timerLength;

    /**
     * -1 means there is no value, or the last one is more than 5000 ms old; only then is the
     * rating based on local figures alone.
     */
    private int carPing = -1;
    private int carLost = -1;
    private long carUpdateTime;
    private int badNetNum = 0;

    private ScheduledFuture scheduledFuture;


    public void init(String ip) {
        this.ip = ip;

        scheduledFuture = AppExecutors.getInstance().driveScheduledWork().scheduleAtFixedRate(() -> {
            if(isSend) {
                // timerLength counts sent time in ms, so the evaluation runs on every 10th tick,
                // including the first tick at 0 with an empty list; it runs before the send, so it
                // covers the previous 10 packets.
                if(timerLength % timerDeal == 0) {
                    dealNetworkQuality();
                }
                sendUdp();

                timerLength += timerPeriod;
            }
        }, 0, timerPeriod, TimeUnit.MILLISECONDS);
    }

    public void setListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    private void sendUdp() {
        try {
            byte[] sendBuff = ByteUtil.longToBytes(System.currentTimeMillis(), 8, true);

            // The socket is created unbound with address reuse; the send binds it to a local port,
            // and the worker then receives replies on that same port.
            if(socket == null || socket.isClosed()) {
                socket = new DatagramSocket(null);
                socket.setReuseAddress(true);
            }
            if(host == null) {
                host = InetAddress.getByName(ip);
            }
            if (!socket.isClosed()) {
                DatagramPacket packet = new DatagramPacket(sendBuff, sendBuff.length, host, port);
                socket.send(packet);
            }

            // Starts the reader only when none is running; a reader that ends on an error clears
            // isReceive, so the next successful send starts a new one.
            if(isSend && !isReceive) {
                startUdpReceive();
            }

        } catch (Exception e) {
            // Dropping the socket on any failure makes the next tick create a fresh one.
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
                        // The echoed bytes are read with the same byte-order flag used when
                        // sending, so the difference from the current clock is the round trip in
                        // ms.
                        long receiveTimestamp = ByteUtil.bytesToInt64(receiveData, 0, true);
                        long differTime = System.currentTimeMillis() - receiveTimestamp;
                        delayList.add(differTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Ending the loop here lets a later send start a new reader.
                        isReceive = false;
                    }
                }
            }

            Logger.d(TAG, "Receive 线程结束");
        });
    }

    private void dealNetworkQuality() {
        List<Long> delayList;
        // Copying and clearing under one lock means no delay added in between is lost or counted
        // twice.
        synchronized (this.delayList) {
            delayList = new ArrayList<>(this.delayList);
            this.delayList.clear();
        }
        int total = delayList.size();
        // A window with no replies returns here without notifying the listener.
        if(total == 0) {
            return;
        }

        // Each reply counts as 10 percent of the 10 packets sent in the window: 7 replies give 30,
        // and more than 10 replies clamp to 0.
        int lost = 100 - total*10;
        if(lost < 0) lost = 0;

        long ping;
        long totalDelay = 0;
        for (Long delay : delayList) {
            totalDelay += delay;
        }
        // The rounded mean of the delays: 50, 60 and 71 ms give 60. The result is capped at 999.
        ping = Math.round((double)totalDelay/total);
        if(ping > 999) ping = 999;

        if(System.currentTimeMillis() - carUpdateTime > 5000) {
            carPing = carLost = -1;
        }

        int netQuality;
        // The rating is 0 when every figure is within ping 80 and loss 0, 2 when any figure
        // exceeds ping 160 or loss 10, and 1 otherwise. For example, ping 120 with loss 10 gives
        // 1, and loss 20 gives 2. Fresh remote figures count the same as local ones.
        if (carPing >= 0 && carLost >= 0) {
            if (ping > pingGood || lost > lostGood || carPing > pingGood || carLost > lostGood) {
                if (ping > pingNotGood || lost > lostNotGood || carPing > pingNotGood || carLost > lostNotGood) {
                    netQuality = 2;
                } else {
                    netQuality = 1;
                }
            } else {
                netQuality = 0;
            }
        } else {
            if (ping > pingGood || lost > lostGood) {
                if (ping > pingNotGood || lost > lostNotGood) {
                    netQuality = 2;
                } else {
                    netQuality = 1;
                }
            } else {
                netQuality = 0;
            }
        }

        boolean isShowBadNetAlarm = false;
        // Bad ratings are counted in a 60 s window opened by the first one; the alarm flag is set
        // from the sixth bad rating in that window onward.
        if(netQuality == 2) {
            if(System.currentTimeMillis() - badNetFirstTime > 1000 * 60) {
                badNetFirstTime = System.currentTimeMillis();
                badNetNum = 1;
            } else {
                badNetNum++;
            }
            if(badNetNum > 5) {
                isShowBadNetAlarm = true;
            }
        }

        if(onUpdateListener != null) {
            onUpdateListener.onUpdate(netQuality, (int)ping, lost, carPing, carLost, isShowBadNetAlarm);
        }
    }

    public void start() {
        isSend = true;
    }

    /**
     * Closing the socket makes a blocked receive throw, which ends the reader; resetting
     * timerLength makes the next window start with an evaluation.
     */
    public void stop() {
        isSend = false;
        isReceive = false;

        if(socket != null) {
            socket.close();
            socket = null;
        }

        timerLength = 0;
        delayList.clear();
    }

    /**
     * Cancelling the future stops the ticks but leaves the socket open; clearing host makes the
     * next send resolve the address again.
     */
    public void close() {

        scheduledFuture.cancel(true);

        host = null;
    }

    /**
     * Tears everything down, then 500 ms later, on a new Timer thread, runs init with the new
     * address and starts sending.
     */
    public void changeSource(String ip) {
        stop();

        close();

        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                init(ip);
                start();
            }
        }, 500);
    }

    /**
     * The timestamp lets dealNetworkQuality ignore these figures once more than 5000 ms pass
     * without an update.
     */
    public void setCarPingLost(int ping, int lost) {
        this.carPing = ping;
        this.carLost = lost;

        this.carUpdateTime = System.currentTimeMillis();
    }

    public interface OnUpdateListener {
        void onUpdate(int networkQuality, int ping, int lost, int carPing, int carLost, boolean isShowBadNetAlarm);
    }
}
