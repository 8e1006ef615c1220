/*
 * Holds one material redemption code record, mostly with string fields whose getters return an
 * empty string instead of null. Its text getters turn the numeric price and state into Chinese
 * display labels. The same state field is read in two ways. getStateText, getStateDeleteText and
 * isUesd treat -1, 0 and 1 as voided, unused and redeemed, while getOrderStateStr maps 1, 2 and 3
 * to paid, expired and refunded, and any other value to unpaid.
 */
package com.elbetra.assistants.model.bean;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public class MaterialCodeBean {

    private String createTime;

    private String nickName;
    private String userName;

    public String id;
    /**
     * Stored as an integer count of hundredths; getPriceY divides it by 100 for display.
     */
    public int price;
    public int amount;
    private String code;
    private String buyTime;

    /**
     * 兑换人id
     */
    private String buyUserId;
    private String buyUserName;
    private String avatar;

    public int state;

    private String userId;

    public String getCreateTime() {

        return createTime == null ? "" : createTime;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public String getBuyTime() {
        return buyTime == null ? "" : buyTime;
    }

    public String getBuyUserId() {
        return buyUserId == null ? "" : buyUserId;
    }

    public String getBuyUserName() {
        return buyUserName == null ? "" : buyUserName;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    @Nullable
    public CharSequence getStateText() {
        // Any state other than -1 or 1, including 0, yields an empty label.
        if (state == -1) {
            return "已作废";
        } else if (state == 1) {
            return "已兑换";
        }
        // 0 未使用
        return "";
    }

    @Nullable
    public CharSequence getStateDeleteText() {
        // 0 未使用
        return state != 0 ? "删除" : "作废";
    }

    @Nullable
    public CharSequence getPriceY() {
        // Float division, so 1999 becomes 19.99 and 500 becomes 5.0, which is shown with its
        // trailing .0.
        float y = price / 100f;
        return "售价：¥" + y;
    }

    @Nullable
    public CharSequence getCreateTimeText() {
        // getCreateTime turns null into an empty string, so the label never ends in "null".
        return "生成时间：" + getCreateTime();
    }

    @Nullable
    public CharSequence getBuyTimeText() {
        return "兑换时间：" + getBuyTime();
    }

    /**
     * 兑换人
     */
    public CharSequence getBuyNameText() {
        return "兑换人：" + getBuyUserName();
    }

    /**
     * 用户的所有投稿
     */
    public CharSequence getUserNameText() {
        return getUserName() + "的所有投稿素材";
    }

    //已使用兑换
    public boolean isUesd() {
        return state == 1;
    }

    public String getOrderStateStr() {
        if (state == 1) {
            return "已支付";
        } else if (state == 2) {
            return "已到期";
        } else if (state == 3) {
            return "已退款";
        } else
            return "未支付";
    }
}
