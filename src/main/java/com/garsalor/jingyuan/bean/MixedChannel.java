/*
 * Holds the parsed channel-mixing reply: a status code, the switch as text, and a list of entries,
 * each naming a master channel, a slave channel and a proportion, all strings.
 */
package com.garsalor.jingyuan.bean;

import java.util.List;

/**
 * Reply of getmixedChannel: channel-mixing switch ("on") + list of master/slave/proportion
 * entries.
 */
public class MixedChannel {
    private String code;
    /**
     * Null when absent; the getter returns this list itself, so edits through the entry setters
     * change this reply.
     */
    private List<MixedControlBean> mixed_control;
    private String mixed_control_switch;

    public String getCode() {
        return code;
    }

    public List<MixedControlBean> getMixed_control() {
        return mixed_control;
    }

    public String getMixed_control_switch() {
        return mixed_control_switch;
    }

    /**
     * Unlike the top level, every field here has a setter, so entries can be edited or built by
     * hand.
     */
    public static class MixedControlBean {
        private String channel_master;
        private String channel_slave;
        private String proportion_value;

        public String getChannel_master() {
            return channel_master;
        }

        public String getChannel_slave() {
            return channel_slave;
        }

        public String getProportion_value() {
            return proportion_value;
        }

        public void setChannel_master(String channel_master) {
            this.channel_master = channel_master;
        }

        public void setChannel_slave(String channel_slave) {
            this.channel_slave = channel_slave;
        }

        public void setProportion_value(String proportion_value) {
            this.proportion_value = proportion_value;
        }
    }
}
