/*
 * Bottom sheet that lists a fixed set of prices in fen and puts a check mark beside the one equal
 * to price. Tapping a row stores that value in price, hands it to the OK listener as an Int,
 * redraws the rows and closes.
 */
package com.elbetra.assistants.ui.material.upload.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.utils.AmountUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemCheckBoxBinding
import com.dramerix.elbetra.assistant.databinding.DialogChoicePriceBinding

/**
 * 选择价格弹窗
 *
 * @property price Int     价格（单位：分）
 */
class ChoicePriceDialog(context: Context, var price: Int = 0) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DialogChoicePriceBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, true)
        // The values are in fen; 300 is 3 yuan and 15800 is 158 yuan, and F2Y converts them for
        // display.
        val list = arrayListOf(300, 600, 900, 1500, 2000, 3000, 5000, 6000, 8000, 10000, 15800)
        bind.recyclerView.adapter =
            object : ViewBindingAdapter<Int, AdapterItemCheckBoxBinding>(list) {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater, parent: ViewGroup, viewType: Int
                ): AdapterItemCheckBoxBinding {
                    return AdapterItemCheckBoxBinding.inflate(inflater, parent, false)
                }

                @SuppressLint("SetTextI18n")
                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemCheckBoxBinding>, position: Int, item: Int
                ) {
                    holder.bind.tvItemName.text = "¥ " + AmountUtils.F2Y(item)

                    // With the default price of 0 no row matches, so every row starts unchecked.
                    if (price == item) holder.bind.ivItemImage.setImageResource(R.mipmap.check_box_sel)
                    else holder.bind.ivItemImage.setImageResource(R.mipmap.check_box_nor1)

                    holder.itemView.setOnClickListener {
                        // price is set before notifyAllItem so the redraw moves the check mark to
                        // the tapped row. The listener then receives the same Int before the
                        // dialog is dismissed.
                        price = item
                        mIDialogOkListener?.onClick(item)
                        notifyAllItem()
                        dismiss()
                    }
                }
            }

        bind.ivDialogClose.setOnClickListener { dismiss() }
    }

}
