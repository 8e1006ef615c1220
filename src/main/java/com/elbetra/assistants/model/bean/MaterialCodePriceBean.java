/*
 * Describes member-level price settings for material codes. The outer bean carries the member id,
 * the surcharge switch and a lazily created list of inner price options. Each inner option stores
 * its amount in hundredths and formats it for display, dropping the decimal part when the value is
 * whole.
 */
package com.elbetra.assistants.model.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MaterialCodePriceBean {

    private String createTime;
    /**
     * 会员id
     */
    public int memberId;

    /**
     * 是否加价（0无加价，1有加价）
     */
    public int state;
    public int amount;

    private List<MaterialCodePriceInnerBean> members;

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public List<MaterialCodePriceInnerBean> getMembers() {
        // Creates and stores an empty list on first access, so callers can iterate or add without
        // a null check and then get back the same instance.
        if (members == null) {
            members = new ArrayList<>();
        }
        return members;
    }

    public boolean isHasPrice() {
        // A member id of 0 or below counts as having no price set.
        return memberId > 0;
    }

    /**
     * 是否开启加价
     */
    public boolean isOpen() {
        return state == 1;
    }

    @Keep
    public static class MaterialCodePriceInnerBean {
        private String createTime;
        public int id;
        public int price;
        public int amount;
        private String typeName;

        /**
         * A public mutable flag held on the option itself, separate from the fields that the
         * getters format.
         */
        public boolean isSelect;

        public String getAmountFloat() {
            // Compares the float quotient with the truncated int quotient. For 1200 they are 12.0
            // and 12, which are equal, so the result is "12". For 1250 they are 12.5 and 12, so
            // the result is "12.5".
            float y = amount / 100f;
            int z = amount / 100;
            //判断是否为整数
            if (y == z) {
                return String.valueOf(z);
            }
            return String.valueOf(y);
        }

        public float getAmountY() {
            return amount / 100f;
        }

        public String getAmountStr() {
            return getAmountFloat() + "元";
        }

        public String getAmountStr1() {
            return "¥" + getAmountFloat() + "元";
        }

        public String getTypeName() {
            return typeName == null ? "" : typeName;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public boolean isNotEmpty() {
            // An amount of 0 or below counts as empty.
            return amount > 0;
        }
    }
}
