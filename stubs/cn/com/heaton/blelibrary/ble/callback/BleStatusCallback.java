// Stand-in for the heaton BLE library (not served): told when Bluetooth is switched on or off.
package cn.com.heaton.blelibrary.ble.callback;

public interface BleStatusCallback {
    void onBluetoothStatusChanged(boolean enable);
}
