/*
 * Holds the parsed channel on/off reply in two parts with different shapes. The system part gives
 * only an on value and an off value per channel, while the custom part adds, per channel, a flag
 * string of its own and a default value. Neither part has setters, so the reply is read-only once
 * parsed, and every value is a string the caller must parse.
 */
package com.garsalor.jingyuan.bean;

/**
 * Reply of getControlOpen: system (control_config_open) and custom (control_config_open_custom)
 * on/off/default values for channels 3..8.
 */
public class OpenChannelInfo {
    /**
     * Status code as text; compare it as a string.
     */
    private String code;
    /**
     * Null if the reply lacks the system object; callers must check before reaching its getters.
     */
    private ControlConfigOpenBean control_config_open;
    /**
     * Likewise null when the custom object is absent; the two objects are parsed independently, so
     * one may be present without the other.
     */
    private ControlConfigOpenCustomBean control_config_open_custom;

    public String getCode() {
        return code;
    }

    public ControlConfigOpenBean getControl_config_open() {
        return control_config_open;
    }

    public ControlConfigOpenCustomBean getControl_config_open_custom() {
        return control_config_open_custom;
    }

    /**
     * Twelve fields: an off and an on value for each of channels 03 to 08, named with a two-digit
     * channel number; channels 01 and 02 have no entry here.
     */
    public static class ControlConfigOpenBean {
        private String channel_open_03_value_off;
        private String channel_open_03_value_on;
        private String channel_open_04_value_off;
        private String channel_open_04_value_on;
        private String channel_open_05_value_off;
        private String channel_open_05_value_on;
        private String channel_open_06_value_off;
        private String channel_open_06_value_on;
        private String channel_open_07_value_off;
        private String channel_open_07_value_on;
        private String channel_open_08_value_off;
        private String channel_open_08_value_on;

        /**
         * Each getter returns the raw string, or null if that key was missing; there is no indexed
         * access, so code picking a channel by number must branch over the six getter pairs.
         */
        public String getChannel_open_03_value_off() {
            return channel_open_03_value_off;
        }

        public String getChannel_open_03_value_on() {
            return channel_open_03_value_on;
        }

        public String getChannel_open_04_value_off() {
            return channel_open_04_value_off;
        }

        public String getChannel_open_04_value_on() {
            return channel_open_04_value_on;
        }

        public String getChannel_open_05_value_off() {
            return channel_open_05_value_off;
        }

        public String getChannel_open_05_value_on() {
            return channel_open_05_value_on;
        }

        public String getChannel_open_06_value_off() {
            return channel_open_06_value_off;
        }

        public String getChannel_open_06_value_on() {
            return channel_open_06_value_on;
        }

        public String getChannel_open_07_value_off() {
            return channel_open_07_value_off;
        }

        public String getChannel_open_07_value_on() {
            return channel_open_07_value_on;
        }

        public String getChannel_open_08_value_off() {
            return channel_open_08_value_off;
        }

        public String getChannel_open_08_value_on() {
            return channel_open_08_value_on;
        }
    }

    /**
     * Twenty-four fields, four per channel 03 to 08: channel_open_NN itself, then its default, off
     * and on values.
     */
    public static class ControlConfigOpenCustomBean {
        /**
         * Unlike the system bean, each channel here carries this bare channel_open_NN string
         * alongside its values; this class does not interpret it.
         */
        private String channel_open_03;
        /**
         * The default value exists only in the custom bean, so no system default exists to compare
         * it against.
         */
        private String channel_open_03_value_default;
        private String channel_open_03_value_off;
        private String channel_open_03_value_on;
        private String channel_open_04;
        private String channel_open_04_value_default;
        private String channel_open_04_value_off;
        private String channel_open_04_value_on;
        private String channel_open_05;
        private String channel_open_05_value_default;
        private String channel_open_05_value_off;
        private String channel_open_05_value_on;
        private String channel_open_06;
        private String channel_open_06_value_default;
        private String channel_open_06_value_off;
        private String channel_open_06_value_on;
        private String channel_open_07;
        private String channel_open_07_value_default;
        private String channel_open_07_value_off;
        private String channel_open_07_value_on;
        /**
         * Channel 08 is the last entry in both beans, so both cover the same six channels and
         * nothing higher.
         */
        private String channel_open_08;
        private String channel_open_08_value_default;
        private String channel_open_08_value_off;
        private String channel_open_08_value_on;

        /**
         * Getters follow the field order, four per channel, and return null for any key the reply
         * omitted.
         */
        public String getChannel_open_03() {
            return channel_open_03;
        }

        public String getChannel_open_03_value_default() {
            return channel_open_03_value_default;
        }

        public String getChannel_open_03_value_off() {
            return channel_open_03_value_off;
        }

        public String getChannel_open_03_value_on() {
            return channel_open_03_value_on;
        }

        public String getChannel_open_04() {
            return channel_open_04;
        }

        public String getChannel_open_04_value_default() {
            return channel_open_04_value_default;
        }

        public String getChannel_open_04_value_off() {
            return channel_open_04_value_off;
        }

        public String getChannel_open_04_value_on() {
            return channel_open_04_value_on;
        }

        public String getChannel_open_05() {
            return channel_open_05;
        }

        public String getChannel_open_05_value_default() {
            return channel_open_05_value_default;
        }

        public String getChannel_open_05_value_off() {
            return channel_open_05_value_off;
        }

        public String getChannel_open_05_value_on() {
            return channel_open_05_value_on;
        }

        public String getChannel_open_06() {
            return channel_open_06;
        }

        public String getChannel_open_06_value_default() {
            return channel_open_06_value_default;
        }

        public String getChannel_open_06_value_off() {
            return channel_open_06_value_off;
        }

        public String getChannel_open_06_value_on() {
            return channel_open_06_value_on;
        }

        public String getChannel_open_07() {
            return channel_open_07;
        }

        public String getChannel_open_07_value_default() {
            return channel_open_07_value_default;
        }

        public String getChannel_open_07_value_off() {
            return channel_open_07_value_off;
        }

        public String getChannel_open_07_value_on() {
            return channel_open_07_value_on;
        }

        public String getChannel_open_08() {
            return channel_open_08;
        }

        public String getChannel_open_08_value_default() {
            return channel_open_08_value_default;
        }

        public String getChannel_open_08_value_off() {
            return channel_open_08_value_off;
        }

        public String getChannel_open_08_value_on() {
            return channel_open_08_value_on;
        }
    }
}
