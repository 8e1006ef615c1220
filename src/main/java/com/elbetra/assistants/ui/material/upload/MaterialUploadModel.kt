/*
 * Holds the material-upload entry logic: it builds the fixed menu items, caches the upload rules
 * that getRule fetches in mConfig, and lets a user reach each upload screen only if those rules,
 * login and storage permission allow it. Editing an existing item goes through onEditItem, which
 * picks cancel, delete, re-list, take-down or edit from the item's state and the dialog's click
 * value. Each of those actions asks for confirmation in a CommDialog before calling MaterialModel.
 * mConfig is shared state, so getRule should finish before checkState or the open methods run;
 * otherwise they read a default-constructed MaterialUploadRuleBean.
 */
package com.elbetra.assistants.ui.material.upload

import android.app.Activity
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.model.bean.AppPageBean
import com.elbetra.assistants.model.bean.HomeToolBean
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.bean.MaterialUploadModuleBean
import com.elbetra.assistants.model.bean.MaterialUploadRuleBean
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.ApiWrapper
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.model.network.server.request.MaterialUpdatePriceRequest
import com.elbetra.assistants.ui.home.model.HomeModel
import com.elbetra.assistants.ui.live.ICompleteCallBack
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.course.CourseBean
import com.elbetra.assistants.ui.material.upload.dialog.MaterialUploadEditDialog
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel
import com.elbetra.assistants.ui.mine.pay.PayActivity
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.dramerix.elbetra.assistant.R

object MaterialUploadModel {

    const val UPLOAD = 0
    const val UPLOAD_TEAM = 1
    const val UPLOAD_FORWARD = 2//转发
    const val UPLOAD_COURSE = 3//课程 新增、编辑

    const val UPLOAD_COURSE_EDIT = 4//课程 新增、编辑

    /**
     * Upload rules read by checkState and both open methods; getRule replaces the whole object
     * each time its request returns.
     */
    var mConfig: MaterialUploadRuleBean = MaterialUploadRuleBean()
    var mChoiceModelConfig: MaterialUploadModuleBean = MaterialUploadModuleBean()

    /**
     * Builds four entries by index: 0 falls to the else branch (Template), then 1 Background, 2
     * Picture and 3 svga, so the list order is Template, Background, Picture, svga. isTeam
     * switches only the name and icon, never the sortTag. Because a parameterless getList overload
     * exists, Kotlin resolves a call with no arguments to that one, so this version runs only when
     * isTeam is passed explicitly.
     */
    fun getList(isTeam: Boolean = false): ArrayList<MaterialBean> {
        val list = ArrayList<MaterialBean>()
        for (i in 0..3) {
            val bean = MaterialBean()
            when (i) {
                1 -> {
                    bean.sortTag = "Lmzs-Background"
                    bean.name = if (isTeam) "发布团队背景" else "发布背景"
                    bean.type = if (isTeam) R.mipmap.material_upload_item_bg1 else R.mipmap.material_upload_item_bg
                    bean.comment = "从本地相册选择，单个视频≤50M，图片超5M自动压缩"
                }
                2 -> {
                    bean.sortTag = "Lmzs-Picture"
                    bean.name = if (isTeam) "发布团队挂件" else "发布挂件"
                    bean.type = if (isTeam) R.mipmap.material_upload_item_image_gj1 else R.mipmap.material_upload_item_image_gj
                    bean.comment = "从本地相册选择上传，单个视频≤50M，单个超过5M将自动压缩"
                }
                3 -> {
                    bean.sortTag = "Lmzs-svga"
                    bean.name = if (isTeam) "发布团队特效" else "发布特效"
                    bean.type = if (isTeam) R.mipmap.material_upload_item_svga1 else R.mipmap.material_upload_item_svga
                    bean.comment = "从本地文件夹选择上传，单个不得大于50M"
                }
                else -> {
                    bean.sortTag = "Lmzs-Template"
                    bean.name = if (isTeam) "发布团队模板" else "发布模板"
                    bean.type = if (isTeam) R.mipmap.material_upload_item_module1 else R.mipmap.material_upload_item_module
                    bean.comment = "从我的自定义模板组选择，单个不得大于500M"
                }
            }
            list.add(bean)
        }
        return list
    }

    /**
     * Returns a one-element list holding the single course entry; as in the MaterialBean list, its
     * type field holds an icon resource id.
     */
    fun getList(): ArrayList<CourseBean> {
        val list = ArrayList<CourseBean>()
        val bean = CourseBean()
        bean.categoryName = "发布课程"
        bean.type = R.mipmap.material_upload_item_course
        bean.comment = "从本地相册选择上传，课程支持MP4、MOV格式"
        list.add(bean)
        return list
    }

    /**
     * Stores the fetched rules before invoking function, so the callback and anything it triggers
     * see the new mConfig.
     */
    fun getRule(function: () -> Unit) {
        MaterialModel.getMaterialUploadRule {
            mConfig = it
            function()
        }
    }

    /**
     * Maps the tag to one rule toggle and returns that toggle negated; callers treat true as
     * closed for maintenance. The tests run in this order, so a tag that matches more than one
     * test uses the first match. An unrecognised tag returns false, so callers treat it as open.
     */
    fun checkState(tag: String): Boolean {
        return if (MaterialModel.isBgTag(tag)) {
            !mConfig.isBgToggle()//false 表示可用
        } else if (MaterialModel.isGJTag(tag)) {
            !mConfig.isGjToggle()
        } else if (MaterialModel.isGjVideoTag(tag)) {
            !mConfig.isVideoGjToggle()
        } else if (MaterialModel.isModuleTag(tag)) {
            !mConfig.isModuleToggle()
        } else if (MaterialModel.isSVGA(tag)) {
            !mConfig.isSvgaToggle()
        } else if (MaterialModel.isCourseTag(tag)) {
            !mConfig.isCourseToggle()
        } else {
            false
        }
    }

    /**
     * Shown when a non-UPLOAD type has no remaining space; the confirm button opens PayActivity.
     */
    fun showPayDataDialog(act: Activity) {
        CommDialog(act, "温馨提示", "您的团队素材流量不够啦，请充流量后\n再发布", "充流量")
            .setDescCenter()
            .setDialogOkListener {
                PayActivity.start(act, 3)
            }
            .show()
    }

    /**
     * Options for a member-level filter; the id strings match the integers that getVipTypesName
     * maps back, and the empty id stands for all.
     */
    fun getVipTypes(): ArrayList<HomeToolBean> {
        val list = ArrayList<HomeToolBean>()
        list.add(HomeToolBean("", "全部"))
        list.add(HomeToolBean("1", "普通会员及以上"))
        list.add(HomeToolBean("4", "超级会员及以上"))
        list.add(HomeToolBean("6", "运营商及以上"))
        return list
    }

    /**
     * Same options as getVipTypes without the all entry and the lowest level.
     */
    fun getVipTypes1(): ArrayList<HomeToolBean> {
        val list = ArrayList<HomeToolBean>()
        list.add(HomeToolBean("4", "超级会员及以上"))
        list.add(HomeToolBean("6", "运营商及以上"))
        return list
    }

    /**
     * Reverse of getVipTypes: 1, 4 and 6 return their labels, and any other value, including 0,
     * returns the all label.
     */
    fun getVipTypesName(member: Int): String {
        return when (member) {
            1 -> "普通会员及以上"
            4 -> "超级会员及以上"
            6 -> "运营商及以上"
            else -> "全部"
        }
    }

    /**
     * Requests the RES scroll list; through BannerCallBack the optional listener receives the
     * list, or an empty list on error.
     */
    fun getBanner(callBack: ICompleteCallBack<ArrayList<AppPageBean>>? = null) {
        ApiWrapper.getInstance().getScroll("RES", BannerCallBack(callBack))
    }

    /**
     * Checks run in a fixed order, and the first failure shows a dialog and returns false: the
     * maintenance toggle, the member level for the item's tag, the closed state, then the daily
     * limit for UPLOAD or the remaining space for any other type, then login and permission. It
     * returns true only when the activity starts at once. If login or permission must be obtained
     * first, it returns false even though the activity may start later from the callback. Example:
     * type UPLOAD_TEAM with getCanSpace() at 0 shows the pay dialog and returns false.
     */
    fun openMaterialUploadActivity(
        act: Activity,
        item: MaterialBean,
        type: Int
    ): Boolean {
        val tag = item.sortTag
        return if (!checkState(tag)) {
            if (mConfig.checkVip(item.sortTag)) {
                if (mConfig.isClose()) {
                    val info = mConfig.getCloseInfo()
                    showUploadErrDialog(act, info)
                    return false
                }
                if (type == UPLOAD) {
                    if (mConfig.isTodayMaxNum()) {
                        val info = mConfig.getMaxCountInfo()
                        showUploadErrDialog(act, info)
                        return false
                    }
                } else {
                    if (mConfig.getCanSpace() <= 0) {
                        showPayDataDialog(act)
                        return false
                    }
                }
                //需要登录和存储权限
                if (HomeModel.isLoginAndWritePermission(act)) {
                    MaterialUploadActivity.start(act, item, type)
                    return true
                }
                // By the time this callback starts the activity, the caller has already received
                // false.
                HomeModel.checkLoginOrWritePermission(act) {
                    MaterialUploadActivity.start(act, item, type)
                }
                false
            } else {
                MemberCenterModel.openPartnerVipDialog()
                false
            }
        } else {
            showUploadErrDialog(act, "对不起，系统维护中，所有用户暂时无法投稿")
            false
        }
    }

    /**
     * Same gate as openMaterialUploadActivity for the fixed course tag, but it has no daily-limit
     * or space check.
     */
    fun openMaterialUploadCourseActivity(
        act: Activity,
        item: CourseBean,
        type: Int
    ): Boolean {
        return if (!checkState("Lmzs-course")) {
            LogUtils.e("MATERIAL_TAG_COURSE ${mConfig.checkVip("Lmzs-course")}")
            if (mConfig.checkVip("Lmzs-course")) {
                if (mConfig.isClose()) {
                    val info = mConfig.getCloseInfo()
                    showUploadErrDialog(act, info)
                    return false
                }
                //需要登录和存储权限
                if (HomeModel.isLoginAndWritePermission(act)) {
                    MaterialUploadCourseActivity.start(act, item, type)
                    return true
                }
                HomeModel.checkLoginOrWritePermission(act) {
                    MaterialUploadCourseActivity.start(act, item, type)
                }
                false
            } else {
                MemberCenterModel.openPartnerVipDialog()
                false
            }
        } else {
            showUploadErrDialog(act, "对不起，系统维护中，所有用户暂时无法投稿")
            false
        }
    }

    /**
     * Message-only dialog with the cancel button hidden and no OK listener set.
     */
    private fun showUploadErrDialog(act: Activity, msg: String) {
        CommDialog(
            act, "温馨提示", msg, "我知道了"
        )
            .setDescCenter()
            .setHideCancelBtn()
            .show()
    }

    /**
     * Opens the edit dialog and dispatches on the item's state and the clicked value. State 1
     * always cancels, whatever was clicked. State 3 deletes or re-lists, state 10 takes the item
     * down or edits it, and any other state deletes or edits.
     */
    fun onEditItem(
        act: BaseActivity,
        item: MaterialBean,
        callback: BaseCallBack<Any>,
        deleteCall: ICallBack<Any>? = null,
        isClose: Boolean = false
    ) {
        // State, id and publishType are read once, before the dialog shows. Every branch asserts
        // that id is non-null, so an item without an id throws as soon as an option is chosen.
        val state: Int = item.state
        val id: String? = item.id
        val publishType = item.publishType
        MaterialUploadEditDialog(act, item)
            .setDialogOkListener { bean ->
                val clickType = bean as Int
                when (state) {
                    1 -> {
                        //取消发布
                        onCancelMaterial(act, id!!, callback)
                    }
                    3 -> {
                        if (clickType == 1) {
                            // A non-null deleteCall selects the overload that wraps it in
                            // DeleteMaterialCallBack, so an error with code 0 still reaches it as
                            // success; otherwise callback receives the raw result.
                            if (deleteCall != null) {
                                onDeleteMaterial(act, id!!, deleteCall)
                            } else {
                                onDeleteMaterial(act, id!!, callback)
                            }
                        } else {
                            // Re-listing passes publishType, which onAddMaterial compares with 1
                            // to choose the confirmation text.
                            onAddMaterial(act, id!!, publishType, callback)
                        }
                    }
                    10 -> {
                        if (clickType == 1) {
                            // Take-down calls MaterialModel.deleteMaterial, not the
                            // delete1Material call used by onDeleteMaterial.
                            onDownMaterial(act, id!!, callback)
                        } else {
                            //如果是转发素材，不可编辑
                            if (item.isForwardRes) {
                                ToastUtils.show(act, "转发素材不可编辑")
                                return@setDialogOkListener
                            }
                            // In state 10 the current screen closes whenever the upload screen
                            // starts at once, whatever isClose is.
                            if (openMaterialUploadActivity(act, item, publishType)) {
                                act.finish()
                            }
                        }
                    }
                    else -> {
                        if (clickType == 1) {
                            if (deleteCall != null) {
                                onDeleteMaterial(act, id!!, deleteCall)
                            } else {
                                onDeleteMaterial(act, id!!, callback)
                            }
                        } else {
                            //如果是转发素材，不可编辑
                            if (item.isForwardRes) {
                                ToastUtils.show(act, "转发素材不可编辑")
                                return@setDialogOkListener
                            }
                            // Here the screen closes only when the upload screen starts at once
                            // and isClose is true.
                            if (openMaterialUploadActivity(
                                    act, item, publishType
                                ) && isClose
                            ) {
                                act.finish()
                            }
                        }
                    }
                }
            }
            .show()
    }

    /**
     * Sends the batch price change directly with no confirmation dialog; price defaults to 0.
     */
    fun onEditPrice(price: Int = 0, resIds: List<String>, callBack: BaseCallBack<Any>) {
        ApiWrapper.getInstance().getApi().batchUpdatePrice(
            MaterialUpdatePriceRequest(price, resIds)
        ).enqueue(callBack)
    }

    /**
     * Like the other actions below, this sends its request only from the dialog's OK listener, so
     * nothing is sent unless the user confirms.
     */
    fun onDownMaterial(act: Activity, id: String, callback: BaseCallBack<Any>) {
        CommDialog(
            act, "温馨提示",
            "确定下架吗？下架后将不再展示", "确认下架"
        ).setDescCenter()
            .setDialogOkListener {
                MaterialModel.deleteMaterial(id, callback)
            }
            .show()

    }

    fun onCancelMaterial(act: Activity, id: String, callback: BaseCallBack<Any>) {
        CommDialog(
            act, "温馨提示",
            "确认取消发布吗？取消后此条数据在审核失败 列表中，原因为：用户自主取消申请", "确认取消发布"
        ).setDescCenter()
            .setDialogOkListener {
                MaterialModel.cancelMaterial(id, callback)
            }
            .show()
    }

    /**
     * Wraps callback so that an error with code 0 reaches it as success; a null callback still
     * lets the request go out.
     */
    private fun onDeleteMaterial(act: Activity, id: String, callback: ICallBack<Any>?) {
        CommDialog(
            act, "温馨提示",
            "确定删除吗？删除后将不再恢复", "确认删除"
        ).setDescCenter()
            .setDialogOkListener {
                MaterialModel.delete1Material(id, DeleteMaterialCallBack(callback))
            }
            .show()
    }

    /**
     * Passes callback straight through, so its own onErr handles every error code, including 0.
     */
    private fun onDeleteMaterial(act: Activity, id: String, callback: BaseCallBack<Any>) {
        CommDialog(
            act, "温馨提示",
            "确定删除吗？删除后将不再恢复", "确认删除"
        ).setDescCenter()
            .setDialogOkListener {
                MaterialModel.delete1Material(id, callback)
            }
            .show()
    }

    /**
     * A type of 1, the value of UPLOAD_TEAM, selects the team-materials text; any other type
     * selects the user-submissions text.
     */
    fun onAddMaterial(act: Activity, id: String, type: Int, callback: BaseCallBack<Any>) {
        val desc = if (type == 1) {
            "确定上架吗？上架后您的素材将展示\n在团队素材"
        } else {
            "确定上架吗？上架后您的素材将展示\n在素材库-用户投稿"
        }
        CommDialog(
            act, "温馨提示", desc, "确认上架"
        ).setDescCenter()
            .setDialogOkListener {
                MaterialModel.addMaterial(id, callback)
            }
            .show()
    }
}
