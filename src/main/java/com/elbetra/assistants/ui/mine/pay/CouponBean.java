/*
 * Holds one coupon record in public fields and turns it into display values for a coupon list row.
 * The string getters return an empty string instead of null. The amount is kept in hundredths and
 * shown as a trimmed decimal. The useState value (-1, 0 or 1) selects the label, the icon and a
 * pair of text and background colors. @Keep stops code shrinking from removing or renaming the
 * class and its fields.
 */
package com.elbetra.assistants.ui.mine.pay;

import android.graphics.Color;

import androidx.annotation.Keep;

import com.elbetra.assistants.utils.ColorUtils;
import com.dramerix.elbetra.assistant.R;

@Keep
public class CouponBean {
    /**
     * Stored in hundredths: getAmountFloat divides by 100 before showing it.
     */
    public int amount;
    public int couponNum;
    public String createTime;
    public String endTime;
    public long id;
    public String info;
    public int isHave;
    public int limitDay;
    public int member;
    public String name;
    public int receiveNum;
    public String startTime;
    public int state;
    public int limitAmount;
    public int useState;
    public String useTime;


    /**
     * A zero amount gives an empty string rather than "0", so no price is shown.
     */
    public String getPriceStr() {
        if (0 == amount) {
            return "";
        }
        return getAmountFloat();
    }

    /**
     * Drops the decimal part when it is zero. For example, amount 1500 gives val 15.0 and valInt
     * 15, which are equal, so the result is "15". Amount 1550 gives 15.5 against 15, so the result
     * is "15.5".
     */
    public String getAmountFloat() {
        float val = amount / 100f;
        int valInt = amount / 100;
        if (val == valInt) {
            return String.valueOf(valInt);
        }
        return String.valueOf(val);
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }


    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getEndTimeText() {
        return "有效期至：" + getEndTime();
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public int getState() {
        return state;
    }

    public int getUseState() {
        return useState;
    }

    /**
     * Only -1, 0 and 1 have labels; any other value gives an empty string.
     */
    public String getUseStateStr() {
        if (useState == -1) {
            return "已过期";
        } else if (useState == 0) {
            return "去使用";
        } else if (useState == 1) {
            return "已使用";
        }
        return "";
    }


    public boolean isNotUse() {
        return useState == 0;
    }

    public String getUseTime() {
        return useTime == null ? "" : useTime;
    }


    /**
     * Only a usable coupon (useState 0) gets the selected icon; expired, used and unknown states
     * all share the normal one.
     */
    public int getItemIcon() {
        if (useState == 0) {
            return R.mipmap.item_coupon_sel;
        }
        return R.mipmap.item_coupon_nor;
    }

    /**
     * Pairs with getItemUserTextBg: a usable coupon gets colored text on white, and every other
     * state gets white text on the color_29000000 background.
     */
    public int getItemUserTextColor() {
        if (useState == 0) {
            return ColorUtils.getColor(com.faceunity.R.color.color_fd7a0d);
        } else {
            return Color.WHITE;
        }
    }


    public int getItemUserTextBg() {
        if (useState == 0) {
            return Color.WHITE;
        } else {
            return ColorUtils.getColor(com.faceunity.R.color.color_29000000);
        }
    }

}
