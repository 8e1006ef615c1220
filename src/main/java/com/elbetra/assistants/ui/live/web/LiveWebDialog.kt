/*
 * Shows a bottom dialog that lists the stored layers of type 12 as selectable cards. The user's
 * choices go to an ILiveStickerDialogListener, and the dialog does not change the selection
 * itself. Each card's selected flag comes from LiveCacheLayerModel.check on its key. update
 * recomputes it after reloading from SQLiteModel, and refreshSelection recomputes it on the
 * adapter's current list. The dialog registers with EventBus in onCreate, and onDestroy
 * unregisters it and drops the listener, so the owner must call onDestroy.
 */
package com.elbetra.assistants.ui.live.web

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.event.LiveZjDialogAddDataEvent
import com.elbetra.assistants.model.event.UpdateLiveGjDialogEvent
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.model.ChoiceFileModel
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.material.mine.edit.EditZjActivity
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveDialogMaterial1Binding
import com.dramerix.elbetra.assistant.databinding.DialogLiveClockBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveWebDialog(context: Context, var listener: ILiveStickerDialogListener?) :
    LiveBaseDialog(context) {
    /**
     * Set in onCreate, and every method that uses it assumes onCreate has already run.
     */
    private lateinit var bind: DialogLiveClockBinding
    private lateinit var mAdapter: ViewBindingAdapter<LayerEntity, AdapterItemLiveDialogMaterial1Binding>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveClockBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        initListener()
        initRecyclerView()
    }

    /**
     * Each card loads its image from item.path at the LiveModel.dp80 by dp142 size, and the flag
     * icon shows whether the item is currently selected.
     */
    private fun initRecyclerView() {
        mAdapter = object :
            ViewBindingAdapter<LayerEntity, AdapterItemLiveDialogMaterial1Binding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater, parent: ViewGroup, viewType: Int
            ): AdapterItemLiveDialogMaterial1Binding {
                return AdapterItemLiveDialogMaterial1Binding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemLiveDialogMaterial1Binding>,
                position: Int,
                item: LayerEntity
            ) {
                holder.bind.ivItemImage.setScaleType(ImageView.ScaleType.FIT_CENTER)
                GlideUtils.load1(
                    holder.bind.ivItemImage,
                    item.path,
                    R.mipmap.default_placeholder,
                    R.mipmap.default_placeholder_err,
                    LiveModel.dp80,
                    LiveModel.dp142
                )
                holder.bind.ivItemFlag.setVisibility(if (item.isSelect) View.VISIBLE else View.GONE)
                holder.bind.tvItemName.setText(item.name)
                holder.bind.ivItemSetting.setVisibility(View.GONE)
                holder.bind.ivItemVip.setVisibility(View.GONE)
                holder.bind.tvItemNumber.setVisibility(View.GONE)
                holder.bind.ivItemSetting.setVisibility(View.VISIBLE)
                // A selected item goes to onDelete, and an unselected one goes to onAddStickerData
                // once it passes the limit check. This handler never sets isSelect itself; update
                // or refreshSelection recompute it.
                holder.itemView.setOnClickListener {
                    if (item.isSelect) {
                        listener?.onDelete(item)
                    } else {
                        // The web page limit only restricts adding, not removing
                        if (LiveCacheLayerModel.isWebMax()) {
                            LiveModel.showToast("最多添加2个网页")
                            return@setOnClickListener
                        }
                        listener?.onAddStickerData(item)
                    }
                }
                holder.bind.ivItemSetting.setOnClickListener {
                    onSettingClick(item)
                }
            }
        }
        bind.recyclerView.setAdapter(mAdapter)
    }

    /**
     * After the edit dialog confirms, the list is reloaded from the database and the edited item
     * is passed to onAddStickerData again only if it is already selected, so the web page limit
     * is not exceeded on this path. mAct!! throws if there is no activity.
     */
    private fun onSettingClick(item: LayerEntity) {
        LiveEditWebDialog(mAct!!, item).setDialogOkListener {
            this@LiveWebDialog.update()
            if (LiveCacheLayerModel.check(item.key)) {
                listener?.onAddStickerData(item)
            }
        }.show()
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        // Paired with the unregister in onDestroy, and until then the subscriber methods below
        // receive events on the main thread.
        EventBus.getDefault().register(this)
        bind.ivDialogHelper.setOnClickListener { v: View? ->
            WebViewActivity.start(
                mAct,
                UrlConfig.URL_HELP
            )
        }
        // Dismisses first, then opens the file chooser with any MIME type.
        bind.llDialogAdd.setOnClickListener { v ->
            dismiss()
            onAddWeb()
        }
        // Opens the management screen with the same type value 12 that update queries.
        bind.llDialogManager.setOnClickListener { v: View? ->
            dismiss()
            EditZjActivity.start(mAct, 12)
        }
        val name = "网页"
        bind.tvTab1.setText(name)
        bind.tvDialogAdd.setText("新增$name")
        bind.tvDialogManager.setText("管理" + name)
    }

    private fun onAddWeb() {
        ChoiceFileModel.open(
            mAct,
            "*/*",
            252
        )
    }

    /**
     * On the first display, super.show() runs onCreate, so bind and mAdapter exist before update
     * runs. Reversing the order would hit uninitialized lateinit properties.
     */
    override fun show() {
        super.show()
        update()
    }

    /**
     * Each call rereads every type-12 row and marks a row selected when its key is cached. For
     * example, three rows with one cached key show one flag, and zero rows reveal the empty page.
     */
    private fun update() {
        val data: MutableList<LayerEntity> = SQLiteModel.getInstance()
            .getLayerByType(12)
        for (item in data) {
            item.isSelect = LiveCacheLayerModel.check(item.key)
        }
        mAdapter.updateData(data)
        bind.llEmpty.llEmptyPage.setVisibility(
            if (data.isNullOrEmpty())
                View.VISIBLE else View.INVISIBLE
        )
    }

    /**
     * Keeps the current list and only recomputes isSelect before redrawing every item, so update
     * must have set the adapter data first.
     */
    private fun refreshSelection() {
        for (item in mAdapter.data!!) {
            item.isSelect = LiveCacheLayerModel.check(item.key)
        }
        mAdapter.notifyAllItem()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLiveGjDialogEventEvent(event: UpdateLiveGjDialogEvent) {
        refreshSelection()
    }

    /**
     * Add events of other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveZjDialogAddDataEvent(event: LiveZjDialogAddDataEvent) {
        if (event.type == 12) {
            update()
        }
    }

    /**
     * This is not a lifecycle callback of the dialog. After it clears listener, card clicks do
     * nothing through the safe calls.
     */
    fun onDestroy() {
        dismiss()
        EventBus.getDefault().unregister(this)
        listener = null
    }

    /**
     * Implemented by the owner, and this dialog never calls onClear.
     */
    interface ILiveStickerDialogListener {
        fun onAddStickerData(item: LayerEntity)

        fun onDelete(item: LayerEntity)

        fun onClear()
    }
}
