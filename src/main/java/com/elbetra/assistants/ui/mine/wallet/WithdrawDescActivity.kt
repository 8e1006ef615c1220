/*
 * Shows the withdrawal description screen. When initData runs, the fee line joins fixed text with
 * feeRateStr from the stored user account. start opens it as a plain activity that returns no
 * result; WithdrawActivity launches it from its title's right-hand action.
 */
package com.elbetra.assistants.ui.mine.wallet

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.bean.UserInfo
import com.dramerix.elbetra.assistant.databinding.ActivityWithdrawDescBinding

class WithdrawDescActivity : BaseViewBindingActivity<ActivityWithdrawDescBinding>() {

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        bind.tvFeeRate.text =
            "" + "提现手续费用问题\u200c：每次提现的手续费为" + UserInfo.getUserAccount().feeRateStr
    }
    

    override fun createViewBinding(inflater: LayoutInflater): ActivityWithdrawDescBinding {
        return ActivityWithdrawDescBinding.inflate(inflater)
    }
    
    companion object {

        @JvmStatic
        fun start(activity: BaseActivity) {
            activity.startActivity(Intent(activity, WithdrawDescActivity::class.java))
        }
    }

}
