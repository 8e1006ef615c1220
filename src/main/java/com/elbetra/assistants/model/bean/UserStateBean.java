/*
 * Maps one numeric state code to the texts and yes/no checks of the apply-to-join-team dialogs;
 * every method reads only state, while upCode and num are plain data. The codes the code tells
 * apart are 0 (under review), 1, 2 and 3 (rejected or not joinable), 4 (expired), 100 and 101.
 */
package com.elbetra.assistants.model.bean;

import androidx.annotation.Keep;

import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.fileutil.StringUtils;

@Keep
public class UserStateBean {

    public int state;
    public String upCode;
    public int num;

    /**
     * 申请团队弹窗内容
     */
    public String getApplyTeamText() {
        // Codes not listed here, such as 1, 100 or 101, give an empty string.
        if (state == 0) {
            return "您的加入团队申请正在审核中，请耐心等待…";
        }
        if (state == 2 || state == 3) {
            return "您的加入团队申请被拒绝，可重新申请加入别的团队";
        }
        if (state == 4) {
            return "您的加入团队申请已过期，可重新申请";
        }
        return "";
    }

    /**
     * 未申请
     *
     * @return {@link boolean }
     */
    public boolean isNotApply() {
        // 101 also counts as unbound in isNotBind.
        return state == 101;
    }

    /**
     * 是否申请成功
     *
     * @return boolean
     */
    public boolean isApplyOk() {
        return state == 100;
    }

    /**
     * 是否正在申请中
     *
     * @return boolean
     */
    public boolean isApplying() {
        return state == 0;
    }

    /**
     * 是否需要申请
     *
     * @return boolean
     */
    public boolean isApplyAgain() {
        return state == 2;
    }

    /**
     * 是否申请通过的提示文本
     *
     * @return {@link CharSequence }
     */
    public CharSequence getApplyText() {
        // The words "我的团队" inside the sentence are highlighted in the theme color, so the result
        // is styled text rather than a plain String.
        String tempText = "您的加入团队申请已通过，可在我的团队中查看";
        String tempTarget = "我的团队";
        return StringUtils.addLightTextLine(tempText, tempTarget, ColorUtils.themeColor);
    }

    /**
     * 弹窗标题
     *
     * @return {@link String }
     */
    public String getToastDialogTitle() {
        // Title and description branch differently: for state 0 the title is "submitted" while the
        // description falls through to the default review text.
        if (state == 0) {
            return "已提交加入申请";
        } else if (state == 1) {
            return "申请成功";
        } else if (state == 2) {
            return "申请已被导师拒绝，是否再次申请";
        } else if (state == 3) {
            return "不可加入该团队";
        }
        return "温馨提示";
    }

    /**
     * 弹窗内容
     *
     * @return {@link String }
     */
    public String getToastDialogDesc() {
        if (state == 1) {
            return "已经加入导师团队";
        }
        if (state == 3) {
            return "因导师设置，暂时不可加入该团队，您可选择其他导师加入";
        }
        return "导师开启了加入团队审核，将在24小时内处理您的申请，如超过24小时未通过您可再次申请加入团队";
    }

    /**
     * 是否显示弹窗
     *
     * @return boolean
     */
    public boolean isShowToastDialog() {
        // State 1 has its own title and description, but this check returns false for it, so those
        // texts show only if a caller skips this check.
        return state == 0 || state == 2 || state == 3;
    }

    /**
     * 是否隐藏取消按钮
     *
     * @return boolean
     */
    public boolean isHideCancelBtn() {
        // State 2 keeps the cancel button, which fits its "apply again?" title.
        return state == 0 || state == 3;
    }

    /**
     * 是否未被绑定
     *
     * @return boolean
     */
    public boolean isNotBind() {
        return state == 4 || state == 101;
    }

}
