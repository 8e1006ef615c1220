/*
 * Centered dialog for setting a material price, for one item (type 0) or many (type 1). The Edit
 * button hides this dialog and opens ChoicePriceDialog. The chosen fen value is stored in price
 * and shown on the button before this dialog is shown again. Confirm passes price to the OK
 * listener.
 */
package com.elbetra.assistants.ui.material.upload.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.utils.AmountUtils
import com.elbetra.assistants.utils.ToastUtils
import com.dramerix.elbetra.assistant.databinding.DialogMaterialEditPriceBinding

/**
 * 素材编辑弹窗
 *
 * @property name 标题
 * @property type 编辑类型 0：单个编辑，1：批量编辑
 */
class MaterialPriceDialog(
    context: Context,
    var name: CharSequence = "温馨提示",
    var type: Int = 0
) : BaseDialog(context) {

    private lateinit var bind: DialogMaterialEditPriceBinding

    /**
     * Price in fen; 0 means nothing has been chosen yet.
     */
    private var price = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogMaterialEditPriceBinding.inflate(layoutInflater)
        initDialog(bind.root)
        bind.tvDialogTitle.text = name
        // type only changes the hint text; type 1 adds a line explaining the batch update.
        bind.tvHint.text = if (type == 1) "提示：批量更新价格为将你所选多个素材统一更新为你所选价格；价格更新不扣次数，只可免费更新一次，更新后这里将不再显示，请确认后更新。"
        else "提示：价格更新不扣次数，只可免费更新一次，更新后这里将不再显示，请确认后更新。"

        bind.tvDialogEdit.setOnClickListener {
            showChoicePriceDialog()
        }

        bind.tvDialogCancel.setOnClickListener { dismiss() }

        bind.tvDialogConfirm.setOnClickListener {
            // A price of zero or less keeps the dialog open and asks the user to choose an amount.
            if (price <= 0) {
                ToastUtils.show(mAct, "请选择付费金额")
                return@setOnClickListener
            }
            mIDialogOkListener?.onClick(price)
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showChoicePriceDialog() {
        // This instance and its bind are kept, so show() in the callback reopens it with the new
        // price. If the chooser closes without a pick, this dialog stays hidden.
        dismiss()
        ChoicePriceDialog(mAct, price).setDialogOkListener {
            price = it as Int
            bind.tvDialogEdit.text = "¥ " + AmountUtils.F2Y(price)
            show()
        }.show()
    }

}
