/*
 * Holds one stored control element, with one field per column of the open_control table.
 * GreenDaoManager.read fills it from a cursor, and GreenDaoManager.addBean writes it back. The
 * class does no range checks, and every int field starts at 0, which matches the column defaults
 * in the table. Setting an id that already exists and saving replaces that row rather than adding
 * a second one.
 */
package com.garsalor.jingyuan.sql;

/**
 * One element of the self-defined control layout, stored by GreenDaoManager. id 1-4 are the rocker
 * axes, 5-8 the rocker sliders, 9-16 the upper and 17-24 the lower buttons; channel -1 marks an
 * element the server sent no settings for.
 */
public class openControlBean {

    /**
     * Primary key of the stored row; GreenDaoManager.getById looks beans up by it.
     */
    private long id;
    private int type;
    /**
     * The field GreenDaoManager.getChannelType matches against when it finds the lowest id driving
     * a channel.
     */
    private int channel;
    private int icon;
    private int min;
    private int middle;
    private int max;
    /**
     * Stored in the column default_x; read maps column index 7 back here.
     */
    private int defaultX;
    private int state_one;
    private int state_two;
    private int state_three;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMiddle() {
        return middle;
    }

    public void setMiddle(int middle) {
        this.middle = middle;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(int defaultX) {
        this.defaultX = defaultX;
    }

    public int getState_one() {
        return state_one;
    }

    public void setState_one(int state_one) {
        this.state_one = state_one;
    }

    public int getState_two() {
        return state_two;
    }

    public void setState_two(int state_two) {
        this.state_two = state_two;
    }

    public int getState_three() {
        return state_three;
    }

    public void setState_three(int state_three) {
        this.state_three = state_three;
    }
}
