/*
 * Lists the user's custom template groups from SQLite in a two-column grid and packages one
 * selected group into a zip template. initEditData builds the adapter and its selection listener,
 * and updateAdapter fills it with groups that are custom modules and contain no
 * original-replacement backgrounds. The title's right button either closes the screen or passes
 * the first selected group to onCreateModuleZip. That method checks the group's total size, zips
 * its backgrounds through ModuleZip, and on success writes the result into the shared
 * MaterialUploadModel.mChoiceModelConfig. It then closes both this screen and
 * ChoiceCustomModulePreActivity.
 */
package com.elbetra.assistants.ui.material.choice

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.BgEntity
import com.elbetra.assistants.ui.home.model.HomeModel
import com.elbetra.assistants.ui.live.module.ModuleZip
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.mine.adapter.MyRecordGroupAdapter
import com.elbetra.assistants.ui.material.upload.MaterialUploadModel
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.ToastUtils
import com.faceunity.R
import com.zenbetix.common.manager.ActivityManager
import com.dramerix.elbetra.assistant.databinding.ActivityChoiceCustomModuleBinding

class ChoiceCustomModuleActivity : BaseViewBindingActivity<ActivityChoiceCustomModuleBinding>() {
    /**
     * Assigned only in initEditData, which runs from initData, so touching it before initData
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var bgAdapter: MyRecordGroupAdapter

    companion object {
        //自定义模板
        fun start(activity: Activity) {
            // The activity is launched inside the callback, so it opens only if
            // checkLoginOrWritePermission invokes that lambda.
            HomeModel.checkLoginOrWritePermission(activity) {
                activity.startActivity(Intent(activity, ChoiceCustomModuleActivity::class.java))
            }
        }
    }

    override fun getStatesBarColor() = R.color.white

    override fun initData() {
        super.initData()
        bind.commTitleView.setTitle("选择模板组")
        initEditData()
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)
    }


    override fun createViewBinding(inflater: LayoutInflater): ActivityChoiceCustomModuleBinding {
        return ActivityChoiceCustomModuleBinding.inflate(inflater)
    }

    override fun onTitleRightClick() {
        super.onTitleRightClick()
        val data = bgAdapter.data
        // Only the first selected group in adapter order is packaged, and the loop returns as soon
        // as it finds it; with nothing selected the button just finishes the screen.
        for (d in data) {
            if (d.isSelect) {
                onCreateModuleZip(d)
                return
            }
        }
        finish()
    }

    private fun onCreateModuleZip(data: BgEntity) {
        val bgs = SQLiteModel.getInstance().getBgsFromGroupId(data.groupId)
        // An empty group returns silently and leaves the screen open.
        if (bgs.isEmpty()) return
        // Count and first entry are captured before the asynchronous zip, so the config later gets
        // these values.
        val size = bgs.size
        val bgEntity = bgs[0]
        val zipModule = ModuleZip()
        val fileSize = zipModule.getFileSizeBytes(bgs)
        // A true result stops before any zipping starts.
        if (MaterialModel.checkModuleSizeShowDialog(
                mAct,
                bgEntity.getGroupName(),
                fileSize
            )
        ) {
            return
        }
        zipModule.onShareModule(bgs, object : ModuleZip.IZipCallBack {
            override fun onStart() {
                // Callbacks are wrapped in runOnUiThread because they update dialogs, and
                // ModuleZip is not shown to call them on the main thread.
                runOnUiThread { showLoadingDialog("正在生成模板") }
            }

            override fun onEnd(isSuccess: Boolean, msg: String?, path: String) {
                runOnUiThread {
                    dismissLoadingDialog()
                    if (isSuccess) {
                        // The thumbnail comes from the first background, so a group of 5 images
                        // yields moduleCount 5 and the first image's path.
                        MaterialUploadModel.mChoiceModelConfig.filePath = path
                        MaterialUploadModel.mChoiceModelConfig.thumPath = bgEntity.path
                        MaterialUploadModel.mChoiceModelConfig.name = bgEntity.getGroupName()
                        MaterialUploadModel.mChoiceModelConfig.id = bgEntity.getGroupId()
                        MaterialUploadModel.mChoiceModelConfig.moduleCount = size
                        // Closes the earlier screen only if ActivityManager still holds it, then
                        // closes this one.
                        ActivityManager.getAct(ChoiceCustomModulePreActivity::class.java)?.finish()
                        finish()
                    } else {
                        // On failure both screens stay open, so the user can try again.
                        ToastUtils.show(mAct, "生成zip模板失败")
                    }
                }
            }

            override fun onProgress(progress: Int) {
                runOnUiThread {
                    updateLoadingDialog("导入进度:$progress %")
                }
            }
        })
    }

    private fun initEditData() {
        // Two columns with 15dp gaps.
        bind.groupRecycleView.addItemDecoration(
            GridItemMiddleDecoration(
                2,
                SizeUtils.dp2px(15f)
            )
        )
        bgAdapter =
            MyRecordGroupAdapter(this, com.dramerix.elbetra.assistant.R.layout.item_my_record_group_item)
        bgAdapter.setEditStatus(true)
        bgAdapter.showAddBt(false)
        bgAdapter.setSelectType(false)
        // Recounts every entry on each change; for example, 2 selected enables the right text and
        // 0 selected disables it.
        bgAdapter.setListener {
            var countSelect = 0
            for (i in 0 until bgAdapter.data.size) {
                val backgroundBean = bgAdapter.data[i] as BgEntity
                if (backgroundBean.getIsSelect()) {
                    countSelect++
                }
            }
            updateEditBtn(countSelect > 0)
        }
        bind.groupRecycleView.adapter = bgAdapter
        updateAdapter()
        // Starts disabled because updateAdapter has just cleared every isSelect flag.
        updateEditBtn(false)
    }


    //只保留自定义模板组，且组内不含原地替换模板
    private fun updateAdapter() {
        val groups = SQLiteModel.getInstance().getBgGroups(true)
        val listData: MutableList<BgEntity> = ArrayList()
        for (group in groups) {
            // Resets selection on every load so a stale flag cannot pick a group.
            group.isSelect = false
            //这个地方不显示原地替换模板组给自定义模板选择
            val groupBgs = SQLiteModel.getInstance().getBgsFromGroupId(group.groupId)
            var hasOriginal = false
            // One extra query per group; a single original background excludes the whole group.
            for (bgEntity in groupBgs) {
                if (bgEntity.isOriginal) {
                    hasOriginal = true
                    break
                }
            }
            if (group.isCustomModule && !hasOriginal) {
                listData.add(group)
            }
        }
        bgAdapter.replaceData(listData)
        // INVISIBLE hides the empty page but keeps its layout space.
        bind.llEmptyPage.visibility =
            if (listData.isEmpty()) View.VISIBLE else View.INVISIBLE
    }

    private fun updateEditBtn(isEnableDelete: Boolean) {
        // The label always matches what onTitleRightClick will do: package the selection or just
        // close.
        bind.commTitleView.setRightText(if (isEnableDelete) "完成" else "取消")
    }

}
