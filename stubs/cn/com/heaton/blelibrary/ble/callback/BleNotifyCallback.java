// Stand-in for the heaton BLE library (not served): notifications from a device's characteristic.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleNotifyCallback<T> {

    /** The device sent a notification; its bytes are characteristic.getValue(). */
    public abstract void onChanged(T device, BluetoothGattCharacteristic characteristic);
}
