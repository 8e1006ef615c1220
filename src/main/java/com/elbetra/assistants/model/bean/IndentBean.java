/*
 * Holds one purchase order, such as a membership upgrade, redemption code, top-up, resource,
 * course or similar. The price is kept in hundredths of the displayed unit, and the state and
 * order type are kept as codes. Display helpers turn those codes into text and an icon:
 * getPriceStr formats the price and getOrderStateStr maps state to a label. The is*Order checks
 * test orderType against fixed strings, and getVipRes picks a drawable from orderType and, for
 * MEMBER orders, from memberType. Several getters replace null with an empty string so views can
 * bind them directly.
 */
package com.elbetra.assistants.model.bean;

import androidx.annotation.Keep;

import com.dramerix.elbetra.assistant.R;

/**
 * 文 件 名: IndentBean
 * 功    能: 额度、充值订单
 */
@Keep
public class IndentBean {

    /**
     * Amount in hundredths of the displayed currency unit; getPriceStr divides it by 100 for
     * display.
     */
    private int price;
    private String id;
    private String createTime;
    private String oid;// 订单号
    private int state; // 0：未支付，1：已支付，2：已到期，3：已退款
    private String payway; // 支付方式
    private String phoneNumber;    // 手机号码
    private String tradeNo; // 三方支付订单ID
    private String member;          // 会员规格
    private String deadTime;
    private int memberType;
    private int memberState; // 会员状态 2:失效
    private String userId;
    /**
     * Defaults to empty, and getBuyNickName and getBuyAvatar also map a later null back to empty,
     * so callers never see null from either.
     */
    private String buyNickName = "";  // 购买所属
    private String buyAvatar = "";   // 购买所属
    private String paywayDesc;
    private String memberName;      // 会员规格名称
    private String info = "";
    /**
     * Exposed only as text through getResIdStr, where an unset value reads as "0".
     */
    private int resId;
    private String resName;
    private String resUrl;
    /**
     * MEMBER         升级会员
     * RIGHT_CODE     兑换码
     * COIN           充值额度
     * BUY_SPACE      购买空间
     * DIGITAL_HUMAN  数字人
     * 购买资源：BUY_RESOURCE
     * 买资源包：RES_PACKAGE
     * 买分离资源包的兑换码：RES_CODE
     * BUY_VIDEO_CLASS  拍摄班
     */
    private String orderType; // 订单类型

    public int getPrice() {
        return price;
    }

    /**
     * Divides as float so fractions survive: price 1990 gives "¥19.9", and price 100 gives "¥1.0",
     * because float text keeps at least one decimal.
     */
    public String getPriceStr() {
        return "¥" + (price * 1f / 100);
    }

    /**
     * Any state other than 1, 2 or 3, including 0 and any unknown code, falls through to the
     * unpaid label.
     */
    public String getOrderStateStr() {
        String str;
        if (state == 1) {
            str = "已支付";
        } else if (state == 2) {
            str = "已到期";
        } else if (state == 3) {
            str = "已退款";
        } else {
            str = "未支付";
        }
        return str;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getDeadTime() {
        return deadTime;
    }

    public void setDeadTime(String deadTime) {
        this.deadTime = deadTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPaywayDesc() {
        return paywayDesc;
    }

    public void setPaywayDesc(String paywayDesc) {
        this.paywayDesc = paywayDesc;
    }

    public String getMemberName() {
        return memberName;
    }

    /**
     * Never returns null, so callers can test isEmpty on the result directly.
     */
    public String getInfo() {
        return info == null ? "" : info;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * Puts the constant first, so a null orderType gives false instead of throwing; the other
     * three order-type checks work the same way.
     */
    public boolean isResOrder() {
        return "BUY_RESOURCE".equals(this.orderType);
    }

    public boolean isResPackageOrder() {
        return "RES_PACKAGE".equals(this.orderType);
    }

    public boolean isCourseOrder() {
        return "BUY_VIDEO_CLASS".equals(this.orderType);
    }

    public boolean isResPackageCoddeOrder() {
        return "RES_CODE".equals(this.orderType);
    }

    public String getResIdStr() {
        return resId + "";
    }

    public String getResName() {
        return resName == null? "" : resName;
    }

    public String getResUrl() {
        return resUrl == null? "" : resUrl;
    }

    public String getBuyNickName() {
        return buyNickName == null? "" : buyNickName;
    }

    public String getBuyAvatar() {
        return buyAvatar == null? "" : buyAvatar;
    }

    /**
     * True only when memberState is 2, the code the field comment gives for an expired membership.
     */
    public boolean isOutTimeVip(){
        return 2 == memberState;
    }

    /**
     * Starts from order_res_2 and returns it unchanged in three cases: a null orderType, any type
     * the switch does not list (such as BUY_RESOURCE), or a MEMBER order whose memberType matches
     * no branch.
     */
    public int getVipRes() {
        int res = R.mipmap.order_res_2;
        // This guard is needed because switching on a null String throws NullPointerException.
        if (orderType == null){
            return res;
        }
        switch (orderType){
            case "RES_CODE":
                res = R.mipmap.order_res_code;
                break;
            case "BUY_SPACE":
                res = R.mipmap.space_log_item1;
                break;
            case "DIGITAL_HUMAN":
                res = R.mipmap.order_res_anchor;
                break;
            case "RIGHT_CODE":
                res = R.mipmap.order_res_200;
                break;
            case "COIN":
                res = R.mipmap.order_res_100;
                break;
            // Several member types share one icon: 2, 3 and 4 all map to order_res_3, 61 and 51
            // both map to order_res_6, and 64 maps to the same order_res_2 as the default.
            case "MEMBER":
                // 按会员类型选择图标
                if(63 == memberType){
                    res = R.mipmap.order_res_63;
                }else if(64 == memberType){
                    res = R.mipmap.order_res_2;
                }else if(memberType == 2 || memberType == 3 || memberType == 4){
                    res = R.mipmap.order_res_3;
                }else if(memberType == 1){
                    res = R.mipmap.order_res_1;
                }else if(memberType == 5){
                    res = R.mipmap.order_res_4;
                }else if(memberType == 6){
                    res = R.mipmap.order_res_5;
                }else if(memberType == 61 || 51 == memberType){
                    res = R.mipmap.order_res_6;
                }else if(memberType == 62){
                    res = R.mipmap.order_res_7;
                }
                break;
        }

        return res;
    }
}
