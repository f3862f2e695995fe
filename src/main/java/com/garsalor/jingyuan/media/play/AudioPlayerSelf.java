/*
 * Plays 16-bit mono 8000 Hz PCM chunks through an AudioTrack, using a queue as a buffer. enqueue
 * adds chunks only while the player is running. start launches a worker that waits until more than
 * two chunks are queued and then writes three in a row, calling play before each write. stop ends
 * the worker and empties the queue. close releases the track, so it belongs after stop.
 */
package com.garsalor.jingyuan.media.play;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.garsalor.jingyuan.app.AppExecutors;
import com.garsalor.jingyuan.media.structBean.CircularCoverQueue;
import com.garsalor.jingyuan.utils.Logger;

public class AudioPlayerSelf {
    public static final String TAG = "AudioPlayerSelf";
    private AudioTrack audioTrk;
    private CircularCoverQueue circularCoverQueue;
    private boolean isRunning = false;


    public AudioPlayerSelf() {
        circularCoverQueue = new CircularCoverQueue(7);

        initAudioTrack();
    }

    public void start() {
        // The isRunning guard keeps a second start from launching another worker while one is
        // running.
        if(!isRunning) {
            isRunning = true;
            AppExecutors.getInstance().driveWorkThread().execute(() -> {
                Logger.d(TAG, "AudioPlay 线程开始");

                while (isRunning) {
                    // While fewer than three chunks are queued, the loop keeps polling without
                    // sleeping.
                    if(circularCoverQueue.getAvailableSize()>2) {
                        for (int i=0;i<3;i++) {
                            byte[] data = (byte[]) circularCoverQueue.dequeue();
                            // isRunning is checked again for each chunk, so a stop in the middle
                            // of a batch skips the rest; a null from dequeue is skipped.
                            if (isRunning && data != null) {
                                try {
                                    // A failed write is only logged, and the loop goes on.
                                    audioTrk.play();
                                    audioTrk.write(data, 0, data.length);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                Logger.d(TAG, "AudioPlay 线程结束");
            });
        }
    }

    public void stop() {
        // Clearing isRunning ends the worker after its current pass, and emptying the queue keeps
        // a restart from playing old audio.
        isRunning = false;
        circularCoverQueue.clear();
    }

    public void close() {
        if(audioTrk != null) {
            audioTrk.release();
            audioTrk = null;
        }
    }

    public void enqueue(byte[] data) {
        // Chunks that arrive before start or after stop are dropped.
        if(isRunning) {
            circularCoverQueue.enqueue(data);
        }
    }


    /**
     * -单声道 CHANNEL_OUT_MONO
     * -频率 8000
     * -Pcmaudioformat.Encoding_16BIT 一次采样大小为Short(2个字节)
     */
    private void initAudioTrack() {
        int bufferSize=AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        //STREAM_MUSIC是android定义的常量，表示音频播放。
        //音频播放对象，使用的是STREAM_MUSIC这一音频流
        //8000是音频采样率
        //CHANNEL_OUT_MONO为单声道
        //ENCODING_PCM_16BIT需和音频采样时一致，即采样16bit
        //AudioTrack.MODE_STREAM表示的是流模式
        audioTrk = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        //设置最大音量
        audioTrk.setStereoVolume(AudioTrack.getMaxVolume(), AudioTrack.getMaxVolume());
    }
}
