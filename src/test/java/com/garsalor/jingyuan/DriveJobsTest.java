/*
 * Runs each job of the drive screen end to end under Robolectric: every test reaches DriveActivity
 * through the harness's login, QR claim and start steps, or through the find tab for a shared
 * vehicle. It then acts on the screen's views and checks the effect both on screen and at the
 * vehicle, through server.Backend queries such as channels, emergency and voiceBytes. Replies
 * arrive on other threads, so checks are polled with waitFor. advance moves the paused main
 * looper's clock for delayed work, while pause lets real time pass for threads that run on their
 * own. AppHarness restarts the backend before each test, so the tests share only the vehicle id.
 */
package com.garsalor.jingyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import com.garsalor.jingyuan.activity.homePage.CompleteActivity;
import com.garsalor.jingyuan.activity.homePage.DriveActivity;
import com.garsalor.jingyuan.ui.SelectorImageView;
import com.garsalor.jingyuan.ui.VersionDialog;

import org.junit.Test;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.concurrent.atomic.AtomicLong;

import server.Backend;

/** The drive screen's jobs, from the app's start against the backend and vehicle stand-ins. */
public class DriveJobsTest extends DriveHarness {
    /**
     * Seed vehicle id: it is the QR text that claims the vehicle and the key for Backend's
     * channel, emergency and voice queries.
     */
    private static final String CAR = "JYV10001";

    @Test
    public void entersADrive() {
        DriveActivity drive = driveFromStart(CAR);
        // The status line is the connection text, a hyphen, and the vehicle's name as the backend
        // holds it for CAR.
        waitFor("the vehicle's state", () -> text(drive, R.id.tv_drive_connection_status)
                .equals(string(R.string.vehicle_connected) + "-Trail Buggy"));
        assertTrue(drive.findViewById(R.id.ll_drive_Right).isShown());
        // On entry only the right-hand controls are expected; the channel-open and custom-button
        // panels stay hidden.
        assertFalse(drive.findViewById(R.id.ll_drive_Right_channl_open).isShown());
        assertFalse(drive.findViewById(R.id.ll_drive_self_defind_button).isShown());
        assertTrue(drive.findViewById(R.id.iv_drive_Setting).isShown());
        assertFalse(((SelectorImageView) drive.findViewById(R.id.iv_drive_Stop)).isChecked());
        // Each poll advances the looper by half a second, so delayed video work runs between
        // checks until the loading image hides.
        waitFor("the front video", () -> {
            advance(500);
            return !drive.findViewById(R.id.ivLoadingVideo1).isShown();
        });
        // The guide overlay shows on entry; its three Next buttons step through the pages, and the
        // last one closes it.
        View guide = drive.findViewById(R.id.rlGuide);
        assertTrue(guide.isShown());
        click(drive, R.id.tv_GuideOne_Next1);
        click(drive, R.id.tv_GuideTwo_Next2);
        click(drive, R.id.tv_GuideThree_Next3);
        assertFalse(guide.isShown());
    }

    @Test
    public void steersWithTheRockers() {
        DriveActivity drive = driveFromStart(CAR);
        // 7.93V and 85% are the figures the vehicle reports at rest; waiting for them also
        // confirms the vehicle answers before the sticks move.
        waitFor("the battery from the vehicle's answers", () -> "7.93V".equals(text(drive, R.id.tv_drive_Voltage))
                && "85%".equals(text(drive, R.id.tv_drive_Battery)));
        // Left stick pushed up, right stick pushed right; both are held past the edge, so each
        // reaches its full value.
        hold(drive, R.id.rockerView_drive_left, 0, -1);
        hold(drive, R.id.rockerView_drive_right, 1, 0);
        // 2000 is a fully pushed channel and 1500 is centre (see the check after release). Channel
        // 3 reads 1000 in both states, so only channels 1 and 2 follow the sticks.
        waitFor("full throttle and right turn at the vehicle", () -> channels(CAR, 3).equals("[2000, 2000, 1000]"));
        // Under load the vehicle reports 7.63V, which the app shows as 68%.
        waitFor("the voltage under load", () -> "7.63V".equals(text(drive, R.id.tv_drive_Voltage))
                && "68%".equals(text(drive, R.id.tv_drive_Battery)));
        letGo(drive, R.id.rockerView_drive_left);
        letGo(drive, R.id.rockerView_drive_right);
        waitFor("the sticks back at centre", () -> channels(CAR, 3).equals("[1500, 1500, 1000]"));
    }

    @Test
    public void stopsAndReleasesTheVehicle() {
        DriveActivity drive = driveFromStart(CAR);
        SelectorImageView stop = drive.findViewById(R.id.iv_drive_Stop);
        // Stop first asks for confirmation; the backend records emergency "on" only after
        // tvCommit.
        click(stop);
        Dialog confirm = latestDialog();
        assertEquals(string(R.string.are_you_sure_stop_vehicle), text(confirm, R.id.tvContent));
        click(confirm.findViewById(R.id.tvCommit));
        waitForToast(string(R.string.is_stop_no_drive));
        assertEquals("on", Backend.emergency(CAR));
        assertTrue(stop.isChecked());
        // Channels are snapshotted while stopped and must be unchanged after the stick is held for
        // 500 ms of real time, so the block covers the output and not just the toast.
        String stopped = channels(CAR, 3);
        hold(drive, R.id.rockerView_drive_left, 0, -1);
        // hold idles the looper after each touch, so the refusal toast can be read at once without
        // waiting.
        assertEquals(string(R.string.please_close_stop_vehicle), lastToast());
        pause(500);
        assertEquals("the stick does not reach the vehicle", stopped, channels(CAR, 3));
        letGo(drive, R.id.rockerView_drive_left);

        // A second tap on the stopped button releases the stop directly.
        click(stop);
        waitForToast(string(R.string.close_stop_can_drive));
        // latestDialog must still be the earlier confirmation, or something other than a
        // VersionDialog; a new VersionDialog would mean releasing asked a question.
        assertFalse("releasing asks nothing", latestDialog() instanceof VersionDialog && latestDialog() != confirm);
        assertEquals("off", Backend.emergency(CAR));
        assertFalse(stop.isChecked());
    }

    @Test
    public void listensToTheVehicle() {
        // Sums the bytes the app writes to any AudioTrack, that is, the vehicle's sound being
        // played.
        AtomicLong played = new AtomicLong();
        ShadowAudioTrack.OnAudioDataWrittenListener sound = (track, data, format) -> played.addAndGet(data.length);
        // The listener is registered through a static method, so the finally block removes it
        // whatever the outcome.
        ShadowAudioTrack.addAudioDataListener(sound);
        try {
            DriveActivity drive = driveFromStart(CAR);
            View voice = drive.findViewById(R.id.iv_drive_Voice);
            waitFor("the vehicle's sound", () -> played.get() > 16000);
            // Voice starts selected, because listening is on as soon as the drive screen opens.
            assertTrue(voice.isShown() && voice.isSelected());
            click(voice);
            assertFalse(voice.isSelected());
            // The 300 ms lets writes already in flight finish; over the next 600 ms the count must
            // not move at all while muted.
            pause(300);
            long muted = played.get();
            pause(600);
            assertEquals(muted, played.get());
            click(voice);
            // Unmuting must bring playback back: another 16000 bytes beyond the muted count.
            waitFor("the sound again", () -> played.get() > muted + 16000);
        } finally {
            ShadowAudioTrack.removeAudioDataListener(sound);
        }
    }

    @Test
    public void talksToTheVehicle() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Microphone source: each read blocks for as long as its bytes take in real time and fills
        // them with a varying, non-silent pattern.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // 8000 samples per second × 2 bytes = 16 bytes per ms, so a 3200-byte read pauses
                // 200 ms.
                pause(sizeInBytes / 16); // 8 kHz, 16 bit: the microphone's pace
                for (int i = offsetInBytes; i < offsetInBytes + sizeInBytes; i++) {
                    audioData[i] = (byte) (i * 37);
                }
                return sizeInBytes;
            }
        });
        DriveActivity drive = driveFromStart(CAR);
        click(drive, R.id.iv_drive_Record);
        View talk = drive.findViewById(R.id.vChildRecord);
        assertTrue(talk.isShown());
        // Listening turns on by itself; waiting for it lets the next steps check that talking
        // pauses it.
        waitFor("listening", () -> drive.findViewById(R.id.iv_drive_Voice).isSelected());
        // Pressing hold-to-talk starts recording at once, and ivChildRecord marks it.
        touch(talk, MotionEvent.ACTION_DOWN, 1, 1);
        assertTrue(drive.findViewById(R.id.ivChildRecord).isShown());
        // Talking and listening do not overlap: the press pauses listening.
        waitFor("listening to pause", () -> !drive.findViewById(R.id.iv_drive_Voice).isSelected());
        waitFor("the voice at the vehicle", () -> Backend.voiceBytes(CAR) > 200);
        touch(talk, MotionEvent.ACTION_UP, 1, 1);
        // The looper is advanced 400 ms so delayed work after the release, which restores the
        // label and listening, can run.
        advance(400);
        assertTrue(drive.findViewById(R.id.tvChildRecord).isShown());
        assertTrue("listening resumes", drive.findViewById(R.id.iv_drive_Voice).isSelected());
        // After release no more voice may reach the vehicle: 300 ms for the tail to arrive, then
        // the count must hold for 500 ms.
        pause(300);
        long sent = Backend.voiceBytes(CAR);
        pause(500);
        assertEquals(sent, Backend.voiceBytes(CAR));
    }

    @Test
    public void speaksTextOnTheVehicle() {
        DriveActivity drive = driveFromStart(CAR);
        click(drive, R.id.iv_drive_Record);
        View send = drive.findViewById(R.id.vChildTts);
        // With the text empty, tapping send only shows the drive_tts_enter toast.
        click(send);
        assertEquals(string(R.string.drive_tts_enter), lastToast());
        type(drive, R.id.edtChildTts, "Hello, coming through");
        // send turns disabled once speech starts, which ends the loop; 100 taps at 200 ms each cap
        // it at about 20 s.
        for (int i = 0; i < 100 && send.isEnabled(); i++) {
            click(send); // the first tap only fetches the speech token if it is not there yet
            pause(200);
        }
        waitFor("the speaking mark", () -> drive.findViewById(R.id.ivChildTts).isShown());
        waitFor("the speech at the vehicle", () -> Backend.voiceBytes(CAR) > 500);
        // Each poll advances the looper a second, so delayed work that re-enables send runs once
        // the speech ends.
        waitFor("the speech to end", () -> {
            advance(1000);
            return send.isEnabled();
        });
        androidx.recyclerview.widget.RecyclerView history = drive.findViewById(R.id.recycleViewRecordHistory);
        // One spoken text leaves exactly one row in the record history.
        assertEquals(1, history.getAdapter().getItemCount());
    }

    @Test
    public void showsTheNetworkQuality() {
        DriveActivity drive = driveFromStart(CAR);
        // 25ms and 0% are the ping and phone-side loss while no probe is lost.
        waitFor("the vehicle's figures", () -> "25ms".equals(text(drive, R.id.tvNetQualityCarPing))
                && "0%".equals(text(drive, R.id.tvNetQualityPhoneLost)));
        assertEquals(string(R.string.quality_a), text(drive, R.id.tvNetQuality));
        // After the question mark is tapped, the detail panel is hidden and only the grade stays
        // on screen.
        click(drive, R.id.tvNetQualityQuestion);
        assertFalse(drive.findViewById(R.id.llNetQuality).isShown());
        assertTrue(drive.findViewById(R.id.tvNetQuality).isShown());

        Backend.setEchoLoss(50); // half the probes lost: more than 5 bad 2 s windows within a minute
        waitFor("a bad network", () -> string(R.string.quality_c).equals(text(drive, R.id.tvNetQuality)));
        // The tip can appear after the grade changes, so it is polled for up to 20 s of real time
        // and then asserted, giving a named failure.
        long end = System.currentTimeMillis() + 20000;
        while (!isShowing(string(R.string.bad_net_tip)) && System.currentTimeMillis() < end) {
            pause(100);
        }
        assertTrue("the bad-network dialog", isShowing(string(R.string.bad_net_tip)));
    }

    @Test
    public void showsLiveTelemetry() {
        DriveActivity drive = driveFromStart(CAR);
        hold(drive, R.id.rockerView_drive_left, 0, -1);
        // 14.4 km/h is 4.0 m/s × 3.6; the same speed is checked again in m/s after the unit switch
        // below.
        waitFor("the speed in km/h", () -> "14.4".equals(text(drive, R.id.tv_Speed))
                && "km/h".equals(text(drive, R.id.tv_Unit)));
        Marker car = marker(drive.mapView);
        // A stick pushed forward moves the vehicle north: latitude grows past 36.6685 while
        // longitude stays at 117.18868 within 1e-5.
        waitFor("the marker to follow the vehicle north", () -> car.getPosition().getLatitude() > 36.6685);
        assertEquals(117.18868, car.getPosition().getLongitude(), 1e-5);
        click(drive, R.id.iv_drive_Setting);
        click(drive, R.id.rb_drive_setting_speed_unit_m_s);
        waitFor("the speed in m/s", () -> "4.0".equals(text(drive, R.id.tv_Speed))
                && "m/s".equals(text(drive, R.id.tv_Unit)));

        // Going offline only changes the status text; unbinding then shows a toast and finishes
        // the drive screen.
        Backend.setOnline(CAR, false);
        waitFor("the vehicle offline", () -> text(drive, R.id.tv_drive_connection_status)
                .equals(string(R.string.vehicle_disconnected) + "-Trail Buggy"));
        Backend.unbind(CAR);
        waitForToast("Trail Buggy was unbound");
        assertTrue(drive.isFinishing());
    }

    @Test
    public void finishesADriveAsOwner() {
        DriveActivity drive = driveFromStart(CAR);
        hold(drive, R.id.rockerView_drive_left, 0, -1);
        waitFor("the vehicle moving", () -> "14.4".equals(text(drive, R.id.tv_Speed)));
        // Two seconds of real time at 4 m/s gives the summary a non-zero length.
        pause(2000);
        letGo(drive, R.id.rockerView_drive_left);
        click(drive, R.id.rl_drive_Back);
        Dialog confirm = latestDialog();
        assertEquals(string(R.string.are_you_sure_exit_drive), text(confirm, R.id.tvContent));
        click(confirm.findViewById(R.id.tvCommit));
        CompleteActivity done = waitForStart(CompleteActivity.class);
        assertTrue(drive.isFinishing());
        // Length must be a whole number of metres of at least 1, shown with ".0m"; the time must
        // be under one minute.
        assertTrue(text(done, R.id.tvLen), text(done, R.id.tvLen).matches("[1-9]\\d*\\.0m"));
        assertTrue(text(done, R.id.tvTime).matches("00:00:\\d\\d"));
        MapView map = done.findViewById(R.id.mapViews);
        int markers = 0;
        Polyline route = null;
        // Counts the Marker overlays and keeps the last Polyline as the route.
        for (Overlay o : map.getOverlays()) {
            markers += o instanceof Marker ? 1 : 0;
            route = o instanceof Polyline ? (Polyline) o : route;
        }
        assertEquals(2, markers);
        assertTrue(route.getActualPoints().size() >= 2);
        // Every route point must fall inside the map's visible bounds, so the summary map is
        // framed on the route.
        for (org.osmdroid.util.GeoPoint p : route.getActualPoints()) {
            assertTrue("the map shows the route at " + p, map.getBoundingBox().contains(p));
        }
        // The complete button is expected to be hidden; leaving goes through iv_back, which
        // finishes the screen.
        assertFalse("no button that does nothing", done.findViewById(R.id.btnComplete).isShown());
        click(done, R.id.iv_back);
        assertTrue(done.isFinishing());
    }

    @Test
    public void finishesADriveAsSharingUser() {
        // The test user is given a balance of 10 before driving the shared vehicle.
        Backend.setBalance(PHONE, 10);
        DriveActivity drive = driveSharedFromStart("Desert run, come and drive");
        // A sharing user gets no stop or settings buttons, but does get ivSendBarrage.
        assertFalse(drive.findViewById(R.id.iv_drive_Stop).isShown());
        assertFalse(drive.findViewById(R.id.iv_drive_Setting).isShown());
        assertTrue(drive.findViewById(R.id.ivSendBarrage).isShown());
        click(drive, R.id.rl_drive_Back);
        click(latestDialog().findViewById(R.id.tvCommit));
        CompleteActivity done = waitForStart(CompleteActivity.class);
        assertEquals(string(R.string.drive_tips_stop_drive_success), lastToast());
        assertTrue(drive.isFinishing());
        // The vehicle is never moved here, so only the length's unit is checked.
        assertTrue(text(done, R.id.tvLen).endsWith("m"));
    }

    /**
     * Returns the first Marker among the map's overlays, the one the telemetry test follows.
     */
    private static Marker marker(MapView map) {
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker) {
                return (Marker) o;
            }
        }
        throw new AssertionError("no marker on the map");
    }
}
