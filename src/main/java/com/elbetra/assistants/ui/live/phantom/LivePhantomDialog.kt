/*
 * Bottom dialog for phantoms during a live session. It lists PhantomModel entries and marks the
 * one whose phantomId matches PhantomModel.getPhantomParentId(); that marking happens in
 * refreshSelection. A row tap asks ILiveStickerDialogListener to add or remove the phantom.
 * Creating or editing a phantom goes through onAdd, which opens LivePhantomSettingDialog and
 * closes this dialog. onCreate registers the dialog on EventBus, so onDestroy must be called to
 * unregister it. Each show() and each LivePhantomDialogAddDataEvent reloads the list.
 */
package com.elbetra.assistants.ui.live.phantom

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
import com.elbetra.assistants.model.sq.enity.PhantomEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.live.model.ChoiceFileModel
import com.elbetra.assistants.ui.material.mine.edit.EditPhantomActivity
import com.elbetra.assistants.ui.material.mine.share.ShareChoicePhantomActivity
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveDialogMaterial1Binding
import com.dramerix.elbetra.assistant.databinding.DialogLiveClockBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LivePhantomDialog(
    context: Context,
    var listener: ILiveStickerDialogListener?
) : LiveBaseDialog(context) {

    private lateinit var bind: DialogLiveClockBinding

    /**
     * Holds the most recent settings dialog so showSettingDialog can show it again. It stays null
     * until onAdd has run.
     */
    private var settingDialog: LivePhantomSettingDialog? = null

    private lateinit var mAdapter: ViewBindingAdapter<PhantomEntity, AdapterItemLiveDialogMaterial1Binding>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveClockBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        initListener()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mAdapter = object : ViewBindingAdapter<PhantomEntity, AdapterItemLiveDialogMaterial1Binding>() {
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
                item: PhantomEntity
            ) {
                holder.bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
                GlideUtils.load(holder.bind.ivItemImage, PhantomModel.getPhantomRes(position),
                    R.mipmap.phantom_default)
                // isSelect is set only by refreshSelection, from PhantomModel.getPhantomParentId(). Tapping
                // a row does not change it.
                holder.bind.ivItemFlag.visibility = if(item.isSelect) View.VISIBLE else View.GONE
                holder.bind.tvItemName.text = item.name
                holder.bind.ivItemVip.visibility = View.GONE
                holder.bind.tvItemNumber.visibility = View.GONE
                // Positions 0–11 keep the settings icon's space but hide it. Position 12 and later
                // show it.
                holder.bind.ivItemSetting.visibility = if(position <= 11) View.INVISIBLE else View.VISIBLE

                holder.itemView.setOnClickListener { onItemClick(item) }
                holder.bind.ivItemSetting.setOnClickListener {
                    onSettingClick(item)
                }
                holder.bind.tvItemName.setOnClickListener {
                    // The name view has its own listener, so tapping the name renames the phantom
                    // instead of triggering the row tap.
                    onEditItemName(item, position)
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
    }

    private fun onEditItemName(item: PhantomEntity, position: Int) {
        // The entity is renamed in place and saved through SQLiteModel. Only that row is redrawn.
        CommEditDialog(mAct, "修改幻影名称", item.name).setDialogOkListener {
            item.name = it.toString()
            SQLiteModel.getInstance().add(item)
            mAdapter.notifyItemChanged(position)
        }.show()
    }

    /**
     * The row acts as a toggle decided by the current marker: a marked phantom is sent to
     * onDelete, and an unmarked one to onAddStickerData.
     */
    private fun onItemClick(item: PhantomEntity) {
        if(item.isSelect) {
            listener?.onDelete(item)
        } else {
            listener?.onAddStickerData(item)
        }
    }

    private fun onSettingClick(item: PhantomEntity) {
        onAdd(item)
    }

    private fun showChoiceTypeDialog() {
        LiveChoiceTypeDialog(
            mAct,
            LiveChoiceTypeDialogBean.createPhantom(false)).setDialogOkListener {
            // A result of 0 closes this dialog and opens settings for a new blank PhantomEntity.
            // Any other value opens ChoiceFileModel with 255.
            val intT = it as Int
            if(intT == 0) {
                dismiss()
                onAdd(PhantomEntity())
            } else {
                ChoiceFileModel.open(mAct, 255)
            }
        }.show()
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        // The subscription made here is removed only in onDestroy.
        EventBus.getDefault().register(this)
        bind.ivDialogHelper.setOnClickListener {
            WebViewActivity.start(mAct, UrlConfig.URL_HELPER_PHANTOM)
        }
        bind.llDialogAdd.setOnClickListener {
            showChoiceTypeDialog()
        }
        bind.llDialogManager.setOnClickListener {
            dismiss()
            EditPhantomActivity.start(mAct)
        }
        bind.ivDialogShare.setOnClickListener {
            ShareChoicePhantomActivity.start(mAct)
        }
        val type = "幻影"
        bind.tvTab1.text = type
        bind.tvDialogAdd.text = "新增${type}"
        bind.tvDialogManager.text = "管理${type}"
    }

    private fun onAdd(entity: PhantomEntity) {
        // The small settings view is hidden while the full settings dialog is open. OK shows it
        // again, and cancel reloads this list. Both listeners are attached before show, and this
        // dialog then closes.
        listener?.onHideLivePhantomSettingSmall()
        settingDialog = LivePhantomSettingDialog(mAct, entity, listener)
        settingDialog?.setDialogCancelListener {
            update()
        }
        settingDialog?.setDialogOkListener {
            listener?.onShowLivePhantomSettingSmall()
        }
        settingDialog?.show()
        dismiss()
    }

    override fun show() {
        // super.show() must come first. On the first show it runs onCreate, which initialises
        // mAdapter, which update() needs.
        super.show()
        update()
    }

    private fun update() {
        // update does not call refreshSelection, so the marker depends on the isSelect values
        // returned by getAll until refreshSelection runs.
        val list = PhantomModel.getAll()
        mAdapter.updateData(list)
        bind.llEmpty.llEmptyPage.visibility = if(list.isEmpty()) View.VISIBLE else View.INVISIBLE
    }

    fun refreshSelection() {
        // Example: if the parent id is 5, only entities with phantomId 5 get the marker and all
        // others lose it. Every row is then redrawn.
        for (e in mAdapter.data) {
            e.isSelect = PhantomModel.getPhantomParentId() == e.phantomId
        }
        mAdapter.notifyAllItem()
    }

    fun onDestroy() {
        // The listener is set to null so later calls made through its safe calls do nothing.
        dismiss()
        EventBus.getDefault().unregister(this)
        listener = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLivePhantomDialogAddDataEvent(event: LivePhantomDialogAddDataEvent) {
        update()
        var isFind = false
        // If the active parent id is no longer in the reloaded list, onDelete receives a new empty
        // PhantomEntity rather than a listed one. The phantom sync then runs in both cases.
        for(b in mAdapter.data) {
            if(b.phantomId == PhantomModel.getPhantomParentId()) {
                isFind = true
                break
            }
        }
        if(!isFind) {
            listener?.onDelete(PhantomEntity())
        }
        RemoteControlHelper.syncAllPhantoms()
    }

    /**
     * This dialog calls four of these itself: onAddStickerData, onDelete and the hide and show
     * calls for the small settings view. The whole listener is also passed to
     * LivePhantomSettingDialog.
     */
    interface ILiveStickerDialogListener {

        fun onAddStickerData(phantom: PhantomEntity)

        fun onDelete(phantom: PhantomEntity)

        fun onUpdateData(phantom: PhantomEntity)

        fun onHideLivePhantomSettingSmall()

        fun onShowLivePhantomSettingSmall()

        fun onOpenPre(phantom: PhantomEntity)

        fun onClosePre(phantom: PhantomEntity)
    }

    fun showSettingDialog() {
        // Does nothing before any onAdd. After that it shows the last settings dialog that was
        // created.
        settingDialog?.show()
    }
}
