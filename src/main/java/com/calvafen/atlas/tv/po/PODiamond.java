/*
 * Holds a list of DiamondBean entries, each with an id, a num, a title and a mutable button state
 * chosen from three constants.
 */
package com.calvafen.atlas.tv.po;

import java.util.List;

public class PODiamond {
    /**
     * Null until set; the getter returns the same list object it holds.
     */
    public List<DiamondBean> diamond;

    public List<DiamondBean> getDiamond() {
        return diamond;
    }

    public void setDiamond(List<DiamondBean> diamond) {
        this.diamond = diamond;
    }

    public static class DiamondBean {
        public int id;
        public int num;
        public String title;
        public static final int BUTTON_STATE_NORMAL = 0x1EB;//正常充值
        public static final int BUTTON_STATE_UN_ENABLE = 0x230;//不可充值
        public static final int BUTTON_STATE_SELECTED = 0xA3;//选中充值
        /**
         * Every new bean starts in the normal state; the constants are plain ints, and
         * setButtonState stores any value without checking it against them.
         */
        public int buttonState = BUTTON_STATE_NORMAL;

        public int getButtonState() {
            return buttonState;
        }

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public String getTitle() {
            return title;
        }

        public void setButtonState(int buttonState) {
            this.buttonState = buttonState;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
