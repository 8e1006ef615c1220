/*
 * Shows the user's widget groups from the local database as a two-column grid, with a fixed "add"
 * cell at the front. On every resume, and on each LiveStickerDialogAddDataEvent, loadData reads
 * the groups from MaterialModel, puts an empty LayerEntity at index 0 as the add cell and replaces
 * the adapter data. The add cell opens a type dialog that leads to group creation or local upload.
 * Every other cell queries its child layers to draw up to four thumbnails, a count and a source
 * label, and offers share, rename and detail actions. The binding and adapter are set in
 * onCreateView and onViewCreated, which the lifecycle runs before onResume calls loadData.
 */
package com.elbetra.assistants.ui.material.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean
import com.elbetra.assistants.model.event.LiveStickerDialogAddDataEvent
import com.elbetra.assistants.model.sq.DbEntityDataModel
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.live.model.ChoiceFileModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.choice.ChoiceWidgetActivity
import com.elbetra.assistants.ui.material.mine.share.ShareChoiceGjActivity
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.FragmentMyGjBinding
import com.dramerix.elbetra.assistant.databinding.ItemMyRecordGroupItemBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc 我的挂件
 */
class MyGjFragment(var isTx: Boolean = false) : BaseFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var bind: FragmentMyGjBinding
    /**
     * Built in onViewCreated; loadData and onEditItemName both depend on it already existing.
     */
    private lateinit var mAdapter: ViewBindingAdapter<LayerEntity, ItemMyRecordGroupItemBinding>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentMyGjBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and released in onDestroyView, so events only arrive while the view and
        // adapter exist.
        registerEventBus(this)
        // Two columns with a 14dp gap, converted to pixels for the decoration.
        bind.recyclerView.addItemDecoration(GridItemMiddleDecoration(2, SizeUtils.dp2px(14f)))
        mAdapter = object : ViewBindingAdapter<LayerEntity, ItemMyRecordGroupItemBinding>() {
            override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemMyRecordGroupItemBinding {
                return ItemMyRecordGroupItemBinding.inflate(inflater, parent, false)
            }

            @SuppressLint("SetTextI18n")
            override fun onBindHolder(holder: ViewBindingHolder<ItemMyRecordGroupItemBinding>, position: Int, item: LayerEntity) {
                // Used to blank thumbnail slots that have no widget, because a recycled holder
                // would otherwise keep images from the item it last showed.
                val transparentIcon = R.mipmap.transparent // 透明图
                // Position 0 always holds the empty LayerEntity inserted by loadData, so it is
                // drawn as the add cell and its fields are never read.
                if (position == 0) {
                    holder.bind.addBg.visibility = View.VISIBLE
                    holder.bind.addBg.setImageResource(R.mipmap.add_gj)
                    // INVISIBLE rather than GONE keeps the hidden views' layout space, so the add
                    // cell keeps the same size as the group cells.
                    holder.bind.rlShowAll.visibility = View.INVISIBLE
                    holder.itemView.setOnClickListener {
                        showChoiceTypeDialog()
                    }
                } else {
                    // Every view the add branch changed is set again here, because one holder can
                    // be reused for both the add cell and a group cell.
                    holder.bind.addBg.visibility = View.INVISIBLE
                    holder.bind.rlShowAll.visibility = View.VISIBLE
                    // The label is the adapter position, so the first group shows 1 because the
                    // add cell takes position 0.
                    holder.bind.tvItemNumber.text = position.toString()
                    // The child layers are queried again on each bind, on the calling thread.
                    val widgets = SQLiteModel.getInstance().getLayerByParentId(item.getLayerId())
                    // The count covers all children, not only the four shown; for example, 7
                    // children display "7张".
                    holder.bind.bgNum.text = widgets.size.toString() + "张"
                    holder.bind.remarkName.text = item.name
                    val defPlaceholder = R.mipmap.default_placeholder
                    if (widgets.size > 0) {
                        // The first children fill the icons in order and the remaining slots are
                        // blanked. Any size of four or more takes the else branch, which shows
                        // only widgets 0 to 3.
                        when (widgets.size) {
                            1 -> {
                                GlideUtils.load(holder.bind.ivIcon1, widgets[0].realPath, defPlaceholder, LiveModel.dp80, LiveModel.dp80)
                                GlideUtils.load(holder.bind.ivIcon2, transparentIcon)
                                GlideUtils.load(holder.bind.ivIcon3, transparentIcon)
                                GlideUtils.load(holder.bind.ivIcon4, transparentIcon)
                            }

                            2 -> {
                                GlideUtils.load(holder.bind.ivIcon1, widgets[0].realPath, defPlaceholder, LiveModel.dp80, LiveModel.dp80)
                                GlideUtils.load(holder.bind.ivIcon2, widgets[1].realPath, defPlaceholder, LiveModel.dp80, LiveModel.dp80)
                                GlideUtils.load(holder.bind.ivIcon3, transparentIcon)
                                GlideUtils.load(holder.bind.ivIcon4, transparentIcon)
                            }

                            3 -> {
                                GlideUtils.load(holder.bind.ivIcon1, widgets[0].realPath, defPlaceholder, LiveModel.dp80, LiveModel.dp80)
                                GlideUtils.load(holder.bind.ivIcon2, widgets[1].realPath, defPlaceholder, LiveModel.dp80, LiveModel.dp80)
                                GlideUtils.load(holder.bind.ivIcon3, widgets[2].realPath, defPlaceholder, LiveModel.dp80, LiveModel.dp80)
                                GlideUtils.load(holder.bind.ivIcon4, transparentIcon)
                            }

                            else -> {
                                GlideUtils.load(holder.bind.ivIcon1, widgets[0].realPath, defPlaceholder, LiveModel.dp80, LiveModel.dp80)
                                GlideUtils.load(holder.bind.ivIcon2, widgets[1].realPath, defPlaceholder, LiveModel.dp80, LiveModel.dp80)
                                GlideUtils.load(holder.bind.ivIcon3, widgets[2].realPath, defPlaceholder, LiveModel.dp80, LiveModel.dp80)
                                GlideUtils.load(holder.bind.ivIcon4, widgets[3].realPath, defPlaceholder, LiveModel.dp80, LiveModel.dp80)
                            }
                        }
                        // The flags combine all children: any non-original child sets isCustom,
                        // and original children set isNet or isLocalZip from their own flags.
                        // Several flags can be true together before they are passed to
                        // getDbResTypeName2.
                        var isLocalZip = false
                        var isNet = false
                        var isCustom = false
                        for (b in widgets) {
                            if (b.isOriginal) {
                                if (b.isNet) {
                                    isNet = true
                                }
                                if (b.isLocalZip) {
                                    isLocalZip = true
                                }
                            } else {
                                isCustom = true
                            }
                        }
                        val childTitleName = DbEntityDataModel.getDbResTypeName2(isLocalZip, isCustom, isNet, false)
                        holder.bind.tvModuleType.text = childTitleName
                        // Sharing is offered only for groups with at least one child, and it
                        // passes the group's layerId.
                        holder.bind.ivItemShare.visibility = View.VISIBLE
                        holder.bind.ivItemShare.setOnClickListener {
                            ShareChoiceGjActivity.start(mAct, item.layerId)
                        }
                    } else {
                        GlideUtils.load(holder.bind.ivIcon1, transparentIcon)
                        GlideUtils.load(holder.bind.ivIcon2, transparentIcon)
                        GlideUtils.load(holder.bind.ivIcon3, transparentIcon)
                        GlideUtils.load(holder.bind.ivIcon4, transparentIcon)
                        // For an empty group, the share icon is hidden and its listener is
                        // cleared, so a recycled holder cannot still share a group it showed
                        // earlier.
                        holder.bind.ivItemShare.visibility = View.GONE
                        holder.bind.ivItemShare.setOnClickListener(null)
                    }
                    // Tapping the name renames the group, while tapping anywhere else on the cell
                    // opens its details.
                    holder.bind.remarkName.setOnClickListener { //修改分组名称
                        onEditItemName(item, position)
                    }
                    holder.itemView.setOnClickListener {
                        GjDetailsActivity.start(mAct, item.layerId)
                    }
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
    }

    /**
     * The dialog returns an Int. Values 0 and 2 both create a group, and only 0 passes isNet =
     * true. Any other value opens the local file chooser with request code 260.
     */
    private fun showChoiceTypeDialog() {
        LiveChoiceTypeDialog(
            mAct, LiveChoiceTypeDialogBean.createGj(true)
        ).setDialogOkListener { o ->
            val intT = o as Int
            when (intT) {
                0, 2 -> {
                    onCreateGroup(intT == 0)
                }

                else -> {
                    //本地上传
                    ChoiceFileModel.open(mAct, 260)
                }
            }
        }.show()
    }

    /**
     * 创建自定义分组
     */
    private fun onCreateGroup(isNet: Boolean) {
        // The entered name goes to ChoiceWidgetActivity along with the isNet flag; this dialog
        // itself stores nothing.
        CommEditDialog(mAct, "添加挂件分组", "挂件组").setDialogOkListener { o ->
            ChoiceWidgetActivity.start(mAct, "Lmzs-Picture", "", o.toString(), isNet)
        }.show()
    }

    /**
     * 修改自定义分组名称
     */
    private fun onEditItemName(item: LayerEntity, position: Int) {
        CommEditDialog(mAct, "修改挂件分组名称", "", item.name).setDialogOkListener { o ->
            item.name = o.toString()
            SQLiteModel.getInstance().add(item)
            mAdapter.notifyItemChanged(position)
        }.show()
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, so groups created or changed in other activities
        // appear when the user returns.
        loadData()
    }

    private fun loadData() {
        val list = MaterialModel.loadWidgetLocalClassify()
        // This empty entity is the add-cell placeholder, and it shifts every real group up by one
        // position.
        list.add(0, LayerEntity())
        mAdapter.updateData(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registerEventBus call in onViewCreated.
        unRegisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveStickerDialogAddDataEvent(event: LiveStickerDialogAddDataEvent) {
        // Reuses onResume to reload the list; the event's contents are not read.
        onResume()
    }

}
