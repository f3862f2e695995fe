/*
 * Callbacks for reporting wheel, handle and Bluetooth flags, supplying a fine-tuning orientation,
 * sending raw UDP bytes and switching the control source.
 */
package com.garsalor.jingyuan.rocker;

public interface RockerViewCallback {
    void setIsWheel(boolean isWheel);

    void setIsHandle(boolean isHandle);

    void setIsBluetooth(boolean isBluetooth);

    void setIsBluetoothWorking(boolean isBluetoothWorking);

    int getFineTuningOrientation();

    void sendUdp(byte[] sendData);

    void changeSource(String ipOrDomain, String port, String uuid);
}
