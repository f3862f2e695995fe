/*
 * Pairs one UDP client with one audio player as a process-wide singleton. The client receives and
 * decodes audio and hands it to the player, whose thread writes it out. changeSource replaces only
 * the client, after a 1 s delay, and keeps the player. pendingSource holds that delayed task so
 * that close or a later switch can cancel it.
 */
package com.garsalor.jingyuan.media.play;

import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayHelper {
    // 拉流
    private AudioPlayUDPClient udpClient;
    // 播放
    private AudioPlayerSelf playerHelper;
    // 待执行的切换音频源任务
    private TimerTask pendingSource;


    public static AudioPlayHelper getInstance() {
        return AudioPlayHelperHolder.instance;
    }

    /**
     * The holder class delays creating the instance until getInstance first runs, and JVM class
     * initialisation makes that happen only once.
     */
    private static class AudioPlayHelperHolder {
        private static final AudioPlayHelper instance = new AudioPlayHelper();
    }


    /**
     * The player is created first because the client keeps it to enqueue decoded audio.
     */
    public void init(String ipOrDomain, String port, String uuid) {
        playerHelper = new AudioPlayerSelf();
        udpClient = new AudioPlayUDPClient(playerHelper);

        udpClient.init(ipOrDomain,
                port,
                uuid);
    }

    public void start() {
        if(udpClient != null) {
            udpClient.start();
        }
        if(playerHelper != null) {
            playerHelper.start();
        }
    }

    public void stop() {
        if(udpClient != null) {
            udpClient.stop();
        }
        if(playerHelper != null) {
            playerHelper.stop();
        }
    }

    /**
     * 清空接收的数据，只停止播放线程
     */
    public void stopPlayOnly() {
        if(playerHelper != null) {
            playerHelper.stop();
        }
    }

    /**
     * Synchronized with changeSource and its task, so a pending switch cannot create a client
     * after close.
     */
    public synchronized void close() {
        if(pendingSource != null) {
            pendingSource.cancel();
            pendingSource = null;
        }
        if(udpClient != null) {
            udpClient.close();
            udpClient = null;
        }
        if(playerHelper != null) {
            playerHelper.close();
            playerHelper = null;
        }
    }

    /**
     * 切换音频源，1秒后用新的地址重新拉流，播放器保持不变
     * @param ipOrDomain
     * @param port
     * @param uuid
     */
    public synchronized void changeSource(final String ipOrDomain, final String port, final String uuid) {
        stop();

        if(udpClient != null) {
            udpClient.close();
            udpClient = null;
        }

        if(pendingSource != null) {
            pendingSource.cancel();
        }
        pendingSource = new TimerTask() {
            @Override
            public void run() {
                synchronized (AudioPlayHelper.this) {
                    // A task that was cancelled after it began waiting on the lock still reaches
                    // this line; only the most recently scheduled task may go on.
                    if(pendingSource != this) {
                        return;
                    }
                    pendingSource = null;
                    udpClient = new AudioPlayUDPClient(playerHelper);
                    udpClient.init(ipOrDomain,
                            port,
                            uuid);

                    // Restarts both the new client and the player that changeSource stopped at its
                    // start.
                    start();
                }
            }
        };
        // Each call uses a new Timer whose thread runs the task after 1000 ms.
        new Timer().schedule(pendingSource, 1000);
    }
}
