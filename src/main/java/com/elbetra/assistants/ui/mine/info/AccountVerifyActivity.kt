/*
 * Collects a real name and an ID number for identity verification. The verify button is enabled
 * only while checkBtn's three conditions hold, and it is re-checked on every text change and
 * agreement toggle. After verifyPerson succeeds, the screen fetches the verification record,
 * stores it in UserInfo, and returns RESULT_OK to the caller that launched it with REQUEST_CODE.
 */
package com.elbetra.assistants.ui.mine.info

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.bean.UserVerifyBean
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.mine.MeModel
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.ToastUtils
import com.dramerix.elbetra.assistant.databinding.ActivityAccountVerifyBinding

class AccountVerifyActivity : BaseViewBindingActivity<ActivityAccountVerifyBinding>() {

    override fun initData() {
        super.initData()
        // Runs once at start so the button begins disabled while both fields are empty.
        checkBtn()
    }

    override fun initListener() {
        super.initListener()

        getBind().ivCheckAgree.setOnClickListener {
            // The selected state of the image serves as the agreement checkbox.
            it.isSelected = !it.isSelected
            checkBtn()
        }
        getBind().etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkBtn()
            }

        })
        getBind().etIdCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkBtn()
            }

        })

        getBind().tvVerify.setOnClickListener { onVerify() }

        getBind().tvVipAgreement.setOnClickCallBack { WebViewActivity.start(mAct, UrlConfig.URL_SHIMING) }

    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityAccountVerifyBinding {
        return ActivityAccountVerifyBinding.inflate(inflater)
    }


    private fun onVerify() {

        // Checked again here even though checkBtn already keeps the button disabled without
        // agreement.
        if (!getBind().ivCheckAgree.isSelected) {
            ToastUtils.show(mAct, "请勾选同意实名认证服务协议")
            return
        }

        // The trimmed values are sent, matching the trimmed lengths that checkBtn tested.
        val name = getBind().etName.text.toString().trim()
        val idCode = getBind().etIdCard.text.toString().trim()

        MeModel.verifyPerson(name, idCode, object : ICallBack<Any> {
            override fun onOk(t: Any) {
                updateUserInfo()
            }

            override fun onErr(code: Int, msg: String?) {
                // A null message prints as "null", for example "null 500".
                ToastUtils.show(mAct, "" + msg + " " + code)
            }
        })

    }

    /**
     * The result is set only after the verification record is stored, so the caller's
     * onActivityResult sees updated UserInfo.
     */
    private fun updateUserInfo() {
        MeModel.getUserVerify(object : BaseCallBack<UserVerifyBean>() {
            override fun onOk(code: Int, msg: String, data: UserVerifyBean) {
                UserInfo.setUserVerifyBean(data)
                setResult(RESULT_OK)
                finish()
            }
        })
    }

    private fun checkBtn() {
        // Only lengths are checked: the name needs at least 2 characters and the ID at least 18
        // after trimming. A 17-character ID keeps the button disabled.
        val isVerifyName = getBind().etName.text.toString().trim().length > 1
        val isVerifyIdCode = getBind().etIdCard.text.toString().trim().length > 17
        val checkBoxOk = getBind().ivCheckAgree.isSelected

        val isEnnabeBtn = isVerifyName && isVerifyIdCode && checkBoxOk
        getBind().tvVerify.isEnabled = isEnnabeBtn
        // A disabled button is drawn at 60% opacity.
        getBind().tvVerify.alpha = if (isEnnabeBtn) 1f else 0.6f
    }

    companion object {
        val REQUEST_CODE: Int = 112

        /**
         * Takes an Activity because startActivityForResult is needed. The caller receives
         * REQUEST_CODE 112 with RESULT_OK on success.
         */
        fun start(context: Activity) {
            val intent = Intent(context, AccountVerifyActivity::class.java)
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }

}
