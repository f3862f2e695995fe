/*
 * Models a complete self-defined control layout as three kinds of element: sixteen buttons (down_1
 * to down_8 and up_1 to up_8), four stick axes and four slider axes, each split by side and
 * direction. The outer object carries only the status code and the layout. ControlConfigDTO holds
 * the twenty-four slots, and each slot is one of the nested DTOs. The layout and its elements have
 * setters while the outer object does not, so a layout read from the reply can be edited in place
 * and sent back whole.
 */
package com.garsalor.jingyuan.bean;

/**
 * Reply of getAllOpenControlOpen (GET config/selfdefined): full self-defined control layout; also
 * uploaded back via upSelfConrtolBean.
 */
public class SelfDefinedControlInfo {
    /**
     * The status is text and is not part of the layout; with no setter, it stays as received when
     * the layout is edited.
     */
    private String code;
    /**
     * Null when the reply has no layout, so getSelfdefined must be checked before any of the
     * twenty-four slot getters are called.
     */
    private ControlConfigDTO selfdefined;

    public String getCode() {
        return code;
    }

    public ControlConfigDTO getSelfdefined() {
        return selfdefined;
    }

    /**
     * Each slot is fixed by a field name rather than a list index, so adding a slot means adding a
     * field with its getter and setter and a matching key in the reply.
     */
    public static class ControlConfigDTO {
        /**
         * Each of the sixteen button slots is null on its own when its key is absent; slots are
         * not filled with empty objects.
         */
        private ButtonDTO button_down_1;
        private ButtonDTO button_down_2;
        private ButtonDTO button_down_3;
        private ButtonDTO button_down_4;
        private ButtonDTO button_down_5;
        private ButtonDTO button_down_6;
        private ButtonDTO button_down_7;
        private ButtonDTO button_down_8;
        private ButtonDTO button_up_1;
        private ButtonDTO button_up_2;
        private ButtonDTO button_up_3;
        private ButtonDTO button_up_4;
        private ButtonDTO button_up_5;
        private ButtonDTO button_up_6;
        private ButtonDTO button_up_7;
        private ButtonDTO button_up_8;
        /**
         * Stick axes carry a min, middle and max triple, while the slider axes below carry min and
         * max with a defaultX in place of a middle.
         */
        private RockerDTO rocker_left_horizontal;
        private RockerDTO rocker_left_vertical;
        private RockerDTO rocker_right_horizontal;
        private RockerDTO rocker_right_vertical;
        private RockerSliderDTO rocker_slider_left_horizontal;
        private RockerSliderDTO rocker_slider_left_vertical;
        private RockerSliderDTO rocker_slider_right_horizontal;
        private RockerSliderDTO rocker_slider_right_vertical;

        public ButtonDTO getButton_down_1() {
            return button_down_1;
        }

        public ButtonDTO getButton_down_2() {
            return button_down_2;
        }

        public ButtonDTO getButton_down_3() {
            return button_down_3;
        }

        public ButtonDTO getButton_down_4() {
            return button_down_4;
        }

        public ButtonDTO getButton_down_5() {
            return button_down_5;
        }

        public ButtonDTO getButton_down_6() {
            return button_down_6;
        }

        public ButtonDTO getButton_down_7() {
            return button_down_7;
        }

        public ButtonDTO getButton_down_8() {
            return button_down_8;
        }

        public ButtonDTO getButton_up_1() {
            return button_up_1;
        }

        public ButtonDTO getButton_up_2() {
            return button_up_2;
        }

        public ButtonDTO getButton_up_3() {
            return button_up_3;
        }

        public ButtonDTO getButton_up_4() {
            return button_up_4;
        }

        public ButtonDTO getButton_up_5() {
            return button_up_5;
        }

        public ButtonDTO getButton_up_6() {
            return button_up_6;
        }

        public ButtonDTO getButton_up_7() {
            return button_up_7;
        }

        public ButtonDTO getButton_up_8() {
            return button_up_8;
        }

        public RockerDTO getRocker_left_horizontal() {
            return rocker_left_horizontal;
        }

        public RockerDTO getRocker_left_vertical() {
            return rocker_left_vertical;
        }

        public RockerDTO getRocker_right_horizontal() {
            return rocker_right_horizontal;
        }

        public RockerDTO getRocker_right_vertical() {
            return rocker_right_vertical;
        }

        public RockerSliderDTO getRocker_slider_left_horizontal() {
            return rocker_slider_left_horizontal;
        }

        public RockerSliderDTO getRocker_slider_left_vertical() {
            return rocker_slider_left_vertical;
        }

        public RockerSliderDTO getRocker_slider_right_horizontal() {
            return rocker_slider_right_horizontal;
        }

        public RockerSliderDTO getRocker_slider_right_vertical() {
            return rocker_slider_right_vertical;
        }

        /**
         * Each setter replaces the whole slot object. Passing null clears that slot. If the same
         * ButtonDTO instance is given to two slots, editing it changes both.
         */
        public void setButton_down_1(ButtonDTO button_down_1) {
            this.button_down_1 = button_down_1;
        }

        public void setButton_down_2(ButtonDTO button_down_2) {
            this.button_down_2 = button_down_2;
        }

        public void setButton_down_3(ButtonDTO button_down_3) {
            this.button_down_3 = button_down_3;
        }

        public void setButton_down_4(ButtonDTO button_down_4) {
            this.button_down_4 = button_down_4;
        }

        public void setButton_down_5(ButtonDTO button_down_5) {
            this.button_down_5 = button_down_5;
        }

        public void setButton_down_6(ButtonDTO button_down_6) {
            this.button_down_6 = button_down_6;
        }

        public void setButton_down_7(ButtonDTO button_down_7) {
            this.button_down_7 = button_down_7;
        }

        public void setButton_down_8(ButtonDTO button_down_8) {
            this.button_down_8 = button_down_8;
        }

        public void setButton_up_1(ButtonDTO button_up_1) {
            this.button_up_1 = button_up_1;
        }

        public void setButton_up_2(ButtonDTO button_up_2) {
            this.button_up_2 = button_up_2;
        }

        public void setButton_up_3(ButtonDTO button_up_3) {
            this.button_up_3 = button_up_3;
        }

        public void setButton_up_4(ButtonDTO button_up_4) {
            this.button_up_4 = button_up_4;
        }

        public void setButton_up_5(ButtonDTO button_up_5) {
            this.button_up_5 = button_up_5;
        }

        public void setButton_up_6(ButtonDTO button_up_6) {
            this.button_up_6 = button_up_6;
        }

        public void setButton_up_7(ButtonDTO button_up_7) {
            this.button_up_7 = button_up_7;
        }

        public void setButton_up_8(ButtonDTO button_up_8) {
            this.button_up_8 = button_up_8;
        }

        public void setRocker_left_horizontal(RockerDTO rocker_left_horizontal) {
            this.rocker_left_horizontal = rocker_left_horizontal;
        }

        public void setRocker_left_vertical(RockerDTO rocker_left_vertical) {
            this.rocker_left_vertical = rocker_left_vertical;
        }

        public void setRocker_right_horizontal(RockerDTO rocker_right_horizontal) {
            this.rocker_right_horizontal = rocker_right_horizontal;
        }

        public void setRocker_right_vertical(RockerDTO rocker_right_vertical) {
            this.rocker_right_vertical = rocker_right_vertical;
        }

        public void setRocker_slider_left_horizontal(RockerSliderDTO rocker_slider_left_horizontal) {
            this.rocker_slider_left_horizontal = rocker_slider_left_horizontal;
        }

        public void setRocker_slider_left_vertical(RockerSliderDTO rocker_slider_left_vertical) {
            this.rocker_slider_left_vertical = rocker_slider_left_vertical;
        }

        public void setRocker_slider_right_horizontal(RockerSliderDTO rocker_slider_right_horizontal) {
            this.rocker_slider_right_horizontal = rocker_slider_right_horizontal;
        }

        public void setRocker_slider_right_vertical(RockerSliderDTO rocker_slider_right_vertical) {
            this.rocker_slider_right_vertical = rocker_slider_right_vertical;
        }

        /**
         * All seven button values are strings, even channel and the three state values, so a
         * caller that needs a number must parse it. For example, Integer.parseInt("3") gives 3,
         * while a missing key leaves null and parseInt(null) throws NumberFormatException.
         */
        public static class ButtonDTO {
            private String channel;
            private String defaultX;
            private String icon;
            private String state_one;
            private String state_three;
            private String state_two;
            private String type;

            public String getChannel() {
                return channel;
            }

            public String getDefaultX() {
                return defaultX;
            }

            public String getIcon() {
                return icon;
            }

            public String getState_one() {
                return state_one;
            }

            public String getState_three() {
                return state_three;
            }

            public String getState_two() {
                return state_two;
            }

            public String getType() {
                return type;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            /**
             * Stored as given with no range check; whatever is written here is what the layout
             * carries when it is sent back.
             */
            public void setDefaultX(String defaultX) {
                this.defaultX = defaultX;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setState_one(String state_one) {
                this.state_one = state_one;
            }

            public void setState_three(String state_three) {
                this.state_three = state_three;
            }

            public void setState_two(String state_two) {
                this.state_two = state_two;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * One stick axis with channel, min, middle, max and type as strings. Any check such as min
         * below middle below max has to be done after parsing, because string order would put
         * "900" after "1500".
         */
        public static class RockerDTO {
            private String channel;
            private String max;
            private String middle;
            private String min;
            private String type;

            public String getChannel() {
                return channel;
            }

            public String getMax() {
                return max;
            }

            public String getMiddle() {
                return middle;
            }

            public String getMin() {
                return min;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setMax(String max) {
                this.max = max;
            }

            public void setMiddle(String middle) {
                this.middle = middle;
            }

            public void setMin(String min) {
                this.min = min;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * One slider axis; it has defaultX where a stick axis has middle, so code that treats both
         * kinds alike has to pick the right field for each kind.
         */
        public static class RockerSliderDTO {
            private String channel;
            private String defaultX;
            private String max;
            private String min;
            private String type;

            public String getChannel() {
                return channel;
            }

            public String getDefaultX() {
                return defaultX;
            }

            public String getMax() {
                return max;
            }

            public String getMin() {
                return min;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setDefaultX(String defaultX) {
                this.defaultX = defaultX;
            }

            public void setMax(String max) {
                this.max = max;
            }

            public void setMin(String min) {
                this.min = min;
            }

            /**
             * Written alongside the other four values and, like them, not checked against any set
             * of allowed values.
             */
            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
