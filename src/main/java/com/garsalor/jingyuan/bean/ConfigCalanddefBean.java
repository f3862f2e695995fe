/*
 * Holds a parsed per-channel calibration reply: a status code and one object with a cal and a def
 * string for each of channels 01 to 08. Nothing has a setter, so values stay as received.
 */
package com.garsalor.jingyuan.bean;

/**
 * Reply of getConfigCalanddef (GET api/game/vehicle/config/calanddef): per-channel calibration
 * (cal) and default (def) values 1..8.
 */
public class ConfigCalanddefBean {
    /**
     * Null if the reply lacks channel_config; check it before calling its getters.
     */
    private ChannelConfigBean channel_config;
    private String code;

    public ChannelConfigBean getChannel_config() {
        return channel_config;
    }

    public String getCode() {
        return code;
    }

    /**
     * Sixteen fields, two per channel, named with a two-digit channel number, so channel 3 reads
     * through getChannel_03_cal and getChannel_03_def; there is no indexed accessor, so a caller
     * mapping an int channel to a getter must handle each of the eight cases itself.
     */
    public static class ChannelConfigBean {
        private String channel_01_cal;
        private String channel_01_def;
        private String channel_02_cal;
        private String channel_02_def;
        private String channel_03_cal;
        private String channel_03_def;
        private String channel_04_cal;
        private String channel_04_def;
        private String channel_05_cal;
        private String channel_05_def;
        private String channel_06_cal;
        private String channel_06_def;
        private String channel_07_cal;
        private String channel_07_def;
        private String channel_08_cal;
        private String channel_08_def;

        /**
         * All values are strings; parse them before use and expect null for any key the reply left
         * out.
         */
        public String getChannel_01_cal() {
            return channel_01_cal;
        }

        public String getChannel_01_def() {
            return channel_01_def;
        }

        public String getChannel_02_cal() {
            return channel_02_cal;
        }

        public String getChannel_02_def() {
            return channel_02_def;
        }

        public String getChannel_03_cal() {
            return channel_03_cal;
        }

        public String getChannel_03_def() {
            return channel_03_def;
        }

        public String getChannel_04_cal() {
            return channel_04_cal;
        }

        public String getChannel_04_def() {
            return channel_04_def;
        }

        public String getChannel_05_cal() {
            return channel_05_cal;
        }

        public String getChannel_05_def() {
            return channel_05_def;
        }

        public String getChannel_06_cal() {
            return channel_06_cal;
        }

        public String getChannel_06_def() {
            return channel_06_def;
        }

        public String getChannel_07_cal() {
            return channel_07_cal;
        }

        public String getChannel_07_def() {
            return channel_07_def;
        }

        public String getChannel_08_cal() {
            return channel_08_cal;
        }

        public String getChannel_08_def() {
            return channel_08_def;
        }
    }
}
