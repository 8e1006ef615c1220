/*
 * Holds one course or single-lesson item, filled into public fields and read through getters that
 * mostly turn null into an empty string or a fallback value. One state code drives the upload
 * label, colour, icon, delete and download checks, and also the order-state label. Price is stored
 * in hundredths of a yuan and formatted on demand. Collect and study counts are shortened with a 万
 * suffix. The info field holds a JSON array of CourseInfoBean blocks that getDesc reads back.
 */
package com.elbetra.assistants.ui.material.course;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.elbetra.assistants.utils.ColorUtils;
import com.zenbetix.netty.chat.JsonUtils;
import com.dramerix.elbetra.assistant.R;

import java.text.DecimalFormat;
import java.util.List;

import org.jetbrains.annotations.Nullable;

@Keep
public class CourseBean {

    public long id;
    public int categoryId;
    public String categoryName;
    public String creatorId;
    public String creatorAvatar;
    public String creatorName;
    public int difficulty;
    /**
     * Study progress as a percentage; isStudyComplete treats 100 or more as done, so values above
     * 100 still count as complete.
     */
    public int rate;
    /**
     * Set only by create(), which stores the list view type here for placeholder rows.
     */
    public int tempTag;
    public int type;
    public String title;
    public String info = "";
    public String cover;
    public long videoId;
    public String videoTitle;
    public String videoCover;
    public String videoUrl;
    public long timeLength;
    public String updateTime;
    public String createTime;
    public boolean isSelect;
    public int member;
    /**
     * The same code is read in two ways: as upload state (2 rejected, 3 removed by the user, 4
     * removed by the admin side, 10 published, anything else pending) and as order state in
     * getOrderStateStr (1 paid, 2 expired, 3 refunded).
     */
    public int state;
    /**
     * Amount in hundredths of a yuan; getAmountFloat divides by 100, and 0 means free for
     * getPriceStr and isCanWatch.
     */
    public int price;
    public String orderId;
    public int collect;
    public int collectNum;
    public int downNum;
    public int buy;
    public long fileSize;
    public String reason = "";
    public String comment = "";
    public String userId;

    public String getCategoryId() {
        return categoryId + "";
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    public String getCreatorAvatar() {
        return creatorAvatar == null ? "" : creatorAvatar;
    }

    /**
     * Returns either a drawable resource int or an avatar URL string, so the consumer must accept
     * both; an empty creatorId selects the bundled icon.
     */
    public Object getItemCreatorAvatar() {
        if (TextUtils.isEmpty(creatorId)) {
            return R.mipmap.tab_home_select;
        }
        return getCreatorAvatar();
    }

    /**
     * An empty creatorId yields the fixed app-name label; a creator with an empty name yields the
     * anonymous-user label.
     */
    public String getCreatorName() {
        if (TextUtils.isEmpty(creatorId)) {
            return "绿幕助手";
        }
        return TextUtils.isEmpty(creatorName) ? "匿名用户" : creatorName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getCreateTime1() {
        return getCreateTime() + "发布";
    }

    /**
     * Falls back to createTime when updateTime is null or empty, so the result is never null.
     */
    public String getUpdateTime() {
        if (TextUtils.isEmpty(updateTime)) {
            return getCreateTime();
        }
        return updateTime == null ? "" : updateTime;
    }

    /**
     * Keeps only the text before the first space, with the publish suffix appended: "A B" becomes
     * "A发布". A string of only spaces splits to an empty array, so the whole string is kept.
     */
    public String getUpdateTime1() {
        String updateTime = getUpdateTime();
        String[] split = updateTime.split(" ");
        if (split.length == 0) {
            return updateTime + "发布";
        }
        return split[0] + "发布";
    }

    public String getCreatorId() {
        return creatorId == null ? "" : creatorId;
    }

    public long getId() {
        return id;
    }

    public String getIdStr() {
        return "" + id;
    }

    public int getMember() {
        return member;
    }

    /**
     * 学习进度
     */
    public int getRate() {
        return rate;
    }

    /**
     * 学习进度是否完成
     */
    public boolean isStudyComplete() {
        return rate >= 100;
    }

    /**
     * 0:课程，1:1节课
     */
    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    /**
     * An empty cover falls back to the video cover; getTitle at 161 falls back to the video title
     * the same way.
     */
    public String getCover() {
        return TextUtils.isEmpty(cover) ? getVideoCover() : cover;
    }

    public String getVideoCover() {
        return videoCover == null ? "" : videoCover;
    }

    public long getVideoId() {
        return videoId;
    }

    public String getVideoIdStr() {
        return "" + videoId;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? getVideoTitle() : title;
    }

    public String getVideoTitle() {
        return videoTitle == null ? "" : videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    /**
     * Only null gets the default user-removed text; the field starts as "", which is returned
     * unchanged.
     */
    public String getReason() {
        return reason == null ? "用户自主下架" : reason;
    }

    /**
     * 上传状态
     */
    public int getUploadStateColor() {
        // State 0 and any unlisted code keep the theme colour; 1 and 2 each get their own resource
        // colour, and 3 and 4 share one.
        int color = ColorUtils.themeColor;
        switch (state) {
            case 0:
            default:
                break;
            case 1:
                color = ColorUtils.getColor(com.faceunity.R.color.color_f7a349);
                break;
            case 2:
                color = ColorUtils.getColor(com.faceunity.R.color.color_ff4f5a);
                break;
            case 3:
            case 4:
                color = ColorUtils.getColor(com.faceunity.R.color.color_333333);
                break;
        }
        return color;
    }

    /**
     * 上传状态
     */
    public int getUploadStateColor1() {
        // Same mapping as getUploadStateColor, but with a different colour for state 1 and for
        // states 3 and 4.
        int color = ColorUtils.themeColor;
        switch (state) {
            case 0:
            default:
                break;
            case 1:
                color = ColorUtils.getColor(com.faceunity.R.color.color_f78026);
                break;
            case 2:
                color = ColorUtils.getColor(com.faceunity.R.color.color_ff4f5a);
                break;
            case 3:
            case 4:
                color = ColorUtils.getColor(com.faceunity.R.color.color_929cbb);
                break;
        }
        return color;
    }

    /**
     * 上传状态
     */
    public String getUploadState() {
        // States 0, 1 and any unlisted code keep the pending label; only 10 reads as published.
        String timeDesc = "审核中";
        switch (state) {
            case 0:
            default:
                break;
            case 1:
                break;
            case 2:
                timeDesc = "审核未通过";
                break;
            case 3:
            case 4:
                timeDesc = "已下架";
                break;
            //正常上传成功
            case 10:
                timeDesc = "发布成功";
                break;
        }
        return timeDesc;
    }

    public boolean isUploadOk() {
        return state == 10;
    }

    /**
     * 上传状态
     */
    public String getUploadState1() {
        String timeDesc = "审核中";
        switch (state) {
            case 0:
            default:
                break;
            case 1:
                break;
            case 2:
                timeDesc = "被驳回";
                break;
            case 3:
            case 4:
                timeDesc = "已下架";
                break;
            //正常上传成功
            case 10:
                timeDesc = "审核通过";
                break;
        }
        return timeDesc;
    }

    /**
     * 上传状态
     */
    public int getUploadStateRes() {
        // State 1 and any unlisted code use the state0 icon, matching the pending label.
        if(state==10){
            return R.mipmap.material_update_state10;
        } else if (state == 2) {
            return R.mipmap.material_update_state2;
        }else if(state==3||state==4){
            return R.mipmap.material_update_state3;
        }
        return R.mipmap.material_update_state0;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Free items (price 0) show nothing rather than "0".
     */
    public String getPriceStr() {
        if (price == 0) return "";
        return getAmountFloat();
    }

    public String getPriceStr1() {
        if (price == 0) return "";
        return "¥" + getAmountFloat();
    }

    @Nullable
    public CharSequence getOrderId() {
        return orderId == null ? "" : orderId;
    }

    /**
     * 0 and any other unlisted code read as unpaid.
     */
    public String getOrderStateStr() {
        return state == 1 ? "已支付" : (state == 2 ? "已到期" : (state == 3 ? "已退款" : "未支付"));
    }

    /**
     * Drops the decimal part when the amount is a whole number of yuan: 1500 gives 15.0, which
     * equals 1500/100 = 15, so "15" is returned; 1550 gives 15.5, which is not equal to 15, so
     * "15.5" is returned.
     */
    public String getAmountFloat() {
        //以元为单位
        float amount = price / 100.0f;
        if (amount == price / 100) {
            return String.valueOf(price / 100);
        }
        return String.valueOf(amount);
    }

    @Nullable
    public String getTypeName() {
        return type == 1 ? "共1节课" : "课程";
    }

    public boolean isShowErrReason() {
        return state == 2 || state == 3 ||state == 4;
    }

    //是否可以执行下载操作
    public boolean isCanDown() {
        return state == 10;
    }

    //已被删除，再也不能对它下手
    public boolean isDelete() {
        return isDeleteUser() || isDeleteSystem();
    }

    //用户自主删除
    public boolean isDeleteUser() {
        return state == 3;
    }

    //后台管理删除
    public boolean isDeleteSystem() {
        return state == 4;
    }

    /**
     * An id of zero or less marks an item that has no server id yet.
     */
    public boolean isCreate() {
        return id <= 0;
    }

    public boolean isCollect() {
        return collect == 1;
    }

    /**
     * Counts of 10000 or more are scaled to units of 万 with one decimal: 12345 becomes 1.2345,
     * formatted as "1.2万". Smaller counts are shown in full.
     */
    public String getCollectStr() {
        String str = "";
        if (collectNum >= 10000) {
            DecimalFormat df = new DecimalFormat("#.0");
            str += df.format(collectNum / 10000f) + "万";
        } else {
            str += "" + collectNum;
        }
        return str;
    }

    public String getCollectStr1() {
        String str = "";
        if (collectNum >= 10000) {
            DecimalFormat df = new DecimalFormat("#.0");
            str += df.format(collectNum / 10000f) + "万";
        } else {
            str += "" + collectNum;
        }
        // A zero count shows the plain collect label instead of "0".
        if (collectNum == 0) {
            str = "收藏";
        }
        return str;
    }

    public String getCollectStr2() {
        return isCollect() ? "已收藏" : "收藏";
    }

    /**
     * Same scaling as getCollectStr, applied to downNum and followed by the study-times suffix:
     * 25000 gives "2.5万次学习".
     */
    public String getDownStr() {
        String str = "";
        if (downNum >= 10000) {
            DecimalFormat df = new DecimalFormat("#.0");
            str += df.format(downNum / 10000f) + "万次学习";
        } else {
            str += downNum + "次学习";
        }

        return str;
    }

    public String getStudyStr() {
        String str = "";
        if (downNum >= 10000) {
            DecimalFormat df = new DecimalFormat("#.0");
            str += df.format(downNum / 10000f) + "万次学习";
        } else {
            str += downNum + "次学习";
        }

        return str;
    }

    public String getC() {
        return "测试";
    }

    public String getStudyProgress() {
        return "已学习" + getRate() + "%";
    }

    /**
     * Builds a placeholder row that carries only a view type and a title, for lists that mix item
     * kinds.
     */
    public static CourseBean create(int viewType, String title) {
        CourseBean bean = new CourseBean();
        bean.tempTag = viewType;
        bean.title = title;
        return bean;
    }

    public boolean isBuy() {
        return buy == 1;
    }

    /**
     * Free items count as watchable even when buy is not 1.
     */
    public boolean isCanWatch() {
        return isBuy()||price == 0;
    }

    public @Nullable CharSequence getDesc() {
        // Parses info as a list of description blocks and returns the text of the first text
        // block, or "" when there is no text block.
        List<CourseInfoBean> list = JsonUtils.fromJsonArr(info, CourseInfoBean.class);
        String text = "";
        for (CourseInfoBean bean : list) {
            if (bean.isText()){
                text = bean.getText();
                break;
            }
        }
        return text;
    }
}
