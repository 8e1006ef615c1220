/*
 * Lets the user enter a superior's assistant code and apply to join that team. On open it queries
 * the apply state with an empty code and shows it. Submitting validates the code, queries the
 * state with that code, may show a CommDialog, then calls MeModel.bindLmCode. A bind failure runs
 * checkCode, which refreshes the state and, on a first attempt only, shows the server dialog or
 * the raw error. isFirstBindCode carries which path led to the bind across these async callbacks.
 */
package com.elbetra.assistants.ui.mine.invite

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.bean.UserStateBean
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.mine.MeModel
import com.elbetra.assistants.ui.mine.team.MeTeamActivity
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.MyTextWatcher
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.fileutil.StringUtils
import com.elbetra.assistants.utils.text.AlphabetReplaceMethod
import com.dramerix.elbetra.assistant.databinding.ActivityBindLmCodeBinding

import java.util.Locale
import java.util.regex.Pattern

/**
 * 功能：绑定上级助手号
 */
class BindLmCodeActivity : BaseViewBindingActivity<ActivityBindLmCodeBinding>() {

    companion object {
        fun start(mAct: BaseActivity) {
            mAct.startActivity(Intent(mAct, BindLmCodeActivity::class.java))
        }
    }

    /**
     * False only when the bind came from confirming an "apply again" dialog. A failed retry then
     * just refreshes the state labels, with no second dialog or toast.
     */
    private var isFirstBindCode = true

    override fun initData() {
        val sourceDesc = "2. 加入导师团队后，可以在App-素材-团队素材里查看使用该导师发布的团队素材；"
        val lightDesc = "App-素材-团队素材"

        bind.tvDesc2.text = StringUtils.addLightTextBold(sourceDesc, lightDesc, ColorUtils.themeColor)

        initApplyState()
    }

    /**
     * Errors are ignored, so both state labels stay as the layout left them.
     */
    private fun initApplyState() {
        MeModel.getMyApplyJoinUserState("", object : ICallBack<UserStateBean> {
            override fun onOk(t: UserStateBean) {
                updateUiState(t)
            }

            override fun onErr(code: Int, msg: String) {
            }
        })
    }


    /**
     * Three cases: not applied hides both labels; applied OK shows tvState2, which opens
     * MeTeamActivity when tapped; otherwise tvState1 shows the team text. Separately, while
     * applying, the button is disabled, dimmed to 0.4 and labelled as pending.
     */
    private fun updateUiState(t: UserStateBean) {
        if (t.isNotApply()) {
            bind.tvState1.visibility = View.INVISIBLE
            bind.tvState2.visibility = View.INVISIBLE
        } else if (t.isApplyOk()) {
            bind.tvState1.visibility = View.INVISIBLE
            bind.tvState2.visibility = View.VISIBLE
            bind.tvState2.text = t.getApplyText()
        } else {
            bind.tvState1.visibility = View.VISIBLE
            bind.tvState2.visibility = View.INVISIBLE
            bind.tvState1.text = t.getApplyTeamText()
        }

        bind.btnConfirm.isEnabled = !t.isApplying()
        bind.btnConfirm.alpha = if (t.isApplying())0.4f else 1f
        bind.btnConfirm.text = if (t.isApplying())"申请中..."  else "申请加入团队"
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
                // Removes every character outside ASCII letters and digits, so "ab-1 2" becomes
                // "ab12" with the cursor at the end. setText fires this watcher again, but that
                // pass finds nothing to change, which ends the recursion.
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

        bind.tvState2.setOnClickListener {
            MeTeamActivity.start(mAct)
            finish()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityBindLmCodeBinding {
        return ActivityBindLmCodeBinding.inflate(inflater)
    }

    /**
     * For example "ab12c" is sent as "AB12C". Codes shorter than 5 characters are rejected before
     * any request.
     */
    private fun onBindCode() {
        val code = bind.etCode.text.toString().trim()
            .uppercase(Locale.ROOT) //助手号统一转为大写
        if (code.isEmpty()) {
            ToastUtils.show(mAct, "请输入上级助手号")
            return
        }

        if (code.length < 5) {
            ToastUtils.show(mAct, "助手号无效")
            return
        }

        MeModel.getMyApplyJoinUserState(code, object : ICallBack<UserStateBean> {
            override fun onOk(t: UserStateBean) {

                if (t.isShowToastDialog()) {
                    val commDialog = CommDialog(mAct, t.getToastDialogTitle(), t.getToastDialogDesc())
                    if (t.isHideCancelBtn()) {
                        commDialog.setHideCancelBtn()
                    }
                    commDialog.show()
                    // The listener is attached after show(). Confirming starts a bind only when
                    // the state says apply again; otherwise it sends no request.
                    commDialog.setDialogOkListener {
                        if (t.isApplyAgain()) {
                            isFirstBindCode = false
                            onBindCode(code)
                        }
                    }

                } else {
                    // No dialog is needed, so this binds directly as a first attempt.
                    isFirstBindCode = true
                    onBindCode(code)
                }
            }

            override fun onErr(code: Int, msg: String) {
                ToastUtils.show(mAct, "$msg : $code")
            }
        })
    }

    /**
     * On success the returned object's text is toasted and the screen closes. On failure the
     * server message goes to checkCode instead of being shown at once.
     */
    private fun onBindCode(code: String) {
        MeModel.bindLmCode(code, object : ICallBack<Any> {
            override fun onOk(t: Any) {
                ToastUtils.show(mAct, t.toString())
                finish()
            }

            override fun onErr(code: Int, msg: String) {
                checkCode(msg)
            }
        })
    }

    /**
     * Re-queries with an empty code, as on open, so the labels reflect the state after the failed
     * bind.
     */
    private fun checkCode(lmMsg: String) {
        MeModel.getMyApplyJoinUserState("", object : ICallBack<UserStateBean> {
            override fun onOk(t: UserStateBean) {
                updateUiState(t)
                // Only a first attempt gets the dialog or the bind error message.
                if (!isFirstBindCode) return
                if (t.isShowToastDialog()) {
                    val commDialog = CommDialog(mAct, t.getToastDialogTitle(), t.getToastDialogDesc())
                    if (t.isHideCancelBtn()) {
                        commDialog.setHideCancelBtn()
                    }
                    commDialog.show()
                } else {
                    ToastUtils.show(mAct, lmMsg)
                }
            }

            override fun onErr(code: Int, msg: String) {
                ToastUtils.show(mAct, "$msg : $code")
            }
        })
    }

}
