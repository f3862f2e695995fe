package com.garsalor.jingyuan.media.play;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Shared instance pairing the client that pulls audio with the player it feeds.
 */
public class AudioPlayHelper {
    // 拉流
    private AudioPlayUDPClient udpClient;
    // 播放
    private AudioPlayerSelf playerHelper;


    public static AudioPlayHelper getInstance() {
        return AudioPlayHelperHolder.instance;
    }

    private static class AudioPlayHelperHolder {
        private static final AudioPlayHelper instance = new AudioPlayHelper();
    }


    public void init(String ipOrDomain, String port, String uuid) {
        playerHelper = new AudioPlayerSelf();
        // The client enqueues decoded audio into this player.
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

    /**
     * Stops both pulling and playback, and empties the player queue.
     */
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

    public void close() {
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
    public void changeSource(final String ipOrDomain, final String port, final String uuid) {
        // Also stops the player; the start() in the timer restarts both.
        stop();

        if(udpClient != null) {
            udpClient.close();
            udpClient = null;
        }

        // udpClient stays null until this fires 1 s later, so start and stop in that time reach
        // only the player.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                udpClient = new AudioPlayUDPClient(playerHelper);
                udpClient.init(ipOrDomain,
                        port,
                        uuid);

                start();
            }
        }, 1000);
    }
}
