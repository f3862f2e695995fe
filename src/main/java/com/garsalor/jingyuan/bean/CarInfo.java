/*
 * Holds the parsed vehicle control reply: status code, identity and firmware fields, two channel
 * configurations of the same shape, three cruise grades and the relay server addresses and stream
 * ids. A reader goes from the top-level getters into the nested beans, and each nested getter
 * returns null when its object was absent from the reply. Only nick_name and three channel values
 * (speaker volume and the two trims) have setters, so those are the only parts callers can change
 * in place after parsing.
 */
package com.garsalor.jingyuan.bean;

import java.util.List;

/**
 * Reply of getCarInfoNet / getsharingdrivecarControl (vehicle control info). Stored in
 * App.setCarInfo by DriveTool.saveCarControl; code "1" = can drive, -2/-3/-5/-6 = various
 * refusals.
 */
public class CarInfo {
    private String battery_series;
    private String camera_back_encode_type;
    private String camera_front_encode_type;
    /**
     * A string, so status checks compare text; null if the reply omits it.
     */
    private String code;
    private String control_board_type;
    /**
     * System channel settings; control_config_custom below uses the same ControlConfigBean type,
     * so one code path can read either.
     */
    private ControlConfigBean control_config;
    private ControlConfigBean control_config_custom;
    private CruiseControlBean cruise_control;
    private String flashid;
    private String nick_name;
    /**
     * Returned as the raw string; callers needing a number must parse it and handle null or
     * non-numeric text.
     */
    private String stallMax;
    private TransferServerBean transfer_server;
    private String vehicle_firmware_version;

    public String getBattery_series() {
        return battery_series;
    }

    public String getCamera_back_encode_type() {
        return camera_back_encode_type;
    }

    public String getCamera_front_encode_type() {
        return camera_front_encode_type;
    }

    public String getCode() {
        return code;
    }

    public String getControl_board_type() {
        return control_board_type;
    }

    public ControlConfigBean getControl_config() {
        return control_config;
    }

    public ControlConfigBean getControl_config_custom() {
        return control_config_custom;
    }

    public CruiseControlBean getCruise_control() {
        return cruise_control;
    }

    public String getFlashid() {
        return flashid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getStallMax() {
        return stallMax;
    }

    public TransferServerBean getTransfer_server() {
        return transfer_server;
    }

    public String getVehicle_firmware_version() {
        return vehicle_firmware_version;
    }

    /**
     * Changes this instance in place, so every holder of the same CarInfo object sees the new
     * name.
     */
    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    /**
     * Every value is kept as a string, including ones that look numeric such as middles and radii,
     * so each reader parses and must cope with null.
     */
    public static class ControlConfigBean {
        /**
         * Direction and move values each come as a middle and a radius, both strings.
         */
        private String direction_value_middle;
        private String direction_value_radius;
        private String ds_backend_value_default;
        private String ds_backend_value_off;
        private String ds_backend_value_on;
        private String ds_front_value_default;
        private String ds_front_value_off;
        private String ds_front_value_on;
        private String ext_channel_1_value;
        private String ext_channel_2_value;
        private String light_value;
        /**
         * Each ds_front, ds_backend and move_high group carries on, off and default values side by
         * side.
         */
        private String move_high_value_default;
        private String move_high_value_off;
        private String move_high_value_on;
        private String move_value_middle;
        private String move_value_radius;
        private String pwm;
        private String speaker_volume;
        /**
         * The trims are two of the three fields with setters, so their values may differ from what
         * the server sent.
         */
        private String trimpich;
        private String trimrool;

        public String getDirection_value_middle() {
            return direction_value_middle;
        }

        public String getDirection_value_radius() {
            return direction_value_radius;
        }

        public String getDs_backend_value_default() {
            return ds_backend_value_default;
        }

        public String getDs_backend_value_off() {
            return ds_backend_value_off;
        }

        public String getDs_backend_value_on() {
            return ds_backend_value_on;
        }

        public String getDs_front_value_default() {
            return ds_front_value_default;
        }

        public String getDs_front_value_off() {
            return ds_front_value_off;
        }

        public String getDs_front_value_on() {
            return ds_front_value_on;
        }

        public String getExt_channel_1_value() {
            return ext_channel_1_value;
        }

        public String getExt_channel_2_value() {
            return ext_channel_2_value;
        }

        public String getLight_value() {
            return light_value;
        }

        public String getMove_high_value_default() {
            return move_high_value_default;
        }

        public String getMove_high_value_off() {
            return move_high_value_off;
        }

        public String getMove_high_value_on() {
            return move_high_value_on;
        }

        public String getMove_value_middle() {
            return move_value_middle;
        }

        public String getMove_value_radius() {
            return move_value_radius;
        }

        public String getPwm() {
            return pwm;
        }

        public String getSpeaker_volume() {
            return speaker_volume;
        }

        public String getTrimpich() {
            return trimpich;
        }

        public String getTrimrool() {
            return trimrool;
        }

        /**
         * The three setters below overwrite a value in place, changing whichever of control_config
         * or control_config_custom holds this object.
         */
        public void setSpeaker_volume(String speaker_volume) {
            this.speaker_volume = speaker_volume;
        }

        public void setTrimpich(String trimpich) {
            this.trimpich = trimpich;
        }

        public void setTrimrool(String trimrool) {
            this.trimrool = trimrool;
        }
    }

    /**
     * Grades are primitive doubles, so a grade missing from the reply reads as 0.0 and cannot be
     * told apart from a real zero.
     */
    public static class CruiseControlBean {
        private double cruise_control_grade_1;
        private double cruise_control_grade_2;
        private double cruise_control_grade_3;

        public double getCruise_control_grade_1() {
            return cruise_control_grade_1;
        }

        public double getCruise_control_grade_2() {
            return cruise_control_grade_2;
        }

        public double getCruise_control_grade_3() {
            return cruise_control_grade_3;
        }
    }

    /**
     * Addresses and ports are strings; a caller opening a connection must convert the port itself.
     */
    public static class TransferServerBean {
        private String control_server_ip;
        private String control_server_port;
        /**
         * The control uuid is paired with control_server_ip and its port, while the front video
         * uuid has its own ip and port fields below; the back video and audio entries carry only
         * ids, with no address of their own.
         */
        private String control_uuid;
        private String uuid_audio_gst;
        private String uuid_audio_self;
        /**
         * Null when absent; getUuid_back_set returns this list itself, so setUuid on an element
         * changes the stored entry.
         */
        private List<UuidBackSetDTO> uuid_back_set;
        private String video_back_uuid;
        private String video_back_uuid_switch;
        private String video_front_server_ip;
        private String video_front_server_port;
        private String video_front_uuid;

        public String getControl_server_ip() {
            return control_server_ip;
        }

        public String getControl_server_port() {
            return control_server_port;
        }

        public String getControl_uuid() {
            return control_uuid;
        }

        public String getUuid_audio_gst() {
            return uuid_audio_gst;
        }

        public String getUuid_audio_self() {
            return uuid_audio_self;
        }

        public List<UuidBackSetDTO> getUuid_back_set() {
            return uuid_back_set;
        }

        public String getVideo_back_uuid() {
            return video_back_uuid;
        }

        public String getVideo_back_uuid_switch() {
            return video_back_uuid_switch;
        }

        public String getVideo_front_server_ip() {
            return video_front_server_ip;
        }

        public String getVideo_front_server_port() {
            return video_front_server_port;
        }

        public String getVideo_front_uuid() {
            return video_front_uuid;
        }

        public static class UuidBackSetDTO {
            private String uuid;

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }
    }
}
