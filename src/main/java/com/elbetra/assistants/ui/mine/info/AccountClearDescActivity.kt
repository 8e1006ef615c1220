/*
 * Explanation page shown before account deletion. Cancel closes it, and confirm opens
 * AccountClearActivity.
 */
package com.elbetra.assistants.ui.mine.info

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.dramerix.elbetra.assistant.databinding.ActivityAccountClearDescBinding

class AccountClearDescActivity : BaseViewBindingActivity<ActivityAccountClearDescBinding>() {
    override fun initListener() {
        super.initListener()
        initTitleClick(getBind().commTitleView)

        getBind().tvCancel.setOnClickListener { finish() }
        getBind().tvConfirm.setOnClickListener {

            // This page is not finished, so it stays on the back stack under AccountClearActivity
            // and reappears if the user backs out of the next step.
            AccountClearActivity.start(mAct)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater) :ActivityAccountClearDescBinding{
        return ActivityAccountClearDescBinding.inflate(inflater)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AccountClearDescActivity::class.java)
            context.startActivity(intent)
        }
    }

}
