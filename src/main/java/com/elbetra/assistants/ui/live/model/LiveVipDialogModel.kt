/*
 * Gates paid live features behind membership checks and shows an upsell dialog for a feature id
 * when a check fails. Callers pass a VIP_* id to a check method. The check queries UserInfo or
 * AnchorModel and, on failure, hands the id to showVipDialog. showVipDialog maps the id to an
 * image and a pixel height, fills a LiveVipDialogBean, and opens a text or image dialog in the
 * current activity. The shared isShowDialog flag allows one such dialog at a time.
 */
package com.elbetra.assistants.ui.live.model

import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.ui.live.anchor.AnchorModel
import com.elbetra.assistants.ui.live.dialog.LiveVipImageDialog
import com.elbetra.assistants.ui.live.dialog.LiveVipTextDialog
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel
import com.zenbetix.common.manager.ActivityManager
import com.dramerix.elbetra.assistant.R

object LiveVipDialogModel {

    //开播功能
    const val VIP_MODULE = 1 //直播模块
    const val VIP_SPORT = 2 //运动模块
    const val VIP_HY = 3
    const val VIP_MULTI = 4 //多机位
    const val VIP_CAMERA_DELAY = 5 //机位延迟
    const val VIP_CAMERA_ALPHA = 6 //机位透明度
    const val VIP_BEAUTY_FACE = 7 //美颜参数
    const val VIP_BEAUTY_FILTER = 8
    const val VIP_ZIMU = 9 //直播字幕
    const val VIP_ANIM = 10 //动画特效
    const val VIP_GUIJI = 11 //直播轨迹
    const val VIP_CAMERA_RATIO = 12 //直播机位比例
    const val VIP_BG_VAGUE = 13 //模糊背景
    const val VIP_BG_AUTO_NEXT = 14 //背景自动切换
    const val VIP_CAMERA_CUTOUT1 = 15 //机位抠图
    const val VIP_LYRIC = 16 //字幕歌词
    const val VIP_MAN_MARK = 17
    const val VIP_PRE = 18 //预直播
    const val VIP_COLOR = 19
    const val VIP_ANCHOR = 20 //专属主播功能
    const val VIP_GAME = 21 //互动小游戏
    const val VIP_TICIQI = 22
    const val VIP_TEXT = 23 //文字

    /**
     * These pixel heights are converted from dp once, when the object is first initialized.
     * showVipDialog picks one per feature id.
     */
    var dp366 = SizeUtils.dp2px(366f)
    var dp260 = SizeUtils.dp2px(260f)
    var dp293 = SizeUtils.dp2px(293f)
    var dp309 = SizeUtils.dp2px(309f)
    var dp274 = SizeUtils.dp2px(274f)
    var dp302 = SizeUtils.dp2px(302f)
    var dp317 = SizeUtils.dp2px(317f)

    //会员验证
    fun checkTestVip(id: Int): Boolean {
        // Passes for a test VIP or a VIP. Each check returns true when access is denied, even if
        // showVipDialog then returns early, so callers should stop on true.
        if (!UserInfo.isTestVip() && !UserInfo.isVip()) {
            showVipDialog(id)
            return true
        }
        return false
    }

    fun checkVip(id: Int): Boolean {
        if (!UserInfo.isVip()) {
            showVipDialog(id)
            return true
        }
        return false
    }

    fun checkSuperVip(id: Int): Boolean {
        if (!UserInfo.isSuperVip()) {
            showVipDialog(id)
            return true
        }
        return false
    }

    /**
     * Same test as checkSuperVip(id), but no dialog is shown; true still means the user is not a
     * super VIP.
     */
    fun checkSuperVip(): Boolean {
        return !UserInfo.isSuperVip()
    }

    fun checkDefaultSuperVip	(): Boolean {
        return MemberCenterModel.checkSuperVip()
    }

    fun checkAnchorVip(): Boolean {
        // AnchorModel.checkAnchor() runs before the VIP_ANCHOR dialog when anchor permission is
        // not open.
        if (!AnchorModel.getAnchorUserInfoBean().isOpenPermission()) {
            AnchorModel.checkAnchor()
            showVipDialog(VIP_ANCHOR)
            return true
        }
        return false
    }

    var isShowDialog = false //弹窗正在显示,dismiss后设置为false
    fun showVipDialog(id: Int) {
        // The flag is set before the activity lookup so that repeat calls are ignored. With no
        // current activity it is cleared again, so later calls are not locked out.
        if (isShowDialog) return
        isShowDialog = true
        val act = ActivityManager.getCur() ?: run {
            isShowDialog = false
            return
        }
        val bean = LiveVipDialogBean()
        bean.id = id
        // Ids with no entry, such as VIP_BEAUTY_FILTER (8) or VIP_TEXT (23), fall back to the
        // cutout image.
        bean.resId = when (id) {
            VIP_SPORT -> R.mipmap.dialog_live_vip_bg_sport
            VIP_HY -> R.mipmap.dialog_live_vip_bg_hy
            VIP_BG_VAGUE -> R.mipmap.dialog_live_vip_bg_vague
            VIP_CAMERA_DELAY -> R.mipmap.dialog_live_vip_bg_camera_delay
            VIP_CAMERA_ALPHA -> R.mipmap.dialog_live_vip_bg_camera_alpha
            VIP_BEAUTY_FACE -> R.mipmap.dialog_live_vip_bg_beauty_face
            VIP_BG_AUTO_NEXT -> R.mipmap.dialog_live_vip_bg_auto_next
            VIP_MULTI -> R.mipmap.dialog_live_vip_bg_multi
            VIP_MODULE -> R.mipmap.dialog_live_vip_bg_module
            VIP_ANIM -> R.mipmap.dialog_live_vip_bg_anim
            VIP_ZIMU -> R.mipmap.dialog_live_vip_bg_zimu
            VIP_GUIJI -> R.mipmap.dialog_live_vip_bg_guiji
            VIP_CAMERA_CUTOUT1 -> R.mipmap.dialog_live_vip_camera_cutout1
            VIP_LYRIC -> R.mipmap.dialog_live_vip_music
            VIP_MAN_MARK -> R.mipmap.dialog_live_vip_man_mark
            VIP_PRE -> R.mipmap.dialog_live_vip_pre1
            VIP_COLOR -> R.mipmap.dialog_live_vip_color1
            VIP_ANCHOR -> R.mipmap.dialog_live_vip_anchor
            VIP_CAMERA_RATIO -> R.mipmap.dialog_live_vip_camera_ratio
            VIP_GAME -> R.mipmap.dialog_live_vip_game
            VIP_TICIQI ->R.mipmap.dialog_live_vip_ticiqi
            else -> R.mipmap.dialog_live_vip_camera_cutout1
        }
        // For example, VIP_TEXT gives dp260, and VIP_BEAUTY_FILTER falls through to dp274.
        bean.height = when (id) {
            VIP_SPORT -> dp293
            VIP_BG_AUTO_NEXT -> dp293
            VIP_BEAUTY_FACE -> dp309
            VIP_MAN_MARK -> dp293
            VIP_CAMERA_CUTOUT1 -> dp302
            VIP_ANCHOR -> dp366
            VIP_TEXT -> dp260
            else -> dp274
        }
        // Only VIP_TEXT sets the text fields and uses LiveVipTextDialog. Both branches clear
        // isShowDialog on dismiss; without that, no later dialog could open.
        if (id == VIP_TEXT) {
            bean.desc1 = "文字是普通会员以上的功能"
            bean.desc2 = "文字可以修改字体、样式、气泡、动画"
            bean.descVip = "普通会员"
            val liveVipDialog = LiveVipTextDialog(act, bean)
            liveVipDialog.setDialogDismissListener { isShowDialog = false }
            liveVipDialog.show()
        } else {
            val liveVipDialog = LiveVipImageDialog(act, bean)
            liveVipDialog.setDialogDismissListener { isShowDialog = false }
            liveVipDialog.show()
        }
    }

    /**
     * Carries the id, image resource, pixel height and text lines from showVipDialog to the dialog
     * constructors.
     */
    class LiveVipDialogBean {
        var id: Int = 0
        var resId: Int = 0
        var height: Int = 0
        var desc1 = ""
        var desc2 = ""
        var descVip = ""
        var desc3 = ""
    }

}
