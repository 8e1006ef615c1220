/*
 * Shows the saved color presets from ColorModel as a list in a bottom dialog, and passes the
 * user's choices to ILiveColorDialogListener. Tapping a row adds or removes that preset, and the
 * settings icon opens LiveColorSettingDialog; this dialog hides while the settings dialog is open
 * and reappears when it is dismissed. Each show() reloads the list, so the adapter always reflects
 * ColorModel at that moment. EventBus registration happens in onCreate and must be paired with
 * onDestroy, which unregisters the dialog and drops the listener. When a data-change event
 * arrives, the list is reloaded, the listener is told if the active color is gone, and remote
 * control is resynced.
 */
package com.elbetra.assistants.ui.live.color

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.ColorEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.live.model.ChoiceFileModel
import com.elbetra.assistants.ui.material.mine.edit.EditColorActivity
import com.elbetra.assistants.ui.material.mine.share.ShareChoiceColorActivity
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveDialogMaterial1Binding
import com.dramerix.elbetra.assistant.databinding.DialogLiveClockBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 调色设置弹窗
 */
class LiveColorDialog(context: Context, var listener: ILiveColorDialogListener?) :
    LiveBaseDialog(context) {

    private lateinit var bind: DialogLiveClockBinding
    private lateinit var mAdapter: ViewBindingAdapter<ColorEntity, AdapterItemLiveDialogMaterial1Binding>

    /**
     * Holds only the latest settings dialog; each onAdd call replaces it.
     */
    private var settingDialog: LiveColorSettingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initListener and initRecyclerView run, because both read
        // views from it.
        bind = DialogLiveClockBinding.inflate(layoutInflater)
        initBottomDialog(
            bind.root,
            false
        )
        initListener()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mAdapter =
            object : ViewBindingAdapter<ColorEntity, AdapterItemLiveDialogMaterial1Binding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): AdapterItemLiveDialogMaterial1Binding {
                    return AdapterItemLiveDialogMaterial1Binding.inflate(inflater, parent, false)
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemLiveDialogMaterial1Binding>,
                    position: Int,
                    item: ColorEntity
                ) {
                    // Every row shows the same default_color image whatever the item is, with that
                    // image also used as the placeholder.
                    holder.bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
                    GlideUtils.load(
                        holder.bind.ivItemImage,
                        R.mipmap.default_color,
                        R.mipmap.default_color
                    )
                    holder.bind.ivItemFlag.visibility =
                        if (item.isSelect) View.VISIBLE else View.GONE

                    holder.bind.tvItemName.text = item.name
                    holder.bind.ivItemVip.visibility = View.GONE
                    holder.bind.tvItemNumber.visibility = View.GONE

                    // Row 0 never gets a visible settings icon; INVISIBLE keeps its space so the
                    // rows stay aligned.
                    holder.bind.ivItemSetting.visibility =
                        if (position == 0) View.INVISIBLE else View.VISIBLE
                    // A row has three separate tap targets: the row toggles the preset, the icon
                    // opens the editor, and the name opens the rename dialog.
                    holder.itemView.setOnClickListener {
                        onItemClick(item)
                    }
                    holder.bind.ivItemSetting.setOnClickListener {
                        onAdd(item)
                    }
                    holder.bind.tvItemName.setOnClickListener {
                        onEditItemName(item, position)
                    }
                }
            }
        bind.recyclerView.adapter = mAdapter
    }

    /**
     * 允许修改名字
     */
    private fun onEditItemName(item: ColorEntity, position: Int) {
        // Default presets cannot be renamed, so the edit dialog never opens for them.
        if (ColorModel.isDefault(item.colorId)) {
            return
        }
        CommEditDialog(mAct, "修改调色名称", item.name).setDialogOkListener {
            // The rename is saved through SQLiteModel, then only the row at the position captured
            // at bind time is redrawn.
            item.name = it.toString()
            SQLiteModel.getInstance().add(item)
            mAdapter.notifyItemChanged(position)
        }.show()
    }

    private fun onItemClick(entity: ColorEntity) {
        // The selection flag is not changed here; the listener reacts, and refreshSelection later
        // updates the flags from ColorModel.
        if (entity.isSelect) {
            listener?.onDelete(entity)
        } else {
            listener?.onAddData(entity)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        //注册eventbus
        EventBus.getDefault().register(this)

        bind.ivDialogHelper.setOnClickListener {
            WebViewActivity.start(
                mAct,
                UrlConfig.URL_HELPER_COLOR
            )
        }
        bind.llDialogAdd.setOnClickListener {
            showChoiceTypeDialog()
        }
        bind.llDialogManager.setOnClickListener {
            // The dialog is dismissed before the activity is launched.
            dismiss()
            EditColorActivity.start(mAct)
        }

        bind.ivDialogShare.setOnClickListener {
            ShareChoiceColorActivity.start(mAct)
        }
        val name = "调色"
        bind.tvTab1.text = name
        bind.tvDialogAdd.text = "新增$name"
        bind.tvDialogManager.text = "管理$name"


    }

    private fun showChoiceTypeDialog() {
        LiveChoiceTypeDialog(mAct, LiveChoiceTypeDialogBean.createColor(false)).setDialogOkListener {
            // Option 0 opens the settings dialog with a new, empty ColorEntity; any other option
            // opens the file chooser with the code 254.
            val index = it as Int
            if (index == 0) {
                dismiss()
                onAdd(ColorEntity())
            } else {
                ChoiceFileModel.open(mAct, 254)
            }
        }.show()
    }

    private fun onAdd(entity: ColorEntity) {
        // Default presets are never opened in the settings dialog.
        if (ColorModel.isDefault(entity.colorId)) {
            return
        }
        // The order is: show the settings dialog, attach its dismiss handler, then hide this
        // dialog. When the settings dialog closes, show() brings this dialog back with a reloaded
        // list. If ColorModel.isOpenColor() is false at that point, the listener is told to remove
        // the entity.
        settingDialog = LiveColorSettingDialog(mAct, entity, listener)
        settingDialog?.show()
        settingDialog?.setDialogDismissListener {
            show()
            if (!ColorModel.isOpenColor()) {
                listener?.onDelete(entity)
            }
        }
        dismiss()

    }

    /**
     * super.show() creates the dialog on its first call, which runs onCreate, so mAdapter is ready
     * when update() reads it.
     */
    override fun show() {
        super.show()
        update()
    }

    private fun update() {
        val data = ColorModel.getAll()
        mAdapter.updateData(data)

        // The empty page is visible only when ColorModel returns no presets.
        bind.llEmpty.llEmptyPage.visibility =
            if (data.isEmpty()) View.VISIBLE else View.INVISIBLE
    }


    fun refreshSelection() {
        // This updates the flags on data already loaded without reloading it; notifyAllItem then
        // redraws every row.
        mAdapter.data.forEach {
            // A row is marked selected only when its colorId equals the current
            // ColorModel.getColorId().
            it.isSelect = ColorModel.getColorId() == it.colorId
        }
        mAdapter.notifyAllItem()
    }


    fun onDestroy() {
        // The dialog is dismissed first, then unregistered from EventBus, and the listener is
        // cleared last so no callbacks follow.
        dismiss()
        EventBus.getDefault().unregister(this)
        listener = null
    }

    /**
     * eventbus - 调色数据变化时同步弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveColorDialogChangeDataEvent(event: LiveColorDialogChangeDataEvent) {
        update()
        // After the reload, this checks whether the active colorId is still in the list. If it is
        // missing, the listener gets onDelete with a blank entity. The remote sync runs in either
        // case.
        var isFind = false
        for (it in mAdapter.data) {
            if (it.colorId == ColorModel.getColorId()) {
                isFind = true
                break
            }
        }
        if (!isFind) {
            listener?.onDelete(ColorEntity())
        }
        RemoteControlHelper.syncAllColors()
    }

    interface ILiveColorDialogListener {
        fun onAddData(entity: ColorEntity)
        fun onDelete(entity: ColorEntity)
        fun onUpdateData(entity: ColorEntity)
    }
}
