/*
 * Rebuilds fixed-length checksummed packets from a byte stream that arrives in arbitrary chunks
 * and routes them through the RockerViewCallback. dealData buffers each chunk in a 200-byte cache,
 * scans for 12-byte or 16-byte packets by their two header bytes, and passes valid ones to
 * sendBluetoothDataUdp. That method either forwards them or decodes stick values into the public
 * floats. clear resets the state and also runs when processing throws.
 */
package com.garsalor.jingyuan.bluetooth;

import com.garsalor.jingyuan.rocker.RockerViewCallback;
import com.garsalor.jingyuan.utils.ByteUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;

public class BluetoothDealClient {
    private final String TAG = "DealBluetoothData";
    private final byte  TYPEA_HEAD_1 = 0x2A,TYPEA_HEAD_2 = 0x2B;
    private final byte  TYPEB_HEAD_1 = 0x3A,TYPEB_HEAD_2 = 0x3B;
    private final int  TYPEA_LEN = 12;
    private final int  TYPEB_LEN = 16;
    private final int mBufferSize = 200;
    private byte[] cache = new byte[mBufferSize];
    private int unDisposeLen = 0;
    private int dealDataLength ;
    private String control_board_type;
    /**
     * 0 undecided, 1 forwarding packets, 2 decoding them locally, 3 forwarding raw chunks.
     */
    public int transportType;
    public float direction_value_ble, move_value_ble;
    public float direction_trim_ble;

    private RockerViewCallback rockerViewCallback;


    public BluetoothDealClient(RockerViewCallback rockerViewCallback) {
        this.rockerViewCallback = rockerViewCallback;
        // Read only here, so this instance ignores later changes to the stored board type.
        this.control_board_type = SPUtils.getInstance().getControl_Board_Type();
    }

    public void dealData(byte[] data, int length) {
        try {
            if (transportType == 0){
                // E.g. with no valid packet, chunks of 40 and 40 reach 80, so the third chunk
                // switches to raw mode and is itself forwarded raw.
                if (dealDataLength<70){
                    dealDataLength += length;
                }else{
                    transportType = 3;
                    Logger.d(TAG, "切换为其它遥控器");
                }
            }
            if (transportType == 3){
                byte[] UdpData = new byte[length];
                System.arraycopy(data, 0, UdpData, 0, length);
                if (rockerViewCallback != null) {
                    rockerViewCallback.sendUdp(UdpData);
                }
                return;
            }

            // Drops buffered bytes, not the new chunk, when it would not fit.
            if (length > cache.length - unDisposeLen){
                unDisposeLen = 0;
                Logger.d(TAG, "cache满时清空有效数据");
            }

            System.arraycopy(data, 0, cache, unDisposeLen, length);
            unDisposeLen += length;
            int head = 0;
            // The bound leaves room for a 16-byte packet, so even a 12-byte packet waits until 16
            // bytes follow its start.
            for (; head <= unDisposeLen - Math.max(TYPEA_LEN, TYPEB_LEN); head++) {
                int len = 0;
                if (cache[head] == TYPEA_HEAD_1 && cache[head + 1] == TYPEA_HEAD_2){
                    // The last byte holds the checksum of the ones before it: for type A at head
                    // 0, bytes 0 to 10 are checked against byte 11.
                    if (checkSum(cache, head, head + TYPEA_LEN - 2, cache[head + TYPEA_LEN - 1]))//校验通过
                        len = TYPEA_LEN;
                } else if (cache[head] == TYPEB_HEAD_1 && cache[head + 1] == TYPEB_HEAD_2){
                    if (checkSum(cache, head, head + TYPEB_LEN - 2, cache[head + TYPEB_LEN - 1])){//校验通过
                        len = TYPEB_LEN;
                    }
                }

                if (len != 0) {//找到有效数据包，分离处理
                    byte[] newData = new byte[len];
                    System.arraycopy(cache, head, newData, 0, len);

                    sendBluetoothDataUdp(newData);
                    // With the loop increment, head lands on the byte after the packet.
                    head += (len - 1);//跳过合法数据包
                }
            }
            //所有数据均被处理，已不存在未处理数据，清空cache即可
            if (head >= unDisposeLen) {
                unDisposeLen = 0;
                return;
            }
            //否则将未处理完的数据复制到cache的开头，下次将在后面追加数据
            byte[] unDesposeByte = new byte[unDisposeLen - head];
            System.arraycopy(cache, head, unDesposeByte, 0, unDisposeLen - head);
            cache = new byte[mBufferSize];
            System.arraycopy(unDesposeByte, 0, cache, 0, unDisposeLen-head);
            unDisposeLen = unDisposeLen - head;
        } catch (Exception e) {
            e.printStackTrace();
            clear();
        }
    }

    public void clear(){
        dealDataLength = 0;
        transportType = 0;
        unDisposeLen = 0;
        // -2 lies outside the roughly -1 to 1 range the decoding produces.
        direction_value_ble = move_value_ble = -2;
    }

    private  boolean checkSum(byte[] bytes, int start, int end, byte value) {
        if (start >= 0 && end - start + 1 >= 4 && end < bytes.length) {
            int size = end - start + 1;
            byte[] newBytes = new byte[size];
            System.arraycopy(bytes, start, newBytes, 0, size);
            byte checksum = ByteUtil.makeChecksum(newBytes);
            return (checksum == value);
        }
        return false;
    }

    private void sendBluetoothDataUdp(byte[] udpSendPacket){
        if (udpSendPacket.length == TYPEA_LEN){
            if (control_board_type.equals("jingyuan")){
                transportType = 1;
                if (rockerViewCallback != null) {
                    rockerViewCallback.sendUdp(udpSendPacket);
                }
            }else{
                transportType = 2;
                // Bytes are read unsigned: move 255 gives (255-128)/127 = 1.0 and 128 gives 0; a
                // trim byte of 127 gives 100*(127-64)/63 = 100.
                short direction = ByteUtil.byte2Uint8(udpSendPacket[3]);
                short move = ByteUtil.byte2Uint8(udpSendPacket[2]);
                short Forklift_data = ByteUtil.byte2Uint8(udpSendPacket[4]);
                move_value_ble = (move - 128) / 127f;
                direction_value_ble = (direction - 128) / 127f;
                direction_trim_ble = ((100.0f *(Forklift_data - 64)) / 63f);
            }
        }else if(udpSendPacket.length == TYPEB_LEN){
            transportType = 1;
            if (rockerViewCallback != null) {
                rockerViewCallback.sendUdp(udpSendPacket);
            }
        }
    }
}
