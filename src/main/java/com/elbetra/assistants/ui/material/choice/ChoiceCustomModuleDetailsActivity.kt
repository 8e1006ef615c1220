/*
 * Shows every background of one group, chosen by the group_id and group_name extras, in a
 * three-column grid under a header with the first image, a hidden flag, the count and the total
 * size. updateAdapter reloads the list from SQLite on every onResume and on each
 * RefreshGroupDataBean event, and it closes the screen when the group is empty. It also sets mBean
 * to the first background, which the header image and the zip config both read. The title's right
 * button checks the size, zips the whole list through ModuleZip and checks the finished file
 * again. It then fills MaterialUploadModel.mChoiceModelConfig and closes this screen and
 * ChoiceCustomModulePreActivity.
 */
package com.elbetra.assistants.ui.material.choice

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.bean.RefreshGroupDataBean
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.BgEntity
import com.elbetra.assistants.ui.live.module.ModuleZip
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.mine.adapter.EditBgAdapter
import com.elbetra.assistants.ui.material.upload.MaterialUploadModel
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.ScreenUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.faceunity.R
import com.zenbetix.common.manager.ActivityManager
import com.dramerix.elbetra.assistant.databinding.ActivityChoiceCustomModuleDetailsBinding

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChoiceCustomModuleDetailsActivity :
    BaseViewBindingActivity<ActivityChoiceCustomModuleDetailsBinding>() {
    /**
     * The same list is handed to EditBgAdapter and refilled in place by updateAdapter, so the
     * adapter and the zip step see one shared list.
     */
    private val bgListBeans: MutableList<BgEntity> = ArrayList()
    /**
     * The defaults are overwritten by getStringExtra, which gives null when an extra is absent.
     */
    private var currentGroupId: String? = ""
    private var currentGroupName: String? = "默认图组"
    private var bgAdapter: EditBgAdapter? = null
    /**
     * The first background of the group; it stays null until updateAdapter finds at least one
     * entry.
     */
    private var mBean: BgEntity? = null
    /**
     * Created lazily in both updateAdapter and onTitleRightClick, so either can run first.
     */
    private var moduleZip: ModuleZip? = null

    override fun initData() {
        super.initData()
        // Extras must be read before the title is set; the list itself loads later, in onResume.
        initIntentData()
        initTitleClick(bind.commTitleView)
        bind.commTitleView.setTitle(currentGroupName)
        initAdapter()
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityChoiceCustomModuleDetailsBinding {
        return ActivityChoiceCustomModuleDetailsBinding.inflate(inflater)
    }

    override fun getStatesBarColor() = R.color.transparent

    @SuppressLint("SetTextI18n")
    private fun updateAdapter() {
        val bgs = SQLiteModel.getInstance().getBgsFromGroupId(currentGroupId)
        // If the group empties, for example after a refresh event, the screen closes.
        if (bgs.isEmpty()) {
            finish()
            return
        }
        bgListBeans.clear()
        bgListBeans.addAll(bgs)
        var isHideLive = false
        // The loop breaks after its first pass, so only the first background sets mBean and the
        // hide flag.
        for (bean in bgListBeans) {
            mBean = bean
            isHideLive = bean.getIsHideLive()
            break
        }
        // indexAsc is 1-based: three items get 1, 2 and 3, and every selection is cleared.
        for ((indexAsc, bgListBean) in bgListBeans.withIndex()) {
            bgListBean.isSelect = false
            bgListBean.indexAsc = indexAsc + 1
        }
        bgAdapter?.setEditStatus(false)
        bgAdapter?.replaceData(bgListBeans)
        bind.ivHide.visibility =
            if (isHideLive) View.VISIBLE else View.INVISIBLE
        val prefix: String = if (isHideLive) "隐藏" else ""
        val suffix = "模板"
        // For example, a hidden group of 4 shows the prefix, then 4, then the suffix.
        bind.tvHide.text = prefix + bgListBeans.size + "张" + suffix
        if (moduleZip == null) moduleZip = ModuleZip()
        // The summary is a text built by ModuleZip.getFileSize over the whole list.
        bind.tvSize.text = "共" + moduleZip?.getFileSize(bgListBeans)
    }

    override fun onTitleRightClick() {
        super.onTitleRightClick()
        if (moduleZip == null) moduleZip = ModuleZip()
        // This pre-check uses the summed source bytes; 0L is used only if moduleZip were null.
        if (MaterialModel.checkModuleSizeShowDialog(
                mAct,
                mBean?.groupName,
                moduleZip?.getFileSizeBytes(bgListBeans) ?: 0L
            )
        ) {
            return
        }
        moduleZip?.onShareModule(bgListBeans, object : ModuleZip.IZipCallBack {
            override fun onStart() {
                runOnUiThread { showLoadingDialog("正在生成模板") }
            }

            override fun onEnd(isSuccess: Boolean, msg: String?, path: String) {
                runOnUiThread {
                    dismissLoadingDialog()
                    if (isSuccess) {
                        // The finished zip is checked again by its real length, because
                        // compression can change the size; File.length gives 0 for a missing file.
                        if (MaterialModel.checkModuleSizeShowDialog(
                                mAct,
                                mBean?.groupName,
                                File(path).length()
                            )
                        ) {
                            return@runOnUiThread
                        }
                        // The values come from mBean, so they are null if the list never loaded.
                        MaterialUploadModel.mChoiceModelConfig.filePath = path
                        MaterialUploadModel.mChoiceModelConfig.thumPath = mBean?.path
                        MaterialUploadModel.mChoiceModelConfig.name = mBean?.groupName
                        MaterialUploadModel.mChoiceModelConfig.id = mBean?.groupId
                        MaterialUploadModel.mChoiceModelConfig.moduleCount = bgListBeans.size
                        ActivityManager.getAct(ChoiceCustomModulePreActivity::class.java)
                            ?.finish()
                        finish()
                    } else {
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

    /**
     * Runs on the main thread for each RefreshGroupDataBean event delivered to this activity, and
     * it ignores the event's content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshGroupDataBean(data: RefreshGroupDataBean?) {
        updateAdapter()
    }


    private fun initIntentData() {
        intent?.let {
            currentGroupId = it.getStringExtra("group_id")
            currentGroupName = it.getStringExtra("group_name")
        }
    }

    private fun initAdapter() {
        // Three columns to match the 3-column item decoration below.
        val layoutManager = GridLayoutManager(this, 3)
        bind.recyclerView.addItemDecoration(
            GridItemMiddleDecoration(
                3, ScreenUtils.dip2px(this, 10f)
            )
        )
        bind.recyclerView.layoutManager = layoutManager
        bgAdapter = EditBgAdapter(bgListBeans, object : EditBgAdapter.OnItemBgDetailsListener {
            override fun onItemClick(item: BgEntity, view: ImageView, title: String) {
            }

            override fun updateName(
                item: BgEntity,
                name: String,
                position: Int
            ) {
            }

            @SuppressLint("SetTextI18n")
            override fun onSelect(records: List<BgEntity>) {
            }
        })
        bind.recyclerView.adapter = bgAdapter
    }



    override fun onResume() {
        super.onResume()
        initTopData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initTopData() {
        // The list must load first so that mBean points at the current first image; Glide falls
        // back to the placeholder when the path is null.
        updateAdapter()
        GlideUtils.load(bind.ivImage, mBean?.path, com.dramerix.elbetra.assistant.R.mipmap.default_placeholder)
    }

    companion object {
        //自定义模板
        @JvmStatic
        fun start(
            context: Context,
            data: Bundle = Bundle()
        ) {
            context.startActivity(
                Intent(
                    context,
                    ChoiceCustomModuleDetailsActivity::class.java
                ).putExtras(data)
            )
        }
    }
}
