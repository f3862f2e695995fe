/*
 * Plays one of six raw sound effects through a single SoundPool held by a lazily created
 * singleton. playSound loads an effect the first time its type is requested. The load-complete
 * listener then marks that sample ready and plays it, and later requests play it directly. Every
 * play stores its stream id in mStreamID, which pause, resume and tostop act on. init must run
 * before playSound, and release clears every id, so the next init and playSound load each sample
 * again.
 */
package com.garsalor.jingyuan.media.sound;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.utils.Logger;

public class SoundEffectUtils {

    private static SoundEffectUtils instance;

    private SoundEffectUtils(){

    }

    /**
     * Double-checked creation under the class lock; the constructor does nothing, so init must
     * still be called.
     */
    public static SoundEffectUtils getInstance() {
        if (instance == null) {
            synchronized (SoundEffectUtils.class) {
                if (instance == null) {
                    instance = new SoundEffectUtils();
                }
            }
        }
        return instance;
    }

    SoundPool soundPool;
    /**
     * The voiceId_ fields mark readiness: -1 until a load completes, then the sample id, which
     * lets playSound skip loading.
     */
    int voiceId_start1 = -1;
    int voiceId_start2 = -1;
    int voiceId_speed_up = -1;
    int voiceId_turn_1 = -1;
    int voiceId_turn_2 = -1;
    int voiceId_stop = -1;
    private int mStreamID;
    /**
     * Last type passed to playSound or setType, and -1 after release; playSound never reads it.
     */
    int type = -1;

    /**
     * Sample ids returned by load, which the listener compares against to see which effect just
     * finished loading.
     */
    int voice1 = -1;
    int voice2 = -1;
    int voice3 = -1;
    int voice4 = -1;
    int voice5 = -1;
    int voice6 = -1;

    public void init (){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Both branches allow at most one active stream on the music stream type.
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频数量
            builder.setMaxStreams(1);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            /**
             * 第一个参数：int maxStreams：SoundPool对象的最大并发流数
             * 第二个参数：int streamType：AudioManager中描述的音频流类型
             *第三个参数：int srcQuality：采样率转换器的质量。 目前没有效果。 使用0作为默认值。
             */
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        Logger.e("soundPool          ---------------load");
        //异步需要等待加载完成，音频才能播放成功
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                Logger.e("调用了onLoadComplete          sampleId------" + sampleId);
                // Status 0 means the load succeeded; any other status leaves the voiceId_ field at
                // -1, so the next playSound of that type loads it again.
                if (status == 0) {
                    if (sampleId == voice1) {
                        voiceId_start1 = voice1;
                        // Types 1 and 6 play once (loop 0), and types 2 to 5 loop with -1 until
                        // stopped, matching the direct plays in playSound.
                        mStreamID = soundPool.play(voiceId_start1, 1, 1, 1, 0, 1);
                    }else  if (sampleId == voice2) {
                        voiceId_start2 = voice2;
                        mStreamID = soundPool.play(voiceId_start2, 1, 1, 1, -1, 1);
                    } else if (sampleId == voice3) {
                        voiceId_speed_up = voice3;
                        mStreamID = soundPool.play(voiceId_speed_up, 1, 1, 1, -1, 1);
                    } else if (sampleId == voice4) {
                        voiceId_turn_1 = voice4;
                        mStreamID = soundPool.play(voiceId_turn_1, 1, 1, 1, -1, 1);
                    }else if (sampleId == voice5) {
                        voiceId_turn_2 = voice5;
                        mStreamID = soundPool.play(voiceId_turn_2, 1, 1, 1, -1, 1);
                    }else if (sampleId == voice6) {
                        voiceId_stop = voice6;
                        mStreamID = soundPool.play(voiceId_stop, 1, 1, 1, 0, 1);
                    }
                    Logger.e("调用了onLoadComplete          mStreamID------" + mStreamID);
                }
            }
        });

    }

    //加载并播放音效
    public void playSound(int type) {
        // Stored for every value, even one outside 1 to 6, which does nothing else.
        this.type = type;
        // Example: the first playSound(2) calls load and stores the returned id, say 3, in voice2.
        // When onLoadComplete reports sampleId 3 with status 0, voiceId_start2 becomes 3 and the
        // loop starts. A second playSound(2) then plays sample 3 at once.
        if (type == 1) {
            if (voiceId_start1 == -1) {
                //参数1：Context
                //参数2：音乐资源的id
                //参数3：优先级
                voice1 = soundPool.load(App.getInstance(), R.raw.start_background, 1);
            }
            else {
                //参数1：播放的音乐id
                //参数2：左声道音量
                //参数3：右声道音量
                //参数4：优先级别
                //参数5：是否要循环
                //参数6：回放速度 ，该值在0.5-2.0之间。1为正常速度
                mStreamID = soundPool.play(voiceId_start1, 1, 1, 1, 0, 1);
            }
        }else  if (type == 2) {
            // If a type is requested again before its first load completes, every branch loads
            // again and overwrites its voice field, so the earlier completion matches nothing and
            // is not played.
            if (voiceId_start2 == -1) {
                //参数1：Context
                //参数2：音乐资源的id
                //参数3：优先级
                voice2 = soundPool.load(App.getInstance(), R.raw.start_one, 1);
            }
            else {
                //参数1：播放的音乐id
                //参数2：左声道音量
                //参数3：右声道音量
                //参数4：优先级别
                //参数5：是否要循环
                ///-1永远要，0不循环，n表示你还想要的次数
                //参数6：回放速度 ，该值在0.5-2.0之间。1为正常速度
                mStreamID = soundPool.play(voiceId_start2, 1, 1, 1, -1, 1);
            }
        } else if (type == 3) {
            if (voiceId_speed_up == -1) {
                voice3 = soundPool.load(App.getInstance(), R.raw.speed_up_two, 1);
            }
            else {
                mStreamID = soundPool.play(voiceId_speed_up, 1, 1, 1, -1, 1);
            }
        } else if (type == 4) {
            if (voiceId_turn_1 == -1) {
                voice4 = soundPool.load(App.getInstance(), R.raw.turn_one, 1);
            }
            else {
                mStreamID = soundPool.play(voiceId_turn_1, 1, 1, 1, -1, 1);
            }
        } else if (type == 5) {
            if (voiceId_turn_2 == -1) {
                voice5 = soundPool.load(App.getInstance(), R.raw.turn_two, 1);
            }
            else {
                mStreamID = soundPool.play(voiceId_turn_2, 1, 1, 1, -1, 1);
            }
        }else if (type == 6) {
            if (voiceId_stop == -1) {
                voice6 = soundPool.load(App.getInstance(), R.raw.stop_two, 1);
            }
            else {
                mStreamID = soundPool.play(voiceId_stop, 1, 1, 1, 0, 1);
            }
        }
    }

    //暂停播放音效
    public void pause() {
        //第一个参数：播放音效的流的ID（加载/播放音效时SoundPool会返回一个Id）
        if (soundPool != null) {
            // Acts only on the stream from the latest play; earlier streams are left alone.
            soundPool.pause(mStreamID);
        }
    }

    //恢复播放音效
    public void resume() {
        //第一个参数：播放音效的流的ID（加载/播放音效时SoundPool会返回一个Id）
        if (soundPool != null) {
            soundPool.resume(mStreamID);
        }
    }

    //停止播放音效
    public void tostop() {
        //第一个参数：播放音效的流的ID（加载/播放音效时SoundPool会返回一个Id）
        if(soundPool!=null&&mStreamID!=-1){
            // Resetting to -1 makes a second tostop do nothing.
            soundPool.stop(mStreamID);
            mStreamID = -1;
        }
    }
    public int  getType(){
        return type;
    }
    public void setType(int num){
        type =num;
    }


    public void release (){
        // Every id is reset along with the pool because sample ids belong to that pool; a later
        // playSound must load into the new pool rather than play an id it never loaded.
        if (soundPool != null) {
            voiceId_start1 = -1;
            voiceId_start2 = -1;
            voiceId_speed_up = -1;
            voiceId_turn_1 = -1;
            voiceId_turn_2 = -1;
            voiceId_stop = -1;
            type = -1;

            voice1 = -1;
            voice2 = -1;
            voice3 = -1;
            voice4 = -1;
            voice5 = -1;
            voice6 = -1;

            // autoPause pauses the active streams before release frees the pool.
            soundPool.autoPause();
            //资源释放
            soundPool.release();
            soundPool = null;
        }

    }
}
