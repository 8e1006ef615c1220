/*
 * Shows a color list whose first entry is a synthetic "add" item, followed by
 * FWCTools.allColorList. A tap on that entry, or a tap on an item's settings icon, opens
 * FwcColorSettingDialog inside dialogLayout. The dialog callbacks serialize the edited ColorEntity
 * into a RemoteControlBean with source type 19 and send it with FWCTools.sendMsg under different
 * codes. Selection is recomputed from FWCTools.getCurBgColorEntityKey each time refresh runs.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.sq.enity.ColorEntity
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcColorSettingDialog
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcCommEditDialog
import com.elbetra.assistants.utils.glide.GlideUtils
import com.zenbetix.netty.chat.JsonUtils
import com.zenbetix.netty.chat.model.RemoteControlBean
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterFloatWindowRemoteMaterial1Binding
import com.dramerix.elbetra.assistant.databinding.FwcColorPageBinding

@SuppressLint("SetTextI18n")
open class FWCPageColorView(context: Context) : FWCPageBaseView(context) {

    //素材内容区域
    lateinit var bind: FwcColorPageBinding
    lateinit var inflater: LayoutInflater
    /**
     * Adapter data: index 0 is always the "add" entry, and stored colors start at index 1.
     */
    private val mList = mutableListOf<RemoteControlBean>()
    var mResAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowRemoteMaterial1Binding>? = null

    init {
        inflater = LayoutInflater.from(context)
        bind = FwcColorPageBinding.inflate(inflater, this, true)
        bind.tvTab1.isSelected = true
        loadResView()
    }

    private fun loadResView() {
        bind.flPage1.visibility = View.VISIBLE
        if (mResAdapter == null) {
            // Built only once; later data changes go through update or refresh, not through a new
            // adapter.
            mResAdapter = object : BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowRemoteMaterial1Binding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater, parent: ViewGroup?, viewType: Int
                ): AdapterFloatWindowRemoteMaterial1Binding {
                    return AdapterFloatWindowRemoteMaterial1Binding.inflate(inflater, parent, false)
                }

                @SuppressLint("SetTextI18n")
                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterFloatWindowRemoteMaterial1Binding>, position: Int, item: RemoteControlBean
                ) {
                    //加载素材
                    if (position == 0) {
                        // Position 0 is the "add" entry, so it gets a different placeholder image
                        // than the color items.
                        GlideUtils.load(holder.bind.ivItemImage, item.previewUrl, R.mipmap.fwc_item_add_phantom)
                    } else {
                        GlideUtils.load(holder.bind.ivItemImage, item.previewUrl, R.mipmap.default_color)
                    }
                    //显示选中标记
                    holder.bind.ivItemFlag.isVisible = item.isSelect
                    holder.bind.tvItemName.text = item.name
                    // Hides the settings icon for positions 0 and 1, so only colors from the
                    // second stored one onward can be opened through it.
                    holder.bind.ivItemSetting.isInvisible = position < 2
                    //启用/禁用
                    holder.itemView.setOnClickListener {
                        onItemClick(item, position)
                    }
                    holder.bind.ivItemSetting.setOnClickListener {
                        onAdd(item)
                    }
                }
            }
            bind.rvRes.adapter = mResAdapter
            //刷新数据
            update()
        }
    }

    /**
     * Parses the item's jsonInfo into a ColorEntity, falling back to a new entity when parsing
     * yields null, and opens the palette dialog for it.
     */
    private fun onAdd(item: RemoteControlBean) {
        var entity: ColorEntity? = JsonUtils.fromJson(
            item.jsonInfo, ColorEntity::class.java
        )
        if (entity == null) entity = ColorEntity()
        // Every callback below writes jsonInfo and sourceType into bean, never into item.
        val bean = RemoteControlHelper.copyRemoteControlBean(item)//复制对象
        //显示调色板对话框
        dialog = FwcColorSettingDialog(context, entity, object : FwcColorSettingDialog.ILiveColorDialogListener {
            override fun onOpenPre(entity: ColorEntity) {
                bean.jsonInfo = JsonUtils.toJson(entity)
                bean.sourceType = 19
                FWCTools.sendMsg(bean, 19)
            }

            override fun onClosePre(entity: ColorEntity, isApply: Boolean) {
                if (isApply) {
                    bean.jsonInfo = JsonUtils.toJson(entity)
                    bean.sourceType = 19
                    // A close with apply sends code 20 with the edited entity.
                    FWCTools.sendMsg(bean, 20)
                } else {
                    // On cancel, if the edited color is the current background color, it is
                    // re-sent through onUpdateData with code 24. Otherwise it goes out with code
                    // 20, like an apply.
                    if (entity.colorId.equals(FWCTools.getCurBgColorEntityKey())) {
                        //修改的是当前调色，还原当前调色数据
                        onUpdateData(entity)
                    } else {
                        bean.jsonInfo = JsonUtils.toJson(entity)
                        bean.sourceType = 19
                        FWCTools.sendMsg(bean, 20)
                    }
                }
            }

            override fun onSaveData(entity: ColorEntity) {
                bean.jsonInfo = JsonUtils.toJson(entity)
                bean.sourceType = 19
                // Passes false as the third argument, unlike the code-26 send in the name dialog,
                // which uses the default.
                FWCTools.sendMsg(bean, 26, false)
            }

            override fun onUpdateData(entity: ColorEntity) {
                bean.jsonInfo = JsonUtils.toJson(entity)
                bean.sourceType = 19
                FWCTools.sendMsg(bean, 24, false)
            }

            override fun showInputNameDialog(entity: ColorEntity) {
                showDialog(
                    FwcCommEditDialog(
                        context,
                        "请输入调色名称",
                        entity.name,
                        ""
                    ).setDialogOkListener {
                        // Confirming a name closes the palette and empties the host layout before
                        // the save message is built.
                        dialog?.dismiss()
                        bind.dialogLayout.removeAllViews()
                        //需要保存
                        entity.name = it.toString()
                        // The new colorId is the current time in milliseconds, so a save from this
                        // dialog stores a new entry rather than replacing the one being edited.
                        entity.colorId = "${System.currentTimeMillis()}"
                        entity.parentId = "color_default_cate"
                        entity.createTime = System.currentTimeMillis()
                        bean.jsonInfo = JsonUtils.toJson(entity)
                        bean.sourceType = 19
                        FWCTools.sendMsg(bean, 26)
                    }.setOnToastListener {
                        showToast(it)
                    })
            }
        })
        // Clearing first keeps at most one dialog view in dialogLayout.
        bind.dialogLayout.removeAllViews()
        bind.dialogLayout.addView(dialog)
    }

    /**
     * Its initializer runs after the init block, so a value assigned during construction would be
     * reset to null.
     */
    private var dialog: FwcColorSettingDialog? = null

    /**
     * Position 0 opens the add dialog and sends nothing. Any other tap sends code 2 when the item
     * is already selected and code 1 when it is not.
     */
    open fun onItemClick(item: RemoteControlBean, position: Int) {
        if (position == 0) {
            onAdd(item)
            return
        }
        if (item.isSelect) {
            FWCTools.sendMsg(item, 2)
        } else {
            FWCTools.sendMsg(item, 1)
        }
    }

    open fun update() {
        mList.clear()
        // Re-inserted on every rebuild, which keeps the list from ever being empty, so the empty
        // hint stays hidden.
        mList.add(RemoteControlBean("add", 19, ""))
        mList.addAll(FWCTools.allColorList)
        refresh()
        bind.tvEmpty1.isInvisible = true
    }

    fun refresh() {
        val key = FWCTools.getCurBgColorEntityKey()
        mList.forEach {
            // Marks each entry whose id equals the current background color key; the "add" entry
            // is compared the same way.
            it.isSelect = it.getsId().equals(key)
        }
        mResAdapter?.updateData(mList)
    }
}
