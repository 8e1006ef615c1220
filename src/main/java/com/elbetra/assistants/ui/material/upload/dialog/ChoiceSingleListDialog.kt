/*
 * Bottom sheet titled with name that lists the given MaterialBeans by name, each with a visible
 * checkbox. A tap closes the dialog and passes the tapped bean itself, not its index, to the OK
 * listener.
 */
package com.elbetra.assistants.ui.material.upload.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.dramerix.elbetra.assistant.databinding.AdapterLiveClassifyDialogItemBinding
import com.dramerix.elbetra.assistant.databinding.DialogChoiceSingleListBinding

/**
 * 选择列表弹窗
 *
 * @property name 标题
 * @property list 列表
 */
class ChoiceSingleListDialog(
    context: Context,
    val name: String = "温馨提示",
    val list: ArrayList<MaterialBean> = arrayListOf(),
) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DialogChoiceSingleListBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, true)
        bind.tvDialogTitle.text = name
        bind.recyclerView.adapter = object :
            ViewBindingAdapter<MaterialBean, AdapterLiveClassifyDialogItemBinding>(list) {
            override fun onCreateViewBinding(
                inflater: LayoutInflater, parent: ViewGroup, viewType: Int
            ): AdapterLiveClassifyDialogItemBinding {
                return AdapterLiveClassifyDialogItemBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterLiveClassifyDialogItemBinding>,
                position: Int,
                item: MaterialBean
            ) {
                holder.bind.tvItemName.text = item.name
                // The number field is cleared, so only the name shows on each row.
                holder.bind.tvItemNumber.text = ""
                // The checkbox only mirrors item.isSelect as the caller set it. Tapping never
                // changes isSelect here.
                holder.bind.checkbox.isSelected = item.isSelect
                holder.bind.checkbox.visibility = View.VISIBLE

                holder.itemView.setOnClickListener {
                    // The dialog is dismissed first, then the listener runs with the tapped bean.
                    dismiss()
                    mIDialogOkListener?.onClick(item)
                }
            }
        }
    }
}
