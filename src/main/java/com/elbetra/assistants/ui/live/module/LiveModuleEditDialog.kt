/*
 * A bottom dialog lists every background in bg's group, keeps the selected one in bg, and lets the
 * user copy, reorder, rename, delete or replace it. Each edit writes rows through SQLiteModel,
 * reloads the group from the database with update or updateByPosition, and posts
 * RefreshGroupDataBean so listeners reload. initListener, run from onCreate, registers the dialog
 * on EventBus, and dismiss unregisters it. While registered, onLiveModuleManageDialogEvent applies
 * a posted path to bg. Because super.show runs onCreate on the first show, bind and mAdapter
 * already exist when show calls update.
 */
package com.elbetra.assistants.ui.live.module

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean
import com.elbetra.assistants.model.bean.ProductChangeEvent
import com.elbetra.assistants.model.bean.RefreshGroupDataBean
import com.elbetra.assistants.model.sq.DbEntityDataModel
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.BgEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.LiveActivity
import com.elbetra.assistants.ui.live.bg.OnLookBgDialogListener
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.live.model.LiveBgModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.choice.ChoiceBgActivity
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveDialogMaterial2Binding
import com.dramerix.elbetra.assistant.databinding.DialogLiveModuleManageBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections

/**
 * bg is the selected background and is reassigned as the selection changes, isOriginal turns every
 * edit action into a toast, and mListener hears each new selection.
 */
class LiveModuleEditDialog(context: Context, var bg: BgEntity, var isOriginal: Boolean = false, var mListener: OnLookBgDialogListener?) : LiveBaseDialog(context) {
    private lateinit var bind: DialogLiveModuleManageBinding
    /**
     * Index of the selected row, written while binding and on clicks and read by updateByPosition
     * after a delete.
     */
    private var curPos = 0
    private lateinit var mAdapter: BaseViewBindingAdapter<BgEntity, AdapterItemLiveDialogMaterial2Binding>

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveModuleManageBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        bind.ivDialogClose.setOnClickListener { dismiss() }
        bind.tvTitle.text = "快捷管理-${bg.groupName}"
        // Left empty until setChildTitleName fills it from the loaded list.
        bind.tvTitle1.text = ""
        initData()
        initListener()
    }

    private fun initData() {
        mAdapter = object : BaseViewBindingAdapter<BgEntity, AdapterItemLiveDialogMaterial2Binding>() {
            override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): AdapterItemLiveDialogMaterial2Binding {
                return AdapterItemLiveDialogMaterial2Binding.inflate(inflater, parent, false)
            }

            @SuppressLint("SetTextI18n")
            override fun onBindHolder(holder: ViewBindingHolder<AdapterItemLiveDialogMaterial2Binding>, position: Int, item: BgEntity) {
                holder.bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
                // Loads the image from realPath at LiveModel's dp80 by dp142 size, with separate
                // placeholder and error images.
                GlideUtils.load1(holder.bind.ivItemImage, item.realPath, R.mipmap.default_placeholder, R.mipmap.default_placeholder_err, LiveModel.dp80, LiveModel.dp142)

                holder.bind.ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.GONE
                if (item.isSelect) {
                    // curPos follows the selected row as rows bind, so updateByPosition knows where the
                    // deleted item sat.
                    curPos = position
                }
                holder.bind.tvItemName.text = item.remarkName
                holder.bind.tvItemNumber.paint.isFakeBoldText = true
                // Shows a 1-based number, so position 0 reads 1.
                holder.bind.tvItemNumber.text = "${position + 1}"
                holder.bind.ivItemSetting.setImageResource(R.mipmap.live_module_dialog_layer)
                holder.bind.ivItemSetting.visibility = View.VISIBLE

                holder.itemView.setOnClickListener {
                    // Sets isSelect on the row equal to the clicked item and clears it on every
                    // other row, then redraws all rows and passes the new bg to mListener.
                    for (b in data) {
                        b.isSelect = item == b
                    }
                    curPos = position
                    bg = item
                    notifyAllItem()
                    mListener?.onItemClick(bg)
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
    }

    private fun initListener() {
        EventBus.getDefault().register(this)
        // Dims the five action buttons to 0.6 when isOriginal. They stay clickable, but each
        // handler below shows a toast and returns early.
        val alpha = if (isOriginal) 0.6f else 1f
        bind.tvCopy.alpha = alpha
        bind.tvSetName.alpha = alpha
        bind.tvSort.alpha = alpha
        bind.tvReplace.alpha = alpha
        bind.tvDelete.alpha = alpha
        bind.tvCopy.setOnClickListener {
            if (isOriginal) {
                LiveModel.showToast("当前模板原作者不允许二创")
                return@setOnClickListener
            }
            // The copy dialog gets the current row count and returns a ModuleEditBean with
            // copyCount and editIndex.
            LiveModuleEditCopyDialog(mAct, mAdapter.itemCount).setDialogOkListener {
                val bean = it as ModuleEditBean

                // Each copy gets an id from the current millis plus one per copy, so copies in one
                // batch differ: three copies from base T get T, T+1 and T+2. Each is inserted at
                // editIndex, which pushes the copies added before it one row later.
                var bgId = System.currentTimeMillis()
                for (i in 0 until bean.copyCount) {
                    val copy = bg.copy()
                    copy.backgroundId = bgId.toString()
                    copy.selectIndex = bgId
                    mAdapter.data.add(bean.editIndex, copy)
                    bgId += 1
                }

                // Renumbers every row 1..n in list order and saves each one, so the stored
                // selectIndex follows the displayed order. Three rows get 1, 2 and 3.
                var selectIndex = 1L
                for (b in mAdapter.data) {
                    b.selectIndex = selectIndex
                    SQLiteModel.getInstance().add(b)
                    selectIndex++
                }
                EventBus.getDefault().post(RefreshGroupDataBean(0))
                // bg is unchanged, so update keeps the copied source selected.
                update()
            }.show()
        }
        bind.tvSort.setOnClickListener {
            if (isOriginal) {
                LiveModel.showToast("当前模板原作者不允许二创")
                return@setOnClickListener
            }
            // Takes the index of the last selected row, or 1 if no row is selected, and gives the
            // index dialog that value plus one.
            var index = 1
            mAdapter.data.forEachIndexed { i, bean ->
                if (bean.isSelect) {
                    index = i
                }
            }
            LiveModuleEditIndexDialog(mAct, mAdapter.itemCount, index + 1).setDialogOkListener {
                val moveIndex = it as Int

                // This is a swap, not a move. With the selection at 0 and moveIndex 2, rows 0 and
                // 2 trade places and row 1 stays put. moveIndex is used as a list index exactly as
                // returned.
                Collections.swap(mAdapter.data, index, moveIndex)
                var selectIndex = 1L
                for (b in mAdapter.data) {
                    b.selectIndex = selectIndex
                    SQLiteModel.getInstance().add(b)
                    selectIndex++
                }
                EventBus.getDefault().post(RefreshGroupDataBean(0))
                update()
            }.show()
        }
        bind.tvSetName.setOnClickListener {
            if (isOriginal) {
                LiveModel.showToast("当前模板原作者不允许二创")
                return@setOnClickListener
            }
            // Renames bg in place and saves it. update then reselects it by backgroundId.
            CommEditDialog(mAct, "重命名选中素材", bg.remarkName).setDialogOkListener {
                bg.remarkName = it.toString()
                SQLiteModel.getInstance().add(bg)
                update()
                EventBus.getDefault().post(RefreshGroupDataBean(0))
            }.show()
        }
        bind.tvDelete.setOnClickListener {
            if (isOriginal) {
                LiveModel.showToast("当前模板原作者不允许二创")
                return@setOnClickListener
            }
            CommDialog(mAct, "温馨提示", "确定删除选中的素材？", "确定删除").setDialogOkListener {
                SQLiteModel.getInstance().deleteBgBindData(bg)
                // updateByPosition instead of update, because the deleted bg can no longer be found by id,
                // so the selection moves by position.
                updateByPosition()
                // If the group is now empty, posts RefreshGroupDataBean(1) and
                // ProductChangeEvent(false). Otherwise it posts RefreshGroupDataBean(0) and
                // reports the row that updateByPosition selected.
                if (mAdapter.isEmpty()) {
                    EventBus.getDefault().post(RefreshGroupDataBean(1))
                    EventBus.getDefault().post(ProductChangeEvent(false))
                } else {
                    EventBus.getDefault().post(RefreshGroupDataBean(0))
                    mListener?.onItemClick(bg)
                }
            }.show()
        }
        bind.tvReplace.setOnClickListener {
            if (isOriginal) {
                LiveModel.showToast("当前模板原作者不允许二创")
                return@setOnClickListener
            }
            // The choice dialog returns an Int, and ChoiceBgActivity starts with a flag that is
            // true only when that Int is 1.
            val bean = LiveChoiceTypeDialogBean.createModule1(true)
            LiveChoiceTypeDialog(mAct, bean).setDialogOkListener {
                val intT = it as Int
                ChoiceBgActivity.start(mAct, "", "", 2, intT == 1)
            }.show()
        }
    }

    override fun show() {
        super.show()
        // Reloads each time the dialog is shown, so the list matches the database.
        update()
    }

    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("SetTextI18n")
    private fun update() {
        // Matches by backgroundId because the list holds fresh objects from the database. If
        // nothing matches, index stays 0 and the list scrolls to the top.
        var index = 0
        val list = SQLiteModel.getInstance().getBgsFromGroupId(bg.groupId)
        list.forEachIndexed { i, bean ->
            bean.isSelect = bean.backgroundId == bg.backgroundId
            if (bean.isSelect) {
                index = i
            }
        }
        mAdapter.updateData(list)
        bind.recyclerView.scrollToPosition(index)
        // Shows the empty page when the group has no rows.
        bind.llEmpty.llEmptyPage.visibility = if (mAdapter.isEmpty()) View.VISIBLE else View.GONE

        setChildTitleName(list)
        RemoteControlHelper.syncAnchorTextData()
    }

    private fun setChildTitleName(list: MutableList<BgEntity>) {
        if (list.isEmpty()) {
            return
        }
        // The first row decides the subtitle. For a custom module it comes from getDbResTypeName3,
        // with isNet true if any row is both isOriginal and isNetAndCustom.
        val entity = list[0]
        var childTitleName = entity.moduleTypeName1
        if (entity.isCustomModule) {
            var isNet = false
            for (b in list) {
                if (b.isOriginal && b.isNetAndCustom) {
                    isNet = true
                    break
                }
            }
            childTitleName = DbEntityDataModel.getDbResTypeName3(isNet)
        }
        bind.tvTitle1.text = childTitleName
    }

    @SuppressLint("SetTextI18n")
    private fun updateByPosition() {
        var index = 0
        var list = SQLiteModel.getInstance().getBgsFromGroupId(bg.groupId)
        // The removed item was the last one: move the selection to the new last item
        if (curPos == list.size) {
            // With three rows and the last one (curPos 2) deleted, two rows remain, so curPos
            // becomes 1. With none left, -1 clamps to 0, no row matches, and bg keeps the deleted
            // entity.
            curPos = list.size - 1
            if (curPos < 0) {
                curPos = 0
            }
            index = curPos
        }

        // After a delete from the middle, curPos is unchanged and now points at the row that
        // followed. Deleting index 1 of 3 selects the former index 2.
        list.forEachIndexed { i, bean ->
            bean.isSelect = i == curPos
            if (bean.isSelect) {
                // Reassigning bg makes later edits and the listener call in the delete handler act
                // on the new selection.
                bg = bean
                index = i
            }
        }
        mAdapter.updateData(list)
        bind.recyclerView.scrollToPosition(index)
        bind.llEmpty.llEmptyPage.visibility = if (mAdapter.isEmpty()) View.VISIBLE else View.GONE

        setChildTitleName(list)
        RemoteControlHelper.syncAnchorTextData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveModuleManageDialogEvent(event: LiveModuleManageDialogEvent) {
        // Marks bg as video or not from the new path, stores the path, saves and reloads. If bg is
        // the live activity's current background, the background is also swapped on screen, which
        // requires mAct to be a LiveActivity.
        bg.setIsVideo(MaterialModel.isLiveSupportVideo(event.path))
        bg.path = event.path
        SQLiteModel.getInstance().add(bg)
        update()

        EventBus.getDefault().post(RefreshGroupDataBean(0))

        if (LiveBgModel.getCurBgId() == bg.backgroundId) {
            (mAct as LiveActivity).replaceCurBg(event.path)
        }
    }
}
