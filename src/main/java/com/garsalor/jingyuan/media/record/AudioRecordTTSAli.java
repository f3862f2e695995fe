/*
 * Sends a synthesized speech file over UDP. init creates an AudioRecordUDPClient and fills the
 * request map, and getParam adds the text to that map. send then reads the PCM file on a worker
 * thread, encodes it in fixed chunks as G.723 or G.711, hands each chunk to the client, and
 * finally calls onTtsEnd. changeSource swaps the target client, and close drops it.
 */
package com.garsalor.jingyuan.media.record;

import com.garsalor.jingyuan.app.AppExecutors;
import com.garsalor.jingyuan.utils.ByteUtil;
import com.garsalor.jingyuan.utils.FileUtil;
import com.garsalor.jingyuan.utils.Logger;

import java.io.File;
import java.util.HashMap;

import org.freedesktop.audiocodec.AudioCodec;

/**
 * @Description: 音频流（阿里云的tts使用）
 */
public class AudioRecordTTSAli {

    private File file;
    private AudioRecordUDPClient audioRecordUDPClient;
    private final String TAG = "AudioRecordTTSAli";
    /**
     * 320 bytes of 16-bit mono PCM is 160 samples, which at 8000 Hz is 20 ms of audio, so each
     * chunk covers one 20 ms slice.
     */
    private final int REC_LENGTH = 320;//20ms(录音包长) 8k  16BIt 单声道
    /**
     * Milliseconds slept after every chunk in send; this sets the send pace, not the chunk length.
     */
    private final int PLAY_TIME = 10;

    /**
     * One map is reused for every request: init fills the fixed keys and getParam overwrites only
     * text, so each caller gets this same instance.
     */
    private HashMap<String, String> param = new HashMap<>();
    boolean isG723;

    private OnEventListener onEventListener;

    public void init(boolean isG723, String ipOrDomain, String port, String uuid,  String aliAppkey, String aliToken, OnEventListener onEventListener){
        this.isG723 = isG723;
        this.onEventListener = onEventListener;
        audioRecordUDPClient = new AudioRecordUDPClient();
        audioRecordUDPClient.init(ipOrDomain, port, uuid);

        //要发送的音频文件
        file = FileUtil.getFile("voice", "aliyunTts.pcm");

        param.put("appkey", aliAppkey);
        param.put("token", aliToken);
        param.put("format", "pcm");
        param.put("sample_rate", "8000");
        param.put("speech_rate", "-400");
    }

    /**
     * Must follow init, otherwise the returned map holds only the text key.
     */
    public HashMap<String, String> getParam(String msg){
        param.put("text", msg);
        return param;
    }

    public File getFile(){
        return file;
    }


    public void send(){
        AppExecutors.getInstance().workThread().execute(() -> {
            byte[] streamArray = FileUtil.getByteStream(file);
            if(streamArray != null && streamArray.length > 0){
                Logger.d(TAG, "音频文件大小 " + streamArray.length);
                byte[] codeData = new byte[REC_LENGTH];
                int pos = 0;
                int encodeNum = 0;
                while (pos < streamArray.length) {
                    // For a 16100-byte file the chunks start at 0, 320, ..., 16000, giving 50 full
                    // chunks and a last one of min(320, 100) = 100 bytes.
                    int readNum = Math.min(REC_LENGTH, streamArray.length-pos);
                    byte[] readData = ByteUtil.subByte(streamArray, pos, readNum);
                    if(isG723){
                        encodeNum = AudioCodec.g723Encode(readData, codeData, readData.length);
                    }else {
                        encodeNum = AudioCodec.g711Encode(readData, codeData, readData.length, 1);
                    }

                    // A non-positive encoder result sends nothing for this chunk, but pos still
                    // advances.
                    if(encodeNum > 0){
                        byte[] sendData = ByteUtil.subByte(codeData, 0, encodeNum);
                        // The field is read again for every chunk, so after close the loop keeps
                        // running but sends nothing, and after changeSource later chunks go to the
                        // new client.
                        if(audioRecordUDPClient != null){
                            audioRecordUDPClient.sendUdp(sendData);
                        }
                    }

                    pos += REC_LENGTH;
                    try {
                        Thread.sleep(PLAY_TIME);    //线程暂停10ms
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            //播放完毕
            if(onEventListener != null){
                // Also reached when the file is missing or empty, so the listener is called once
                // per send either way.
                onEventListener.onTtsEnd();
            }
        });

    }

    public void close(){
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

    public interface OnEventListener{

        void onTtsEnd();

    }


}
