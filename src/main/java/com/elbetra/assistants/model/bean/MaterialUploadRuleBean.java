/*
 * Holds the account's material-upload rules: a switch and a comma-separated member-type list for
 * each category, quota counts, the penalty period, an agreement flag and storage figures. It
 * derives eligibility and display text from these. getTodayNum computes the remaining uploads,
 * which feed isTodayMaxNum and getCount, and an isErr value of 1 forces it to 0. checkVip picks
 * the member-type list for a tag's category, and isCheckVip compares it with the current member
 * type from UserInfo.
 */
package com.elbetra.assistants.model.bean;

import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.utils.DateUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MaterialUploadRuleBean {

    /**
     * 背景
     */
    public int back;
    /**
     * 背景类目设置
     */
    public String backSet;
    /**
     * 挂件
     */
    public int guajian;
    /**
     * 挂件类目设置
     */
    public String guajianSet;
    /**
     * 挂件特效
     */
    public int texiao;
    /**
     * 挂件特效类目设置
     */
    public String texiaoSet;
    /**
     * 特效
     */
    public int svga;
    /**
     * 特效类目设置
     */
    public String svgaSet;
    /**
     * 模板
     */
    public int template;
    /**
     * 模板类目设置
     */
    public String templateSet;
    /**
     * 课程
     */
    public int videoClass;
    /**
     * 课程类目设置
     */
    public String videoClassSet;

    /**
     * 已发布次数
     */
    public int publishNum;

    /**
     * 可以发布的总数
     */
    public int total;

    /**
     * 禁止投稿（惩罚）多少天
     */
    public int closeDay;

    /**
     * 结束禁止投稿的时间点（惩罚）
     */
    public long closeTime;

    /**
     * 是否提交过投稿协议(0 没提交，1已提交)
     */
    public int publicRes;

    //是否有报错
    public int isErr = 0;

    /**
     * 1 开启编辑，0 不能进行编辑
     */
    public int openPriceEdit = 0;

    public boolean isOpenPriceEdit(){
        return openPriceEdit == 1;
    }

    public boolean isClose() {
        // The account counts as banned if either the day count or the end time is positive.
        return closeDay > 0 || closeTime > 0;
    }

    //是否开通背景投稿
    public boolean isBgToggle() {
        return back > 0;
    }

    //是否开通特效投稿
    public boolean isSvgaToggle() {
        return svga > 0;
    }

    public boolean isCourseToggle() {
        return videoClass > 0;
    }

    //是否开通挂件投稿
    public boolean isGjToggle() {
        return guajian > 0;
    }

    //是否开通挂件特效投稿
    public boolean isVideoGjToggle() {
        return texiao > 0;
    }

    //是否开通模板投稿
    public boolean isModuleToggle() {
        return template > 0;
    }

    /**
     * 判断投稿次数是否达到上限
     */
    public boolean isTodayMaxNum() {
        // Also true when the error flag is set, because getTodayNum then returns 0.
        return getTodayNum() == 0;
    }

    /**
     * 是否有资格投稿
     */
    @Deprecated
    public boolean isNotCanUpload() {
        return publicRes == 0;
    }

    /**
     * Passing 1 marks the rules as failed, so getTodayNum returns 0 whatever the quota fields
     * hold.
     */
    public MaterialUploadRuleBean(int isErr) {
        this.isErr = isErr;
    }

    public MaterialUploadRuleBean() {
    }

    /**
     * 获取当前可以投稿数
     */
    public int getTodayNum() {
        if (isErr()) {
            return 0;
        }
        // With total 10 and publishNum 3 the result is 7. With total 10 and publishNum 12 it is
        // -2, which is clamped to 0.
        int num = total - publishNum;
        return num < 0 ? 0 : num;
    }

    public boolean isErr() {
        return isErr == 1;
    }

    @NotNull
    public String getCloseInfo() {
        // A day count of 1000 or more selects the permanent-ban text. Otherwise closeTime is
        // formatted with the given pattern and shown with the day count.
        if (closeDay >= 1000) {//永久禁止
            return "对不起，当前账号因违反《绿幕助手素材投稿协议》被永久封禁";
        } else {
            String end = DateUtils.convertDate2String(closeTime, "yyyy年MM月dd日HH时mm分 ");
            return "对不起，当前账号因违反《绿幕助手素材投稿协议》被封停投稿权限" + closeDay + "天，" + end + "后自动解封";
        }
    }

    @NotNull
    public String getMaxCountInfo() {
        return "对不起，您的投稿次数已用完，次月1日会自动重置次数";
    }

    @Nullable
    public String getCount() {
        int num = getTodayNum();
        // Remaining over total, so total 10 with 3 published gives "7/10".
        return num + "/" + total;
    }


    /**
     * 可以使用总空间
     */
    public double space;
    /**
     * 锁定空间
     */
    public long lockSpace;

    /**
     * 已用空间
     */
    public long useSpace;


    /**
     * 可以使用总空间
     *
     * @return MB
     */
    public double getSpace() {
        return space;
    }

    /**
     * 锁定空间
     *
     * @return byte
     */
    public long getLockSpace() {
        return lockSpace;
    }

    /**
     * 获取当前已经用的空间
     *
     * @return byte
     */
    public long getUseSpace() {
        return useSpace;
    }

    /**
     * Returns the remaining bytes, which is total space minus used space. lockSpace is not
     * subtracted, and the result is negative when useSpace exceeds the total.
     */
    public long getCanSpace() {
        double currMaxSpace = getSpace();
        // Scaling by 1000 before the long cast keeps three decimal places of MB. For example, 1.5
        // MB becomes 1500, times 1048576 is 1572864000, and divided by 1000 gives 1572864 bytes.
        currMaxSpace = currMaxSpace * 1000;
        return (long) currMaxSpace * 1024 * 1024 / 1000 - getUseSpace();
    }

    public String getCanSpaceStr() {
        long canSpace = getCanSpace();
        return FileConfig.getSize3(canSpace);
    }

    public String getLockSpaceStr() {
        long lockSpace = getLockSpace();
        return FileConfig.getSize3(lockSpace);
    }

    @Override
    public String toString() {
        // Omits videoClass, videoClassSet and openPriceEdit.
        return "MaterialUploadRuleBean{" +
                "back=" + back +
                ", backSet='" + backSet + '\'' +
                ", guajian=" + guajian +
                ", guajianSet='" + guajianSet + '\'' +
                ", texiao=" + texiao +
                ", texiaoSet='" + texiaoSet + '\'' +
                ", svga=" + svga +
                ", svgaSet='" + svgaSet + '\'' +
                ", template=" + template +
                ", templateSet='" + templateSet + '\'' +
                ", publishNum=" + publishNum +
                ", total=" + total +
                ", closeDay=" + closeDay +
                ", closeTime=" + closeTime +
                ", publicRes=" + publicRes +
                ", isErr=" + isErr +
                ", space=" + space +
                ", useSpace=" + useSpace +
                ", lockSpace=" + lockSpace +
                '}';
    }

    public boolean isCheckVip(String vipSetStr) {
        if (vipSetStr == null || vipSetStr.isEmpty()) {
            return false;
        }
        // Each comma-separated piece is parsed, and a piece that fails to parse is logged and
        // skipped. For example, "1,abc,3" gives [1, 3], and " 3" with a space also fails.
        String[] vipSetArray = vipSetStr.split(",");
        List<Integer> vipSetArrayInteger = new ArrayList<>();
        for (String member : vipSetArray) {
            try {
                int v = Integer.parseInt(member);
                vipSetArrayInteger.add(v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isCheckVip(vipSetArrayInteger);
    }

    public boolean isCheckVip(List<Integer> vip) {
        // An empty list, including one where every piece failed to parse, always denies.
        if (vip.isEmpty()) {
            return false;
        }
        int selfMemberType = UserInfo.getUserInfo().memberType;
        boolean isLimit = false;
        for (Integer memberType : vip) {
            if (memberType == selfMemberType) {//自己vip等级在范围内，允许投稿，反之禁止投稿
                isLimit = true;
                break;
            }
            //特殊判断，投稿允许亲测用户，当然自己也是当前等级
            if (memberType == 63) {
                isLimit = UserInfo.isTestVip();
            }
            if (isLimit) {
                break;
            }
        }
        return isLimit;
    }


    /**
     * Categories are tested in a fixed order and the first match picks the list. A tag that
     * matches no category is denied.
     */
    public boolean checkVip(String tag) {
        if (MaterialModel.isBgTag(tag)) {
            return isCheckVip(backSet);
        } else if (MaterialModel.isGJTag(tag)) {
            return isCheckVip(guajianSet);
        } else if (MaterialModel.isGjVideoTag(tag)) {
            return isCheckVip(texiaoSet);
        } else if (MaterialModel.isSVGA(tag)) {
            return isCheckVip(svgaSet);
        } else if (MaterialModel.isModuleTag(tag)) {
            return isCheckVip(templateSet);
        } else if (MaterialModel.isCourseTag(tag)) {
            return isCheckVip(videoClassSet);
        }
        return false;
    }
}
