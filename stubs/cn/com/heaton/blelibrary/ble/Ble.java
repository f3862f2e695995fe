// Stand-in for the heaton BLE library (not served). No radio is used: the Bluetooth "air" is the
// list of devices that placeDevice (for tests) has put here, none by default. A scan reports those
// devices; connect, notify and write reach them, and sendNotification lets a device send bytes
// back. Callbacks of scan and connection arrive on the main thread; writes answer at once.
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

public class Ble<T extends BleDevice> {

    /** A scan ends by itself after this many ms. */
    public static final long SCAN_PERIOD = 10000;
    /** onConnectFailed code: no such device in range. */
    public static final int CONNECT_FAILED = 2;
    /** onWriteFailed code: the device is not connected. */
    public static final int WRITE_FAILED = 3;

    private static final Ble<BleDevice> instance = new Ble<>();

    // The devices in range, and the GATT (services) each offers; set by placeDevice.
    private static final List<BleDevice> placedDevices = new CopyOnWriteArrayList<>();
    private static final Map<String, BluetoothGatt> placedGatts = new HashMap<>();
    private static final Map<String, List<byte[]>> writtenData = new HashMap<>();

    public interface InitCallback {
        void success();

        void failed(int code);
    }

    public static class Options {
        /** Initialises the library; success() follows at once. */
        public <T extends BleDevice> Ble<T> create(Context context, InitCallback callback) {
            Ble<T> ble = getInstance();
            ble.bleRequest = new Object();
            if (callback != null) {
                callback.success();
            }
            return ble;
        }
    }

    private final Object locker = new Object();
    private Object bleRequest;
    // Never called: the stand-in radio is always on.
    private BleStatusCallback statusCallback;
    private BleScanCallback<T> scanCallback;
    private boolean scanning;
    private final Runnable scanTimeout = this::stopScan;
    // Per device address: the callbacks given to connect, and the enabled notification.
    private final Map<String, List<BleConnectCallback<T>>> connectCallbacks = new HashMap<>();
    private final Map<String, BleNotifyCallback<T>> notifyCallbacks = new HashMap<>();
    private final Map<String, BluetoothGattCharacteristic> notifyCharacteristics = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        return (Ble<T>) instance;
    }

    public static Options options() {
        return new Options();
    }

    // ---- for tests: the devices in range ----

    /** Puts a device in range; gatt (may be null) is what its service discovery shows. */
    public static synchronized void placeDevice(BleDevice device, BluetoothGatt gatt) {
        placedDevices.add(device);
        placedGatts.put(device.getBleAddress(), gatt);
    }

    /** Takes all devices out of range and forgets what was written to them. */
    public static synchronized void clearDevices() {
        placedDevices.clear();
        placedGatts.clear();
        writtenData.clear();
    }

    /** Bytes the app has written to the device, in order. */
    public static synchronized List<byte[]> getWrittenData(BleDevice device) {
        List<byte[]> list = writtenData.get(device.getBleAddress());
        return list == null ? new ArrayList<byte[]>() : new ArrayList<>(list);
    }

    /**
     * The device sends a notification on its enabled characteristic. Returns false when the device
     * is not connected or the app has not enabled notifications on it.
     */
    public static boolean sendNotification(BleDevice device, byte[] data) {
        return instance.deliverNotification(device, data);
    }

    private static synchronized boolean isPlaced(BleDevice device) {
        for (BleDevice placed : placedDevices) {
            if (placed.getBleAddress().equals(device.getBleAddress())) {
                return true;
            }
        }
        return false;
    }

    private static synchronized BluetoothGatt gattOf(BleDevice device) {
        return placedGatts.get(device.getBleAddress());
    }

    // ---- the library ----

    private Handler handler() {
        return new Handler(Looper.getMainLooper());
    }

    /** Non-null between Options.create and released(). */
    public Object getBleRequest() {
        return bleRequest;
    }

    public Object getLocker() {
        return locker;
    }

    public void setBleStatusCallback(BleStatusCallback callback) {
        this.statusCallback = callback;
    }

    /** The stand-in radio is always there and switched on. */
    public boolean isSupportBle(Context context) {
        return true;
    }

    public boolean isBleEnable() {
        return true;
    }

    public boolean isScanning() {
        return scanning;
    }

    /** Reports each device in range once; the scan stops after SCAN_PERIOD or stopScan(). */
    public void startScan(BleScanCallback<T> callback) {
        if (scanning) {
            return;
        }
        scanning = true;
        scanCallback = callback;
        callback.onStart();
        final List<BleDevice> inRange = new ArrayList<>(placedDevices);
        handler().post(() -> {
            for (BleDevice device : inRange) {
                if (!scanning || scanCallback != callback) {
                    return;
                }
                callback.onLeScan(cast(device), -60, new byte[0]);
            }
        });
        handler().postDelayed(scanTimeout, SCAN_PERIOD);
    }

    public void stopScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        handler().removeCallbacks(scanTimeout);
        BleScanCallback<T> callback = scanCallback;
        scanCallback = null;
        if (callback != null) {
            callback.onStop();
        }
    }

    @SuppressWarnings("unchecked")
    private T cast(BleDevice device) {
        return (T) device;
    }

    private synchronized List<BleConnectCallback<T>> callbacksOf(BleDevice device) {
        List<BleConnectCallback<T>> list = connectCallbacks.get(device.getBleAddress());
        return list == null ? new ArrayList<BleConnectCallback<T>>() : new ArrayList<>(list);
    }

    /**
     * Connects to a device in range: onConnectionChanged, then onServicesDiscovered (when the device
     * has a GATT) and onReady. A device out of range gives onConnectFailed.
     */
    public void connect(T device, BleConnectCallback<T> callback) {
        synchronized (this) {
            List<BleConnectCallback<T>> list = connectCallbacks.get(device.getBleAddress());
            if (list == null) {
                list = new ArrayList<>();
                connectCallbacks.put(device.getBleAddress(), list);
            }
            if (!list.contains(callback)) {
                list.add(callback);
            }
        }
        device.setConnectionState(BleDevice.CONNECTING);
        handler().post(() -> {
            if (!isPlaced(device)) {
                device.setConnectionState(BleDevice.DISCONNECTED);
                callback.onConnectFailed(device, CONNECT_FAILED);
                return;
            }
            device.setConnectionState(BleDevice.CONNECTED);
            for (BleConnectCallback<T> cb : callbacksOf(device)) {
                cb.onConnectionChanged(device);
            }
            BluetoothGatt gatt = gattOf(device);
            if (gatt != null) {
                callback.onServicesDiscovered(device, gatt);
            }
            callback.onReady(device);
        });
    }

    public void disconnect(T device) {
        disconnect(device, null);
    }

    /** Drops the link; the connect callbacks, and callback if given, see the change. */
    public void disconnect(T device, BleConnectCallback<T> callback) {
        if (device.isDisconnected()) {
            return;
        }
        device.setConnectionState(BleDevice.DISCONNECTED);
        synchronized (this) {
            notifyCallbacks.remove(device.getBleAddress());
            notifyCharacteristics.remove(device.getBleAddress());
        }
        handler().post(() -> {
            for (BleConnectCallback<T> cb : callbacksOf(device)) {
                cb.onConnectionChanged(device);
            }
            if (callback != null) {
                callback.onConnectionChanged(device);
            }
        });
    }

    /** Nothing is cached about a device here, so there is nothing to refresh. */
    public void refreshDeviceCache(String address) {
    }

    /** The callback hears nothing more. */
    public synchronized void cancelCallback(BleConnectCallback<T> callback) {
        for (List<BleConnectCallback<T>> list : connectCallbacks.values()) {
            list.remove(callback);
        }
    }

    /** Ends scans and links; Options.create is needed again. */
    public void released() {
        stopScan();
        synchronized (this) {
            connectCallbacks.clear();
            notifyCallbacks.clear();
            notifyCharacteristics.clear();
        }
        statusCallback = null;
        bleRequest = null;
    }

    private static BluetoothGattCharacteristic characteristicOf(BleDevice device, UUID service, UUID characteristic) {
        BluetoothGatt gatt = gattOf(device);
        BluetoothGattService gattService = gatt == null ? null : gatt.getService(service);
        BluetoothGattCharacteristic found = gattService == null ? null : gattService.getCharacteristic(characteristic);
        return found != null ? found : new BluetoothGattCharacteristic(characteristic,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
    }

    public void enableNotifyByUuid(T device, boolean enable, UUID serviceUuid, UUID characteristicUuid,
                                   BleNotifyCallback<T> callback) {
        synchronized (this) {
            if (enable && device.isConnected()) {
                notifyCallbacks.put(device.getBleAddress(), callback);
                notifyCharacteristics.put(device.getBleAddress(),
                        characteristicOf(device, serviceUuid, characteristicUuid));
            } else {
                notifyCallbacks.remove(device.getBleAddress());
                notifyCharacteristics.remove(device.getBleAddress());
            }
        }
    }

    private boolean deliverNotification(BleDevice device, byte[] data) {
        BleNotifyCallback<T> callback;
        BluetoothGattCharacteristic characteristic;
        synchronized (this) {
            callback = notifyCallbacks.get(device.getBleAddress());
            characteristic = notifyCharacteristics.get(device.getBleAddress());
        }
        if (callback == null || !device.isConnected()) {
            return false;
        }
        characteristic.setValue(data.clone());
        callback.onChanged(cast(device), characteristic);
        return true;
    }

    /** The device receives the bytes when connected; otherwise onWriteFailed. */
    public void writeByUuid(T device, byte[] data, UUID serviceUuid, UUID characteristicUuid,
                            BleWriteCallback<T> callback) {
        if (!device.isConnected() || !isPlaced(device)) {
            callback.onWriteFailed(device, WRITE_FAILED);
            return;
        }
        synchronized (Ble.class) {
            List<byte[]> list = writtenData.get(device.getBleAddress());
            if (list == null) {
                list = new ArrayList<>();
                writtenData.put(device.getBleAddress(), list);
            }
            list.add(data.clone());
        }
        BluetoothGattCharacteristic characteristic = characteristicOf(device, serviceUuid, characteristicUuid);
        characteristic.setValue(data.clone());
        callback.onWriteSuccess(device, characteristic);
    }
}
