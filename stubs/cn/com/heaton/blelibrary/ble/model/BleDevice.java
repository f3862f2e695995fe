// Stand-in for the heaton BLE library (not served): a Bluetooth LE device as seen by the app,
// with its address, name and connection state.
package cn.com.heaton.blelibrary.ble.model;

import android.bluetooth.BluetoothProfile;

public class BleDevice {

    public static final int DISCONNECTED = BluetoothProfile.STATE_DISCONNECTED;
    public static final int CONNECTING = BluetoothProfile.STATE_CONNECTING;
    public static final int CONNECTED = BluetoothProfile.STATE_CONNECTED;

    private final String bleAddress;
    private final String bleName;
    private volatile int connectionState = DISCONNECTED;

    public BleDevice(String bleAddress, String bleName) {
        this.bleAddress = bleAddress;
        this.bleName = bleName;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public String getBleName() {
        return bleName;
    }

    public int getConnectionState() {
        return connectionState;
    }

    /** Set by Ble as links come and go. */
    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    public boolean isConnected() {
        return connectionState == CONNECTED;
    }

    public boolean isDisconnected() {
        return connectionState == DISCONNECTED;
    }
}
