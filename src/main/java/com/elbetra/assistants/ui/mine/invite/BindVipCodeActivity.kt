/*
 * Lets the user type a membership activation code and redeem it through MeModel.bindVipCode. Input
 * is filtered to ASCII letters and digits as it is typed. On submit the code is lowercased and
 * checked for emptiness and a minimum length of 9, and only then sent. Success toasts the returned
 * object's text and closes the screen; failure toasts the message with its code and leaves the
 * screen open.
 */
package com.elbetra.assistants.ui.mine.invite

import android.content.Intent
import android.view.LayoutInflater

import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.ui.mine.MeModel
import com.elbetra.assistants.utils.MyTextWatcher
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.text.AlphabetReplaceMethod
import com.dramerix.elbetra.assistant.databinding.ActivityBindVipCodeBinding

import java.util.Locale
import java.util.regex.Pattern

/**
 * 功能：绑定会员激活码
 */
class BindVipCodeActivity : BaseViewBindingActivity<ActivityBindVipCodeBinding>() {

    companion object {
        fun start(mAct: BaseActivity) {
            mAct.startActivity(Intent(mAct, BindVipCodeActivity::class.java))
        }
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)

        //只能输入a-z A-Z 0-9
        val pattern = "[^a-zA-Z0-9]"
        val patternCompile = Pattern.compile(pattern)

        bind.etCode.addTextChangedListener(object : MyTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Rewrites the field only when filtering changed it, so "abc 123" becomes
                // "abc123". The re-fired callback then sees clean text and stops.
                val oldText = s.toString()
                val newText = patternCompile.matcher(oldText).replaceAll("")
                val tempText = newText.trim()
                if (oldText != tempText) {
                    bind.etCode.setText(tempText)
                    bind.etCode.setSelection(tempText.length)
                }
            }
        })

        bind.etCode.transformationMethod = AlphabetReplaceMethod()

        bind.btnConfirm.setOnClickListener { onBindCode() }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityBindVipCodeBinding {
        return ActivityBindVipCodeBinding.inflate(inflater)
    }

    private fun onBindCode() {
        // Lowercased, unlike the uppercased assistant code, so "ABCD12345" is sent as "abcd12345".
        val code = bind.etCode.text.toString().trim()
            .lowercase(Locale.ROOT)
        if (code.isEmpty()) {
            ToastUtils.show(mAct, "请输入会员激活码")
            return
        }
        if (code.length < 9) { ///低于9位长度，都是无效
            ToastUtils.show(mAct, "激活码无效")
            return
        }
        MeModel.bindVipCode(code, object : ICallBack<Any> {
            override fun onOk(t: Any) {
                ToastUtils.show(mAct, t.toString())
                finish()
            }

            // msg is nullable here, and a null prints as "null : <code>".
            override fun onErr(code: Int, msg: String?) {
                ToastUtils.show(mAct, "$msg : $code")
            }
        })
    }
}
