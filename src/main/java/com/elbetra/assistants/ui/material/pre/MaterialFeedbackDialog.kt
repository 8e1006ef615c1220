/*
 * Lists the complaint types as a single-choice bottom sheet. When a row is tapped, the dialog
 * records its index, refreshes the rows, passes the row's text to the OK listener and closes. The
 * selected index lives in the dialog instance, so reopening the same instance shows the previous
 * choice checked.
 */
package com.elbetra.assistants.ui.material.pre

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemCheckBoxBinding
import com.dramerix.elbetra.assistant.databinding.DialogMaterialFeeedbackBinding

class MaterialFeedbackDialog(context: Context) : BaseDialog(context) {
    /**
     * Nine fixed entries. Their order matters, because onBindHolder picks out index 7 and the last
     * index by position.
     */
    val reasonList = listOf("色情低俗", "违法犯罪", "政治敏感", "内容不合规", "危害人身安全", "未成年相关", "AI生成内容问题", "侵犯权益", "以上类型都不是")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DialogMaterialFeeedbackBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, true)

        bind.recyclerView.adapter = object : ViewBindingAdapter<String, AdapterItemCheckBoxBinding>(reasonList) {
            override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): AdapterItemCheckBoxBinding {
                return AdapterItemCheckBoxBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(holder: ViewBindingHolder<AdapterItemCheckBoxBinding>, position: Int, item: String) {
                holder.bind.tvItemName.text = item

                // Only the eighth entry of reasonList gets the extra description. Every other row
                // sets it INVISIBLE, so all rows keep the same height.
                if(position == 7) {
                    holder.bind.tvItemDesc.visibility = View.VISIBLE
                    holder.bind.tvItemDesc.text = "（抄袭、肖像、隐私、名誉、商标、专利）"
                } else {
                    holder.bind.tvItemDesc.visibility = View.INVISIBLE
                    holder.bind.tvItemDesc.text = ""
                }

                // With 9 entries, positions 0 to 7 show the divider and position 8, the last row,
                // hides it.
                if(position < reasonList.size - 1) {
                    holder.bind.line.visibility = View.VISIBLE
                } else {
                    holder.bind.line.visibility = View.INVISIBLE
                }

                if(mSelPos == position) {
                    holder.bind.ivItemImage.setImageResource(R.mipmap.checkbox_sel1)
                } else {
                    holder.bind.ivItemImage.setImageResource(R.mipmap.checkbox_nor1)
                }

                // mSelPos is set before notifyAllItem, so rows bound afterwards compare against
                // the new selection.
                holder.itemView.setOnClickListener {
                    mSelPos = position
                    notifyAllItem()
                    // Any index outside the list sends an empty string instead of throwing.
                    if (mSelPos >= 0 && mSelPos < reasonList.size) {
                        mIDialogOkListener?.onClick(reasonList[mSelPos])
                    } else {
                        mIDialogOkListener?.onClick("")
                    }
                    dismiss()
                }
            }
        }

        bind.ivDialogClose.setOnClickListener {
            dismiss()
        }
    }


    /**
     * -1 means nothing is selected, so on first display no row matches and every checkbox shows
     * the unselected image.
     */
    private var mSelPos = -1

}
