/*
 * Shows a bottom dialog for editing one ColorEntity: a list of edit items picks which value a
 * single seek bar edits, and each user drag writes that value into the entity and reports it
 * through listener.onUpdateData. The selected index pos is shared by the list, changeProgress and
 * the seek bar listener. onCreate must inflate bind before initData and initListener, since both
 * use it. Reset restores the entity's defaults, and Save stores the entity through SQLiteModel,
 * asking first for a name when it has none.
 */
package com.elbetra.assistants.ui.live.color

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.HomeToolBean
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.ColorEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.view.seekbar.DoubleSeekBar
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.dramerix.elbetra.assistant.databinding.AdapterItemColorEditBinding
import com.dramerix.elbetra.assistant.databinding.DialogLiveColorSettingBinding

/**
 * 调色参数弹窗（基础参数：色温/饱和度/色调/对比度/亮度）
 */
class LiveColorSettingDialog(
    context: Context,
    var entity: ColorEntity = ColorEntity(),
    var listener: LiveColorDialog.ILiveColorDialogListener?
) : LiveBaseDialog(context) {

    private lateinit var bind: DialogLiveColorSettingBinding

    private lateinit var mAdapter: BaseViewBindingAdapter<HomeToolBean, AdapterItemColorEditBinding>

    /**
     * Index of the selected edit item; 0 to 4 map to the five setters in onProgressChanged.
     */
    private var pos: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveColorSettingBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        initData()
        initListener()
    }

    private fun initData() {
        // The title depends on whether the entity has a name, which is the same test onSave uses
        // to choose between naming a new scheme and saving an existing one.
        bind.tvDialogName.text = if (entity.isEmptyName()) "新增调色方案" else "编辑调色方案"
        mAdapter = object :
            BaseViewBindingAdapter<HomeToolBean, AdapterItemColorEditBinding>(ColorModel.getEditItems()) {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemColorEditBinding {
                return AdapterItemColorEditBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemColorEditBinding>,
                position: Int,
                item: HomeToolBean
            ) {
                holder.bind.tvItemName.text = item.name
                holder.bind.ivItemImage.setImageResource(item.icon)
                // Selection is drawn from pos, so a click must rebind every row to clear the
                // previously selected one.
                holder.itemView.isSelected = pos == position
                holder.itemView.setOnClickListener {
                    pos = position
                    notifyAllItem()
                    // Moves the bar to the newly selected value so it never shows the previous
                    // item's number.
                    changeProgress()
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
        changeProgress()
    }

    private fun changeProgress() {
        // The range is set on each call, before progress is assigned, so the stored value is
        // placed on a -50..50 scale.
        bind.seekBarColor.minProgress = -50
        bind.seekBarColor.maxProgress = 50
        val progress = entity.getValueByIndex(pos)
        bind.seekBarColor.progress = progress
        bind.tvColor.text = progress.toString()
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        bind.seekBarColor.setShowTopProgress(false)
        bind.seekBarColor.setOnSeekBarChangeListener(object :
            DoubleSeekBar.OnSimpleProgressChangeListener() {
            override fun onProgressChanged(
                seekBar: DoubleSeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Shifts the bar's -50..50 reading to 0..100 before scaling to 0.0..1.0. For
                // example, progress 10 gives value 60 and a stored 0.6, and -50 gives 0.0.
                val value = progress - seekBar.minProgress
                bind.tvColor.text = progress.toString()
                // Changes that do not come from the user, such as those made by changeProgress,
                // only refresh the label and leave the entity and listener untouched.
                if (!fromUser) return
                // Any pos outside 0 to 4 changes nothing, but the listener is still notified.
                when (pos) {
                    0 -> entity.setSewenValue(value / 100.0)
                    1 -> entity.setBaoheduValue(value / 100.0)
                    2 -> entity.setSediaoValue(value / 100.0)
                    3 -> entity.setDuibiduValue(value / 100.0)
                    4 -> entity.setLiangduValue(value / 100.0)
                }
                listener?.onUpdateData(entity)
            }
        })
        bind.ivDialogClose.setOnClickListener { dismiss() }
        bind.tvCancel.setOnClickListener { dismiss() }
        bind.tvSave.setOnClickListener { onSave() }
        bind.ivDialogReset.setOnClickListener { onReset() }
        bind.ivDialogHelper.setOnClickListener {
            WebViewActivity.start(mAct, UrlConfig.HELP_BASE_URL)
        }
    }

    private fun onReset() {
        CommDialog(
            mAct,
            "确定要初始化设置数据吗",
            "初始化后设置数据将恢复默认"
        ).setDialogOkListener {
            // Runs only after the confirmation is accepted; it resets the entity, redraws the bar
            // for the current item and pushes the reset values out.
            entity.reset()
            changeProgress()
            listener?.onUpdateData(entity)
        }.show()
    }

    private fun onSave() {
        if (entity.isEmptyName()) {
            // An unnamed entity is saved only after a name is entered, then all colors are synced
            // and the dialog closes; cancelling leaves it unsaved and the dialog open.
            CommEditDialog(mAct, "请输入调色名称", "保存", 6).setDialogOkListener {
                entity.name = it.toString()
                SQLiteModel.getInstance().add(entity)
                RemoteControlHelper.syncAllColors()
                dismiss()
            }.show()
        } else {
            // A named entity is saved directly, and mIDialogOkListener receives an empty string
            // before dismissal.
            SQLiteModel.getInstance().add(entity)
            mIDialogOkListener?.onClick("")
            dismiss()
        }
    }
}
