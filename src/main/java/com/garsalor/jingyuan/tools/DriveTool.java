/*
 * Copies a fetched CarInfo into the app-wide App holder and writes its connection and calibration
 * values into the SPUtils preference store. Its one static method reads the transfer_server and
 * control_config_custom sub-objects, passes every UUID through StringUtils.getCaruuid before
 * storing it, and then writes the video, voice, control, calibration and power values one after
 * another. Both sub-objects are dereferenced without checks, so the bean must carry them. The
 * channel 03 to 08 defaults depend on the CONTROL_TYPE already in SPUtils, which this method reads
 * but never writes, so that type has to be stored before the call.
 */
package com.garsalor.jingyuan.tools;

import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.bean.CarInfo;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.StringUtils;

import java.util.ArrayList;

public class DriveTool {

    public static void saveCarControl(CarInfo bean){
        // The full bean goes into App first, so other code can read it from App even if a later
        // preference write throws.
        App.setCarInfo(bean);
        CarInfo.TransferServerBean transfer_server = bean.getTransfer_server();
        CarInfo.ControlConfigBean control_config_custom = bean.getControl_config_custom();
        String video_front_uuid = StringUtils.getCaruuid(transfer_server.getVideo_front_uuid());
        String video_backend_uuid = StringUtils.getCaruuid(transfer_server.getVideo_back_uuid());
        // A missing back-camera set is replaced by an empty list, so App holds a list after this
        // call and readers need no null check.
        if(transfer_server.getUuid_back_set()!=null){
            App.setVideo_back_set(transfer_server.getUuid_back_set());
        }else {
            App.setVideo_back_set(new ArrayList<>());
        }
        String uuid_audio_gst = StringUtils.getCaruuid(transfer_server.getUuid_audio_gst());
        String uuid_audio_self = StringUtils.getCaruuid(transfer_server.getUuid_audio_self());

        String controll_uuid = StringUtils.getCaruuid(transfer_server.getControl_uuid());
        SPUtils.getInstance().putcamera_front_encode_type(bean.getCamera_front_encode_type());
        SPUtils.getInstance().putcamera_back_encode_type(bean.getCamera_back_encode_type());
        SPUtils.getInstance().putvideo_ip(transfer_server.getVideo_front_server_ip());
        SPUtils.getInstance().putvideo_uuid(video_front_uuid);
        SPUtils.getInstance().putvideo_back_uuid(video_backend_uuid);
        SPUtils.getInstance().putvideo_port(transfer_server.getVideo_front_server_port());

        // Voice reuses the front video server's IP and port; only its two UUIDs come from separate
        // audio fields.
        SPUtils.getInstance().putvoice_ip(transfer_server.getVideo_front_server_ip());
        SPUtils.getInstance().putvoice_port(transfer_server.getVideo_front_server_port());
        SPUtils.getInstance().putvoice_uuid(uuid_audio_gst);
        SPUtils.getInstance().putvoice_uuid_self(uuid_audio_self);
        //控制
        SPUtils.getInstance().putcontroll_ip(transfer_server.getControl_server_ip());
        SPUtils.getInstance().putcontroll_uuid(controll_uuid);
        SPUtils.getInstance().putcontroll_port(transfer_server.getControl_server_port());
        // Only the exact string "on" stores true; null or any other value stores false, and
        // calling equals on the literal avoids a NullPointerException when the field is null.
        SPUtils.getInstance().putvideo_back_uuid_switch("on".equals(transfer_server.getVideo_back_uuid_switch()));
        //脉宽
        SPUtils.getInstance().putPERIOD(control_config_custom.getPwm());
        //方向
        SPUtils.getInstance().putORIENTATION_CENTER(control_config_custom.getDirection_value_middle());
        SPUtils.getInstance().putORIENTATION_RANGE(control_config_custom.getDirection_value_radius());
        //前进
        SPUtils.getInstance().putSPEED_CENTER(control_config_custom.getMove_value_middle());
        SPUtils.getInstance().putSPEED_RANGE(control_config_custom.getMove_value_radius());
        //停车
        SPUtils.getInstance().putHIGH_OFF(control_config_custom.getMove_high_value_off());
        SPUtils.getInstance().putHIGH_START(control_config_custom.getMove_high_value_on());
        //电源
        SPUtils.getInstance().putDC_NUM(bean.getBattery_series());
        SPUtils.getInstance().putControl_Board_Type(bean.getControl_board_type());
        //堵转最大值
        SPUtils.getInstance().putSTALL_MAX(bean.getStallMax());
        // channel defaults are only stored when the control type is not open_1_8 / open_3_8
        if(!SPUtils.getInstance().getCONTROL_TYPE().equals("open_1_8")&&!SPUtils.getInstance().getCONTROL_TYPE().equals("open_3_8")){
            SPUtils.getInstance().putchannel_03(control_config_custom.getMove_high_value_default());
            SPUtils.getInstance().putchannel_04(control_config_custom.getDs_front_value_default());
            SPUtils.getInstance().putchannel_05(control_config_custom.getDs_backend_value_default());
            SPUtils.getInstance().putchannel_06(control_config_custom.getLight_value());
            SPUtils.getInstance().putchannel_07(control_config_custom.getExt_channel_1_value());
            SPUtils.getInstance().putchannel_08(control_config_custom.getExt_channel_2_value());
        }

    }
}
