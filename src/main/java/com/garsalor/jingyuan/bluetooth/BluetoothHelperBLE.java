/*
 * Wraps a BLE library singleton so the app can scan for devices whose names contain "JYRC",
 * connect to one, pick a known serial service with its notify and write characteristics, and send
 * and receive raw bytes. init must run first, because it sets the Activity and the library handle
 * that every later call uses. scan checks BLE support, location and adapter state before scanning,
 * and results reach the listener through scanCallback. connect passes control to connectCallback:
 * discovered services are cached, then onReady chooses the UUIDs and enables notifications.
 * Incoming bytes go to the listener and the BluetoothDealClient, and writeChar sends bytes to the
 * chosen write characteristic. All of this works through the shared fields isConnected, curDevice
 * and the three current UUID strings.
 */
package com.garsalor.jingyuan.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.Utils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.app.AppExecutors;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.DialogUtil;
import com.garsalor.jingyuan.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothHelperBLE {

    /**
     * Tag used for both Log and Logger output in this class.
     */
    public static final String TAG = "AndroidBLE";

    /**
     * 蓝牙打开请求码
     */
    public static final int REQUEST_BT = 1;
    /**
     * Passed to startActivityForResult, so the calling Activity can tell the location-settings
     * result apart from the enable-Bluetooth result.
     */
    public static final int REQUEST_GPS = 2;

    /**
     * 蓝牙HC-02服务和特征UUID
     */
    public static final String SERVICE_UUID_HC02        = "49535343-fe7d-4ae5-8fa9-9fafd205e455";
    public static final String CHARACTERISTIC_UUID_HC02_NOTIFY = "49535343-1e4d-4bd9-ba61-23c647249616";
    public static final String CHARACTERISTIC_UUID_HC02_WRITE  = "49535343-8841-43f4-a8d4-ecbe34729bb3";
    /**
     * 蓝牙HC-04、08服务和特征UUID
     */
    public static final String SERVICE_UUID_HC04_HC08 = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTIC_UUID_HC04_HC08_NOTIFY = "0000ffe1-0000-1000-8000-00805f9b34fb";
    /**
     * HC-04/08 modules use one characteristic for both directions, so the notify and write
     * constants hold the same UUID.
     */
    public static final String CHARACTERISTIC_UUID_HC04_HC08_WRITE  = "0000ffe1-0000-1000-8000-00805f9b34fb";
    /**
     * 蓝牙XY-06A服务和特征UUID
     */
    public static final String SERVICE_UUID_XY06A = "0000ffe1-0000-1000-8000-00805f9b34fb";
    /**
     * The XY-06A service UUID above is the same string as the HC-04/08 characteristic UUID;
     * onReady compares it only against service UUIDs, so the two never clash.
     */
    public static final String CHARACTERISTIC_UUID_XY06A_NOTIFY = "0000ffe2-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTIC_UUID_XY06A_WRITE  = "0000ffe3-0000-1000-8000-00805f9b34fb";

    /**
     * 搜索到设备的监听
     */
    public interface OnBluetoothListener {
        /**
         * Every callback is optional: each call site checks for a null listener first.
         */
        void onScanStart();
        void onScanResult(BleDevice bleDevice);
        void onScanStop();
        void onConnected(BleDevice bleDevice, boolean isConnected);
        void onNotify(byte[] data);
    }

    /**
     * Set from connection-state changes and cleared by disConnect and disConnectAndConnect; it
     * decides whether a drop is announced and whether writeChar may send.
     */
    private boolean isConnected;
    private Activity mContext;
    private Ble<BleDevice> ble;
    /**
     * Assigned in connect before the link is up and cleared on disconnect; writeChar refuses to
     * send while it is null.
     */
    private BleDevice curDevice;
    /**
     * Filled in onReady; an empty value means no supported service was found, and writeChar then
     * refuses to send.
     */
    private String curServiceUuid;
    private String curWriteUuid;
    private String curNotifyUuid;
    /**
     * Written in onServicesDiscovered and read in onReady, so the selection depends on discovery
     * running before the ready callback.
     */
    private List<BluetoothGattService> gattServices = new ArrayList<>();
    private OnBluetoothListener onBluetoothListener;
    /**
     * Receives each notification's bytes with their length, and is cleared before a reconnect and
     * on release.
     */
    private BluetoothDealClient bluetoothDealClient;

    /**
     * 单例管理器
     */
    private static class BluetoothHelperDiagnosisHolder {
        /**
         * Holder-class idiom: the JVM creates the single instance when getInstance first touches
         * this class.
         */
        private static final BluetoothHelperBLE instance = new BluetoothHelperBLE();
    }

    public static BluetoothHelperBLE getInstance() {
        return BluetoothHelperDiagnosisHolder.instance;
    }

    /**
     * Must run before scan, connect or release, because ble is assigned only here.
     */
    public void init(Activity activity) {
        this.mContext = activity;
        ble = Ble.getInstance();
        ble.setBleStatusCallback(new BleStatusCallback() {
            @Override
            public void onBluetoothStatusChanged(boolean enable) {
                // When the adapter turns off with no connection flagged, "3" is posted here; if a
                // connection is flagged, onConnectionChanged posts the same value when that link
                // drops, so the event is not sent twice.
                if(!enable) {
                    if (!isConnected) {
                        LiveEventBus.get("BLUETOOTH_LIST").post("3");
                    }
                }
            }
        });
    }

    public void setOnBluetoothListener(OnBluetoothListener listener) {
        this.onBluetoothListener = listener;
    }

    public void setBluetoothDealClient(BluetoothDealClient client) {
        this.bluetoothDealClient = client;
    }

    public BluetoothDealClient getBluetoothDealClient() {
        return bluetoothDealClient;
    }

    /**
     * Only one step happens per call, in this order: an unsupported-BLE toast, the location dialog
     * on API 23 and later, the enable-Bluetooth request, or the scan. After the user returns from
     * settings, the scan starts only on a later call to scan.
     */
    public void scan() {
        if(!ble.isSupportBle(mContext)){
            CommonUtil.toast("BLE is not supported");
        } else {
//            Set the system version to determine whether the GPS switch needs to be opened
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Utils.isGpsOpen(mContext)) {
                // The dialog cannot be dismissed by tapping outside it, so the user must choose
                // turn on or reject; reject does nothing.
                DialogUtil dialogUtil = new DialogUtil(mContext);
                dialogUtil.setTitle(R.string.permission_storage_location);
                dialogUtil.setMessage(R.string.permission_storage_location_detail);
                dialogUtil.setTwoConfirmBtn(mContext.getString(R.string.button_turn_on), v -> {
                    // 去手动打开GPS功能
                    Intent intent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mContext.startActivityForResult(intent, REQUEST_GPS);
                });
                dialogUtil.setTwoCancelBtn(mContext.getString(R.string.button_reject), v -> {
                    // 不打开
                });
                dialogUtil.setCancelable(false);
                dialogUtil.show();
            } else if (!ble.isBleEnable()) {
                // System dialog asking to enable the adapter; its result comes back under
                // REQUEST_BT.
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                mContext.startActivityForResult(intent, REQUEST_BT);
            }else{
                // Skips starting a second scan while one is already running.
                if(!ble.isScanning()) {
                    ble.startScan(scanCallback);
                }
            }
        }
    }

    private BleScanCallback<BleDevice> scanCallback = new BleScanCallback<BleDevice>() {
        @Override
        public void onLeScan(final BleDevice device, int rssi, byte[] scanRecord) {
            // Filtering and the listener call run while holding the library's lock object, so a
            // slow listener holds that lock for as long as it runs.
            synchronized (ble.getLocker()){
                String name = device.getBleName();
                //不显示无名称的设备
                if(!TextUtils.isEmpty(name) && name.contains("JYRC")) {
                    // The match is a case-sensitive substring test: "JYRC-01" is forwarded, while
                    // "jyrc" or "HC-08" are dropped.
                    if (onBluetoothListener != null)
                        onBluetoothListener.onScanResult(device);
                }
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            if (onBluetoothListener != null)
                onBluetoothListener.onScanStart();
        }

        @Override
        public void onStop() {
            super.onStop();
            if (onBluetoothListener != null)
                onBluetoothListener.onScanStop();
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // A failed scan is only logged; the listener gets no call from this method.
            Log.e(TAG, "onScanFailed: " + errorCode);
        }

    };

    /**
     * curDevice is stored before connecting, so disConnect can act on a connection still in
     * progress. Any running scan is stopped first.
     */
    public void connect(BleDevice bleDevice) {
        curDevice = bleDevice;
        if(ble.isScanning()) {
            ble.stopScan();
        }
        ble.connect(bleDevice, connectCallback);
    }

    private BleConnectCallback<BleDevice> connectCallback = new BleConnectCallback<BleDevice>() {
        @Override
        public void onConnectionChanged(BleDevice device) {
            Log.e(TAG, "onConnectionChanged: " + device.getConnectionState());
            // Reads the old flag before the next line overwrites it, so "3" is posted only when a
            // link that was flagged connected goes down; because disConnect clears the flag first,
            // a disconnect the app asked for posts nothing.
            if(device.isDisconnected() && isConnected) {
                LiveEventBus.get("BLUETOOTH_LIST").post("3");
            }
            isConnected = device.isConnected();
            if (onBluetoothListener != null)
                onBluetoothListener.onConnected(device, isConnected);
        }

        @Override
        public void onConnectFailed(BleDevice device, int errorCode) {
            super.onConnectFailed(device, errorCode);
            Log.e(TAG, "连接异常，异常状态码:" + errorCode);
        }

        @Override
        public void onConnectCancel(BleDevice device) {
            super.onConnectCancel(device);
            Log.e(TAG, "onConnectCancel: " + device.getBleName());
        }

        @Override
        public void onServicesDiscovered(BleDevice device, BluetoothGatt gatt) {
            super.onServicesDiscovered(device, gatt);
            // Replaces the list on every discovery, so services from an earlier device don't
            // affect the next selection.
            gattServices.clear();
            gattServices.addAll(gatt.getServices());
        }

        @Override
        public void onReady(BleDevice device) {
            super.onReady(device);
            // The ready callback can arrive for a device that is no longer connected; in that case
            // the UUIDs keep their previous values.
            if(!device.isConnected()) {
                return;
            }
            // Reset first, so a device with no supported service leaves all three empty and
            // writeChar refuses to send.
            curServiceUuid = "";
            curNotifyUuid = "";
            curWriteUuid = "";
            // The search ends at the first known service, whether or not its notify characteristic is present
            for (BluetoothGattService gattService : gattServices) {
                // Example: the services are a generic one, then 0000ffe0. The generic one matches
                // none of the branches, the second matches HC-04/08, ffe1 is found among its
                // characteristics, and notify and write are both set to ffe1. Matching relies on
                // UUID.toString giving lowercase text, like the constants.
                if(TextUtils.equals(gattService.getUuid().toString(), SERVICE_UUID_HC02)) {
                    boolean isGet = false;
                    List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : characteristics) {
                        if(TextUtils.equals(characteristic.getUuid().toString(), CHARACTERISTIC_UUID_HC02_NOTIFY)) {
                            isGet = true;
                            break;
                        }
                    }
                    // Only the notify characteristic is looked up; the write UUID is taken from
                    // the constants as it is.
                    if(isGet) {
                        curServiceUuid = SERVICE_UUID_HC02;
                        curNotifyUuid = CHARACTERISTIC_UUID_HC02_NOTIFY;
                        curWriteUuid  = CHARACTERISTIC_UUID_HC02_WRITE;
                    }
                    break;
                } else
                if(TextUtils.equals(gattService.getUuid().toString(), SERVICE_UUID_HC04_HC08)) {
                    boolean isGet = false;
                    List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : characteristics) {
                        if(TextUtils.equals(characteristic.getUuid().toString(), CHARACTERISTIC_UUID_HC04_HC08_NOTIFY)) {
                            isGet = true;
                            break;
                        }
                    }
                    if(isGet) {
                        curServiceUuid = SERVICE_UUID_HC04_HC08;
                        curNotifyUuid = CHARACTERISTIC_UUID_HC04_HC08_NOTIFY;
                        curWriteUuid  = CHARACTERISTIC_UUID_HC04_HC08_WRITE;
                    }
                    break;
                } else
                if(TextUtils.equals(gattService.getUuid().toString(), SERVICE_UUID_XY06A)) {
                    boolean isGet = false;
                    List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : characteristics) {
                        if(TextUtils.equals(characteristic.getUuid().toString(), CHARACTERISTIC_UUID_XY06A_NOTIFY)) {
                            isGet = true;
                            break;
                        }
                    }
                    if(isGet) {
                        curServiceUuid = SERVICE_UUID_XY06A;
                        curNotifyUuid = CHARACTERISTIC_UUID_XY06A_NOTIFY;
                        curWriteUuid  = CHARACTERISTIC_UUID_XY06A_WRITE;
                    }
                    break;
                }
            }
            // Notifications are enabled only when a service was chosen; otherwise the link stays
            // up but no data is delivered.
            if(!TextUtils.isEmpty(curServiceUuid) && !TextUtils.isEmpty(curNotifyUuid)) {
                ble.enableNotifyByUuid(device, true,
                        UUID.fromString(curServiceUuid), UUID.fromString(curNotifyUuid), new BleNotifyCallback<BleDevice>() {
                            @Override
                            public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic) {
                                // Each notification goes first to the listener, then to the deal
                                // client with the value's byte count as the length.
                                if (onBluetoothListener != null) {
                                    onBluetoothListener.onNotify(characteristic.getValue());
                                }
                                if(bluetoothDealClient != null)
                                    bluetoothDealClient.dealData(characteristic.getValue(), characteristic.getValue().length);
                            }
                        });
          }
        }
    };

    /**
     * The flag is cleared before disconnecting, so connectCallback treats the drop as intended and
     * posts no "3". The device cache is refreshed by address, and curDevice is nulled so writes
     * are refused.
     */
    public void disConnect() {
        isConnected = false;
        if(curDevice != null) {
            ble.disconnect(curDevice);
            ble.refreshDeviceCache(curDevice.getBleAddress());
            curDevice = null;
        }
    }

    /**
     * The current device is disconnected through a dedicated callback that connects newDevice only
     * after the old link reports disconnected. With no current device, this method only clears the
     * client and the flag, and newDevice is not connected.
     */
    public void disConnectAndConnect(BleDevice newDevice) {
        if(bluetoothDealClient != null)
            bluetoothDealClient.clear();
        isConnected = false;
        if(curDevice != null) {
            ble.disconnect(curDevice, new BleConnectCallback<BleDevice>() {
                @Override
                public void onConnectionChanged(BleDevice device) {
                    ble.refreshDeviceCache(device.getBleAddress());
                    if(newDevice != null && device.isDisconnected()) {
                        connect(newDevice);
                    }
                }
            });
            // Nulled at once, before the disconnect completes; connect sets it again when the
            // callback reconnects.
            curDevice = null;
        }
    }

    /**
     * Order: the client's buffered state is cleared, the link is dropped, connectCallback is
     * detached, and the library is released only if it still holds a request object.
     */
    public void release() {
        if(bluetoothDealClient != null)
            bluetoothDealClient.clear();
        disConnect();
        ble.cancelCallback(connectCallback);
        if (ble.getBleRequest() != null) {
            ble.released();
        }
    }

    public boolean isConnected() {
        return isConnected;
    }

    /**
     * Sending needs a flagged connection, a current device and resolved service and write UUIDs.
     * Otherwise a toast is posted through the main-thread executor, so this method may be called
     * from any thread.
     */
    public void writeChar(byte[] writes) {
        if(!isConnected() || curDevice == null || TextUtils.isEmpty(curServiceUuid) || TextUtils.isEmpty(curWriteUuid)) {
            AppExecutors.getInstance().mainThread().execute(()
                    -> CommonUtil.toast(R.string.diagnosis_connect_device));
            return;
        }
        // A successful write does nothing further, and a failed write is only logged, with no
        // retry.
        Ble.getInstance().writeByUuid(curDevice, writes, UUID.fromString(curServiceUuid), UUID.fromString(curWriteUuid), new BleWriteCallback<BleDevice>() {
            @Override
            public void onWriteSuccess(BleDevice bleDevice, BluetoothGattCharacteristic characteristic) {
            }

            @Override
            public void onWriteFailed(BleDevice bleDevice, int failedCode) {
                super.onWriteFailed(bleDevice, failedCode);
                Logger.d(TAG, "写入特征失败");
            }
        });
    }
}
