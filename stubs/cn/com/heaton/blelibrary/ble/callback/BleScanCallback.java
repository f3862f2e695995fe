// Stand-in for the heaton BLE library (not served): results of a scan.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleScanCallback<T> {

    /** A device answered the scan. */
    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    public void onStart() {
    }

    public void onStop() {
    }

    public void onScanFailed(int errorCode) {
    }
}
