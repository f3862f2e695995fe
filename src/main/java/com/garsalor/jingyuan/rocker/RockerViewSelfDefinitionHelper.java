/*
 * Turns two on-screen sticks, four sliders and stored channel settings into up to eight channel
 * values, and sends them as one UDP datagram per scheduler tick. The stick and slider listeners
 * only record direction, level and slider value into fields. A task on the shared drive-rocker
 * executor calls sendData while isWorking is set; sendData rebuilds the stick outputs around
 * configured centres, may replace the left stick with Bluetooth input, picks each channel's source
 * by a stored type code, applies optional mixing, and packs every positive channel behind a header
 * with a fresh random key. updateData loads centres, ranges and slider limits from the database
 * rows with ids 1 to 8; init runs it through initData only when the UDP client already has a UUID,
 * and otherwise changeSource runs it later. start and stop only toggle the send flag, while close
 * shuts the executor down.
 */
package com.garsalor.jingyuan.rocker;

import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.garsalor.jingyuan.app.AppExecutors;
import com.garsalor.jingyuan.bean.ControlStruct;
import com.garsalor.jingyuan.bean.HeadStruct;
import com.garsalor.jingyuan.bean.SelfDefinedControlInfo;
import com.garsalor.jingyuan.bluetooth.BluetoothDealClient;
import com.garsalor.jingyuan.bluetooth.BluetoothHelperBLE;
import com.garsalor.jingyuan.https.struct.JavaStruct;
import com.garsalor.jingyuan.sql.GreenDaoManager;
import com.garsalor.jingyuan.sql.openControlBean;
import com.garsalor.jingyuan.ui.MyOpenControlMonitorView;
import com.garsalor.jingyuan.utils.ByteUtil;
import com.garsalor.jingyuan.utils.ByteUtilOld;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.SignatureUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * The stick and slider listeners write the direction, level and slider fields, and the scheduled
 * send task reads them on the executor thread, so these fields are the only hand-off between input
 * and sending.
 */
public class RockerViewSelfDefinitionHelper implements RockerViewCallback {


    private final String TAG = "RokerViewSelfDefinitionHelper";
    /**
     * Source type codes are stored per channel in SPUtils and resolved by getValue: 1 to 4 pick a
     * stick axis and 5 to 8 pick a slider. Any code outside 1 to 24 yields -1, and sendData drops
     * it because only positive values are packed.
     */
    private static final int LEFT_HORIZONTAL = 1;
    private static final int LEFT_VERTICAL = 2;
    private static final int RIGHT_HORIZONTAL = 3;
    private static final int RIGHT_VERTICAL = 4;
    private static final int LEFT_SLIDE_HORIZONTAL = 5;
    private static final int LEFT_SLIDE_VERTICAL = 6;


    private static final int RIGHT_SLIDE_HORIZONTAL = 7;
    private static final int RIGHT_SLIDE_VERTICAL = 8;


    /**
     * Codes 9 to 24 read no widget; getValue returns the matching stored value, getValue_09 to
     * getValue_24, from SPUtils, and reads it fresh on every send.
     */
    private static final int CHANNEL_UP_ONE = 9;
    private static final int CHANNEL_UP_TWO = 10;
    private static final int CHANNEL_UP_THREE = 11;
    private static final int CHANNEL_UP_FOUR = 12;
    private static final int CHANNEL_UP_FIVE = 13;


    private static final int CHANNEL_UP_SIX = 14;
    private static final int CHANNEL_UP_SEVEN = 15;
    private static final int CHANNEL_UP_EIGHT = 16;
    private static final int CHANNEL_DOWN_ONE = 17;
    private static final int CHANNEL_DOWN_TWO = 18;
    private static final int CHANNEL_DOWN_THREE = 19;
    private static final int CHANNEL_DOWN_FOUR = 20;
    private static final int CHANNEL_DOWN_FIVE = 21;
    private static final int CHANNEL_DOWN_SIX = 22;
    private static final int CHANNEL_DOWN_SEVEN = 23;
    private static final int CHANNEL_DOWN_EIGHT = 24;

    /**
     * Last direction reported by each stick's shake listener. getSelfThrottleValue and
     * getSelfTurnValue read it on every send, and DIRECTION_CENTER makes them output the plain
     * centres and zero the level.
     */
    private RockerView.Direction myDirect_left = RockerView.Direction.DIRECTION_CENTER;
    private RockerView.Direction myDirect_right = RockerView.Direction.DIRECTION_CENTER;
    /**
     * Deflection in channel units that is added to or subtracted from a centre. The listeners set
     * it from the fourth distance callback of a drag onward, and onFinish resets it to 0.
     */
    int myLevel_left = 0;
    int myLevel_right = 0;

    /**
     * Fallback centre that getChannelDefault returns for any source type other than the four stick
     * axes.
     */
    private int centreValue = 1500;
    /**
     * Half-span of each stick axis in channel units, 500 until updateData recomputes it from the
     * database. It is passed to the stick views as a distance level, scales Bluetooth input in
     * sendData, and is the divisor and multiplier used by mixing.
     */
    int right_range_v = 500;
    int right_range_h = 500;
    int left_range_v = 500;
    int left_range_h = 500;

    private SelfDefinedControlInfo.ControlConfigDTO selfDefinedControlInfo;

    private RockerView rockerView_left;
    private RockerView rockerView_right;


    /**
     * Number of distance callbacks since the stick was last released. The listeners ignore the
     * level until this count exceeds 3, so the first three reports of each drag are discarded.
     */
    private int leftValuenum = 0;
    private int rightValuenum = 0;
    /**
     * UDP client that supplies the UUID, socket, host and port; sendUdp returns without sending
     * while it is null.
     */
    private ControlUDPClient controlHelper;

    /**
     * Send gate checked on every scheduler tick. It starts false, so nothing is sent until start
     * runs.
     */
    private boolean isWorking;
    /**
     * Header packed in front of every datagram. initHead builds it once, changeSource replaces its
     * uuid, and each sendUdp call rewrites its random and key fields. It stays null while init has
     * found no UUID.
     */
    private HeadStruct headStruct;
    /**
     * Concatenated channel records of the latest send, rebuilt from the first record on each tick
     * before they are handed to sendUdp.
     */
    private byte[] allData;


    private MyOpenControlMonitorView controlMonitor;

    /**
     * While is_bluetooth is true, sendData sends only if is_bluetooth_working is also true and the
     * BLE client reports transportType 2; the left stick values then come from that client instead
     * of the on-screen stick.
     */
    private boolean is_bluetooth=false;
    private boolean is_bluetooth_working=false;


    /**
     * Period read from preferences by updateData. It sets the scheduler rate in initHead, is
     * written into every channel record, and divided by 1000 it is the keep-alive counter step.
     */
    private int period = 20000;
    /**
     * Control token from preferences, copied as bytes into the header's flashid when initHead
     * runs.
     */
    private String flashId = "";
    private String controlType = "";

    /**
     * Stick outputs rebuilt on each send. leftOne and rightOne are the vertical axes and leftTwo
     * and rightTwo the horizontal ones, matching the LEFT_VERTICAL and LEFT_HORIZONTAL mapping in
     * getValue.
     */
    private int leftOne = 1500;
    private int leftTwo = 1500;
    private int rightOne = 1500;
    private int rightTwo = 1500;

    /**
     * Slider outputs that the slider listeners compute from progress, the slider's Min field and
     * its IsOver flag. They hold 1500 until a listener fires.
     */
    private int seekbarleftVertical = 1500;
    private int seekbarleftHorizontal = 1500;
    private int seekbarrightVertical = 1500;
    private int seekbarrightHorizontal = 1500;
    /**
     * Centre of each stick axis, loaded from database rows 1 to 4 by updateData. getChannelDefault
     * also returns these for source types 1 to 4.
     */
    int right_self_updown_center = 1500;
    int right_self_leftright_center = 1500;
    int left_self_updown_center = 1500;
    int left_self_leftright_center = 1500;
    /**
     * Keep-alive settings: after a long run of sends with every stick output at its centre,
     * sendData raises leftOne by keepAliveDirection for a few sends. keepAliveCurTime counts that
     * run and wraps at keepAliveTime.
     */
    private final int keepAliveTime = 60000;
    private final int keepAliveDirection = 10;
    private int keepAliveCurTime = 0;
    private SPUtils sp = SPUtils.getInstance();
    VerticalRangeSeekBar SeekBar_left_vertical, SeekBar_right_vertical;
    SeekBar SeekBar_left_horizontal, SeekBar_right_horizontal;
    private GreenDaoManager greenDaoManager;
    /**
     * Fetches the DAO singleton used by updateData; the views and the client stay unset until
     * init.
     */
    public RockerViewSelfDefinitionHelper() {
        greenDaoManager = GreenDaoManager.getInstance();
    }

    /**
     * Must be called once, with non-null views and client, before any other method, because the
     * listeners and updateData dereference these fields. initData then loads the configuration and
     * starts the send scheduler only if the client already has a UUID; otherwise changeSource does
     * both later.
     */
    public void init(RockerView rockerView_left, RockerView rockerView_right, SeekBar SeekBar_left_horizontal, VerticalRangeSeekBar SeekBar_left_vertical
            , SeekBar SeekBar_right_horizontal, VerticalRangeSeekBar SeekBar_right_vertical
            , MyOpenControlMonitorView controlMonitor, ControlUDPClient controlHelper) {
        this.rockerView_left = rockerView_left;
        this.rockerView_right = rockerView_right;
        this.controlHelper = controlHelper;
        this.SeekBar_left_horizontal = SeekBar_left_horizontal;
        this.SeekBar_left_vertical = SeekBar_left_vertical;
        this.SeekBar_right_horizontal = SeekBar_right_horizontal;
        this.SeekBar_right_vertical = SeekBar_right_vertical;



        this.controlMonitor = controlMonitor;

        // Listeners are registered before initData so that the setProgress calls in updateData can
        // reach the slider listeners and seed the slider values.
        initRockerView();
        initData();
    }

    /**
     * Registers every input listener. The listeners only store values and build no packet here, so
     * input takes effect at the next scheduler tick.
     */
    private void initRockerView() {
        rockerView_right.setAlpha(0.3f);
        rockerView_left.setAlpha(0.3f);
        // Sticks report in state-change mode with four directions rotated by 45 degrees.
        // getSelfThrottleValue and getSelfTurnValue handle only up, down, left, right and centre;
        // any other reported direction leaves the previous outputs in place.
        rockerView_left.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        rockerView_left.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void direction(RockerView.Direction direction) {
                myDirect_left = direction;
            }

            @Override
            public void onFinish() {
                // Releasing the stick zeroes the level and the callback counter, so the next drag
                // again discards its first three level reports. The direction field is not reset
                // here.
                myLevel_left = 0;
                leftValuenum = 0;
            }
        });

        rockerView_left.setOnDistanceLevelListener(new RockerView.OnDistanceLevelListener() {
            @Override
            public void onDistanceLevel(int level) {
                // Example: reports of 120, 180, 240 and 300 within one drag leave myLevel_left
                // unchanged for the first three and store 300 on the fourth; later reports in the
                // same drag are stored directly.
                leftValuenum++;
                if (leftValuenum > 3) {
                    // The lock taken here is the anonymous listener instance, not the helper, and
                    // getSelfThrottleValue reads the field without taking it.
                    synchronized (this) {
                        myLevel_left = level;

                    }


                }
            }
        });

        rockerView_right.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        rockerView_right.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void direction(RockerView.Direction direction) {
                myDirect_right = direction;
            }

            @Override
            public void onFinish() {
                // The right stick follows the same rule as the left: release clears the level and
                // the counter.
                myLevel_right = 0;
                rightValuenum = 0;
            }
        });

        rockerView_right.setOnDistanceLevelListener(new RockerView.OnDistanceLevelListener() {
            @Override
            public void onDistanceLevel(int level) {

                // As on the left stick, the level is accepted only from the fourth distance
                // callback after a release.
                rightValuenum++;
                if (rightValuenum > 3) {
                    synchronized (this) {
                        myLevel_right = level;

                    }

                }


            }
        });


        // Maps progress to a channel value relative to seekLeftHorizontalMin. The progress is
        // added when min is below max and subtracted when updateData flagged the slider as
        // reversed. Example: min 1000, max 2000 and progress 300 give 1300; min 2000, max 1000 and
        // progress 300 give 1700.
        SeekBar_left_horizontal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // 拖动过程中
                if (seekLeftHorizontalIsOver) {
                    seekbarleftHorizontal = seekLeftHorizontalMin - i;
                } else {
                    seekbarleftHorizontal = seekLeftHorizontalMin + i;
                }


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // 停止拖动
            }
        });

        // Uses the bar's left thumb value truncated toward zero. For example, leftValue 299.7 with
        // an unreversed min of 1000 gives 1299.
        SeekBar_left_vertical.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                if (seekLeftVerticalIsOver) {
                    seekbarleftVertical = seekLeftVerticalMin - (int) leftValue;
                } else {
                    seekbarleftVertical = seekLeftVerticalMin + (int) leftValue;
                }


            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });


        // Same mapping as the left horizontal slider, using the right slider's own origin and
        // direction flag.
        SeekBar_right_horizontal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (seekRightHorizontalIsOver) {
                    seekbarrightHorizontal = seekRightHorizontalMin - i;
                } else {
                    seekbarrightHorizontal = seekRightHorizontalMin + i;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Same truncation and direction rule as the left vertical bar, with the right bar's
        // origin.
        SeekBar_right_vertical.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                if (seekRightVerticalIsOver) {
                    seekbarrightVertical = seekRightVerticalMin - (int) leftValue;
                } else {
                    seekbarrightVertical = (int) leftValue + seekRightVerticalMin;
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

    }

    /**
     * Without a UUID it returns before loading the configuration or creating the header and
     * scheduler, which leaves headStruct null until changeSource is called.
     */
    private void initData() {
        String uuid = controlHelper.getUUID();
        if (TextUtils.isEmpty(uuid)) {
            return;
        }

        updateData();
        initHead(uuid);
    }

    /**
     * Builds the header that sendUdp uses and schedules the periodic task with the period read at
     * this moment. A later period change alters the records and the keep-alive step but not this
     * rate. Example: a period of 20000 fires a tick every 20000 microseconds, which is 20 ms; a
     * period of zero or less makes scheduleAtFixedRate throw IllegalArgumentException.
     */
    private void initHead(String uuid) {
        headStruct = new HeadStruct();
        headStruct.magic = "wintop".getBytes();
        // The UUID string, with dashes removed, is read as hex, so a standard 36-character UUID
        // becomes 16 bytes.
        headStruct.uuid = ByteUtil.hexToBytes(uuid.replace("-", ""));
        headStruct.type = 2;
        // flashId holds whatever updateData last read, which is why initData calls updateData
        // first; a token changed later does not reach this header.
        headStruct.flashid = flashId.getBytes();
        //新建线程执行
        AppExecutors.getInstance().driveRockerWork().scheduleAtFixedRate(() -> {
            // The task keeps firing while stopped and only skips the send, so start resumes
            // sending within one period without rescheduling.
            if (isWorking) {
                sendData();
            }
        }, 0, period, TimeUnit.MICROSECONDS);
    }

    /**
     * Public so that callers can reload settings. The token, period and type are refreshed first,
     * but centres, ranges and sliders change only when database row 1 exists. The period must
     * parse as an int; otherwise parseInt throws NumberFormatException out of this method.
     */
    public void updateData(){
        flashId = SPUtils.getInstance().getCONTROL_TOKEN();
        period = Integer.parseInt(SPUtils.getInstance().getPERIOD());
        controlType = SPUtils.getInstance().getCONTROL_TYPE();
        // 中  max  min  defaultX channel
        openControlBean statL = greenDaoManager.getById(1L);
        // When row 1 is missing, the method returns here and keeps the previous centres, ranges
        // and slider settings without touching the views. Rows 2 to 8 are read without a null
        // check, so they are expected to exist whenever row 1 does.
        if (statL==null){
            return;
        }
        openControlBean statR = greenDaoManager.getById(2L);
        openControlBean throttleL = greenDaoManager.getById(3L);
        openControlBean throttleR = greenDaoManager.getById(4L);
        openControlBean seekbarleft_h = greenDaoManager.getById(5L);
        openControlBean seekbarleft__v = greenDaoManager.getById(6L);
        openControlBean seekbarright_h = greenDaoManager.getById(7L);
        openControlBean seekbarright_v = greenDaoManager.getById(8L);

        // Row 1 sets the left stick's horizontal centre and half-span. A middle of 0 or less, or a
        // negative channel, falls back to 1500 and 500. Otherwise, with max above min, the smaller
        // side is used, so centre plus or minus range stays inside both limits: middle 1500, max
        // 1900, min 1000 gives min(400, 500) = 400. With max not above min, the larger difference
        // is taken: max 1000, min 1900, middle 1500 gives max(-500, -400) = -400.
        if (statL.getMiddle() > 0) {
            if (statL.getChannel() < 0) {
                left_self_leftright_center = 1500;
            } else {
                left_self_leftright_center = statL.getMiddle();
            }

            if(statL.getMax()>statL.getMin()){
                if (statL.getChannel() < 0) {
                    left_range_h = 500;
                } else {
                    left_range_h = Math.min(statL.getMax() - statL.getMiddle(), statL.getMiddle() - statL.getMin());
                }
            }else{
                if (statL.getChannel() < 0) {
                    left_range_h = 500;
                } else {
                    left_range_h = Math.max(statL.getMax() - statL.getMiddle(), statL.getMiddle() - statL.getMin());
                }
            }

        } else {
            left_self_leftright_center = 1500;
            left_range_h = 500;
        }
        // Row 2 sets the left stick's vertical centre and half-span by the same rules as row 1.
        if (statR.getMiddle() > 0) {
            if (statR.getChannel() < 0) {
                left_self_updown_center = 1500;
            } else {
                left_self_updown_center = statR.getMiddle();
            }
            if(statR.getMax()>statR.getMin()){
                if (statR.getChannel() < 0) {
                    left_range_v = 500;
                } else {
                    left_range_v = Math.min(statR.getMax() - statR.getMiddle(), statR.getMiddle() - statR.getMin());
                }
            }else{
                if (statR.getChannel() < 0) {
                    left_range_v = 500;
                } else {
                    left_range_v = Math.max(statR.getMax() - statR.getMiddle(), statR.getMiddle() - statR.getMin());
                }
            }


        } else {
            left_self_updown_center = 1500;
            left_range_v = 500;
        }

        // Row 3 sets the right stick's horizontal centre and half-span, again with the 1500 and
        // 500 fallbacks and the min or max choice of side.
        if (throttleL.getMiddle() > 0) {
            if (throttleL.getChannel() < 0) {
                right_self_leftright_center = 1500;
            } else {
                right_self_leftright_center = throttleL.getMiddle();
            }
            if(throttleL.getMax()>throttleL.getMin()){
                if (throttleL.getChannel() < 0) {
                    right_range_h = 500;
                } else {
                    right_range_h = Math.min(throttleL.getMax() - throttleL.getMiddle(), throttleL.getMiddle() - throttleL.getMin());
                }
            }else {
                if (throttleL.getChannel() < 0) {
                    right_range_h = 500;
                } else {
                    right_range_h = Math.max(throttleL.getMax() - throttleL.getMiddle(), throttleL.getMiddle() - throttleL.getMin());
                }
            }

        } else {
            right_self_leftright_center = 1500;
            right_range_h = 500;
        }

        // Row 4 sets the right stick's vertical axis by the same rules.
        if (throttleR.getMiddle() > 0) {
            if (throttleR.getChannel() < 0) {
                right_self_updown_center = 1500;
            } else {
                right_self_updown_center = throttleR.getMiddle();
            }

            if(throttleR.getMax()>throttleR.getMin()){
                if (throttleR.getChannel() < 0) {
                    right_range_v = 500;
                } else {
                    right_range_v = Math.min(throttleR.getMax() - throttleR.getMiddle(), throttleR.getMiddle() - throttleR.getMin());
                }
            }else {
                if (throttleR.getChannel() < 0) {
                    right_range_v = 500;
                } else {
                    right_range_v = Math.max(throttleR.getMax() - throttleR.getMiddle(), throttleR.getMiddle() - throttleR.getMin());
                }
            }



        } else {
            right_self_updown_center = 1500;
            right_range_v = 500;
        }


        // Each stick view receives its vertical and horizontal half-spans as distance levels, and
        // the values are logged at error level.
        rockerView_left.setmDistanceLevel(left_range_v);
        Logger.e("left_range_v"+left_range_v);
        rockerView_left.setmDistanceLevelHorizontal(left_range_h);
        Logger.e("left_range_h"+left_range_h);
        rockerView_right.setmDistanceLevel(right_range_v);
        Logger.e("right_range_v"+right_range_v);
        rockerView_right.setmDistanceLevelHorizontal(right_range_h);
        Logger.e("right_range_h"+right_range_h);

        //隐藏显示  滑条位  max  min
        if (seekbarleft_h.getChannel() > 0) {
            SeekBar_left_horizontal.setVisibility(View.VISIBLE);
            seekLeftHorizontalMin = seekbarleft_h.getMin();
            int progressLength = seekbarleft_h.getMax() - seekbarleft_h.getMin();
            if (progressLength > 0) {
                seekLeftHorizontalIsOver = false;
                SeekBar_left_horizontal.setMax(progressLength);
                // The starting progress is the default's offset from min, and it falls back to 0
                // when it lies outside 0 to span. Example: min 1000, max 2000 and default 1500
                // give progress 500; a default of 2500 gives 1500, which is above the span of
                // 1000, so the progress becomes 0.
                int progress = seekbarleft_h.getDefaultX() - seekbarleft_h.getMin();
                if (progressLength < progress||progress<0) {
                    progress = 0;
                }
                SeekBar_left_horizontal.setProgress(progress);


            } else {
                seekLeftHorizontalIsOver = true;
                progressLength = seekbarleft_h.getMin() - seekbarleft_h.getMax();
                SeekBar_left_horizontal.setMax(progressLength);
                // In the reversed case, the default's distance from max is mirrored. Example: min
                // 2000, max 1000 and default 1200 give span 1000 and progress 1000 - 200 = 800,
                // which the listener maps back to 2000 - 800 = 1200.
                int progress = progressLength - (seekbarleft_h.getDefaultX() - seekbarleft_h.getMax());
                if (progressLength < progress||progress<0) {
                    progress = 0;
                }

                SeekBar_left_horizontal.setProgress(progress);
            }
        } else {
            // A hidden slider gets origin 0 and span 100. Its IsOver flag keeps its previous
            // value, so a slider hidden after being reversed still subtracts its progress from 0.
            SeekBar_left_horizontal.setVisibility(View.GONE);
            seekLeftHorizontalMin = 0;
            SeekBar_left_horizontal.setMax(100);

        }


        // The left vertical bar follows the same rules as the horizontal slider, but uses
        // setRange(0, span) instead of setMax.
        if (seekbarleft__v.getChannel() > 0) {
            SeekBar_left_vertical.setVisibility(View.VISIBLE);
            seekLeftVerticalMin = seekbarleft__v.getMin();
            int progressLength = seekbarleft__v.getMax() - seekbarleft__v.getMin();
            if (progressLength > 0) {
                seekLeftVerticalIsOver = false;
                SeekBar_left_vertical.setRange(0, progressLength);
                int progress = seekbarleft__v.getDefaultX() - seekbarleft__v.getMin();
                if (progressLength < progress||progress<0) {
                    progress = 0;
                }
                SeekBar_left_vertical.setProgress(progress);


            } else {
                seekLeftVerticalIsOver = true;
                progressLength = seekbarleft__v.getMin() - seekbarleft__v.getMax();
                SeekBar_left_vertical.setRange(0, progressLength);
                int progress = progressLength - (seekbarleft__v.getDefaultX() - seekbarleft__v.getMax());
                if (progressLength < progress||progress<0) {
                    progress = 0;
                }
                SeekBar_left_vertical.setProgress(progress);
            }
        } else {
            SeekBar_left_vertical.setVisibility(View.GONE);
            seekLeftVerticalMin = 0;
            SeekBar_left_vertical.setRange(0, 100);
        }
        // Row 7 configures the right horizontal slider by the same rules as row 5.
        if (seekbarright_h.getChannel() > 0) {
            SeekBar_right_horizontal.setVisibility(View.VISIBLE);
            seekRightHorizontalMin = seekbarright_h.getMin();
            int progressLength = seekbarright_h.getMax() - seekbarright_h.getMin();
            if (progressLength > 0) {
                seekRightHorizontalIsOver = false;
                SeekBar_right_horizontal.setMax(progressLength);
                int progress = seekbarright_h.getDefaultX() - seekbarright_h.getMin();
                if (progressLength < progress||progress<0) {
                    progress = 0;
                }
                SeekBar_right_horizontal.setProgress(progress);


            } else {
                seekRightHorizontalIsOver = true;
                progressLength = seekbarright_h.getMin() - seekbarright_h.getMax();
                SeekBar_right_horizontal.setMax(progressLength);

                int progress = (progressLength) - (seekbarright_h.getDefaultX() - seekbarright_h.getMax());
                if (progressLength < progress||progress<0) {
                    progress = 0;
                }
                SeekBar_right_horizontal.setProgress(progress);
            }
        } else {
            SeekBar_right_horizontal.setVisibility(View.GONE);
            seekRightHorizontalMin = 0;
            SeekBar_right_horizontal.setMax(100);

        }

        // Row 8 configures the right vertical bar by the same rules as row 6.
        if (seekbarright_v.getChannel() > 0) {
            SeekBar_right_vertical.setVisibility(View.VISIBLE);
            seekRightVerticalMin = seekbarright_v.getMin();
            int progressLength = seekbarright_v.getMax() - seekbarright_v.getMin();
            if (progressLength > 0) {
                seekRightVerticalIsOver = false;
                SeekBar_right_vertical.setRange(0, progressLength);
                int progress = seekbarright_v.getDefaultX() - seekbarright_v.getMin();
                if (progressLength < progress||progress<0) {
                    progress = 0;
                }
                SeekBar_right_vertical.setProgress(progress);


            } else {
                seekRightVerticalIsOver = true;
                progressLength = seekbarright_v.getMin() - seekbarright_v.getMax();
                SeekBar_right_vertical.setRange(0, progressLength);
                int progress = (progressLength) - (seekbarright_v.getDefaultX() - seekbarright_v.getMax());
                if (progressLength < progress||progress<0) {
                    progress = 0;
                }
                SeekBar_right_vertical.setProgress(progress);
            }
        } else {
            SeekBar_right_vertical.setVisibility(View.GONE);
            seekRightVerticalMin = 0;
            SeekBar_right_vertical.setRange(0, 100);

        }

    }




    /**
     * Only flips the flag that the scheduled task checks; it neither creates the scheduler nor
     * reloads settings.
     */
    public void start() {
        isWorking = true;
    }

    public void stop() {
        isWorking = false;
    }

    /**
     * Shuts down the shared drive-rocker executor that runs the send task. start and stop only
     * change the flag and schedule nothing.
     */
    public void close() {
        AppExecutors.getInstance().shutdownDriveRockerWork();
    }

    /**
     * Retargets the UDP client and pauses sending for one second before the header carries the new
     * UUID. When init found no UUID, this is where the configuration is loaded and the scheduler
     * first created. Each call starts a new java.util.Timer for the delayed restart, and uuid must
     * be non-null hex, optionally with dashes.
     */
    @Override
    public void changeSource(String ip, String port,String uuid) {

        controlHelper.changeSource(ip, port,uuid);
        // updateData sets isWorking, so the stop below holds sending until the timer starts it.
        if (headStruct == null) {
            updateData();
            initHead(uuid);
        }
        // Stopping before the delay keeps ticks from sending with the old UUID in the header while
        // the client switches. The timer task rewrites the UUID first and only then calls start.
        stop();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                headStruct.uuid = ByteUtil.hexToBytes(uuid.replace("-", ""));
                start();
            }
        }, 1000);
    }



    /**
     * Accepted from the callback interface but ignored by this helper.
     */
    @Override
    public void setIsHandle(boolean ishandle) {

    }

    /**
     * Turning Bluetooth off also clears the working flag, so a later setIsBluetooth(true) needs
     * setIsBluetoothWorking(true) before sendData will send again.
     */
    @Override
    public void setIsBluetooth(boolean isBlue){
        is_bluetooth=isBlue;
        if(!isBlue){
            is_bluetooth_working=false;
        }
    }
    /**
     * sendData and getFineTuningOrientation read this flag only while is_bluetooth is true.
     */
    @Override
    public void setIsBluetoothWorking(boolean isWorking){
        is_bluetooth_working=isWorking;
    }
    /**
     * Accepted from the callback interface but ignored here.
     */
    @Override
    public void setIsWheel(boolean isWheel) {

    }

    /**
     * Returns the BLE client's trim value cast to int, truncated toward zero, only when Bluetooth
     * is on and working, the client exists and its transportType is 2. Every other case returns
     * -200.
     */
    @Override
    public int getFineTuningOrientation(){
        if(is_bluetooth){
            BluetoothDealClient bluetoothDealClient= BluetoothHelperBLE.getInstance().getBluetoothDealClient();
            if(is_bluetooth_working&&bluetoothDealClient!=null){
                if(bluetoothDealClient.transportType== 2){
                    return (int)bluetoothDealClient.direction_trim_ble;

                }
            }
        }
        return -200;
    }
    /**
     * Builds the right stick's outputs from direction and level. Only one axis moves at a time;
     * the other is held at its centre. Example: UP with level 300 and a vertical centre of 1500
     * gives rightOne 1800, with rightTwo at the horizontal centre; LEFT with level 200 and a
     * horizontal centre of 1500 gives rightTwo 1300.
     */
    private void getSelfTurnValue() {

        if (myDirect_right == RockerView.Direction.DIRECTION_CENTER) {
            rightOne = right_self_updown_center;
            rightTwo = right_self_leftright_center;

            // Zeroing the level on centre means the next non-centre direction starts from 0 until
            // a distance callback supplies a new level.
            myLevel_right = 0;
        } else if (myDirect_right == RockerView.Direction.DIRECTION_RIGHT) {
            rightTwo = right_self_leftright_center + myLevel_right;
            rightOne = right_self_updown_center;
        } else if (myDirect_right == RockerView.Direction.DIRECTION_LEFT) {
            rightTwo = right_self_leftright_center - myLevel_right;
            rightOne = right_self_updown_center;

        } else if (myDirect_right == RockerView.Direction.DIRECTION_UP) {
            rightOne = right_self_updown_center + myLevel_right;
            rightTwo = right_self_leftright_center;
        } else if (myDirect_right == RockerView.Direction.DIRECTION_DOWN) {
            rightOne = right_self_updown_center - myLevel_right;
            rightTwo = right_self_leftright_center;
        }
    }


    /**
     * Applies the same rules to the left stick, filling leftOne (vertical) and leftTwo
     * (horizontal). sendData may overwrite both afterwards with Bluetooth input.
     */
    private void getSelfThrottleValue() {
        if (myDirect_left == RockerView.Direction.DIRECTION_CENTER) {
            leftOne = left_self_updown_center;
            leftTwo = left_self_leftright_center;
            myLevel_left = 0;
        } else if (myDirect_left == RockerView.Direction.DIRECTION_RIGHT) {
            leftTwo = left_self_leftright_center + myLevel_left;
            leftOne = left_self_updown_center;
        } else if (myDirect_left == RockerView.Direction.DIRECTION_LEFT) {
            leftTwo = left_self_leftright_center - myLevel_left;
            leftOne = left_self_updown_center;

        } else if (myDirect_left == RockerView.Direction.DIRECTION_UP) {
            leftOne = left_self_updown_center + myLevel_left;
            leftTwo = left_self_leftright_center;
        } else if (myDirect_left == RockerView.Direction.DIRECTION_DOWN) {
            leftOne = left_self_updown_center - myLevel_left;
            leftTwo = left_self_leftright_center;
        }
    }

    //数据整合下发，值默认择取，UDP传送
    private void sendData() {
        // With the preference flag false, the monitor is zeroed if it is shown, and the tick ends
        // before any stick output or keep-alive counter is updated.
        if (!sp.getIsOpen18ControlOff()) {
            if (controlMonitor.getShow()) {
                controlMonitor.setChannelNum1(0);
                controlMonitor.setChannelNum2(0);
                controlMonitor.setChannelNum3(0);
                controlMonitor.setChannelNum4(0);
                controlMonitor.setChannelNum5(0);
                controlMonitor.setChannelNum6(0);
                controlMonitor.setChannelNum8(0);
                controlMonitor.setChannelNum7(0);
            }
            return;
        }
        // The stick outputs must be rebuilt before the Bluetooth override, the keep-alive check
        // and the getValue calls, all of which read them.
        getSelfThrottleValue();
        getSelfTurnValue();

        if(is_bluetooth){
            BluetoothDealClient bluetoothDealClient= BluetoothHelperBLE.getInstance().getBluetoothDealClient();
            // Bluetooth selected but not working, no client, or another transport type ends the
            // tick, so no packet goes out; the on-screen sticks are not used in their place.
            if(!is_bluetooth_working||bluetoothDealClient==null||bluetoothDealClient.transportType!=2){
                return;
            }
            float direction_value=bluetoothDealClient.direction_value_ble;
            float move_value=bluetoothDealClient.move_value_ble;
            // Both BLE values must lie in -1 to 1; they scale the left ranges and replace the left
            // outputs. Example: centre 1500, left_range_h 400 and direction 0.5 give leftTwo 1700;
            // move -1 with left_range_v 500 gives leftOne 1000. Products are truncated toward
            // zero, so 400 × 0.333 adds 133.
            if(direction_value>=-1&&direction_value<=1&&move_value>=-1&&move_value<=1){
                leftTwo=left_self_leftright_center+((int)(left_range_h*direction_value));
                leftOne=left_self_updown_center+((int)(left_range_v*move_value));
            }else {
                return;
            }
        }



        // While every stick output sits at its centre, the counter climbs; once it reaches
        // keepAliveTime minus three steps, leftOne, and therefore any channel mapped to
        // LEFT_VERTICAL, is raised by 10. Any off-centre output resets the counter. Example with
        // period 20000: the step is 20 and the threshold 60000 - 60 = 59940, reached on the 2998th
        // idle send after a reset; sends 2998 to 3000 carry leftOne + 10, and then the counter
        // wraps to 0.
        if (leftOne == left_self_updown_center && leftTwo == left_self_leftright_center && rightOne == right_self_updown_center && rightTwo == right_self_leftright_center) {
            if (keepAliveCurTime >= keepAliveTime - period * 3 / 1000) {//1000是换算成以毫秒为单位
                leftOne += keepAliveDirection;
            }
        } else {
            keepAliveCurTime = 0;
        }
        // The modulo keeps the counter below keepAliveTime. A period under 1000 gives a step of 0
        // by integer division, so the counter then stays where it is.
        keepAliveCurTime += period / 1000;
        keepAliveCurTime = keepAliveCurTime % keepAliveTime;
        List<ControlStruct> list = new ArrayList<>();
//步骤：在页面设置值的时候就做好通道配置，udp发送时归属通道取对应的本地缓存值
        //动态配置开始


        int channel_01 = sp.getchannel_01_self_type();
        int channel_02 = sp.getchannel_02_self_type();
        int channel_03 = sp.getchannel_03_self_type();
        int channel_04 = sp.getchannel_04_self_type();
        int channel_05 = sp.getchannel_05_self_type();
        int channel_06 = sp.getchannel_06_self_type();
        int channel_07 = sp.getchannel_07_self_type();
        int channel_08 = sp.getchannel_08_self_type();

        // A type outside 1 to 24 gives -1; such a channel is left out of the packet but still
        // shown on the monitor.
        int channel_01_value = getValue(channel_01);
        int channel_02_value = getValue(channel_02);
        int channel_03_value = getValue(channel_03);
        int channel_04_value = getValue(channel_04);
        int channel_05_value = getValue(channel_05);
        int channel_06_value = getValue(channel_06);
        int channel_07_value = getValue(channel_07);
        int channel_08_value = getValue(channel_08);

        //混控
        if(sp.getISMIXED()){

            int mixedchannel1=sp.getMIXEDCHANNEL1();
            if(mixedchannel1>0){
                int mixedchannel1_num=sp.getMIXEDCHANNEL1Num();
                if(mixedchannel1_num!=0){
                    int channel_01_default=getChannelDefault(channel_01);
                    int channel_01_Rhange=getchannelRhange(channel_01);
                    // Example: channel 1 of type 1 at 1700, with centre 1500 and range 400, gives
                    // (1700 - 1500) / 400 = 0.5, and a percent of 50 makes temp 0.25. A zero range
                    // makes this division infinite or NaN in double arithmetic.
                    double temp=((double)channel_01_value-channel_01_default)/channel_01_Rhange;
                    temp=temp*((double)mixedchannel1_num/100);
                    // Target numbers 1 to 8 pick a channel; any other positive number falls to
                    // default and changes nothing.
                    switch (mixedchannel1){
                        case 1:{
                            int channel_change_default=getChannelDefault(channel_01);
                            // A target already off its default keeps its value. Continuing the
                            // example, channel 3 of type 9 at 1500 becomes 1500 + (int)(500 ×
                            // 0.25) = 1625, while at 1600 it would stay 1600.
                            if(channel_01_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_01)*temp);
                                channel_01_value=chang;
                            }
                            break;
                        }

                        case 2:{
                            int channel_change_default=getChannelDefault(channel_02);
                            if(channel_02_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_02)*temp);
                                channel_02_value=chang;
                            }
                            break;
                        }

                        case 3:{
                            int channel_change_default=getChannelDefault(channel_03);
                            if(channel_03_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_03)*temp);
                                channel_03_value=chang;
                            }
                            break;
                        }

                        case 4:{
                            int channel_change_default=getChannelDefault(channel_04);
                            if(channel_04_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_04)*temp);
                                channel_04_value=chang;
                            }
                            break;
                        }

                        case 5:{
                            int channel_change_default=getChannelDefault(channel_05);
                            if(channel_05_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_05)*temp);
                                channel_05_value=chang;
                            }
                            break;
                        }

                        case 6:{
                            int channel_change_default=getChannelDefault(channel_06);
                            if(channel_06_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_06)*temp);
                                channel_06_value=chang;
                            }
                            break;
                        }

                        case 7:{
                            int channel_change_default=getChannelDefault(channel_07);
                            if(channel_07_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_07)*temp);
                                channel_07_value=chang;
                            }
                            break;
                        }

                        case 8:{
                            int channel_change_default=getChannelDefault(channel_08);
                            if(channel_08_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_08)*temp);
                                channel_08_value=chang;
                            }
                            break;
                        }
                        default:{
                            break;
                        }

                    }
                }
            }




            // Channel 2 as a mixing source, with the same steps. It reads channel_02_value after
            // the channel 1 step, which may already have moved it.
            int mixedchannel2=sp.getMIXEDCHANNEL2();
            if(mixedchannel2>0){
                int mixedchannel2_num=sp.getMIXEDCHANNEL2Num();
                if(mixedchannel2_num!=0){
                    int channel_02_default=getChannelDefault(channel_02);
                    int channel_02_Rhange=getchannelRhange(channel_02);
                    double temp=((double)channel_02_value-channel_02_default)/channel_02_Rhange;
                    temp=temp*((double)mixedchannel2_num/100);
                    switch (mixedchannel2){
                        case 1:{
                            int channel_change_default=getChannelDefault(channel_01);
                            if(channel_01_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_01)*temp);
                                channel_01_value=chang;
                            }
                            break;
                        }

                        case 2:{
                            int channel_change_default=getChannelDefault(channel_02);
                            if(channel_02_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_02)*temp);
                                channel_02_value=chang;
                            }
                            break;
                        }

                        case 3:{
                            int channel_change_default=getChannelDefault(channel_03);
                            if(channel_03_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_03)*temp);
                                channel_03_value=chang;
                            }
                            break;
                        }

                        case 4:{
                            int channel_change_default=getChannelDefault(channel_04);
                            if(channel_04_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_04)*temp);
                                channel_04_value=chang;
                            }
                            break;
                        }

                        case 5:{
                            int channel_change_default=getChannelDefault(channel_05);
                            if(channel_05_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_05)*temp);
                                channel_05_value=chang;
                            }
                            break;
                        }

                        case 6:{
                            int channel_change_default=getChannelDefault(channel_06);
                            if(channel_06_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_06)*temp);
                                channel_06_value=chang;
                            }
                            break;
                        }

                        case 7:{
                            int channel_change_default=getChannelDefault(channel_07);
                            if(channel_07_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_07)*temp);
                                channel_07_value=chang;
                            }
                            break;
                        }

                        case 8:{
                            int channel_change_default=getChannelDefault(channel_08);
                            if(channel_08_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_08)*temp);
                                channel_08_value=chang;
                            }
                            break;
                        }

                        default:{
                            break;
                        }

                    }
                }
            }


            // Channel 3 as a source; its fraction is computed from the value left by the channel 1
            // and 2 steps.
            int mixedchannel3=sp.getMIXEDCHANNEL3();
            if(mixedchannel3>0){
                int mixedchannel3_num=sp.getMIXEDCHANNEL3Num();
                if(mixedchannel3_num!=0){
                    int channel_03_default=getChannelDefault(channel_03);
                    int channel_03_Rhange=getchannelRhange(channel_03);
                    double temp=((double)channel_03_value-channel_03_default)/channel_03_Rhange;
                    temp=temp*((double)mixedchannel3_num/100);
                    switch (mixedchannel3){
                        case 1:{
                            int channel_change_default=getChannelDefault(channel_01);
                            if(channel_01_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_01)*temp);
                                channel_01_value=chang;
                            }
                            break;
                        }

                        case 2:{
                            int channel_change_default=getChannelDefault(channel_02);
                            if(channel_02_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_02)*temp);
                                channel_02_value=chang;
                            }
                            break;
                        }

                        case 3:{
                            int channel_change_default=getChannelDefault(channel_03);
                            if(channel_03_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_03)*temp);
                                channel_03_value=chang;
                            }
                            break;
                        }

                        case 4:{
                            int channel_change_default=getChannelDefault(channel_04);
                            if(channel_04_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_04)*temp);
                                channel_04_value=chang;
                            }
                            break;
                        }

                        case 5:{
                            int channel_change_default=getChannelDefault(channel_05);
                            if(channel_05_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_05)*temp);
                                channel_05_value=chang;
                            }
                            break;
                        }

                        case 6:{
                            int channel_change_default=getChannelDefault(channel_06);
                            if(channel_06_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_06)*temp);
                                channel_06_value=chang;
                            }
                            break;
                        }

                        case 7:{
                            int channel_change_default=getChannelDefault(channel_07);
                            if(channel_07_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_07)*temp);
                                channel_07_value=chang;
                            }
                            break;
                        }

                        case 8:{
                            int channel_change_default=getChannelDefault(channel_08);
                            if(channel_08_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_08)*temp);
                                channel_08_value=chang;
                            }
                            break;
                        }
                        default:{
                            break;
                        }

                    }
                }
            }





            // Channel 4 as a source: same offset-over-range fraction and the same default-only
            // target rule.
            int mixedchannel4=sp.getMIXEDCHANNEL4();
            if(mixedchannel4>0){
                int mixedchannel4_num=sp.getMIXEDCHANNEL4Num();
                if(mixedchannel4_num!=0){
                    int channel_04_default=getChannelDefault(channel_04);
                    int channel_04_Rhange=getchannelRhange(channel_04);
                    double temp=((double)channel_04_value-channel_04_default)/channel_04_Rhange;
                    temp=temp*((double)mixedchannel4_num/100);
                    switch (mixedchannel4){
                        case 1:{
                            int channel_change_default=getChannelDefault(channel_01);
                            if(channel_01_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_01)*temp);
                                channel_01_value=chang;
                            }
                            break;
                        }

                        case 2:{
                            int channel_change_default=getChannelDefault(channel_02);
                            if(channel_02_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_02)*temp);
                                channel_02_value=chang;
                            }
                            break;
                        }

                        case 3:{
                            int channel_change_default=getChannelDefault(channel_03);
                            if(channel_03_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_03)*temp);
                                channel_03_value=chang;
                            }
                            break;
                        }

                        case 4:{
                            int channel_change_default=getChannelDefault(channel_04);
                            if(channel_04_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_04)*temp);
                                channel_04_value=chang;
                            }
                            break;
                        }

                        case 5:{
                            int channel_change_default=getChannelDefault(channel_05);
                            if(channel_05_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_05)*temp);
                                channel_05_value=chang;
                            }
                            break;
                        }

                        case 6:{
                            int channel_change_default=getChannelDefault(channel_06);
                            if(channel_06_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_06)*temp);
                                channel_06_value=chang;
                            }
                            break;
                        }

                        case 7:{
                            int channel_change_default=getChannelDefault(channel_07);
                            if(channel_07_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_07)*temp);
                                channel_07_value=chang;
                            }
                            break;
                        }

                        case 8:{
                            int channel_change_default=getChannelDefault(channel_08);
                            if(channel_08_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_08)*temp);
                                channel_08_value=chang;
                            }
                            break;
                        }
                        default:{
                            break;
                        }

                    }
                }
            }





            // Channel 5 as a source. Types 5 to 24 use the fixed 1500 default and 500 range, so a
            // slider at 1750 with 100 percent gives a fraction of 0.5.
            int mixedchannel5=sp.getMIXEDCHANNEL5();
            if(mixedchannel5>0){
                int mixedchannel5_num=sp.getMIXEDCHANNEL5Num();
                if(mixedchannel5_num!=0){
                    int channel_05_default=getChannelDefault(channel_05);
                    int channel_05_Rhange=getchannelRhange(channel_05);
                    double temp=((double)channel_05_value-channel_05_default)/channel_05_Rhange;
                    temp=temp*((double)mixedchannel5_num/100);
                    switch (mixedchannel5){
                        case 1:{
                            int channel_change_default=getChannelDefault(channel_01);
                            if(channel_01_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_01)*temp);
                                channel_01_value=chang;
                            }
                            break;
                        }

                        case 2:{
                            int channel_change_default=getChannelDefault(channel_02);
                            if(channel_02_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_02)*temp);
                                channel_02_value=chang;
                            }
                            break;
                        }

                        case 3:{
                            int channel_change_default=getChannelDefault(channel_03);
                            if(channel_03_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_03)*temp);
                                channel_03_value=chang;
                            }
                            break;
                        }

                        case 4:{
                            int channel_change_default=getChannelDefault(channel_04);
                            if(channel_04_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_04)*temp);
                                channel_04_value=chang;
                            }
                            break;
                        }

                        case 5:{
                            int channel_change_default=getChannelDefault(channel_05);
                            if(channel_05_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_05)*temp);
                                channel_05_value=chang;
                            }
                            break;
                        }

                        case 6:{
                            int channel_change_default=getChannelDefault(channel_06);
                            if(channel_06_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_06)*temp);
                                channel_06_value=chang;
                            }
                            break;
                        }

                        case 7:{
                            int channel_change_default=getChannelDefault(channel_07);
                            if(channel_07_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_07)*temp);
                                channel_07_value=chang;
                            }
                            break;
                        }

                        case 8:{
                            int channel_change_default=getChannelDefault(channel_08);
                            if(channel_08_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_08)*temp);
                                channel_08_value=chang;
                            }
                            break;
                        }
                        default:{
                            break;
                        }

                    }
                }
            }





            // Channel 6 as a source, with the same target rule and ordering.
            int mixedchannel6=sp.getMIXEDCHANNEL6();
            if(mixedchannel6>0){
                int mixedchannel6_num=sp.getMIXEDCHANNEL6Num();
                if(mixedchannel6_num!=0){
                    int channel_06_default=getChannelDefault(channel_06);
                    int channel_06_Rhange=getchannelRhange(channel_06);
                    double temp=((double)channel_06_value-channel_06_default)/channel_06_Rhange;
                    temp=temp*((double)mixedchannel6_num/100);
                    switch (mixedchannel6){
                        case 1:{
                            int channel_change_default=getChannelDefault(channel_01);
                            if(channel_01_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_01)*temp);
                                channel_01_value=chang;
                            }
                            break;
                        }

                        case 2:{
                            int channel_change_default=getChannelDefault(channel_02);
                            if(channel_02_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_02)*temp);
                                channel_02_value=chang;
                            }
                            break;
                        }

                        case 3:{
                            int channel_change_default=getChannelDefault(channel_03);
                            if(channel_03_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_03)*temp);
                                channel_03_value=chang;
                            }
                            break;
                        }

                        case 4:{
                            int channel_change_default=getChannelDefault(channel_04);
                            if(channel_04_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_04)*temp);
                                channel_04_value=chang;
                            }
                            break;
                        }

                        case 5:{
                            int channel_change_default=getChannelDefault(channel_05);
                            if(channel_05_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_05)*temp);
                                channel_05_value=chang;
                            }
                            break;
                        }

                        case 6:{
                            int channel_change_default=getChannelDefault(channel_06);
                            if(channel_06_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_06)*temp);
                                channel_06_value=chang;
                            }
                            break;
                        }

                        case 7:{
                            int channel_change_default=getChannelDefault(channel_07);
                            if(channel_07_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_07)*temp);
                                channel_07_value=chang;
                            }
                            break;
                        }

                        case 8:{
                            int channel_change_default=getChannelDefault(channel_08);
                            if(channel_08_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_08)*temp);
                                channel_08_value=chang;
                            }
                            break;
                        }
                        default:{
                            break;
                        }

                    }
                }
            }





            // Channel 7 as a source, applied after channels 1 to 6 have mixed.
            int mixedchannel7=sp.getMIXEDCHANNEL7();
            if(mixedchannel7>0){
                int mixedchannel7_num=sp.getMIXEDCHANNEL7Num();
                if(mixedchannel7_num!=0){
                    int channel_07_default=getChannelDefault(channel_07);
                    int channel_07_Rhange=getchannelRhange(channel_07);
                    double temp=((double)channel_07_value-channel_07_default)/channel_07_Rhange;
                    temp=temp*((double)mixedchannel7_num/100);
                    switch (mixedchannel7){
                        case 1:{
                            int channel_change_default=getChannelDefault(channel_01);
                            if(channel_01_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_01)*temp);
                                channel_01_value=chang;
                            }
                            break;
                        }

                        case 2:{
                            int channel_change_default=getChannelDefault(channel_02);
                            if(channel_02_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_02)*temp);
                                channel_02_value=chang;
                            }
                            break;
                        }

                        case 3:{
                            int channel_change_default=getChannelDefault(channel_03);
                            if(channel_03_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_03)*temp);
                                channel_03_value=chang;
                            }
                            break;
                        }

                        case 4:{
                            int channel_change_default=getChannelDefault(channel_04);
                            if(channel_04_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_04)*temp);
                                channel_04_value=chang;
                            }
                            break;
                        }

                        case 5:{
                            int channel_change_default=getChannelDefault(channel_05);
                            if(channel_05_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_05)*temp);
                                channel_05_value=chang;
                            }
                            break;
                        }

                        case 6:{
                            int channel_change_default=getChannelDefault(channel_06);
                            if(channel_06_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_06)*temp);
                                channel_06_value=chang;
                            }
                            break;
                        }

                        case 7:{
                            int channel_change_default=getChannelDefault(channel_07);
                            if(channel_07_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_07)*temp);
                                channel_07_value=chang;
                            }
                            break;
                        }

                        case 8:{
                            int channel_change_default=getChannelDefault(channel_08);
                            if(channel_08_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_08)*temp);
                                channel_08_value=chang;
                            }
                            break;
                        }
                        default:{
                            break;
                        }
                    }
                }
            }







            // Channel 8 as the final mixing source; the values left after this step are the ones
            // packed and shown.
            int mixedchannel8=sp.getMIXEDCHANNEL8();
            if(mixedchannel8>0){
                int mixedchannel8_num=sp.getMIXEDCHANNEL8Num();
                if(mixedchannel8_num!=0){
                    int channel_08_default=getChannelDefault(channel_08);
                    int channel_08_Rhange=getchannelRhange(channel_08);
                    double temp=((double)channel_08_value-channel_08_default)/channel_08_Rhange;
                    temp=temp*((double)mixedchannel8_num/100);
                    switch (mixedchannel8){
                        case 1:{
                            int channel_change_default=getChannelDefault(channel_01);
                            if(channel_01_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_01)*temp);
                                channel_01_value=chang;
                            }
                            break;
                        }

                        case 2:{
                            int channel_change_default=getChannelDefault(channel_02);
                            if(channel_02_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_02)*temp);
                                channel_02_value=chang;
                            }
                            break;
                        }

                        case 3:{
                            int channel_change_default=getChannelDefault(channel_03);
                            if(channel_03_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_03)*temp);
                                channel_03_value=chang;
                            }
                            break;
                        }

                        case 4:{
                            int channel_change_default=getChannelDefault(channel_04);
                            if(channel_04_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_04)*temp);
                                channel_04_value=chang;
                            }
                            break;
                        }

                        case 5:{
                            int channel_change_default=getChannelDefault(channel_05);
                            if(channel_05_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_05)*temp);
                                channel_05_value=chang;
                            }
                            break;
                        }

                        case 6:{
                            int channel_change_default=getChannelDefault(channel_06);
                            if(channel_06_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_06)*temp);
                                channel_06_value=chang;
                            }
                            break;
                        }

                        case 7:{
                            int channel_change_default=getChannelDefault(channel_07);
                            if(channel_07_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_07)*temp);
                                channel_07_value=chang;
                            }
                            break;
                        }

                        case 8:{
                            int channel_change_default=getChannelDefault(channel_08);
                            if(channel_08_value==channel_change_default){
                                int chang= channel_change_default+(int)(getchannelRhange(channel_08)*temp);
                                channel_08_value=chang;
                            }
                            break;
                        }
                        default:{
                            break;
                        }
                    }
                }
            }
        }


        // Only positive values become records, in channel order 1 to 8. A -1 from an unknown type,
        // a zero stored value, or any value pushed to 0 or below by mixing is left out, so a
        // datagram may carry fewer than eight records.
        if(channel_01_value>0){
            list.add(getControlStruct(1, channel_01_value));
        }
        if(channel_02_value>0){
            list.add(getControlStruct(2, channel_02_value));
        }
        if(channel_03_value>0){
            list.add(getControlStruct(3, channel_03_value));
        }
        if(channel_04_value>0){
            list.add(getControlStruct(4, channel_04_value));
        }
        if(channel_05_value>0){
            list.add(getControlStruct(5, channel_05_value));
        }
        if(channel_06_value>0){
            list.add(getControlStruct(6, channel_06_value));
        }
        if(channel_07_value>0){
            list.add(getControlStruct(7, channel_07_value));
        }
        if(channel_08_value>0){
            list.add(getControlStruct(8, channel_08_value));
        }
        //动态配置结束

        if (controlMonitor.getShow()) {//监控界面显示时才计算
            controlMonitor.setChannelNum1(channel_01_value);
            controlMonitor.setChannelNum2(channel_02_value);
            controlMonitor.setChannelNum3(channel_03_value);
            controlMonitor.setChannelNum4(channel_04_value);
            controlMonitor.setChannelNum5(channel_05_value);
            controlMonitor.setChannelNum6(channel_06_value);
            controlMonitor.setChannelNum8(channel_08_value);
            controlMonitor.setChannelNum7(channel_07_value);

        }

        // With no records nothing is sent, and allData keeps the previous tick's bytes.
        if (list.size() <= 0) return;
        //执行UDP发送
        try {
            // Each record is packed big-endian and appended in list order. An exception from
            // packing or merging abandons the tick after logging, and because sendUdp runs only
            // after the loop, no partial datagram goes out.
            for (int i = 0; i < list.size(); i++) {
                byte[] temp = JavaStruct.pack(list.get(i), ByteOrder.BIG_ENDIAN);
                if (i == 0) {
                    // The first record starts the buffer and replaces the previous tick's bytes.
                    allData = temp;
                } else {
                    allData = ByteUtilOld.byteMerger(allData, temp);

                }

            }
            // sendUdp adds the header; the channel records themselves carry no UUID.
            sendUdp(allData);
        } catch (Exception e) {
            Logger.e("RokerViewHelper", "udp构建报文出错---" + e.toString());
            e.printStackTrace();
        }
    }

    //动态联动开始
    public int getValue(int channelType) {
        int value = 0;
        switch (channelType) {
            case LEFT_HORIZONTAL:
                value = leftTwo;
                break;

            case LEFT_VERTICAL:
                value = leftOne;
                break;

            case RIGHT_HORIZONTAL:
                value = rightTwo;
                break;

            case RIGHT_VERTICAL:
                value = rightOne;
                break;

            case LEFT_SLIDE_HORIZONTAL:
                value = seekbarleftHorizontal;
                break;

            case LEFT_SLIDE_VERTICAL:
                value = seekbarleftVertical;
                break;

            case RIGHT_SLIDE_HORIZONTAL:
                value = seekbarrightHorizontal;
                break;

            case RIGHT_SLIDE_VERTICAL:
                value = seekbarrightVertical;
                break;

            case CHANNEL_UP_ONE:
                value = sp.getValue_09();
                break;

            case CHANNEL_UP_TWO:
                value = sp.getValue_10();
                break;

            case CHANNEL_UP_THREE:
                value = sp.getValue_11();
                break;

            case CHANNEL_UP_FOUR:
                value = sp.getValue_12();
                break;

            case CHANNEL_UP_FIVE:
                value = sp.getValue_13();
                break;

            case CHANNEL_UP_SIX:
                value = sp.getValue_14();
                break;

            case CHANNEL_UP_SEVEN:
                value = sp.getValue_15();
                break;

            case CHANNEL_UP_EIGHT:
                value = sp.getValue_16();
                break;

            case CHANNEL_DOWN_ONE:
                value = sp.getValue_17();
                break;

            case CHANNEL_DOWN_TWO:
                value = sp.getValue_18();
                break;

            case CHANNEL_DOWN_THREE:
                value = sp.getValue_19();
                break;

            case CHANNEL_DOWN_FOUR:
                value = sp.getValue_20();
                break;

            case CHANNEL_DOWN_FIVE:
                value = sp.getValue_21();
                break;

            case CHANNEL_DOWN_SIX:
                value = sp.getValue_22();
                break;

            case CHANNEL_DOWN_SEVEN:
                value = sp.getValue_23();
                break;

            case CHANNEL_DOWN_EIGHT:
                value = sp.getValue_24();
                break;
            // Any other code, including 0, returns -1, which sendData never packs.
            default:{
                value=-1;
                break;
            }
        }
        return value;
    }


    //混控同时按，用来拼接默认值用
    public int getChannelDefault(int channel){
        int value=0;
        switch (channel){
            case 1:{
                value=left_self_leftright_center;

                break;
            }

            case 2:{
                value=left_self_updown_center;
                break;
            }

            case 3:{
                value=right_self_leftright_center;
                break;
            }

            case 4:{
                value=right_self_updown_center;
                break;
            }

            default:{
                value=centreValue;
            }
        }
        return value;
    }


    /**
     * Uses the same code-to-axis mapping as getChannelDefault but returns the half-span; sliders
     * and stored values use a fixed 500. A negative range from reversed database limits flips the
     * sign of any mixing that passes through that axis.
     */
    public int getchannelRhange(int channel){
        int value=0;
        switch (channel){
            case 1:{
                value=left_range_h;

                break;
            }

            case 2:{
                value=left_range_v;
                break;
            }

            case 3:{
                value=right_range_h;
                break;
            }

            case 4:{
                value=right_range_v;
                break;
            }

            default:{
                value=500;
            }
        }
        return value;
    }



    //动态联动结束


    private ControlStruct getControlStruct(int type, int value) {
        ControlStruct controlStruct = new ControlStruct();
        controlStruct.magic = ByteUtil.hexToBytes("1A1B");
        controlStruct.channel = ByteUtil.intToBytes(type, 1, false);
        controlStruct.period = ByteUtil.intToBytes(period, 2, false);
        controlStruct.value = ByteUtil.intToBytes(value, 2, false);
        byte[] bTemp = ByteUtil.byteMerger(controlStruct.magic, controlStruct.channel);
        bTemp = ByteUtil.byteMerger(bTemp, controlStruct.period);
        bTemp = ByteUtil.byteMerger(bTemp, controlStruct.value);
        controlStruct.crc = ByteUtil.makeChecksum(bTemp);
        return controlStruct;

    }




    @Override
    public void sendUdp(byte[] data) {
        if (controlHelper == null) return;
        byte[] bTemp;
        try {
            // The same random characters go into the header as plain bytes and into the digest
            // input, so the random value and the key change together on every datagram.
            String random = SignatureUtil.getRandomNumLetter(2);
            String uid = "any";
            String str = SignatureUtil.getMd5Value(uid + random + "wintop").substring(0, 2);

            headStruct.random = random.getBytes();
            headStruct.key = str.getBytes();

            bTemp = JavaStruct.pack(headStruct, ByteOrder.BIG_ENDIAN);
            bTemp = ByteUtil.byteMerger(bTemp, data);
            data = bTemp;
            DatagramSocket socket = controlHelper.getSocket();
            InetAddress inetAddress = controlHelper.getHost();
            int port = controlHelper.getPort();

            // A closed or missing socket, a missing host or a non-positive port drops this
            // datagram without a log entry; the next tick tries again.
            if (socket != null && !socket.isClosed() && inetAddress != null && port > 0) {
                DatagramPacket packet = new DatagramPacket(data, data.length, inetAddress, port);
                socket.send(packet);
            }
        } catch (Exception e) {
            Logger.d("RokerViewSelfDefinitionHelper", "发送控制报文时出错");
            e.printStackTrace();
        }

    }

    /**
     * Origin and direction of each slider, set by updateData and read by the slider listeners.
     * Before updateData runs, a slider at progress p reports 1000 + p.
     */
    int seekLeftHorizontalMin = 1000;
    boolean seekLeftHorizontalIsOver = false;
    int seekLeftVerticalMin = 1000;
    boolean seekLeftVerticalIsOver = false;
    int seekRightHorizontalMin = 1000;
    boolean seekRightHorizontalIsOver = false;//min为较大值时，代表滑动过端点，逻辑取反
    int seekRightVerticalMin = 1000;
    boolean seekRightVerticalIsOver = false;


}
