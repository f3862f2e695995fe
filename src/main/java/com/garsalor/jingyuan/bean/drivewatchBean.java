/*
 * Carries a status code and reason alongside a DataDTO payload, which in turn nests a
 * TransferServerBean of stream settings. Each class is only fields with getters and setters:
 * nothing is validated or defaulted, so any field reads null until its setter runs. Every value is
 * held as a String, even ones that look numeric such as the port and the watch time length, so
 * callers must parse them themselves.
 */
package com.garsalor.jingyuan.bean;

public class drivewatchBean {
    private String code;
    /**
     * Null until setData runs, so callers should check it before reading anything nested inside.
     */
    private DataDTO data;
    private String reason;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Payload of the result: a flash id, a random token, the role and voice type, a watch time
     * length, and the nested transfer server settings.
     */
    public static class DataDTO {
        private String flashid;
        private String random_token;
        /**
         * Second level of nesting; a chain like getData().getTransfer_server() throws a
         * NullPointerException if either level was never set.
         */
        private TransferServerBean transfer_server;
        private String user_role;  // 角色类型
        private String vehicle_voice_type;
        /**
         * Held as text; nothing here says what unit it is in or checks that it is a number.
         */
        private String watch_time_length;
        public String getRandom_token() {
            return random_token;
        }
        /**
         * Accessors keep the underscore spelling of their fields throughout these classes, so
         * renaming a field means renaming its getter and setter to match.
         */
        public void setRandom_token(String random_token) {
            this.random_token = random_token;
        }

        public String getUser_role() {
            return user_role;
        }

        public void setUser_role(String user_role) {
            this.user_role = user_role;
        }
        public String getVehicle_voice_type() {
            return vehicle_voice_type;
        }

        public void setVehicle_voice_type(String vehicle_voice_type) {
            this.vehicle_voice_type = vehicle_voice_type;
        }

        public String getWatch_time_length() {
            return watch_time_length;
        }

        public void setWatch_time_length(String watch_time_length) {
            this.watch_time_length = watch_time_length;
        }

        public String getFlashid() {
            return flashid;
        }

        public void setFlashid(String flashid) {
            this.flashid = flashid;
        }

        public TransferServerBean getTransfer_server() {
            return transfer_server;
        }

        public void setTransfer_server(TransferServerBean transfer_server) {
            this.transfer_server = transfer_server;
        }

        /**
         * Stream settings: encode types for the front and back cameras, the front video server
         * address and ids, and two audio ids.
         */
        public static class TransferServerBean {

            private String camera_back_encode_type;
            private String camera_front_encode_type;
            private String uuid_audio_gst;
            private String uuid_audio_self;
            /**
             * Server ip and port are stored as two separate strings; anyone opening a connection
             * has to join them and parse the port.
             */
            private String video_front_server_ip;
            private String video_front_server_port;
            private String video_front_uuid;
            private String video_front_uuid_switch;

            public String getCamera_back_encode_type() {
                return camera_back_encode_type;
            }

            public void setCamera_back_encode_type(String camera_back_encode_type) {
                this.camera_back_encode_type = camera_back_encode_type;
            }

            public String getCamera_front_encode_type() {
                return camera_front_encode_type;
            }

            public void setCamera_front_encode_type(String camera_front_encode_type) {
                this.camera_front_encode_type = camera_front_encode_type;
            }

            public String getVideo_front_uuid() {
                return video_front_uuid;
            }

            public void setVideo_front_uuid(String video_front_uuid) {
                this.video_front_uuid = video_front_uuid;
            }

            public String getVideo_front_uuid_switch() {
                return video_front_uuid_switch;
            }

            public void setVideo_front_uuid_switch(String video_front_uuid_switch) {
                this.video_front_uuid_switch = video_front_uuid_switch;
            }


            public String getVideo_front_server_ip() {
                return video_front_server_ip;
            }

            public void setVideo_front_server_ip(String video_front_server_ip) {
                this.video_front_server_ip = video_front_server_ip;
            }

            public String getVideo_front_server_port() {
                return video_front_server_port;
            }

            public void setVideo_front_server_port(String video_front_server_port) {
                this.video_front_server_port = video_front_server_port;
            }

            public String getUuid_audio_gst() {
                return uuid_audio_gst;
            }

            public void setUuid_audio_gst(String uuid_audio_gst) {
                this.uuid_audio_gst = uuid_audio_gst;
            }

            public String getUuid_audio_self() {
                return uuid_audio_self;
            }

            public void setUuid_audio_self(String uuid_audio_self) {
                this.uuid_audio_self = uuid_audio_self;
            }


        }
    }
}
