/*
 * Bottom-sheet dialog that lists the stored layers for one material category, chosen by `type`,
 * and lets the user pick, unpick, rename, add or manage them. Each time it is shown, the list is
 * reloaded from SQLiteModel by a category parent id. The row whose key matches the cached layer
 * for this type is marked selected. Row taps go to the listener as add or delete calls, and
 * EventBus events either re-mark selection on the rows already loaded or reload the list. onCreate
 * registers with EventBus, and onDestroy dismisses the dialog, unregisters it and drops the
 * listener.
 */
package com.elbetra.assistants.ui.live.zj

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView

import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean
import com.elbetra.assistants.model.event.LiveZjDialogAddDataEvent
import com.elbetra.assistants.model.event.UpdateLiveGjDialogEvent
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.live.gj.LiveZjSettingDialog
import com.elbetra.assistants.ui.live.model.ChoiceFileModel
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.material.choice.ChoiceZjActivity
import com.elbetra.assistants.ui.material.mine.MyLiveMaterialActivity
import com.elbetra.assistants.ui.material.mine.share.ShareChoiceSvgActivity
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveDialogMaterial1Binding
import com.dramerix.elbetra.assistant.databinding.DialogLiveClockBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * `type` selects the category: 8, 9 and 10 each get their own parent id and title text, and any
 * other value falls through to the `else` branches of each `when`.
 */
class LiveCommZjDialog(
    context: Context,
    var type: Int = 0,
    var listener: ILiveStickerDialogListener?,
) : LiveBaseDialog(context) {

    /**
     * Assigned in onCreate, so anything that reads it before the dialog is first shown throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bind: DialogLiveClockBinding
    private lateinit var mAdapter: ViewBindingAdapter<LayerEntity, AdapterItemLiveDialogMaterial1Binding>

    /**
     * A row tap calls onAddStickerData for an unselected row and onDelete for a selected one.
     */
    interface ILiveStickerDialogListener {
        fun onAddStickerData(item: LayerEntity)
        fun onDelete(item: LayerEntity)
        fun onClear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveClockBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)

        // initListener must run first because it sets `name`, which the rename dialog title reads.
        initListener()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mAdapter =
            object : ViewBindingAdapter<LayerEntity, AdapterItemLiveDialogMaterial1Binding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int,
                ): AdapterItemLiveDialogMaterial1Binding {
                    return AdapterItemLiveDialogMaterial1Binding.inflate(inflater, parent, false)
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemLiveDialogMaterial1Binding>,
                    position: Int,
                    item: LayerEntity,
                ) {

                    holder.bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER

                    // The SVGA branch passes R.mipmap.default_svga in both drawable slots, while
                    // other items get two separate drawables; both branches request the same dp80
                    // by dp142 size.
                    if (item.isZjSVGA()) {
                        GlideUtils.load1(
                            holder.bind.ivItemImage,
                            item.path,
                            R.mipmap.default_svga,
                            R.mipmap.default_svga,
                            LiveModel.dp80,
                            LiveModel.dp142,
                        )

                    } else {
                        GlideUtils.load1(
                            holder.bind.ivItemImage,
                            item.path,
                            R.mipmap.default_placeholder,
                            R.mipmap.default_placeholder_err,
                            LiveModel.dp80,
                            LiveModel.dp142,
                        )
                    }
                    // isSelect is set by update or refreshSelection before binding, so the flag
                    // reflects the cached layer at that moment.
                    holder.bind.ivItemFlag.visibility = if(item.isSelect) VISIBLE else GONE
                    holder.bind.tvItemName.text = item.name

                    holder.bind.ivItemVip.visibility = GONE
                    holder.bind.tvItemNumber.visibility = GONE
                    holder.bind.ivItemSetting.visibility = INVISIBLE

                    // The tap does not change isSelect itself; the flag only changes when an
                    // UpdateLiveGjDialogEvent arrives and refreshSelection runs.
                    holder.itemView.setOnClickListener {
                        if (item.isSelect) {
                            listener?.onDelete(item)
                        } else {
                            listener?.onAddStickerData(item)
                        }
                    }
                    // Tapping the name opens the rename dialog, and the row's add or delete tap is
                    // not triggered.
                    holder.bind.tvItemName.setOnClickListener {
                        onEditItemName(item, position)
                    }
                }
            }
        bind.recyclerView.adapter = mAdapter

    }

    /**
     * On OK, the new text is written into the item, the item is persisted through SQLiteModel add,
     * and only the row at `position` is rebound.
     */
    private fun onEditItemName(item: LayerEntity, position: Int) {
        CommEditDialog(mAct, "修改${name}名称", item.name).apply {
            setDialogOkListener {
                item.name = it.toString()
                SQLiteModel.getInstance().add(item)
                mAdapter.notifyItemChanged(position)
            }
        }.show()
    }


    @SuppressLint("SetTextI18n")
    private fun initListener() {

        EventBus.getDefault().register(this)

        bind.ivDialogHelper.setOnClickListener {

            // Types 9 and 10 have their own help pages; every other type, including 8, opens
            // URL_HELPER_SVGA.
            val url = when(type){
                9 -> UrlConfig.URL_HELPER_PRE
                10 -> UrlConfig.URL_HELPER_CLOCK
                else -> UrlConfig.URL_HELPER_SVGA
            }
            WebViewActivity.start(mAct, url)
        }
        bind.llDialogAdd.setOnClickListener {
            onAdd()
        }
        // INVISIBLE rather than GONE keeps the space of the setting and share buttons in the
        // layout for non-8 types.
        bind.ivDialogSetting.visibility = if (type == 8) VISIBLE else INVISIBLE

        bind.ivDialogShare.visibility = if (type == 8) VISIBLE else INVISIBLE

        bind.ivDialogSetting.setOnClickListener {
            LiveZjSettingDialog(mAct).show()
        }
        bind.ivDialogShare.setOnClickListener {
            ShareChoiceSvgActivity.start(mAct)
        }

        bind.llDialogManager.setOnClickListener {
            // 跳转 管理列表
            val pos = if (type == 10) 4 else 5
            MyLiveMaterialActivity.start(mAct, pos)
        }

        // The chosen text feeds the tab title, the add and manage labels, and the rename dialog
        // title.
        name = when (type) {
            8 -> "特效"
            9 -> "分镜"
            10 -> "时钟"
            else -> ""
        }


        bind.tvTab1.text = name
        bind.tvDialogAdd.text = "新增$name"
        bind.tvDialogManager.text = "管理$name"

        if (type == 8) {
            bind.ivDialogShare.visibility = VISIBLE

        }

    }

    private var name = ""

    private fun onAdd() {

        if (type == 8) {
            LiveChoiceTypeDialog(
                mAct,
                LiveChoiceTypeDialogBean.createSvg(false),
            ).apply {
                setDialogOkListener {
                    when (it as Int) {
                        0 -> {
                            ChoiceZjActivity.start(this@LiveCommZjDialog.mAct, this@LiveCommZjDialog.type)
                        }

                        2 -> {
                            ChoiceFileModel.open(this@LiveCommZjDialog.mAct, "*/*", 251)
                        }

                        else -> {
                            ChoiceFileModel.open(this@LiveCommZjDialog.mAct, 258)
                        }
                    }
                }
            }.show()

        } else {
            ChoiceZjActivity.start(mAct, type)
        }
    }

    /**
     * super.show() runs onCreate on the first show, so bind and mAdapter exist before update reads
     * them; each later show reloads the data again.
     */
    override fun show() {
        super.show()
        update()
    }

    /**
     * For example, if the cached layer has key k2 and the rows have keys k1, k2 and k3, only k2 is
     * marked selected. With no cached layer for this type, every row is unselected.
     */
    private fun update() {
        val layer = LiveCacheLayerModel.getLayerByType(type)
        val parentId = when (type) {
            8 -> "svg_default_cate"
            9 -> "ctp_default_cate"
            10 -> "clock_default_cate"
            else -> ""
        }
        val data = SQLiteModel.getInstance().getLayerByParentId(parentId)
        for (e in data) {
            if(layer != null){
                e.isSelect = layer.key == e.key
            } else e.isSelect = false
        }
        mAdapter.updateData(data)

        // The empty page is shown only when the query returned no rows.
        bind.llEmpty.llEmptyPage.visibility = if (data.isNotEmpty()) INVISIBLE else VISIBLE
    }

    /**
     * Does the same marking as update, but on the rows already in the adapter and without a
     * database read, then rebinds every item.
     */
    private fun refreshSelection() {
        val layer = LiveCacheLayerModel.getLayerByType(type)
        for (e in mAdapter.data) {
            if(layer != null){
                e.isSelect = layer.key == e.key
            } else e.isSelect = false
        }
        mAdapter.notifyAllItem()
    }


    /**
     * Delivered on the main thread, so touching the adapter here stays on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLiveGjDialogEventEvent(event: UpdateLiveGjDialogEvent) {
        refreshSelection()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveZjDialogAddDataEvent(event: LiveZjDialogAddDataEvent) {
        // The list is reloaded only when the event's type matches this dialog's type.
        if (event.type == type) {
            update()
        }
        // This sync call runs for every event, whatever its type. It passes 20 for type 10 and 22
        // for any other type, together with `type` itself.
        RemoteControlHelper.syncOtherZjData(when(type){
            8 -> 22
            10 -> 20
            else -> 22
        }, type
        )
    }

    /**
     * Unregistering here pairs with the register call in initListener; clearing the listener stops
     * later row taps from reaching it.
     */
    fun onDestroy() {
        dismiss()
        EventBus.getDefault().unregister(this)
        listener = null
    }

}
