/*
 * Asks the user to confirm a withdrawal by showing the amount, the fee and the feeRateStr label.
 * The confirm button dismisses the dialog before calling the listener set through
 * setDialogOkListener, which WithdrawActivity uses to send the request.
 */
package com.elbetra.assistants.ui.mine.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.utils.AmountUtils
import com.dramerix.elbetra.assistant.databinding.DialogWithdrawServiceChargeBinding

class WithdrawServiceChargeDialog(context: Context, var money:Double = 0.0) : BaseDialog(context) {


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bind = DialogWithdrawServiceChargeBinding.inflate(layoutInflater)
        initDialog(bind.root)

        bind.tvDialogTitle.text = "¥$money"
        val d =
            AmountUtils.toDouble(money * UserInfo.getUserAccount().feeRateFloat, 2)
        bind.tvDialogDesc1.text = "¥$d"
        bind.tvDialogDesc2.text = UserInfo.getUserAccount().feeRateStr

        bind.tvDialogConfirm.setOnClickListener {
            this.dismiss()
            mIDialogOkListener?.onClick("")
        }
    }
}
