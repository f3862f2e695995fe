/*
 * Reassembles a received byte stream into 9-byte frames that start with 0xF6 0xF8 and end in a
 * checksum byte, and turns sampled frames into voltage and stall readings. Each dealData call
 * appends a chunk to the cache, scans it for valid frames and passes each one to updateData. Bytes
 * after the last consumed position are carried over to the next call. updateData keeps only every
 * tenth frame and holds the last 15 voltages in a rolling list, which getAverageVoltage averages
 * and getPowerPercent maps onto the thresholds set in the constructor. clear resets the parse and
 * sample state.
 */
package com.garsalor.jingyuan.rocker;

import com.garsalor.jingyuan.utils.ByteUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ControlDealClient {
    private final static String TAG = "ControlDealClient";
    private final byte TYPE_A_HEAD_1 = (byte) 0xF6;
    private final byte TYPE_A_HEAD_2 = (byte) 0xF8;
    /**
     * Full frame length: two header bytes, six body bytes and one checksum byte.
     */
    private final int TYPE_A_LEN = 9;
    /**
     * The cache holds the bytes not yet parsed; dealData replaces it with a fresh array whenever a
     * tail is carried over.
     */
    private int mBufferSize = 240;
    private byte[] cache = new byte[mBufferSize];
    /*cache中有效数据长度*/
    private int unDisposeLen = 0;

    private final double[] R2Temperature = new double[]{
            2000, 1500, 1000, 700, 500, 400, 300, 200, 170, 130, 100, 75, 60, 50, 40, 30, 25, 20, 17, 13, 11, 9, 7, 6, 5, 4.5, 4, 3.3, 2.8, 2.5, 2, 1.8, 1.6, 1.4
    };

    /**
     * Only one frame in every ten is sampled.
     */
    private final int samplingFrequency = 10;
    private int samplingIndex = 0;
    /**
     * Upper bound on the number of voltages kept for averaging.
     */
    private final int averageNum = 15;
    /*电压数据实时队列*/
    private List<Float> voltages = new ArrayList<>();
    /**
     * Read from preferences; a value of zero or less turns the overload check off.
     */
    private int carStallMax = 0;/*最大堵转数据*/
    private int carStall = -1;/*车辆实时堵转数据*/
    private int carTemperature = -1;/*车辆实时温度数据*/
    private float voltageLow;
    private float voltageFull;

    public ControlDealClient() {
        String dc_num = SPUtils.getInstance().getDC_NUM();
        carStallMax = SPUtils.getInstance().getSTALL_MAX();
        // Falls back to 2 when the stored count is not a number.
        int dcNum = 2;
        try {
            dcNum = Integer.parseInt(dc_num);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Thresholds scale with the count, e.g. 2 gives 6.4 V as empty and 8.2 V as full.
        voltageLow = dcNum * 3.20f;
        voltageFull = dcNum * 4.10f;
    }

    /**
     * 处理接收到的数据数组
     *
     * @param receiveData 接收到的数据数组
     * @param len         有效数据长度
     */
    public void dealData(byte[] receiveData, int len) {
        try {
            // If the chunk does not fit after the buffered bytes, those bytes are dropped. A chunk
            // longer than 240 bytes makes arraycopy throw, and the catch block then clears the
            // state.
            if (len > cache.length - unDisposeLen) {
                unDisposeLen = 0;
                Logger.d(TAG, "cache满时清空有效数据");
            }
            System.arraycopy(receiveData, 0, cache, unDisposeLen, len);
            unDisposeLen += len;
            int end = 0;
            end:
            for (int i = end; i <= unDisposeLen - TYPE_A_LEN; ) {
                int currentMsgLen = 0;
                if (cache[i] == TYPE_A_HEAD_1 && cache[i + 1] == TYPE_A_HEAD_2) {
                    int checkAEnd = i + TYPE_A_LEN - 1;
                    // The checksum covers bytes i to i+7 and is compared with byte i+8.
                    if (checkSum(cache, i, checkAEnd - 1, cache[checkAEnd])) {
                        currentMsgLen = TYPE_A_LEN;
                    }
                }
                if ((currentMsgLen != 0)) {
                    byte[] msgData = new byte[currentMsgLen];
                    System.arraycopy(cache, i, msgData, 0, currentMsgLen);
                    updateData(msgData);
                    i += currentMsgLen;
                    end = i;
                    continue end;
                }
                // No valid frame starts at i, so the scan moves on by one byte to resynchronise.
                i++;
                end = i;
            }
            // Example: 12 bytes holding one frame at 0 gives end=9, so 3 bytes are kept. 12 bytes
            // with no header gives end=4, so the last 8 bytes are kept.
            if (end >= unDisposeLen) {
                unDisposeLen = 0;
            } else {
                byte[] data = new byte[unDisposeLen - end];
                System.arraycopy(cache, end, data, 0, data.length);
                cache = new byte[mBufferSize];
                System.arraycopy(data, 0, cache, 0, data.length);
                unDisposeLen = data.length;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any error, buffered bytes and readings are discarded.
            clear();
        }
    }

    /**
     * 检查校验和是否正确
     *
     * @param data     所需检查的数据
     * @param msgIndex 首部标识位置
     * @param end      参与求和的最后一个数据下标
     * @param checkSum 目标校验和
     * @return true=正确，false=错误
     */
    private boolean checkSum(byte[] data, int msgIndex, int end, byte checkSum) {
        //至少有4个校验的数据
        if (msgIndex >= 0) {
            int len = end - msgIndex + 1;
            // Fewer than 4 summed bytes, or a range past the array end, counts as a failed check.
            if (len >= 4 && end < data.length) {
                byte[] head = new byte[len];
                System.arraycopy(data, msgIndex, head, 0, head.length);
                byte checkRet = ByteUtil.makeChecksum(head);
                if (checkRet == checkSum) {
                    return true;
                }
            }
        }
        return false;
    }

    private synchronized void updateData(byte[] buffer) {
        // The index cycles 1..9,0, and only frames where it lands on 1 are used: the first frame
        // after clear, then every tenth.
        samplingIndex = ((samplingIndex + 1) % samplingFrequency);
        if (samplingIndex != 1) return;
        if (buffer.length == 9) {
            // Bytes 2-3 are the raw voltage and bytes 4-5 the stall value. A raw value of 6800
            // converts to 26.8.
            int voltage = ByteUtil.bytesToUint16(buffer, 2, false);
            carStall = ByteUtil.bytesToUint16(buffer, 4, false);
            voltages.add((float) (voltage * 26.8 / 6800));
            if (voltages.size() > averageNum) {
                // Drops the oldest reading so at most 15 remain.
                voltages.remove(0);
            }
        }
    }

    /**
     * Leaves carStallMax and the voltage thresholds untouched.
     */
    public synchronized void clear() {
        unDisposeLen = 0;
        samplingIndex = 0;
        voltages.clear();
        carStall = -1;
        carTemperature = -1;
    }

    public synchronized float getAverageVoltage() {
        float result = -1;
        if (voltages.size() >= 1) {
            float vol = 0;
            for (Float voltage : voltages) {
                vol += voltage;
            }
            vol = vol / voltages.size();
            // Rounds to two decimals, e.g. 7.456 → 745.6 → 746 → 7.46.
            result = (float) Math.round(vol * 100) / 100;
        }
        return result;
    }

    public int getPowerPercent(float voltage) {
        if (voltage <= 0 || voltageFull <= 0 || voltageLow <= 0) {
            return -1;
        }
        // Linear between the thresholds. With 2 cells, 7.3 V gives 100*0.9/1.8 = 50.
        return voltage >= voltageFull ? 100 : voltage <= voltageLow ? 0 :
                Math.round(100 * (voltage - voltageLow) / (voltageFull - voltageLow));
    }

    public int getCarStall() {
        return carStall;
    }

    public boolean isCarStallOverLoad() {
        return carStallMax > 0 && carStall >= carStallMax;
    }

    public int getCarTemperature() {
        return carTemperature;
    }
}
