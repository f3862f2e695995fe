/*
 * Captures microphone audio at 8 kHz, 16-bit mono, encodes each read buffer as G.723 or G.711 and
 * sends it through an AudioRecordUDPClient. init must run before start, because start uses the
 * recorder and buffers that init creates. start launches a worker loop guarded by the volatile
 * isRunning flag, and stop or close clears the flag to end it. changeSource replaces the UDP
 * client without touching the recorder.
 */
package com.garsalor.jingyuan.media.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;

import com.garsalor.jingyuan.app.AppExecutors;
import com.garsalor.jingyuan.utils.ByteUtil;
import com.garsalor.jingyuan.utils.Logger;

import org.freedesktop.audiocodec.AudioCodec;

/**
 * @Description: 只支持g711/g723
 */
public class AudioRecorderSelf {

    public static final String TAG = "AudioRecorderSelf";
    private AudioRecord audioRec;
    private AudioRecordUDPClient audioRecordUDPClient;
    private int minBufferSize;
    private byte[] receiveData;
    private byte[] encodeData;
    /**
     * Shared by callers and the worker; volatile so a stop from another thread ends the loop after
     * its current read.
     */
    private volatile boolean isRunning = false;
    boolean isG723;


    public void init(String ipOrDomain, String port, String uuid, boolean isG723){
        this.isG723 = isG723;
        initAudioRecord();
        audioRecordUDPClient = new AudioRecordUDPClient();
        audioRecordUDPClient.init(ipOrDomain, port, uuid);
    }

    public void start() {
        // If startRecording throws, start returns without launching a worker.
        try {
            if (audioRec != null) {
                audioRec.startRecording();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Stops a second worker from starting when start is called again while one runs; recording
        // is still restarted above.
        if(!isRunning){
            isRunning = true;
            AppExecutors.getInstance().driveWorkThread().execute(() -> {
                Logger.d(TAG, "Record 线程开始");
                // A local copy keeps the loop's reference even after close sets audioRec to null.
                final AudioRecord rec = audioRec;

                while (isRunning) {
                    int recReadNum = rec.read(receiveData, 0, receiveData.length);
                    // A zero or negative read (no data, or an error code) skips encoding and the
                    // loop reads again.
                    if (recReadNum <= 0) {
                        continue;
                    }
                    int encodeNum = 0;
                    if(isG723){
                        encodeNum = AudioCodec.g723Encode(receiveData, encodeData, recReadNum);
                    }else {
                        encodeNum = AudioCodec.g711Encode(receiveData, encodeData, recReadNum, 1);
                    }

                    if(encodeNum <= 0){
                        continue;
                    }
                    byte[] sendData = ByteUtil.subByte(encodeData, 0, encodeNum);
                    // Checked on every pass because changeSource or close can replace or clear the
                    // client meanwhile.
                    if(audioRecordUDPClient != null){
                        audioRecordUDPClient.sendUdp(sendData);
                    }

                }
                Logger.d(TAG, "Record 线程结束");
            });

        }
    }

    public void stop() {
        try {
            if (audioRec != null) {
                audioRec.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isRunning = false;
    }

    public void close(){
        // The flag is cleared before release so the worker leaves its loop; recording cannot
        // resume until init builds a new recorder.
        isRunning = false;
        if (audioRec != null) {
            audioRec.release();
            audioRec = null;
        }
        if(audioRecordUDPClient != null){
            audioRecordUDPClient.close();
            audioRecordUDPClient = null;
        }
    }

    public void changeSource(String ipOrDomain, String port, String uuid){
        if(audioRecordUDPClient != null){
            audioRecordUDPClient.close();
            audioRecordUDPClient = null;
        }
        audioRecordUDPClient = new AudioRecordUDPClient();
        audioRecordUDPClient.init(ipOrDomain, port, uuid);
    }


    private void initAudioRecord() {
        // The minimum size reported for 8000 Hz mono 16-bit sets both the read chunk and the
        // encode output buffer, so each packet carries at most one such read.
        minBufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        receiveData = new byte[minBufferSize];
        encodeData = new byte[minBufferSize];
        //8k 采样、单声道、16bit
        audioRec = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);



        //设置回声消除
        if (AcousticEchoCanceler.isAvailable()) {
            // Each effect is attached to this recorder's audio session only when the device
            // reports it available and create returns an instance; otherwise capture goes on
            // without it.
            AcousticEchoCanceler canceler = AcousticEchoCanceler.create(audioRec.getAudioSessionId());
            if (canceler != null)
                canceler.setEnabled(true);
        }
        //设置自动增益控制
        if (AutomaticGainControl.isAvailable()) {
            AutomaticGainControl control = AutomaticGainControl.create(audioRec.getAudioSessionId());
            if (control != null)
                control.setEnabled(true);
        }
        //设置降噪
        if (NoiseSuppressor.isAvailable()) {
            NoiseSuppressor noiseSuppressor = NoiseSuppressor.create(audioRec.getAudioSessionId());
            if (noiseSuppressor != null)
                noiseSuppressor.setEnabled(true);
        }
    }

}
