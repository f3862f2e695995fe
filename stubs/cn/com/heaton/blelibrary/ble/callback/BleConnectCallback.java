// Stand-in for the heaton BLE library (not served): progress of a device's connection.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGatt;

public abstract class BleConnectCallback<T> {

    /** The device's connection state has changed; read it from the device. */
    public abstract void onConnectionChanged(T device);

    public void onConnectFailed(T device, int errorCode) {
    }

    public void onConnectCancel(T device) {
    }

    /** The device's services are known; gatt lists them. */
    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
    }

    /** The connected device is ready for notify and write. */
    public void onReady(T device) {
    }
}
