/*
 * Holds one membership price option and turns its stored integer amounts into display text,
 * drawable choices and category checks for a price list. Amounts are kept as whole hundredths and
 * divided by 100 when formatted, and whole results are shown without a decimal part. The integer
 * type field drives the category checks, which in turn pick the flag and background icons, while
 * isSelect switches between selected and normal backgrounds. Equality and hashing use only id, so
 * price or selection changes never affect set or map lookups.
 */
package com.elbetra.assistants.model.bean;

import androidx.annotation.DrawableRes;

import com.dramerix.elbetra.assistant.R;

import java.util.Date;
import java.util.Objects;

public class MemberPriceBean {

    private int id;
    private int amount;//正式价格
    private int aliAmount;
    private int wechatAmount;
    private Date createTime;
    private String discount;   //显示的折扣
    private String typeName;
    private String subTitle;
    /**
     * Compared against fixed codes by the is...Vip checks below, and one code can fall in several
     * groups: 61 counts both as forever and as partner.
     */
    public int type; //会员类型
    public int count = -1;
    public String googlePrice;//谷歌价格
    public String imgUrl;
    public String userId = "";

    private String describes;
    private boolean isCumulative;  // 是否累加
    private double effectiveTerm;  //有效期限
    private int cashBack;  //返现金额
    public boolean isSelect;  //是否选中


    /**
     * Only the value 2 is given a meaning here, through isCoinOrder.
     */
    private int orderPayType;//2金币支付

    public int getId() {
        return id;
    }

    public String getIdStr() {
        return String.valueOf(id);
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Divides once in float and once in int; equal results mean there is no fraction, so 2000
     * gives "20", while 1990 gives 19.9f against 19 and returns "19.9".
     */
    public String getAmountStr() {
        float amount1 = amount / 100f;
        int amount2 = amount / 100;
        if (amount1 == amount2) {
            return String.valueOf(amount2);
        }
        return String.valueOf(amount1);
    }

    public String getOldAmountStr() {
        return "¥" + getAmountStr();
    }

    public String getDiffPrice() {
        return "立省" + getDiffPrice1();
    }

    /**
     * Formats the gap between amount and wechatAmount: 2990 minus 1995 is 995, giving 9.95 against
     * 9 and so "¥9.95"; 2990 minus 1990 gives 10.0 against 10 and so "¥10".
     */
    public String getDiffPrice1() {
        float amount1 = (amount - wechatAmount) / 100f;
        int amount2 = (amount - wechatAmount) / 100;
        if (amount1 > amount2) {
            return "¥" + amount1;
        }
        return "¥" + amount2;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Adds a per-month, per-year or lifetime unit suffix only when typeName exactly matches one of
     * the three names; any other or null typeName returns the bare number.
     */
    public String getAmountType() {
        if ("月会员".equals(typeName)) {
            return getAmountStr() + "元/月";
        } else if ("年会员".equals(typeName)) {
            return getAmountStr() + "元/年";
        } else if ("永久会员".equals(typeName)) {
            return getAmountStr() + "元/终身";
        }
        return getAmountStr();
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Uses the same whole-or-decimal formatting as getAmountStr, applied to aliAmount.
     */
    public String getAliAmount() {
        float amount1 = aliAmount / 100f;
        int amount2 = aliAmount / 100;
        if (amount1 == amount2) {
            return String.valueOf(amount2);
        }
        return String.valueOf(amount1);
    }

    /**
     * Double division keeps the fraction, so 1990 becomes 19.9.
     */
    public double getAliAmountD() {
        return aliAmount / 100.0;
    }

    public void setAliAmount(int aliAmount) {
        this.aliAmount = aliAmount;
    }

    /**
     * Uses the same whole-or-decimal formatting as getAmountStr, applied to wechatAmount.
     */
    public String getWechatAmount() {
        float amount1 = wechatAmount / 100f;
        int amount2 = wechatAmount / 100;
        if (amount1 == amount2) {
            return String.valueOf(amount2);
        }
        return String.valueOf(amount1);
    }

    public double getWechatAmountD() {
        return wechatAmount / 100.0;
    }

    /*----------------------------金币价格-------------------------------*/
    public String getCoinAmountStr() {
        // Formats amount exactly as getAmountStr does.
        float amount1 = amount / 100f;
        int amount2 = amount / 100;
        if (amount1 == amount2) {
            return String.valueOf(amount2);
        }
        return String.valueOf(amount1);
    }

    public String getGooglePriceStr() {
        return googlePrice == null ? "" : googlePrice;
    }

    public int getCoinWechatAmount() {
        return wechatAmount;
    }

    public int getWechatAmountInt() {
        return wechatAmount;
    }

    public void setWechatAmount(int wechatAmount) {
        this.wechatAmount = wechatAmount;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDescribes() {
        return describes == null ? "" : describes;
    }

    public String getSugTitle() {
        return subTitle == null ? "" : subTitle;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public boolean getIsCumulative() {
        return isCumulative;
    }

    public void setIsCumulative(boolean cumulative) {
        isCumulative = cumulative;
    }

    /**
     * A term that is zero, negative, unset or NaN falls back to 1, so callers always receive a
     * positive value.
     */
    public double getEffectiveTerm() {
        return effectiveTerm > 0 ? effectiveTerm : 1d;
    }

    /**
     * Matches codes 6, 61 and 62; isForeverVip1 below matches only 6.
     */
    public boolean isForeverVip() {
        return 6 == type || 61 == type || 62 == type;
    }

    public boolean isForeverVip1() {
        return 6 == type;
    }

    /**
     * Exact negation of isPartnerVip.
     */
    public boolean isNorPartnerVip() {
        return !(61 == type || 51 == type);
    }

    public boolean isYearVip() {
        return 5 == type;
    }

    public boolean isMonthVip() {
        // Codes 2 to 4 also pass isSuperVip.
        return 2 == type || 3 == type || 4 == type;
    }

    public void setEffectiveTerm(double effectiveTerm) {
        this.effectiveTerm = effectiveTerm;
    }

    public int getCashBack() {
        return cashBack;
    }

    public void setCashBack(int cashBack) {
        this.cashBack = cashBack;
    }

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    @Override
    public String toString() {
        return "MemberPriceAdapterBean{" +
                "id=" + id +
                ", amount=" + amount +
                ", aliAmount=" + aliAmount +
                ", wechatAmount=" + wechatAmount +
                ", createTime=" + createTime +
                ", discount='" + discount + '\'' +
                ", typeName='" + typeName + '\'' +
                ", describes='" + describes + '\'' +
                ", isCumulative=" + isCumulative +
                ", effectiveTerm=" + effectiveTerm +
                ", cashBack=" + cashBack +
                ", isSelect=" + isSelect +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }

    public boolean isNorVip() {
        return 64 == type;
    }

    /**
     * Covers codes 1 through 6, so it overlaps the month, year and isForeverVip1 checks but never
     * the partner codes 51 and 61.
     */
    public boolean isSuperVip() {
        return 1 == type || 2 == type || 3 == type || 4 == type || 5 == type || 6 == type;
    }

    public boolean isPartnerVip() {
        return 61 == type || 51 == type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MemberPriceBean)) return false;
        MemberPriceBean that = (MemberPriceBean) obj;
        // Only id is compared, matching hashCode, so two options with the same id but different
        // prices are equal.
        return getId() == that.getId();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId());
    }

    @DrawableRes
    public int getAnchorVipRes() {
        // Only ids 40001 and 40002 map to their own images; every other id gets the transparent
        // image.
        if (id == 40001) {
            return R.mipmap.vip_14_4;
        } else if (id == 40002) {
            return R.mipmap.svip_5;
        }
        return R.mipmap.transparent;
    }

    @DrawableRes
    public int getVipPriceItemFlagIcon() {
        // The partner codes and super codes do not overlap, so the order of checks only decides
        // that types in neither set get the third flag.
        if (isPartnerVip()) {
            return R.mipmap.pay_vip_price_sel1_flag;
        } else if (isSuperVip()) {
            return R.mipmap.pay_vip_price_sel2_flag;
        } else {
            return R.mipmap.pay_vip_price_sel3_flag;
        }
    }

    @DrawableRes
    public int getVipPriceItemBgIcon() {
        // Unselected items share one background whatever their type; selected ones pick a
        // background by the same partner, super or other split as the flag icon.
        if (isSelect) {
            if (isPartnerVip()) {
                return R.mipmap.pay_vip_price_sel;
            } else if (isSuperVip()) {
                return R.mipmap.pay_vip_price_sel2;
            } else {
                return R.mipmap.pay_vip_price_sel3;
            }
        } else {
            return R.mipmap.pay_vip_price_nor;
        }
    }

    @DrawableRes
    public int getAiPriceItemBgIcon() {
        if (isSelect) {
            return R.mipmap.pay_ai_price_sel;
        } else {
            return R.mipmap.pay_ai_price_nor;
        }
    }

    /**
     * Position 0 gets its own flag; every other position reuses the second VIP price flag.
     */
    public int getAiPriceItemFlagIcon(int pos) {
        if (pos == 0) {
            return R.mipmap.pay_ai_price_sel_flag;
        } else {
            return R.mipmap.pay_vip_price_sel2_flag;
        }
    }

    public boolean isCoinOrder() {
        return orderPayType == 2;
    }

    public int getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(int orderPayType) {
        this.orderPayType = orderPayType;
    }


}
