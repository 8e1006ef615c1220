/*
 * Holds the pay screen's tab ids and builds its tab list and a status line for each tab.
 * getStateTime reads the user, anchor and upload-config singletons at call time, so its text shows
 * whatever they hold when called.
 */
package com.elbetra.assistants.ui.mine.pay

import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.ui.live.anchor.AnchorModel
import com.elbetra.assistants.ui.material.upload.MaterialUploadModel
import com.dramerix.elbetra.assistant.R

object PayModel {

    /**
     * Tab ids, stored as PayTabBean.id by getTabItems and switched on by getStateTime, so they
     * must stay distinct.
     */
    const val TAB_MEMBER = 0
    const val TAB_AI = 1
    const val TAB_COIN = 2

    const val TAB_SPACE = 3

    /**
     * Ten dp converted to pixels once, on first use of the object; PaySpaceFragment uses it as
     * grid spacing.
     */
    val dp10 = SizeUtils.dp2px(10f)

    var curPayResType = 0

    fun getTabItems(): ArrayList<PayTabBean> {
        val list = ArrayList<PayTabBean>()
        list.add(PayTabBean(TAB_MEMBER, "会员", "解锁工具权限"))
        // Only the AI tab gets a flag icon and flag text; the others keep PayTabBean's defaults of
        // 0 and empty.
        list.add(
            PayTabBean(
                TAB_AI,
                "AI创作",
                "解锁超能力",
                R.mipmap.adapter_pay_tab_flag,
                "新"
            )
        )
        list.add(PayTabBean(TAB_COIN, "金币", "解锁金币素材"))

        list.add(PayTabBean(TAB_SPACE, "流量", "扩容投稿流量"))
        return list
    }

    fun getStateTime(tab: Int): String {
        var s = ""
        when (tab) {
            PayModel.TAB_MEMBER -> {
                s = "会员状态："
                val endTime = UserInfo.getUserInfo().getCodeEndTime()
                // Tiers are checked in order and the first true check wins; endTime is read up
                // front but only the timed tiers print it.
                if (UserInfo.isNorVip()) {
                    s += "终身普通会员"
                } else if (UserInfo.isPartner1Vip()) {
                    s += "终身运营商"
                } else if (UserInfo.isPartner2Vip()) {
                    s += "一年运营商有效期至 ${endTime}"
                } else if (UserInfo.isSuperVip()) {
                    s += "${UserInfo.getSVipName()}有效期至 ${endTime}"
                } else {
                    s += "非会员"
                }
            }
            PayModel.TAB_AI -> {
                s = "AI创作："
                if (AnchorModel.getAnchorUserInfoBean().isOpenPermission()) {
                    s += "一年Ai数字人有效期截止 ${AnchorModel.getAnchorUserInfoBean().getEndTime1()}"
                } else {
                    s += "未开通"
                }
            }
            PayModel.TAB_COIN -> {
                s = "金币剩余数量：" + UserInfo.getUserAccount().coinStr
            }
            PayModel.TAB_SPACE -> {
                s =
                    "剩余流量：${MaterialUploadModel.mConfig.getCanSpaceStr()}; 冻结流量：${MaterialUploadModel.mConfig.getLockSpaceStr()}"
            }
        }
        return s
    }
}
