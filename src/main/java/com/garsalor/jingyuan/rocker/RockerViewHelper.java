/*
 * Turns two on-screen joysticks, or a Bluetooth controller's values, into repeating
 * channel-control packets sent over UDP. init stores the views and UDP client, registers listeners
 * that record each stick's direction and deflection, then loads calibration from preferences and
 * schedules a repeating task. On each tick, between start and stop, sendData maps that state to
 * turn and throttle values around the configured centres, applies cruise and keep-alive
 * adjustments, and packs one checksummed record per channel. sendUdp then prepends a signed header
 * and sends the datagram. changeSource pauses sending, swaps the target and resumes after one
 * second; the listeners and the scheduler task share the direction and level fields.
 */
package com.garsalor.jingyuan.rocker;

import android.text.TextUtils;

import com.garsalor.jingyuan.app.AppExecutors;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.bean.ControlStruct;
import com.garsalor.jingyuan.bean.HeadStruct;
import com.garsalor.jingyuan.bluetooth.BluetoothDealClient;
import com.garsalor.jingyuan.bluetooth.BluetoothHelperBLE;
import com.garsalor.jingyuan.https.struct.JavaStruct;
import com.garsalor.jingyuan.media.sound.SoundEffectUtils;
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
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class RockerViewHelper implements RockerViewCallback{
    private final String TAG = "RokerViewHelper";
    private RockerView rockerView_left, rockerView_right;
    private HeadStruct headStruct;
    private RockerView.Direction myDirect_left = RockerView.Direction.DIRECTION_CENTER;
    private RockerView.Direction myDirect_right = RockerView.Direction.DIRECTION_CENTER;
    private int myLevel_left = 0;               //操作杆数值
    private int myLevel_right = 0;              //操作杆数值
    private boolean isWorking;
    private ControlUDPClient controlHelper;
    /**
     * Throttle bookkeeping: both start at the configured centre, are reset to centreValue whenever
     * the throttle stick is neutral, and curAddValue is overwritten in cruise mode.
     */
    private int curAddValue = 1500,curReverseValue = 1500;
    /**
     * addMax and reverseMin are centre ± range, e.g. 1500 ± 500 gives 2000 and 1000; radius scales
     * the cruise-mode throttle.
     */
    private int addMax = 2000,reverseMin = 1000, centreValue = 1500,value= 0,radius = 0;
    /**
     * Centres and ranges used to map stick levels and Bluetooth floats to channel values; the left
     * pair drives throttle and the right pair drives turn.
     */
    int right_center = 1500,right_range=500,left_center=1500,left_range=500;
    private boolean is_bluetooth=false,is_handle=false;
    private boolean  is_bluetooth_working= false;
    /**
     * Tick length, read from preferences. It is passed to the scheduler in microseconds and
     * divided by 1000 for the millisecond keep-alive counter, so 20000 means a 20 ms tick.
     */
    private int period=20000;
    private String flashId="";
    private String isTurnReveser = "1";
    private String isThrottleReveser = "1";
    private String controlType="";
    /**
     * Concatenated channel records of the latest tick; it is rebuilt from scratch on each send.
     */
    private byte[] allData;

    /**
     * Length of one keep-alive cycle in milliseconds. keepAliveCurTime counts up by period/1000 on
     * each tick and wraps at this value.
     */
    private final int keepAliveTime = 60000;
    private final int keepAliveDirection = 10;
    private int keepAliveCurTime = 0;

    private SPUtils sp=SPUtils.getInstance();
    private int type_sound = 0;
    private int type_sound_now = 0;
    private int leftValuenum = 0; // 油门摇杆回调次数超过3才生效
    private int rightValuenum = 0; // 方向摇杆回调次数超过3才生效
    private int sound_stop_num = 0; //表记连续进入摇杆中位

    /**
     * Instances are inert until init supplies the views and the UDP client.
     */
    public RockerViewHelper(){
    }


    /**
     * 初始化摇杆及controlUDPClient，配置udp传输参数
     * @param controlHelper
     */
    public void init(RockerView rockerView_left, RockerView rockerView_right, ControlUDPClient controlHelper){
        // init must run before anything else, because initRockerView and updateData dereference
        // both views and initData dereferences controlHelper.
        this.rockerView_left = rockerView_left;
        this.rockerView_right = rockerView_right;
        this.controlHelper = controlHelper;
        initRockerView();
        initData();
    }

    /**
     * Both views start semi-transparent. Each stick gets a direction listener (8 directions,
     * reported only on state change) and a distance-level listener.
     */
    private void initRockerView(){

        rockerView_right.setAlpha(0.3f);
        rockerView_left.setAlpha(0.3f);

        //方向回调
        rockerView_left.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        rockerView_left.setOnShakeListener(RockerView.DirectionMode.DIRECTION_8, new RockerView.OnShakeListener() {
            @Override
            public void onStart(){}

            @Override
            public void direction(RockerView.Direction direction) {
                // This only stores the latest direction; getThrottleValue reads it on the
                // scheduler tick.
                myDirect_left = direction;
            }

            @Override
            public void onFinish() {
                // Releasing the stick zeroes its level and restarts the debounce count, so the
                // next gesture again ignores its first three level callbacks.
                myLevel_left = 0;
                leftValuenum = 0;
            }
        });

        //百分比大小回调
        rockerView_left.setOnDistanceLevelListener( new RockerView.OnDistanceLevelListener() {
            @Override
            public void onDistanceLevel(int level) {
                // Only the fourth and later level callbacks since the last release are applied;
                // the first three leave myLevel_left unchanged.
                leftValuenum = leftValuenum + 1;
                if(leftValuenum > 3){
                    synchronized(this){
                        myLevel_left = level;
                    }
                }

            }
        });

        //方向回调
        rockerView_right.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        rockerView_right.setOnShakeListener(RockerView.DirectionMode.DIRECTION_8, new RockerView.OnShakeListener() {
            @Override
            public void onStart(){}

            @Override
            public void direction(RockerView.Direction direction) {
                myDirect_right = direction;
            }

            @Override
            public void onFinish() {
                // Same release handling as the left stick: level back to zero and debounce
                // restarted.
                myLevel_right = 0;
                rightValuenum = 0;
            }
        });

        //百分比大小回调
        rockerView_right.setOnDistanceLevelListener(new RockerView.OnDistanceLevelListener() {
            @Override
            public void onDistanceLevel(int level) {
                // Same debounce as the left stick: myLevel_right starts taking values from the
                // fourth callback onward.
                rightValuenum = rightValuenum + 1;
                if(rightValuenum > 3){
                    synchronized(this){
                        myLevel_right = level;
                    }
                }

            }
        });

    }

    /**
     * With an empty UUID this returns before building the header or scheduling, so nothing is sent
     * until changeSource calls initData again.
     */
    private void initData(){
        String uuid = controlHelper.getUUID();
        if(TextUtils.isEmpty(uuid)){
            return;
        }
        // updateData has to run first because it loads flashId, which goes into the header two
        // lines below, and period, which sets the schedule rate.
        updateData();
        //创建结构体
        headStruct = new HeadStruct();
        headStruct.magic = "wintop".getBytes();
        // The UUID is sent in binary form, with the dashes removed before the hex string is
        // parsed.
        headStruct.uuid = ByteUtil.hexToBytes(uuid.replace("-", ""));
        headStruct.type = 2;
        headStruct.flashid = flashId.getBytes();

        // The task runs at every period from the start, but it only sends while isWorking is true,
        // so start and stop gate output without cancelling the schedule.
        AppExecutors.getInstance().driveRockerWork().scheduleAtFixedRate(()->{
            if(isWorking)   sendData();
        }, 0, period, TimeUnit.MICROSECONDS);

    }

    /**
     * Reloads every calibration value from preferences. Integer.parseInt throws
     * NumberFormatException if a stored value is not a plain integer, which would leave later
     * fields unassigned.
     */
    public void updateData(){
        flashId = SPUtils.getInstance().getCONTROL_TOKEN();
        period = Integer.parseInt(SPUtils.getInstance().getPERIOD());
        controlType = SPUtils.getInstance().getCONTROL_TYPE();

        curAddValue = Integer.parseInt(SPUtils.getInstance().getSPEED_CENTER());
        curReverseValue = Integer.parseInt(SPUtils.getInstance().getSPEED_CENTER());
        radius = Integer.parseInt(SPUtils.getInstance().getSPEED_RANGE());
        centreValue = curReverseValue;
        // Example: centre 1500, range 500 gives addMax 2000 and reverseMin 1000.
        addMax = curAddValue + Integer.parseInt(SPUtils.getInstance().getSPEED_RANGE());
        reverseMin = curAddValue - Integer.parseInt(SPUtils.getInstance().getSPEED_RANGE());


        isTurnReveser = SPUtils.getInstance().getCONTROL_TURN_REVERSE();
        isThrottleReveser = SPUtils.getInstance().getCONTROL_THROTTLE_REVERSE();


        left_center=Integer.parseInt(SPUtils.getInstance().getSPEED_CENTER());
        left_range=Integer.parseInt(SPUtils.getInstance().getSPEED_RANGE());
        right_center=Integer.parseInt(SPUtils.getInstance().getORIENTATION_CENTER());
        right_range=Integer.parseInt(SPUtils.getInstance().getORIENTATION_RANGE());

        // Each view gets its channel's range; stick levels are later added straight onto the
        // matching centre.
        rockerView_left.setmDistanceLevel(left_range);
        rockerView_right.setmDistanceLevel(right_range);
    }

    public void start(){
        isWorking = true;
    }

    public void stop(){
        isWorking = false;
    }

    public void close(){
        // Shuts down the executor that runs the send task; start and stop only toggle the flag and
        // do not touch it.
        AppExecutors.getInstance().shutdownDriveRockerWork();
    }

    @Override
    public void changeSource(String ip, String port, String uuid) {
        //更新udp连接
        controlHelper.changeSource(ip, port, uuid);
        //停止摇杆工作线程
        stop();
        //延时
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Covers the case where init ran before a UUID existed, so no header or schedule
                // was created then.
                if(headStruct == null){
                    initData();
                }
                //设置新的UUID
                if(headStruct != null){
                    // The header takes the UUID passed to this call, and that value overrides the
                    // one initData read.
                    headStruct.uuid = ByteUtil.hexToBytes(uuid.replace("-", ""));
                }
                start();
            }
        };
        // A new Timer is created on every call, and the task runs once, one second later.
        timer.schedule(timerTask, 1000);
    }

    @Override
    public void setIsBluetooth(boolean isBluetooth) {
        is_bluetooth =isBluetooth;
        // Turning Bluetooth off also clears the working flag, so turning it back on needs a new
        // setIsBluetoothWorking(true) before Bluetooth values are used.
        if(is_bluetooth==false){
            is_bluetooth_working=false;
        }
    }

    @Override
    public void setIsBluetoothWorking(boolean isBluetoothworking){
        is_bluetooth_working =isBluetoothworking;
    }

    @Override
    public void setIsWheel(boolean iswheel) {
    }


    @Override
    public void setIsHandle(boolean ishandle) {
        is_handle=ishandle;
    }

    @Override
    public int getFineTuningOrientation() {
        // Returns the BLE direction trim only when Bluetooth is enabled and working, a client
        // exists and its transportType is 2; otherwise it returns -200.
        if(is_bluetooth==true){
            BluetoothDealClient bluetoothDealClient=BluetoothHelperBLE.getInstance().getBluetoothDealClient();
            if(is_bluetooth_working==true&&bluetoothDealClient!=null){
                if (bluetoothDealClient.transportType==2){
                    return (int)bluetoothDealClient.direction_trim_ble;

                }
            }
        }
        return -200;
    }

    /**
     * Maps the right stick to a turn value. Up, down and centre count as straight ahead, and any
     * left or right component offsets the centre by the level. Example: centre 1500, level 200,
     * LEFT with isTurnReveser "1" gives 1300; with any other flag value it gives 1700.
     */
    private int getTurnValue(){
        int turnValue=0;

        if(myDirect_right == RockerView.Direction.DIRECTION_CENTER||myDirect_right == RockerView.Direction.DIRECTION_UP||myDirect_right == RockerView.Direction.DIRECTION_DOWN ){
            turnValue = right_center;
            // In neutral the level is also zeroed, so a leftover level from the debounce cannot
            // carry into the next diagonal move.
            myLevel_right=0;
        }else if(myDirect_right==RockerView.Direction.DIRECTION_UP_LEFT||myDirect_right==RockerView.Direction.DIRECTION_LEFT||myDirect_right==RockerView.Direction.DIRECTION_DOWN_LEFT){
            if(isTurnReveser.equals("1")){
                turnValue=right_center-myLevel_right*1;
            }else{
                turnValue=right_center+myLevel_right*1;
            }
        }else if(myDirect_right==RockerView.Direction.DIRECTION_UP_RIGHT||myDirect_right==RockerView.Direction.DIRECTION_RIGHT||myDirect_right==RockerView.Direction.DIRECTION_DOWN_RIGHT){
            if(isTurnReveser.equals("1")){
                turnValue=right_center+myLevel_right*1;
            }else{
                turnValue=right_center-myLevel_right*1;
            }
        }
        return  turnValue;
    }
    /**
     * Maps the left stick to throttle. Pure left or right counts as neutral, and any up or down
     * component moves off the centre. Example: centre 1500, level 300, UP with isThrottleReveser
     * "1" gives 1800; DOWN gives 1200.
     */
    private int getThrottleValue(){
        int throttleValue=0;
        if(myDirect_left == RockerView.Direction.DIRECTION_CENTER||myDirect_left ==RockerView.Direction.DIRECTION_LEFT || myDirect_left == RockerView.Direction.DIRECTION_RIGHT ){
            throttleValue = left_center;
            curAddValue = curReverseValue = centreValue;
            myLevel_left = 0;          //归中
        }else if(myDirect_left==RockerView.Direction.DIRECTION_UP_LEFT||myDirect_left==RockerView.Direction.DIRECTION_UP||myDirect_left==RockerView.Direction.DIRECTION_UP_RIGHT){
            if(isThrottleReveser.equals("1")){
                throttleValue=left_center+myLevel_left*1;
            }else{
                throttleValue=left_center-myLevel_left*1;
            }
        }else if(myDirect_left==RockerView.Direction.DIRECTION_DOWN_LEFT||myDirect_left==RockerView.Direction.DIRECTION_DOWN||myDirect_left==RockerView.Direction.DIRECTION_DOWN_RIGHT){
            if(isThrottleReveser.equals("1")){
                throttleValue=left_center-myLevel_left*1;
            }else{
                throttleValue=left_center+myLevel_left*1;
            }
        }
        return throttleValue;
    }

    /**
     * Chooses an engine-sound type from how far each stick is deflected relative to its range.
     * Example: left_range 500 and level 350 give a ratio of 0.7, so type 3, or type 4 if the right
     * stick is also past 0.6. A zero left level gives type 5.
     */
    public void playsound(int throttleValue){
        int leftvalue = myLevel_left;       //左侧摇杆遥控值，右侧熟悉是左右
        int rightvalue = myLevel_right;
        int leftSpeed = left_range;
        int rightSpeed = right_range;

        if((double)leftvalue / leftSpeed >0.6){
            if((double)rightvalue / rightSpeed > 0.6){
                type_sound = 4;
            } else {
                type_sound = 3;
            }
        } else if((double)leftvalue / leftSpeed > 0.0){
            type_sound = 2;
        }else{
            type_sound = 5;
        }
        // A sound is played only when the type changes. Switching to type 5 plays sound 6, except
        // when the previous type is 0, which is the initial value.
        if(type_sound-type_sound_now != 0){
            sound_stop_num = 0;
            if(type_sound == 1){
                SoundEffectUtils.getInstance().playSound(1);
            } else if(type_sound == 2){
                SoundEffectUtils.getInstance().playSound(2);
            } else if(type_sound == 3){
                SoundEffectUtils.getInstance().playSound(3);
            } else if(type_sound == 4){
                SoundEffectUtils.getInstance().playSound(4);
            }else if(type_sound == 5    && type_sound_now != 0){//切换到停止
                SoundEffectUtils.getInstance().playSound(6);
            }
        }else{
            //接近摇杆中位，准备切换
            if(type_sound_now !=5 && left_center == throttleValue && SoundEffectUtils.getInstance().getType() != -1){
                if(sound_stop_num>50){
                    SoundEffectUtils.getInstance().setType(-1);
                    SoundEffectUtils.getInstance().tostop();
                    sound_stop_num = 0;
                }else{
                    sound_stop_num = sound_stop_num + 1;
                }
            }
        }
        // Storing the type here is what makes the next call see a change or a repeat.
        type_sound_now = type_sound;
    }

    /**
     * 构建要发送的报文。
     */
    private void sendData(){
        int turnValue=0,throttleValue=0;

        // In Bluetooth mode a tick with no working client, a transportType other than 2, or any
        // value outside [-1, 1] returns early, so no packet is sent for that tick.
        if(is_bluetooth==true){

            BluetoothDealClient bluetoothDealClient=BluetoothHelperBLE.getInstance().getBluetoothDealClient();
            if(is_bluetooth_working==true&&bluetoothDealClient!=null){
                if (bluetoothDealClient.transportType==2){
                    float float_turnvalue =bluetoothDealClient.direction_value_ble;
                    float float_throttlevalue =bluetoothDealClient.move_value_ble;
                    if(float_turnvalue>=-1&&float_turnvalue<=1&&float_throttlevalue>=-1&&float_throttlevalue<=1){
                        if(isTurnReveser.equals("1")){
                            // Example: centre 1500, range 500, value 0.4 gives 1700; the int cast
                            // truncates toward zero.
                            turnValue=right_center+(int)(right_range*float_turnvalue);
                        }else{
                            turnValue=right_center-(int)(right_range*float_turnvalue);
                        }


                        if(isThrottleReveser.equals("1")){
                            throttleValue=left_center+(int)(left_range*float_throttlevalue);
                        }else{
                            throttleValue=left_center-(int)(left_range*float_throttlevalue);
                        }
                    }else{
                        return;
                    }
                } else {
                    return;
                }
            }else{
                return;
            }
        } else {
            turnValue = getTurnValue();
            throttleValue = getThrottleValue();
        }
        //定速巡航模式下，油门为固定值
        if (App.constantSpeed != 0) {
            if (isThrottleReveser.equals("1")) {
                curAddValue = (int) (centreValue + radius * App.valueConstantSpeed);
                throttleValue = curAddValue;
            } else {
                curAddValue = (int) (centreValue - radius * App.valueConstantSpeed);
                throttleValue = curAddValue;
            }
        }
        //无遥控避免超时断开
        if(turnValue == right_center && throttleValue == left_center){
            // While both channels sit at centre, the counter grows by 20 per 20 ms tick. It sends
            // turn+10 when the counter is 59940, 59960 and 59980, which are the last three ticks
            // before it wraps to 0, so one change is sent about once a minute.
            if(keepAliveCurTime>=keepAliveTime-(period*3/1000)){
                turnValue = turnValue + 10;
            }
        } else {
            // Any real input restarts the idle count; after the increment below it stands at one
            // period.
            keepAliveCurTime = 0;
        }
        keepAliveCurTime = (keepAliveCurTime + period/1000)%keepAliveTime;

        // Each record carries the channel number, period and value. Channels 1 and 2 are live
        // inputs, and the rest are fixed values read from preferences on every tick.
        ControlStruct channel1 = getControlStruct(1, turnValue);      //横滚
        ControlStruct channel2 = getControlStruct(2, throttleValue);   //升降
        ArrayList<ControlStruct> dataList = new ArrayList<>();

        // The "open_3_8" control type sends channels 1 to 8; any other type sends channels 1 to 3.
        if(controlType.equals("open_3_8")){
            ControlStruct channel3 = getControlStruct(3, Integer.parseInt(SPUtils.getInstance().getchannel_03()));
            ControlStruct channel4 = getControlStruct(4, Integer.parseInt(SPUtils.getInstance().getchannel_04()));
            ControlStruct channel5 = getControlStruct(5, Integer.parseInt(SPUtils.getInstance().getchannel_05()));
            ControlStruct channel6 = getControlStruct(6, Integer.parseInt(SPUtils.getInstance().getchannel_06()));
            ControlStruct channel7 = getControlStruct(7, Integer.parseInt(SPUtils.getInstance().getchannel_07()));
            ControlStruct channel8 = getControlStruct(8, Integer.parseInt(SPUtils.getInstance().getchannel_08()));

            dataList.add(channel1);
            dataList.add(channel2);
            dataList.add(channel3);
            dataList.add(channel4);
            dataList.add(channel5);
            dataList.add(channel6);
            dataList.add(channel7);
            dataList.add(channel8);

        }else{
            ControlStruct channel3 = getControlStruct(3, Integer.parseInt(SPUtils.getInstance().getchannel_03()));
            dataList.add(channel1);
            dataList.add(channel2);
            dataList.add(channel3);
        }
        try{
            for(int i = 0; i < dataList.size(); i++){
                // The records are packed in list order and concatenated, so channel order in the
                // payload matches the list order.
                byte[] data = JavaStruct.pack(dataList.get(i), ByteOrder.BIG_ENDIAN);
                if(i == 0){
                    allData = data;
                }else{
                    allData = ByteUtilOld.byteMerger(allData, data);
                }
            }
            // A failure to pack any record skips the whole tick and is only logged.
            sendUdp(allData);
        } catch (Exception e){
            Logger.e(TAG, "udp构建报文出错---" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Builds one channel record: magic, 1-byte channel, 2-byte period and 2-byte value. The
     * checksum is computed over those bytes joined in that order, so the field order here must
     * match the order the receiver checks.
     */
    private ControlStruct getControlStruct(int channel, int number){
        ControlStruct data = new ControlStruct();
        data.magic = ByteUtil.hexToBytes("1A1B");
        data.channel = ByteUtil.intToBytes(channel, 1, false);
        data.period = ByteUtil.intToBytes(period, 2, false);
        data.value = ByteUtil.intToBytes(number, 2, false);
        byte[] dataBefore = ByteUtil.byteMerger(ByteUtil.byteMerger(ByteUtil.byteMerger(data.magic, data.channel), data.period), data.value);
        data.crc = ByteUtil.makeChecksum(dataBefore);
        return data;
    }

    /**
     * 发送数据,内部处理签名逻辑
     */
    @Override
    public void sendUdp(byte[] number){
        // Requires initData to have built headStruct; the header fields are filled here on every
        // send.
        if(controlHelper == null)   return;
        try{
            //获取随机数
            String random = SignatureUtil.getRandomNumLetter(2);
            // A fresh 2-character random token is generated for each packet. The key is the first
            // two characters of the MD5 of this fixed string with the token in the middle, and
            // both token and key go into the header.
            String keyBefore = "any" + random + "wintop";
            String md5Key = SignatureUtil.getMd5Value(keyBefore);
            String key = md5Key.substring(0, 2);
            //设置头信息参数
            headStruct.random = random.getBytes();
            headStruct.key = key.getBytes();

            byte[] head = JavaStruct.pack(headStruct, ByteOrder.BIG_ENDIAN);
            // The datagram is the packed header followed by the concatenated channel records.
            byte[] data = ByteUtil.byteMerger(head, number);

            DatagramSocket socket = controlHelper.getSocket();
            InetAddress host = controlHelper.getHost();
            int port = controlHelper.getPort();

            // When the socket is closed or the host and port are not set yet, the packet is
            // dropped silently instead of raising an error.
            if(socket != null && !socket.isClosed() && host != null && port > 0){
                DatagramPacket packet = new DatagramPacket(data, data.length, host, port);
                socket.send(packet);
            }
        } catch (Exception e){
            // A send error is only logged, and the scheduler tries again on the next tick with
            // fresh data.
            Logger.d(TAG, "发送控制报文时出错");
            e.printStackTrace();
        }
    }
}
