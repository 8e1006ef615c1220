/*
 * Shows a bottom dialog that lists the stored LayerEntity items for one parent id, with delete
 * confirmation and an empty-state label. In onCreate it inflates the layout, builds the adapter
 * through the overridable createAdapter, then loads the cached layers for getDataParentId(). The
 * list goes through update, which sets each item's isSelect from LiveCacheLayerModel by key.
 * Subclasses supply the row binding, the add flow and the parent id, and the listener hears about
 * deletions until onDestroy clears it.
 */
package com.elbetra.assistants.ui.shoot.shoot2.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel
import com.elbetra.assistants.ui.shoot.shoot2.ShootModel
import com.dramerix.elbetra.assistant.databinding.AdapterShootLiveTxItemBinding
import com.dramerix.elbetra.assistant.databinding.DialogShootLiveTxBinding

@SuppressLint("NotifyDataSetChanged")
open class ShootLiveMaterialBaseDialog : LiveBaseDialog {
    constructor(context: Context, listener: IShootLiveGjDialogListener? = null) : super(context) {
        this.listener = listener
    }

    lateinit var bind: DialogShootLiveTxBinding

    var listener: IShootLiveGjDialogListener? = null

    var mAdapter: ViewBindingAdapter<LayerEntity, AdapterShootLiveTxItemBinding>? = null

    /**
     * Pixel sizes are computed once per dialog instance and used by subclasses when loading item
     * images.
     */
    val dp126 = SizeUtils.dp2px(126f)
    val dp75 = SizeUtils.dp2px(75f)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogShootLiveTxBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)

        bind.llAdd.setOnClickListener {
            showChoiceDialog()
        }


        bind.tvDialogTitle.text = "挂件素材"
        bind.tvDialogConfirm.text = "上传挂件"
        // createAdapter is open, so a subclass override runs here, before any subclass code that
        // follows its super.onCreate call.
        @Suppress("LeakingThis")
        mAdapter = createAdapter()
        bind.recyclerView.adapter = mAdapter


        // The adapter is attached before this runs, so update can fill it; the overridden parent
        // id decides which stored set is shown.
        val catchLayers = ShootModel.getCatchLayers(getDataParentId())
        update(catchLayers)


    }

    /**
     * Does nothing by default, so the add button has no effect unless a subclass overrides this.
     */
    open fun showChoiceDialog() {}

    /**
     * The default rows bind nothing from the item, so they show only the inflated layout.
     */
    open fun createAdapter(): ViewBindingAdapter<LayerEntity, AdapterShootLiveTxItemBinding> {
        return object : ViewBindingAdapter<LayerEntity, AdapterShootLiveTxItemBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterShootLiveTxItemBinding {
                return AdapterShootLiveTxItemBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterShootLiveTxItemBinding>,
                position: Int,
                item: LayerEntity
            ) {

            }
        }
    }

    /**
     * Nothing happens unless the user confirms; position is the index captured when the row was
     * bound, and isTx only changes the prompt text.
     */
    fun onDeleteItem(position: Int, item: LayerEntity?, isTx: Boolean = false) {
        CommDialog(mAct, "温馨提示", if (isTx) "确认删除当前特效" else "确认删除当前挂件")
            .setDialogOkListener {
                // The row is removed from the list first, then the listener is told, then the
                // entity is deleted from the database, and the empty label is refreshed last.
                mAdapter?.remove(position)

                listener?.onDelete(item)

                SQLiteModel.getInstance().delete(item)
                checkEmpty()
            }.show()
    }

    /**
     * Tag passed to the material chooser by subclasses; ShootLiveSvgDialog overrides it.
     */
    open fun getChoiceTag() = "Lmzs-Picture"

    open fun getDataParentId() = "shoot_gj_parent_id"

    /**
     * The isSelect flags are set on the passed entities themselves before the list is handed to
     * the adapter.
     */
    open fun update(list: List<LayerEntity>) {
        for (bean in list) {
            bean.isSelect = LiveCacheLayerModel.check(bean.key)
        }
        mAdapter?.updateData(list)

        checkEmpty()
    }

    fun checkEmpty() {
        // If mAdapter is null the comparison is false, so the empty label stays hidden; INVISIBLE
        // keeps its layout space.
        bind.tvEmpty.visibility = if (mAdapter?.isEmpty() == true) View.VISIBLE else View.INVISIBLE
    }

    /**
     * This is a plain open method rather than a lifecycle callback, so callers must invoke it;
     * clearing the listener stops later delete callbacks from reaching it.
     */
    open fun onDestroy() {
        dismiss()
        listener = null
    }

    /**
     * onAdd and onUpdateLayerParams are called by the effect list and its settings dialog.
     */
    interface IShootLiveGjDialogListener {
        fun onDelete(item: LayerEntity?)

        fun onAdd(item: LayerEntity?)

        fun onUpdateLayerParams(item: LayerEntity)
    }
}
