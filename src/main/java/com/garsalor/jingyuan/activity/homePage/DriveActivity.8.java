package com.garsalor.jingyuan.activity.homePage;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.CarInfo;
import com.garsalor.jingyuan.bean.getVideoStateBean;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.ui.DragView;
import com.garsalor.jingyuan.ui.ForwardGuideLineView;
import com.garsalor.jingyuan.ui.SelectorImageView;
import com.garsalor.jingyuan.ui.settingPopup.MyPopupSetView;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.StringUtils;

import io.reactivex.Flowable;
import java.util.HashMap;
import okhttp3.RequestBody;
import org.freedesktop.gstreamer.GStreamerVideo;

/**
 * Driving screen. It holds the emergency stop toggle, the video switches, the front and back
 * streams, and the editor for the four-corner forward guide line.
 */
public class DriveActivity extends BaseActivity {

    /**
     * 行驶页面
     */

    /**
     * 语音
     */
    private boolean isVoice;

    public String vehicle_id;
    String phone ;
    @BindView(R.id.tvGuideLineReset)
    TextView tvGuideLineReset;
    @BindView(R.id.tvGuideLineSave)
    TextView tvGuideLineSave;
    @BindView(R.id.tvGuideLineClose)
    ImageView tvGuideLineClose;
    @BindView(R.id.forwardGuideLineView)
    ForwardGuideLineView forwardGuideLineView;
    @BindView(R.id.point1)
    DragView point1;
    @BindView(R.id.point2)
    DragView point2;
    @BindView(R.id.point3)
    DragView point3;
    @BindView(R.id.point4)
    DragView point4;

    MyPopupSetView myDrawerPopupSetView;

    private void initForwardGuideLine() {
        // Each handle moves exactly one corner of the guide line; the other three arguments stay
        // null.
        point1.setOnPositionChangeListener(new DragView.OnPositionChangeListener() {
            @Override
            public void onPositionChange(int x, int y) {
                forwardGuideLineView.updatePos(new Point(x, y), null, null, null);
            }
        });
        point2.setOnPositionChangeListener(new DragView.OnPositionChangeListener() {
            @Override
            public void onPositionChange(int x, int y) {
                forwardGuideLineView.updatePos(null, new Point(x, y), null, null);

            }
        });
        point3.setOnPositionChangeListener(new DragView.OnPositionChangeListener() {
            @Override
            public void onPositionChange(int x, int y) {
                forwardGuideLineView.updatePos(null, null, new Point(x, y), null);

            }
        });
        point4.setOnPositionChangeListener(new DragView.OnPositionChangeListener() {
            @Override
            public void onPositionChange(int x, int y) {
                forwardGuideLineView.updatePos(null, null, null, new Point(x, y));
            }
        });
        tvGuideLineReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The line is moved first, then each handle view is placed on the same reset
                // coordinates so the handles and line stay aligned.
                forwardGuideLineView.updatePos(forwardGuideLineView.getPointReset1(), forwardGuideLineView.getPointReset2(),
                        forwardGuideLineView.getPointReset3(), forwardGuideLineView.getPointReset4());
                point1.setX(forwardGuideLineView.getPointReset1().x);
                point1.setY(forwardGuideLineView.getPointReset1().y);
                point2.setX(forwardGuideLineView.getPointReset2().x);
                point2.setY(forwardGuideLineView.getPointReset2().y);
                point3.setX(forwardGuideLineView.getPointReset3().x);
                point3.setY(forwardGuideLineView.getPointReset3().y);
                point4.setX(forwardGuideLineView.getPointReset4().x);
                point4.setY(forwardGuideLineView.getPointReset4().y);
            }
        });
        tvGuideLineSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The line view's current points are saved, not the handle views' positions. The
                // controls are hidden only after all eight values are written.
                sp.putCAR_FORWARD_GUIDE_LINE_1_x(forwardGuideLineView.getPoint1().x);
                sp.putCAR_FORWARD_GUIDE_LINE_1_y(forwardGuideLineView.getPoint1().y);

                sp.putCAR_FORWARD_GUIDE_LINE_2_x(forwardGuideLineView.getPoint2().x);
                sp.putCAR_FORWARD_GUIDE_LINE_2_y(forwardGuideLineView.getPoint2().y);

                sp.putCAR_FORWARD_GUIDE_LINE_3_x(forwardGuideLineView.getPoint3().x);
                sp.putCAR_FORWARD_GUIDE_LINE_3_y(forwardGuideLineView.getPoint3().y);

                sp.putCAR_FORWARD_GUIDE_LINE_4_x(forwardGuideLineView.getPoint4().x);
                sp.putCAR_FORWARD_GUIDE_LINE_4_y(forwardGuideLineView.getPoint4().y);

                hideCarForwardGuideLineControlNum();
            }
        });
        tvGuideLineClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the controls without writing anything to SPUtils.
                hideCarForwardGuideLineControlNum();
            }
        });

        // Initial visibility follows the stored flag, not the saved coordinates.
        if (sp.getIS_SHOW_FORWARD_GUIDE_LINE()) {
            showCarForwardGuideLine();
        } else {
            hideCarForwardGuideLine();
        }
    }



    /**
     * True while an emergency stop is active. It is changed only after a successful setStopCar
     * response.
     */
    private boolean isTopControl;//是否急停

    /**
     * 急停
     */
    @BindView(R.id.iv_drive_Stop)
    SelectorImageView ivDriveStop;

    private void setStopCar() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("phone", phone);
        hashMap.put("vehicle_id", vehicle_id);
        // The request asks for the opposite of the local flag. The flag flips only after the
        // server answers "1", so a failed call leaves the button state unchanged.
        if (!isTopControl) {
            hashMap.put("switch_emergency_stop", "on");
        } else {
            hashMap.put("switch_emergency_stop", "off");
        }
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(hashMap);
        Flowable<BaseInfo> setcarSetNet = RtRxOkHttp.getInstance().getApiService().getCarStopNet(hashMap, requestBody);
        RtRxOkHttp.getInstance().createRtRx(DriveActivity.this, setcarSetNet, new HttpRxListener() {
            @Override
            public void httpResponse(Object result, boolean isRxOkHttp, int sort) {
                // The loading indicator is dismissed on every response, including a failed call
                // where isRxOkHttp is false.
                dismissLoading();
                if (isRxOkHttp) {
                    BaseInfo baseInfo = (BaseInfo) result;
                    if ("1".equals(baseInfo.getCode())) {
                        // The toast is chosen from the state before the flip below: stopping gives
                        // "no drive", releasing gives "can drive".
                        if (!isTopControl) {
                            Toast.makeText(DriveActivity.this, StringUtils.getRstring(R.string.is_stop_no_drive), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(DriveActivity.this, StringUtils.getRstring(R.string.close_stop_can_drive), Toast.LENGTH_SHORT).show();
                        }
                        isTopControl = !isTopControl;
                        ivDriveStop.toggle(isTopControl);
                    } else if ("-1".equals(baseInfo.getCode())) {
                        Toast.makeText(DriveActivity.this, StringUtils.getRstring(R.string.emergency_cut_off_error), Toast.LENGTH_SHORT).show();
                    } else if ("-3".equals(baseInfo.getCode())) {
                        Toast.makeText(DriveActivity.this, StringUtils.getRstring(R.string.vehicle_not_belong_to_you), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }, 8);
    }


    private SPUtils sp;

    /**
     * The value is the current state or a choice code, not the target: "1" means video is on and
     * sends "off", "0" sends "on", 2 to 5 pick a resolution and 11 to 14 set a flip. An
     * unrecognised code sends only phone and vehicle_id.
     */
    private void setVideoOffNet(String value) {
        showLoading(4*1000);
        // This reads the phone from SPUtils into a local that hides the phone field used by
        // setStopCar and getVideoOff.
        String phone = sp.getPhone();
        BaseParameter hashMap = BaseParameter.getHashMap();
        HashMap<String, String> objectMap = new HashMap<>();
        objectMap.put("phone", phone);
        objectMap.put("vehicle_id", vehicle_id);
        if ("1".equals(value)) {
            objectMap.put("switch_video", "off");//关闭
        } else if ("0".equals(value)) {
            objectMap.put("switch_video", "on");//开启
        } else if ("2".equals(value)) {
            objectMap.put("camera_resolution", "high");
        } else if ("3".equals(value)) {
            objectMap.put("camera_resolution", "standard");
        } else if ("4".equals(value)) {
            objectMap.put("camera_resolution", "ultra");
        } else if ("5".equals(value)) {
            objectMap.put("camera_resolution", "low");
        } else if ("11".equals(value)) {
            objectMap.put("camera_hflip", "off");
        } else if ("12".equals(value)) {
            objectMap.put("camera_hflip", "on");
        } else if ("13".equals(value)) {
            objectMap.put("camera_vflip", "off");
        } else if ("14".equals(value)) {
            objectMap.put("camera_vflip", "on");
        }
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(objectMap);
        Flowable<BaseInfo> setWashSetNet = RtRxOkHttp.getInstance().getApiService().setVideoOffNet(hashMap, requestBody);
        RtRxOkHttp.getInstance().createRtRx(DriveActivity.this, setWashSetNet, new HttpRxListener() {
            @Override
            public void httpResponse(Object result, boolean isRxOkHttp, int sort) {
                if (isRxOkHttp) {
                    BaseInfo baseInfo = (BaseInfo) result;
                    if ("1".equals(baseInfo.getCode())) {
                        switch (value){
                            case "1":
                                // The popup receives the new state, which is the opposite of the
                                // code sent ("1" becomes "0"). Voice is also stopped, because
                                // there is no video.
                                myDrawerPopupSetView.setVideoOffClick("0");
                                if (isVoice) {
                                    isVoice = false;
                                    ivVoice.setSelected(isVoice);
                                    stopVoice();/*语音关*/
                                }
                                break;
                            case "0":
                                myDrawerPopupSetView.setVideoOffClick("1");
                                break;

                            case "2":
                                App.setVideoDistinguishability(value);
                                myDrawerPopupSetView.setCameraResolution("high");
                                break;

                            case "3":
                                App.setVideoDistinguishability(value);
                                myDrawerPopupSetView.setCameraResolution("standard");

                                break;

                            case "4":
                                App.setVideoDistinguishability(value);
                                myDrawerPopupSetView.setCameraResolution("ultra");

                                break;
                            case "5":
                                App.setVideoDistinguishability(value);
                                myDrawerPopupSetView.setCameraResolution("low");

                                break;
                            case "11":
                                App.setVideoFlipH(value);
                                myDrawerPopupSetView.setVideoFlip(value);

                                break;
                            case "12":
                                App.setVideoFlipH(value);
                                myDrawerPopupSetView.setVideoFlip(value);

                                break;
                            case "13":
                                App.setVideoFlipV(value);
                                myDrawerPopupSetView.setVideoFlip(value);

                                break;
                            case "14":
                                App.setVideoFlipV(value);
                                myDrawerPopupSetView.setVideoFlip(value);
                                break;

                        }
                        // Every successful change except turning video off reconnects the front
                        // stream, so resolution and flip changes take effect, and so does an
                        // unrecognised code.
                        if (!"1".equals(value)) {
                            String video_ip = sp.getvideo_ip();
                            String video_port = sp.getvideo_port();
                            // A protocol type of 1 selects the 565 mode, and any other stored
                            // value does not.
                            boolean is565 = sp.getVIDEO_PROTOCOL_TYPE() == 1;
                            if (videoHelper1 != null) {
                                String video_uuid = sp.getvideo_uuid();
                                String encodeType = sp.getcamera_front_encode_type();

                                boolean isH265 = false;
                                // A null or empty encode type counts as H.265. Only the exact
                                // strings "h265" and "H265" match; any other value gives false.
                                if (TextUtils.isEmpty(encodeType) || encodeType.equals("h265") || encodeType.equals("H265")) {
                                    isH265 = true;
                                }

                                videoHelper1.changeSource(video_ip, video_port, video_uuid, isH265, is565);
                            }

                        }
                    } else if ("-5".equals(baseInfo.getCode())) {

                    }
                }
            }
        }, 2);
    }
    @BindView(R.id.iv_drive_Voice)
    ImageView ivVoice;

    /**
     * videoHelper1 plays the front camera and videoHelper2 the back camera. Either may be null,
     * and then no source change is made.
     */
    protected GStreamerVideo videoHelper1, videoHelper2;
    public void switchVideo2() {
        String video_ip = sp.getvideo_ip();
        String video_port = sp.getvideo_port();
        // The back stream uses the same ip, port and protocol settings as the front stream; only
        // the uuid and encode type differ.
        boolean is565 = sp.getVIDEO_PROTOCOL_TYPE() == 1;


        // Only the first entry of the back camera set is used. With no set, an empty set or an
        // empty uuid, the stream is not switched.
        if (videoHelper2 != null) {
            String uuid = "";
            if (null != App.getVideo_back_set() && App.getVideo_back_set().size() > 0) {
                // The cast requires every entry in App.getVideo_back_set() to be an
                // UuidBackSetDTO.
                uuid = ((CarInfo.TransferServerBean.UuidBackSetDTO) App.getVideo_back_set().get(0)).getUuid();
            }
            if (!TextUtils.isEmpty(uuid)) {
                String encodeType = sp.getcamera_back_encode_type();

                boolean isH265 = false;
                if (TextUtils.isEmpty(encodeType) || encodeType.equals("h265") || encodeType.equals("H265")) {
                    isH265 = true;
                }

                videoHelper2.changeSource(video_ip, video_port, uuid, isH265, is565);
            }
        }


    }

    /**
     * Loads the server's video state into App so that setVideoOffNet is later called with the
     * current codes.
     */
    private void getVideoOff() {
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("phone",phone);
        hashMap.put("vehicle_id",vehicle_id);
        Flowable<getVideoStateBean> getVideoState = RtRxOkHttp.getInstance().getApiService()
                .getVideoOffNet(hashMap);
        RtRxOkHttp.getInstance().createRtRx(DriveActivity.this, getVideoState, new HttpRxListener() {
            @Override
            public void httpResponse(Object result, boolean isRxOkHttp, int sort) {
                if (isRxOkHttp) {
                    getVideoStateBean setcarInfo = (getVideoStateBean) result;
                    if ("1".equals(setcarInfo.getCode())) {
                        App.setVideoDistinguishability(setcarInfo.getCamera_resolution());
                        if ("on".equals(setcarInfo.getSwitch_video())) {
                            // App.videoOff uses the same convention as setVideoOffNet: "1" means
                            // video is on, so passing it later sends "off".
                            App.videoOff = "1";
                        }else {
                            // Any value other than "on", including null, is treated as off and
                            // shows the toast.
                            Toast.makeText(DriveActivity.this, getString(R.string.video_not_open), Toast.LENGTH_SHORT).show();
                            App.videoOff = "0";
                        }
                        // Flip state is stored as the same codes setVideoOffNet takes: 11/12 for
                        // horizontal off/on, 13/14 for vertical off/on.
                        App.setVideoFlipH("on".equals(setcarInfo.getCamera_hflip())? "12":"11");
                        App.setVideoFlipV("on".equals(setcarInfo.getCamera_vflip())? "14":"13");

                    }
                }
            }
        }, 2);
    }



}
