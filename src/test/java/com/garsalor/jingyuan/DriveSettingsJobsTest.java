/*
 * Runs the drive screen's settings drawer through Robolectric the way a user would, starting each
 * job from app launch or login, and checks every change in up to three places: the app's local
 * SPUtils, App fields or GreenDao store, the JSON the Backend answers for this user's vehicles,
 * and the channel values Backend reports for a vehicle. The static helpers at the top open the
 * drawer on a tab, confirm dialogs, pick from popup lists, lay out RecyclerView rows so they can
 * be tapped, and read Backend answers as JSON. Waits go through waitFor and idle, but pass sleeps
 * real time because the app's tap and save throttles use the wall clock, so jobs put pass calls
 * between repeated taps. The Bluetooth job places devices in Ble and clears them in finally so
 * they do not reach other tests.
 */
package com.garsalor.jingyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalor.jingyuan.activity.homePage.DriveActivity;
import com.garsalor.jingyuan.activity.homePage.MainActivity;
import com.garsalor.jingyuan.activity.my.RearCreameActivity;
import com.garsalor.jingyuan.activity.my.VehicleWheelActivity;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.bluetooth.BluetoothHelperBLE;
import com.garsalor.jingyuan.fragment.UserFramgnet;
import com.garsalor.jingyuan.sql.GreenDaoManager;
import com.garsalor.jingyuan.ui.OrderEditTextView;
import com.garsalor.jingyuan.ui.OrderEditTextView2;
import com.garsalor.jingyuan.ui.settingPopup.MyPopupSetView;
import com.garsalor.jingyuan.utils.ByteUtil;
import com.garsalor.jingyuan.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.Arrays;
import java.util.UUID;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import server.Backend;

/** The drive screen's settings drawer jobs, each from the app's start against the stand-ins. */
public class DriveSettingsJobsTest extends AppHarness {

    // ---- helpers (the rule tests of ui.settingPopup use them too) ----

    /** The settings button of the drive screen: the drawer it opens. */
    public static MyPopupSetView openSettings(DriveActivity drive) throws Exception {
        // Taps the settings button, then reads the drawer from the activity's myDrawerPopupSetView
        // field rather than searching the view tree, so the assertion fails if the tap did not
        // create or show that drawer.
        click(drive, R.id.iv_drive_Setting);
        MyPopupSetView set = (MyPopupSetView) getField(drive, "myDrawerPopupSetView");
        assertTrue("the drawer is shown", set != null && set.isShow());
        return set;
    }

    /** Opens the drawer on one of its tabs (R.id.ll_drive_set_a_v, ...). */
    public static MyPopupSetView openSettings(DriveActivity drive, int tab) throws Exception {
        MyPopupSetView set = openSettings(drive);
        // The tab id is looked up inside the drawer, so it must be a view the drawer contains; the
        // drawer is returned right after the tab tap, with no wait.
        click(set.findViewById(tab));
        return set;
    }

    /** The server's answer to this user, as a reload gets it, e.g. json("GET api/game/vehicle/control", "vehicle_id", "101"). */
    public static JsonObject json(String route, String... params) {
        try {
            // Backend.call's answer must be a JSON object at the top level; params go on as given,
            // in name-value pairs as in the example. Any exception, including a parse error or a
            // non-object answer, becomes an AssertionError, so callers and waitFor lambdas need no
            // throws clause and a failing call fails the test.
            return JsonParser.parseString(Backend.call(PHONE, route, params)).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The confirm button of the dialog shown last. */
    public static void confirm() {
        // Fails at once if the last dialog was dismissed or never created, instead of tapping a
        // view of a stale dialog; tvCommit must be in its layout.
        Dialog d = latestDialog();
        assertTrue("a dialog is shown", d != null && d.isShowing());
        click(d.findViewById(R.id.tvCommit));
    }

    /** The popup window shown last (an editor or a list). */
    public static View popup() {
        // Polls both for a window and for isShowing, because the latest popup window can still be
        // a closed one from an earlier step.
        waitFor("a popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Picks an entry of the list popup shown last. */
    public static void pick(int position) {
        // The list popup must hold a RecyclerView; find takes the first one depth-first, and the
        // row's llitemp child gets the tap, not the row itself.
        click(item(find(popup(), RecyclerView.class), position).findViewById(R.id.llitemp));
    }

    /** A list's row, laid out. */
    public static View item(RecyclerView list, int position) {
        // MeasureSpec 0 means UNSPECIFIED, so the list measures to its content; layout then gives
        // it 600 pixels of width and at least 1000 of height, e.g. a list that measured 0 high is
        // laid out 1000 high, so its rows get view holders.
        list.measure(0, 0);
        list.layout(0, 0, 600, Math.max(list.getMeasuredHeight(), 1000));
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, so a
        // position beyond what fits ends in a NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Searches depth-first, checking a view before its children, and returns the first match or
     * null; the view passed in counts too, so a root of the wanted type is returned itself.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views, so only
        // ViewGroups are descended into.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Sets the text straight on the TextView with that id, which runs its text watchers, then
     * idles so work they posted runs before the next step; an id missing under root gives a
     * NullPointerException.
     */
    public static void enter(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        idle();
    }

    /** Lets the replies to what the screen asked for on opening arrive (the user looks first). */
    public static <T> T settled(T screen) throws InterruptedException {
        // 300 ms of real time and then idle; returns its argument so the call can wrap the
        // expression that opened the screen or drawer.
        pass(300);
        return screen;
    }

    /** The app's click and save throttles run on the wall clock: lets that much real time pass. */
    public static void pass(long millis) throws InterruptedException {
        // Thread.sleep blocks the test thread and moves no simulated clock, so queued main-looper
        // work only runs in the idle call after it.
        Thread.sleep(millis);
        idle();
    }

    /** Me tab: a device list (rear cameras, steering wheels), its scan button and the scanned code; back to Home. */
    public static void claimInMe(AppHarness h, MainActivity main, int entry, Class<? extends Activity> screen, String code) {
        // Index 3 is the Me tab and index 0 Home; the entry id is looked up in the shown
        // UserFramgnet's view.
        tab(main, 3);
        click(shownFragment(main, UserFramgnet.class).getView().findViewById(entry));
        Activity list = h.follow(screen);
        h.scan(list, R.id.ivRight, code);
        // The code counts as claimed once it appears in the camera list or in the receiver list,
        // so one helper serves rear cameras and steering wheels; the receiver list is fetched only
        // while the camera list lacks the code.
        waitFor(code + " claimed", () -> json("GET api/owner/vehicle/camera/list").toString().contains(code)
                || json("GET api/owner/receiver/list").toString().contains(code));
        tab(main, 0);
    }

    static String custom(String key) {
        // Always reads vehicle 101; a key missing from control_config_custom gives a
        // NullPointerException on getAsString.
        return json("GET api/game/vehicle/control", "vehicle_id", "101").getAsJsonObject("control_config_custom").get(key).getAsString();
    }

    // ---- jobs ----

    @Test
    public void saveControlValues() throws Exception {
        // settled gives the requests the screen made on opening 300 ms to be answered before the
        // first tap.
        DriveActivity drive = settled(driveFromStart("JYV10001"));
        MyPopupSetView set = openSettings(drive);
        // Each id is tapped once in this order, orientation add twice; the asserts below (trimrool
        // 2 after two taps, trimpich -1 after one) count one unit per tap.
        for (int id : new int[]{R.id.rl_drive_setting_fine_tuning_orientation_add, R.id.rl_drive_setting_fine_tuning_orientation_add,
                R.id.rl_drive_setting_fine_tuning_accelerator_subtract, R.id.rl_drive_setting_volume_subtract,
                R.id.rl_drive_setting_control_flow_orientation_subtract, R.id.rl_drive_setting_control_flow_accelerator_subtract}) {
            click(set.findViewById(id));
        }
        click(set.findViewById(R.id.iv_drive_set_control_save_2));
        waitForToast(string(R.string.save_setting_successfully));
        assertEquals("2", custom("trimrool"));
        assertEquals("-1", custom("trimpich"));
        assertEquals("79", custom("speaker_volume"));
        assertEquals("499", custom("direction_value_radius"));
        assertEquals("499", custom("move_value_radius"));
        // No tap touches pwm, so 20000 checks that saving keeps a field the taps left alone.
        assertEquals("20000", custom("pwm"));
        // the battery series is saved as soon as it is picked
        pass(2100);
        click(set.findViewById(R.id.rl_drive_setting_battery_spinner).findViewById(R.id.bt_dropdown));
        // Position 2 of dc_listview is the four-cell entry: local DC_NUM becomes 4, the server's
        // battery_series 4, and the reopened drawer shows 4S.
        shadowOf((ListView) popup().findViewById(R.id.dc_listview)).performItemClick(2);
        waitFor("4S saved", () -> "4".equals(SPUtils.getInstance().getDC_NUM()));
        assertEquals("4", json("GET api/game/vehicle/control", "vehicle_id", "101").get("battery_series").getAsString());
        // a new drawer shows what was saved
        click(set.findViewById(R.id.iv_drive_set_close));
        // Reopened through openSettings, so the numbers below are those the drawer shows when it
        // opens again after close.
        set = openSettings(drive);
        assertEquals("2", text(set, R.id.tv_drive_setting_fine_tuning_orientation_num));
        assertEquals("79", text(set, R.id.tv_drive_setting_volume_num));
        assertEquals("499", text(set, R.id.tv_drive_setting_control_flow_orientation_num));
        assertEquals("4S", text(set, R.id.tv_value));
    }

    /**
     * Options are read from SPUtils right after each tap without waitFor, so these writes are
     * expected to happen during the tap itself.
     */
    @Test
    public void localOptions() throws Exception {
        DriveActivity drive = settled(driveFromStart("JYV10001"));
        MyPopupSetView set = openSettings(drive, R.id.ll_drive_set_other);
        click(set.findViewById(R.id.rl_drive_setting_model_right));
        assertEquals("2", SPUtils.getInstance().getCONTROL_MODEL());
        click(set.findViewById(R.id.iv_drive_setting_reverse_orientation_around_iamge));
        click(set.findViewById(R.id.iv_drive_setting_reverse_front_and_back_image));
        assertEquals("2", SPUtils.getInstance().getCONTROL_TURN_REVERSE());
        assertEquals("2", SPUtils.getInstance().getCONTROL_THROTTLE_REVERSE());
        click(set.findViewById(R.id.rb_drive_setting_speed_unit_m_s));
        assertEquals("1", SPUtils.getInstance().getSPEED_UNIT());
        // the guide line, then its drag points
        click(set.findViewById(R.id.iv_drive_setting_Forward_GuideLine_image));
        assertTrue(drive.findViewById(R.id.rlCarForwardGuideLine).isShown());
        click(set.findViewById(R.id.rl_drive_setting_Change_ForwardGuideLine));
        assertFalse("the drawer closes for the drag points", set.isShow());
        View p1 = drive.findViewById(R.id.point1);
        // Touch points sit 5 pixels inside the point's top-left corner; the drag moves 30 right
        // and 20 down across DOWN, MOVE and UP at times 0, 10 and 20.
        float x = p1.getX() + 5, y = p1.getY() + 5;
        p1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        p1.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 30, y + 20, 0));
        p1.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + 30, y + 20, 0));
        click(drive, R.id.tvGuideLineSave);
        assertFalse(p1.isShown());
        // x is the point's X plus 5, so (int) x + 25 is the old X plus the 30-pixel drag, e.g. X
        // 100 gives x 105 and an expected stored 130.
        assertEquals((int) x + 25, SPUtils.getInstance().getCAR_FORWARD_GUIDE_LINE_1_x());
        // a new drawer shows the stored options
        set = openSettings(drive);
        assertTrue(((Checkable) set.findViewById(R.id.rb_drive_setting_speed_unit_m_s)).isChecked());
        assertTrue(((Checkable) set.findViewById(R.id.iv_drive_setting_Forward_GuideLine_image)).isChecked());
        assertTrue(((Checkable) set.findViewById(R.id.iv_drive_setting_reverse_orientation_around_iamge)).isChecked());
        click(set.findViewById(R.id.iv_drive_set_close));
        // the drive screen's gear and cruise buttons; cruise grade 1 of 30 % holds the reversed throttle at 1500 - 500 * 0.3
        click(drive, R.id.iv_drive_High_and_low);
        // The channels array is indexed by channel number, so index 3 is channel 3, reading 2000
        // with high gear on.
        waitFor("high gear on channel 3", () -> Backend.channels("JYV10001")[3] == 2000);
        click(drive, R.id.iv_drive_Constant_Speed);
        waitFor("cruise grade 1", () -> Backend.channels("JYV10001")[2] == 1350);
        click(drive, R.id.rb_drive_ConstantSpeed_mid);
        // Grade 2 reads 1200, 300 below the 1500 centre, which is 60 % of the 500 range under the
        // same rule as grade 1.
        waitFor("cruise grade 2", () -> Backend.channels("JYV10001")[2] == 1200);
        click(drive, R.id.iv_drive_Constant_Speed);
        // A second tap on the cruise button turns cruise off and channel 2 goes back to the 1500
        // centre.
        waitFor("cruise off", () -> Backend.channels("JYV10001")[2] == 1500);
    }

    /**
     * Each video setting is checked in two places: the App field the drawer sets and the vehicle
     * 101 video switch state Backend returns.
     */
    @Test
    public void video() throws Exception {
        DriveActivity drive = settled(driveFromStart("JYV10001"));
        MyPopupSetView set = openSettings(drive, R.id.ll_drive_set_a_v);
        click(set.findViewById(R.id.tv_drive_setting_dpi_high));
        // App keeps high resolution as the code 2 and the horizontal flip as 12; both strings are
        // compared as they are.
        waitFor("resolution high", () -> "2".equals(App.getVideoDistinguishability()));
        click(set.findViewById(R.id.tv_drive_setting_videofliph));
        waitFor("flipped", () -> "12".equals(App.getVideoFlipH()));
        JsonObject state = json("GET api/game/vehicle/video/switch", "vehicle_id", "101");
        assertEquals("high", state.get("camera_resolution").getAsString());
        assertEquals("on", state.get("camera_hflip").getAsString());
        // off asks first
        click(set.findViewById(R.id.iv_drive_setting_video_off_button));
        confirm();
        waitFor("video off", () -> "0".equals(App.videoOff));
        assertEquals("off", json("GET api/game/vehicle/video/switch", "vehicle_id", "101").get("switch_video").getAsString());
        // Lets the wall-clock click throttle pass so the second tap on the same button is not
        // ignored; turning video back on needs no confirm.
        pass(600);
        click(set.findViewById(R.id.iv_drive_setting_video_off_button));
        waitFor("video on", () -> "1".equals(App.videoOff));
        assertEquals("on", json("GET api/game/vehicle/video/switch", "vehicle_id", "101").get("switch_video").getAsString());
    }

    /**
     * Starts from login, like steeringWheel, because the vehicle and a second device must be
     * claimed before driving.
     */
    @Test
    public void rearCamera() throws Exception {
        MainActivity main = loginFromStart(PHONE);
        claimByScan(main, "JYV10001");
        claimInMe(this, main, R.id.tvRearCamera, RearCreameActivity.class, "JYC30001");
        DriveActivity drive = settled(startDriving(main));
        MyPopupSetView set = openSettings(drive, R.id.ll_drive_set_a_v);
        click(set.findViewById(R.id.tvChooseRearCamera));
        // Position 1 is the claimed camera, shown as Camera 01; position 0 is the not-used entry
        // picked further down.
        pick(1);
        assertEquals("Camera 01", text(set, R.id.tvChooseRearCamera));
        click(set.findViewById(R.id.iv_drive_set_a_rearcamera_ok));
        waitFor("the second stream", () -> Backend.videoReceivers("JYC30001") > 0);
        assertTrue(drive.findViewById(R.id.flVideo2).isShown());
        // The camera list is searched as raw JSON text for the binding to vehicle 101, so the key
        // and its quoting must match exactly.
        assertTrue(json("GET api/owner/vehicle/camera/list").toString().contains("\"bind_vehicle_id\":\"101\""));
        // the rear camera's own resolution
        click(set.findViewById(R.id.tv_drive_setting_dpi_low_back));
        // The rear camera's resolution is read under vehicle_id 301, apart from the main camera
        // under 101.
        waitFor("rear resolution", () -> "low".equals(json("GET api/game/vehicle/video/switch", "vehicle_id", "301")
                .get("camera_resolution").getAsString()));
        // unbind: "not used"
        click(set.findViewById(R.id.tvChooseRearCamera));
        pick(0);
        // Three seconds of real time before the second OK tap, to outlast the wall-clock throttle
        // left by the first one.
        pass(3000);
        click(set.findViewById(R.id.iv_drive_set_a_rearcamera_ok));
        waitFor("the second stream ends", () -> Backend.videoReceivers("JYC30001") == 0);
        assertFalse(json("GET api/owner/vehicle/camera/list").toString().contains("\"bind_vehicle_id\":\"101\""));
    }

    /**
     * Builds a handset in Robolectric: a GATT offering the service and notify characteristic named
     * by BluetoothHelperBLE's HC04_HC08 UUID constants, placed in Ble next to one unrelated
     * device.
     */
    @Test
    public void bluetoothHandset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Ble.clearDevices();
        try {
            BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
            BluetoothGattService service = new BluetoothGattService(UUID.fromString(BluetoothHelperBLE.SERVICE_UUID_HC04_HC08),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(BluetoothHelperBLE.CHARACTERISTIC_UUID_HC04_HC08_NOTIFY),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
            shadowOf(gatt).addDiscoverableService(service);
            // discoverServices comes after addDiscoverableService so the service is among those
            // discovered when the app looks for it.
            gatt.discoverServices();
            BleDevice handset = new BleDevice("00:11:22:33:44:55", "JYRC-7");
            Ble.placeDevice(handset, gatt);
            // A second device named Headphones, with no GATT, must be left out of the scan list,
            // which is why the count below is exactly 1.
            Ble.placeDevice(new BleDevice("00:11:22:33:44:66", "Headphones"), null);
            // Location and Bluetooth permissions and the GPS provider are set before the screen
            // opens, so they are in place when the scan starts.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

            DriveActivity drive = settled(driveFromStart("JYV10001"));
            MyPopupSetView set = openSettings(drive, R.id.ll_drive_set_remote);
            click(set.findViewById(R.id.rb_drive_set_remote_blue_button));
            RecyclerView found = set.findViewById(R.id.rvBluetooth);
            waitFor("the scan lists the handset only", () -> found.getAdapter().getItemCount() == 1);
            assertEquals("JYRC-7", text(item(found, 0), R.id.tvName));
            waitFor("bluetooth mode", () -> "bluetooth".equals(json("GET api/game/vehicle/control/mode", "vehicle_id", "101")
                    .get("mode_control").getAsString()));
            // Tapping the row's root view connects; the connected name is then polled, since
            // connecting finishes later.
            click(item(found, 0).findViewById(R.id.root));
            waitFor("connected", () -> "JYRC-7".equals(text(set, R.id.tv_drive_set_remote_blue_connect_Name)));
            assertEquals(string(R.string.connected), text(drive, R.id.tv_drive_control_type_text_type));
            // frames of full throttle, steering centred: 2A 2B, throttle, steering, trim, ..., checksum
            byte[] frame = new byte[12];
            frame[0] = 0x2A;
            frame[1] = 0x2B;
            frame[2] = (byte) 255;
            frame[3] = (byte) 128;
            frame[4] = 64;
            // The checksum covers bytes 0 to 10 and fills byte 11; bytes 5 to 10 stay zero.
            frame[11] = ByteUtil.makeChecksum(Arrays.copyOf(frame, 11));
            // Two frames back to back, 24 bytes, go out in one notification.
            byte[] frames = ByteUtil.byteMerger(frame, frame);
            // The notification is sent again on every poll, so a send that comes before the app
            // listens does not stall the wait; throttle 255 must read 2000 on channel 2 and
            // steering 128 must read 1500 on channel 1.
            waitFor("the handset's throttle at the vehicle", () -> {
                Ble.sendNotification(handset, frames);
                int[] ch = Backend.channels("JYV10001");
                return ch[2] == 2000 && ch[1] == 1500;
            });
            // back to the app's rockers
            click(set.findViewById(R.id.rb_drive_set_remote_app_button));
            waitFor("the rockers' centre at the vehicle", () -> Backend.channels("JYV10001")[2] == 1500);
            waitFor("virtual mode", () -> "virtual".equals(json("GET api/game/vehicle/control/mode", "vehicle_id", "101")
                    .get("mode_control").getAsString()));
            // Switching back to the app's rockers must also disconnect the handset.
            assertFalse(handset.isConnected());
        } finally {
            // Runs when an assertion fails as well, so the placed devices do not carry into other
            // tests.
            Ble.clearDevices();
        }
    }

    /**
     * The wheel is claimed in Me before driving, so the remote tab's receiver list holds exactly
     * that one entry.
     */
    @Test
    public void steeringWheel() throws Exception {
        MainActivity main = loginFromStart(PHONE);
        claimByScan(main, "JYV10001");
        claimInMe(this, main, R.id.tvSteeringWheel, VehicleWheelActivity.class, "JYR40002");
        DriveActivity drive = settled(startDriving(main));
        MyPopupSetView set = openSettings(drive, R.id.ll_drive_set_remote);
        click(set.findViewById(R.id.rb_drive_set_remote_turn_button));
        RecyclerView wheels = set.findViewById(R.id.ll_drive_set_remote_turn_connect_layout);
        waitFor("the receiver list", () -> wheels.getAdapter().getItemCount() == 1);
        click(item(wheels, 0).findViewById(R.id.rlturnAll));
        // Tapping the row's rlturnAll puts vehicle 101 in physical control mode; the row then
        // shows ivTurnRight and the drive screen the turn-control label.
        waitFor("physical mode", () -> "physical".equals(json("GET api/game/vehicle/control/mode", "vehicle_id", "101")
                .get("mode_control").getAsString()));
        assertTrue(item(wheels, 0).findViewById(R.id.ivTurnRight).isShown());
        assertEquals(string(R.string.turn_control), text(drive, R.id.tv_drive_control_type_text));
    }

    /**
     * Vehicle JYV10002, whose settings sit under vehicle_id 102.
     */
    @Test
    public void channelOnOffValues() throws Exception {
        DriveActivity drive = settled(driveFromStart("JYV10002"));
        MyPopupSetView set = openSettings(drive, R.id.ll_drive_set_get_channel);
        click(set.findViewById(R.id.tv_drive_setting_high_set));
        click(set.findViewById(R.id.tt_setting_channl_04));
        // Channel 4's on value starts at 2000, the value restart brings back further down.
        assertEquals("2000", text(set, R.id.setting_channl_open_num));
        enter(set, R.id.setting_channl_open_num, "");
        click(set.findViewById(R.id.setting_channl_open_sub));
        assertEquals("an empty field stays empty", "", text(set, R.id.setting_channl_open_num));
        enter(set, R.id.setting_channl_open_num, "1800");
        enter(set, R.id.setting_channl_close_num, "1200");
        click(set.findViewById(R.id.setting_channl_save));
        waitForToast(string(R.string.save_successfully));
        JsonObject saved = json("GET api/game/vehicle/control_open", "vehicle_id", "102").getAsJsonObject("control_config_open_custom");
        assertEquals("1800", saved.get("channel_open_04_value_on").getAsString());
        assertEquals("1200", saved.get("channel_open_04_value_off").getAsString());
        // the switch is off, so the vehicle gets the new off value; on gives the new on value
        waitFor("channel 4 at the new off value", () -> Backend.channels("JYV10002")[4] == 1200);
        // iv_drive_set_back leaves the channel page before the drawer is closed.
        click(set.findViewById(R.id.iv_drive_set_back));
        click(set.findViewById(R.id.iv_drive_set_close));
        click(drive, R.id.iv_drive_channl_open_04);
        waitFor("channel 4 at the new on value", () -> Backend.channels("JYV10002")[4] == 1800);
        // restore the system values
        set = openSettings(drive, R.id.ll_drive_set_get_channel);
        click(set.findViewById(R.id.tv_drive_setting_high_set));
        click(set.findViewById(R.id.tt_setting_channl_04));
        assertEquals("1800", text(set, R.id.setting_channl_open_num));
        // Restart fills in the system values 2000 and 1000 but only the save tap sends them; the
        // switch turned on earlier makes the vehicle read 2000.
        click(set.findViewById(R.id.setting_channl_restart));
        assertEquals("2000", text(set, R.id.setting_channl_open_num));
        assertEquals("1000", text(set, R.id.setting_channl_close_num));
        click(set.findViewById(R.id.setting_channl_save));
        waitFor("channel 4 at the system on value", () -> Backend.channels("JYV10002")[4] == 2000);
        assertEquals("2000", json("GET api/game/vehicle/control_open", "vehicle_id", "102")
                .getAsJsonObject("control_config_open_custom").get("channel_open_04_value_on").getAsString());
    }

    /**
     * Vehicle JYV10003 has a custom layout of 24 controls in the GreenDao store; its settings sit
     * under vehicle_id 103.
     */
    @Test
    public void customControls() throws Exception {
        DriveActivity drive = settled(driveFromStart("JYV10003"));
        // The panel is used only once the local store holds all 24 controls.
        waitFor("the layout in the local store", () -> GreenDaoManager.getInstance().getALL().size() == 24);
        MyPopupSetView set = openSettings(drive, R.id.ll_drive_set_get_channel);
        click(set.findViewById(R.id.rl_drive_getChannel_control_off));
        View panel = drive.findViewById(R.id.mycontrolView);
        assertTrue(panel.isShown());
        // Opening the control panel closes the drawer.
        assertFalse(set.isShow());
        // upper button 4 (channel 8) off
        click(panel.findViewById(R.id.cbButton4));
        View edit = popup();
        click(edit.findViewById(R.id.ivSetControlOpenOrClose));
        click(edit.findViewById(R.id.ivSave));
        // upper button 5 on the freed channel 8, two states, an icon
        pass(1000);
        click(panel.findViewById(R.id.cbButton5));
        View edit5 = popup();
        click(edit5.findViewById(R.id.ivSetControlOpenOrClose));
        click(edit5.findViewById(R.id.tvChooseChannel));
        // Position 0 is channel 8 once button 4 has let it go, as the CH8 label checks.
        pick(0);
        assertEquals("当前:CH8", text(edit5, R.id.tvChooseChannel));
        click(edit5.findViewById(R.id.rbButtonTypeTwo));
        enter(edit5, R.id.etValueTwo, "1800");
        click(edit5.findViewById(R.id.tvChooseIcon));
        // Icon position 2 is saved as icon 3 below, one above its list position.
        pick(2);
        click(edit5.findViewById(R.id.ivSave));
        // saved to the server after a warning that mixing is reset
        pass(1000);
        click(panel.findViewById(R.id.ivSave));
        // The panel's save asks first, with a dialog warning that mixing is reset; confirm accepts
        // it.
        confirm();
        waitForToast("保存设置成功");
        JsonObject saved = json("GET api/game/vehicle/config/selfdefined", "vehicle_id", "103").getAsJsonObject("selfdefined");
        assertEquals("0", saved.getAsJsonObject("button_up_4").get("channel").getAsString());
        JsonObject b5 = saved.getAsJsonObject("button_up_5");
        assertEquals("8", b5.get("channel").getAsString());
        assertEquals("1800", b5.get("state_two").getAsString());
        assertEquals("io_two_fixed", b5.get("type").getAsString());
        assertEquals("3", b5.get("icon").getAsString());
        // reloaded into the local store; mixing cleared
        waitFor("reloaded", () -> GreenDaoManager.getInstance().getById(13).getChannel() == 8);
        assertEquals(0, GreenDaoManager.getInstance().getById(12).getChannel());
        assertEquals(13, SPUtils.getInstance().getchannel_08_self_type());
        assertFalse(panel.isShown());
        // Saving a custom layout leaves vehicle 103 with an empty mixed_control array.
        waitFor("mixing cleared", () -> json("GET api/game/vehicle/mixed/get", "vehicle_id", "103").getAsJsonArray("mixed_control").size() == 0);
    }

    @Test
    public void mixing() throws Exception {
        DriveActivity drive = settled(driveFromStart("JYV10003"));
        // Channel 4's self type being 4 is taken as the sign the custom layout reached SPUtils;
        // the drawer is then settled so the mixing state arrives.
        waitFor("the layout in the local store", () -> SPUtils.getInstance().getchannel_04_self_type() == 4);
        MyPopupSetView set = settled(openSettings(drive, R.id.ll_drive_set_get_channel));
        View mixed = set.findViewById(R.id.llMixed);
        assertFalse(mixed.isShown());
        click(set.findViewById(R.id.siSelfdefindControlMixedButton));
        waitFor("mixing on", mixed::isShown);
        assertEquals("on", json("GET api/game/vehicle/mixed/get", "vehicle_id", "103").get("mixed_control_switch").getAsString());
        // channel 1 drives channel 2 at 50 %, reversed
        click(set.findViewById(R.id.tvHunKongChoose1));
        pick(1);
        assertEquals("CH2", text(set, R.id.tvHunKongChoose1));
        ((OrderEditTextView) set.findViewById(R.id.etHunkong1)).setText("50");
        // with nothing saved yet the row starts unmarked: the first tap marks it forward, the next reversed
        click(set.findViewById(R.id.siChannel1));
        assertEquals("正向", text(set, R.id.siChannel1Text));
        click(set.findViewById(R.id.siChannel1));
        assertEquals("反向", text(set, R.id.siChannel1Text));
        click(set.findViewById(R.id.ivMixedSave));
        waitForToast("保存成功");
        JsonObject first = json("GET api/game/vehicle/mixed/get", "vehicle_id", "103").getAsJsonArray("mixed_control").get(0).getAsJsonObject();
        assertEquals("2", first.get("channel_slave").getAsString());
        // A reversed mix of 50 is saved as proportion -50, with channel 2 as the slave.
        assertEquals("-50", first.get("proportion_value").getAsString());
        // a new drawer loads it
        click(set.findViewById(R.id.iv_drive_set_close));
        MyPopupSetView again = openSettings(drive, R.id.ll_drive_set_get_channel);
        // The mix arrives after the drawer opens, so the channel label is polled before the other
        // fields are read.
        waitFor("loaded", () -> "CH2".equals(text(again, R.id.tvHunKongChoose1)));
        assertEquals("反向", text(again, R.id.siChannel1Text));
        assertEquals(50, ((OrderEditTextView) again.findViewById(R.id.etHunkong1)).getText());
        // The slave channel of the first mix is also kept in SPUtils as MIXEDCHANNEL1.
        assertEquals(2, SPUtils.getInstance().getMIXEDCHANNEL1());
    }

    /**
     * Channel 3 starts at calibration 100 and default 1500; the BuBao panel saves both together.
     */
    @Test
    public void calibrationAndDefaults() throws Exception {
        DriveActivity drive = settled(driveFromStart("JYV10003"));
        MyPopupSetView set = openSettings(drive, R.id.ll_drive_set_get_channel);
        click(set.findViewById(R.id.rlDriveGetChannelBuBao));
        OrderEditTextView2 cal = set.findViewById(R.id.etBuBao3), def = set.findViewById(R.id.etMoRen3);
        waitFor("loaded", () -> "1500".equals(def.getText()));
        assertEquals("100", cal.getText());
        cal.setText("150");
        def.setText("1600");
        click(set.findViewById(R.id.ivBuBaoSave3));
        waitForToast("保存成功");
        JsonObject saved = json("GET api/game/vehicle/config/calanddef", "vehicle_id", "103").getAsJsonObject("channel_config");
        assertEquals("150", saved.get("channel_03_cal").getAsString());
        assertEquals("1600", saved.get("channel_03_def").getAsString());
        // closing and opening the panel loads it again
        click(set.findViewById(R.id.rlDriveGetChannelBuBao));
        // The field is cleared while the panel is closed, so 150 after reopening can only come
        // from the reload, not from text the field kept.
        cal.setText("");
        click(set.findViewById(R.id.rlDriveGetChannelBuBao));
        waitFor("reloaded", () -> "150".equals(cal.getText()));
        assertEquals("1600", def.getText());
    }

    /**
     * The switch-server tab starts in auto mode with two servers listed but hidden.
     */
    @Test
    public void mobileNetwork() throws Exception {
        DriveActivity drive = settled(driveFromStart("JYV10001"));
        MyPopupSetView set = openSettings(drive, R.id.ll_drive_set_switch_server);
        View list = set.findViewById(R.id.llServerList);
        RecyclerView common = set.findViewById(R.id.rvCommonServer);
        waitFor("the server list", () -> common.getAdapter().getItemCount() == 2);
        assertFalse("auto hides the list", list.isShown());
        // leave auto: the current server stays, the list shows
        click(set.findViewById(R.id.llMyPopSSVChooseType));
        confirm();
        waitFor("manual", list::isShown);
        assertEquals("Line 2", text(item(common, 1), R.id.tvServerName));
        click(item(common, 1).findViewById(R.id.llItemServer));
        confirm();
        waitFor("line 2", () -> "18092".equals(SPUtils.getInstance().getcontroll_port()));
        assertEquals(string(R.string.drive_tips_change_success), lastToast());
        JsonObject servers = json("POST api/server/list", "vehicle_id", "101");
        assertEquals("no_auto", servers.get("server_connect_status").getAsString());
        assertEquals("2", servers.getAsJsonObject("vehicle_server").get("trans_server_id").getAsString());
        // Frames received so far; more than five new ones show control still reaches the vehicle
        // over the new line.
        long frames = Backend.controlFrames("JYV10001");
        waitFor("control frames over line 2", () -> Backend.controlFrames("JYV10001") > frames + 5);
        // back to auto
        click(set.findViewById(R.id.llMyPopSSVChooseType));
        confirm();
        waitFor("auto", () -> !list.isShown());
        assertEquals("auto", json("POST api/server/list", "vehicle_id", "101").get("server_connect_status").getAsString());
        // UDP video
        click(set.findViewById(R.id.rbMyPopSSVUDP));
        click(set.findViewById(R.id.ivMyPopSSVSwitchOK));
        // UDP is stored as VIDEO_PROTOCOL_TYPE 2 on the OK tap itself, with no wait.
        assertEquals(2, SPUtils.getInstance().getVIDEO_PROTOCOL_TYPE());
        // redial
        click(set.findViewById(R.id.ivMyPopSSVRedial));
        waitForToast(string(R.string.drive_tips_redial_success));
    }
}
