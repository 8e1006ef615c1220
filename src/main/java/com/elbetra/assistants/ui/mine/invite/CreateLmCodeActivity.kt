/*
 * Screen that shows the user's system invite code, lets them set a private code or buy one, and
 * lists the codes they own so one can be chosen. initData builds the list adapter, shows the
 * system code and asks MeModel for the code list with this activity as the callback, so the
 * results come back through onLoadOk. Setting or buying a code first validates the text with
 * checkText and, on success, asks for the list again, which redraws the screen through onLoadOk.
 * EventBus registration in initListener is paired with unregistration in onDestroy, and keyboard
 * events scroll the page while tvCode3 has focus.
 */
package com.elbetra.assistants.ui.mine.invite

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.bean.InviteCodeListBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.ui.live.ICompleteCallBack
import com.elbetra.assistants.ui.material.pay.IPayResourceCallBack
import com.elbetra.assistants.ui.mine.MeModel
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.keboard.ClipboardUtils
import com.elbetra.assistants.utils.keboard.KeyBroadUtils
import com.elbetra.assistants.utils.keboard.KeyboardVisibleEvent
import com.elbetra.assistants.utils.MyTextWatcher
import com.elbetra.assistants.utils.text.AlphabetReplaceMethod
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityCreateInviteCodeBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemInviteCodeBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import java.util.regex.Pattern
import retrofit2.Call

class CreateLmCodeActivity : BaseViewBindingActivity<ActivityCreateInviteCodeBinding>(),
    ICompleteCallBack<List<InviteCodeListBean>> {

    override fun getStatesBarColor(): Int = R.color.transparent

    override fun isDarkStatusBarFont() = false

    companion object {
        /**
         * Opens this screen from any BaseActivity; it takes no extras.
         */
        fun start(activity: BaseActivity) {
            activity.startActivity(Intent(activity, CreateLmCodeActivity::class.java))
        }
    }

    override fun initData() {
        super.initData()
        // The adapter is only created here, and onLoadOk updates it through a safe call, so a list
        // that arrives before initData runs is dropped.
        mAdapter =
                object :
                    ViewBindingAdapter<InviteCodeListBean, AdapterItemInviteCodeBinding>() {
                    override fun onCreateViewBinding(
                        inflater: LayoutInflater,
                        parent: ViewGroup,
                        viewType: Int
                    ): AdapterItemInviteCodeBinding {
                        return AdapterItemInviteCodeBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    }


                    override fun onBindHolder(
                        holder: ViewBindingHolder<AdapterItemInviteCodeBinding>,
                        position: Int,
                        item: InviteCodeListBean
                    ) {
                        holder.bind.tvItemName.text = item.code
                        holder.bind.checkbox.isSelected = item.isSelected
                        // The divider is hidden on the last row only; with three items, position 2
                        // hides it and positions 0 and 1 show it.
                        holder.bind.line.visibility = if (position == getItemCount() - 1) {
                            View.INVISIBLE
                        } else {
                            View.VISIBLE
                        }
                        // A tap marks only the items equal to the tapped one as selected, redraws
                        // every row, and then reports the chosen code to the server.
                        holder.itemView.setOnClickListener {
                            data.forEach {
                                it.isSelect = (it == item)
                            }
                            notifyAllItem()
                            onSelectedCodeItem(item.code)
                        }
                    }
                }
        bind.recyclerView.adapter = mAdapter
        bind.tvCode1.text = UserInfo.getUserInfo().systemInviteCode
        getInviteCodeList()
    }

    /**
     * The keyboard is hidden before the request. An error with code 0 shows no toast, and success
     * changes nothing on screen.
     */
    private fun onSelectedCodeItem(code: String) {
        KeyBroadUtils.hide(mAct, bind.tvCode3)
        MeModel.onSelectedCode(code, object : BaseCallBack<Any>() {
            override fun onErr(code: Int, msg: String, call: Call<ConmdBean<Any>>) {
                super.onErr(code, msg, call)
                if (code != 0) ToastUtils.show(mAct, "$msg : $code")
            }

            override fun onOk(code: Int, msg: String, data: Any) {
            }
        })
    }

    private fun getInviteCodeList() {
        MeModel.getInviteCodeList(this)
    }


    override fun initListener() {
        super.initListener()
        registerEventBus(this)
        initTitleClick(bind.commTitleView)
        bind.tvCode1Copy.setOnClickListener {
            KeyBroadUtils.hide(mAct, bind.tvCode3)
            ClipboardUtils.setClipboardText(mAct, UserInfo.getUserInfo().systemInviteCode)
        }

        // Matches any character that is not an ASCII letter or digit. Both input watchers below
        // share this one compiled pattern.
        val p = "[^a-zA-Z0-9]"
        val pattern = Pattern.compile(p)
        bind.tvCode2.addTextChangedListener(object : MyTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val s0 = s.toString()
                val matcher = pattern.matcher(s0)
                val s1 = matcher.replaceAll("").trim()
                // setText fires this watcher again, but the second pass finds nothing to strip and
                // stops there. For example, "ab-1 " becomes "ab1" and the cursor moves to its end.
                if (s0 != s1) {
                    bind.tvCode2.setText(s1)
                    bind.tvCode2.setSelection(s1.length)
                }
            }
        })
        // A transformation method changes only how the text is drawn. The text that is read and
        // sent is still the filtered input.
        bind.tvCode2.transformationMethod = AlphabetReplaceMethod()
        bind.tvCode2Set.setOnClickListener {
            KeyBroadUtils.hide(mAct, bind.tvCode3)
            onSetPrivateInviteCode()
        }
        bind.tvCode2Copy.setOnClickListener {
            KeyBroadUtils.hide(mAct, bind.tvCode3)
            // Copies the code shown in the permanent-code panel, uppercased. That panel is filled
            // by onLoadOk.
            val toUpperCase =
                    bind.tvCode22.text.toString().trim().uppercase(Locale.ROOT)
            ClipboardUtils.setClipboardText(mAct, toUpperCase)
        }

        bind.tvCode3.addTextChangedListener(object : MyTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val s0 = s.toString()
                val matcher = pattern.matcher(s0)
                val s1 = matcher.replaceAll("").trim()
                if (s0 != s1) {
                    bind.tvCode3.setText(s1)
                    bind.tvCode3.setSelection(s1.length)
                }
            }
        })
        bind.tvCode3.transformationMethod = AlphabetReplaceMethod()
        bind.tvCode3Set.setOnClickListener {
            KeyBroadUtils.hide(mAct, bind.tvCode3)
            onBuyInviteCode()
        }

        // Focus scrolls the page down by dp100 pixels, and losing focus scrolls it back to the
        // top.
        bind.tvCode3.setOnFocusChangeListener { v, hasFocus ->
            bind.scrollView.smoothScrollTo(0, if (hasFocus) {
                dp100
            } else {
                0
            })
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityCreateInviteCodeBinding {
        return ActivityCreateInviteCodeBinding.inflate(inflater)
    }

    /**
     * 输入法 监听
     */
    private val dp100 = SizeUtils.dp2px(100f)
    /**
     * Records whether the last keyboard event scrolled the page for tvCode3, so a later event can
     * scroll back after focus has moved elsewhere.
     */
    private var isScrolled = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyboardVisibleEvent(event: KeyboardVisibleEvent) {
        // While tvCode3 has focus, the scroll follows the keyboard. Otherwise the page is reset
        // only if an earlier event had scrolled it.
        if (bind.tvCode3.hasFocus()) {
            isScrolled = event.isVisible
            bind.scrollView.smoothScrollTo(0, if (event.isVisible) dp100 else 0)
        } else if (isScrolled) {
            bind.scrollView.smoothScrollTo(0, 0)
        }
    }


    /**
     * The code is trimmed and uppercased before both validation and payment. A successful purchase
     * reloads the list, and a failed one shows a toast.
     */
    private fun onBuyInviteCode() {
        val toUpperCase =
                bind.tvCode3.text.toString().trim().uppercase(Locale.ROOT)

        //检查文字是否有效
        if (checkText(toUpperCase)) return


        val callBack = object : IPayResourceCallBack {
            override fun onResult(isOk: Boolean) {
                if (isOk) {
                    getInviteCodeList()
                } else {
                    ToastUtils.show(mAct, "购买失败")
                }
            }
        }
        PayInviteCodeDialog(mAct, toUpperCase, callBack).show()
    }

    /**
     * Returns true when the code is invalid, and every caller stops in that case. "AB12" is too
     * short, "12345" is all digits, and "ABCDE" is all letters, so all three fail; "AB12C" passes.
     * The input watchers have already removed other characters.
     */
    private fun checkText(toUpperCase: String): Boolean {
        if (toUpperCase.length < 5) {
            ToastUtils.show(mAct, "请输入5-8位助手号")
            return true
        }
        val p1 = "[0-9]+"
        val p2 = "[a-zA-Z]+"
        val nums = Pattern.compile(p1).matcher(toUpperCase).matches()
        val letters = Pattern.compile(p2).matcher(toUpperCase).matches()

        LogUtils.i("纯数字 $nums ，纯字母 $letters")

        if (nums || letters) {
            //不能全是数字 或字母
            ToastUtils.show(mAct, "助手号必须包含字母和数字")
        }
        return nums || letters
    }

    private fun onSetPrivateInviteCode() {

        // Users who are not partner VIPs get the VIP dialog, and nothing is sent.
        if (!UserInfo.isPartnerVip()) {
            MemberCenterModel.openVipDialog(mAct)
            return
        }

        val toUpperCase =
                bind.tvCode2.text.toString().trim().uppercase(Locale.ROOT)
        //检查文字是否有效
        if (checkText(toUpperCase)) return

        MeModel.setMyInviteCode(toUpperCase, object : BaseCallBack<Any>() {
            override fun onOk(code: Int, msg: String, data: Any) {
                // Only a result code of 0 reloads the list. Errors show the message followed by
                // the code.
                if (code == 0) {
                    getInviteCodeList()
                }
            }

            override fun onErr(code: Int, msg: String, call: Call<ConmdBean<Any>>) {
                super.onErr(code, msg, call)
                ToastUtils.show(mAct, "$msg : $code")
            }

        })

    }

    /**
     * Selection comes from the user's showInviteCode. If any item is a forever-VIP code, tvCode22
     * shows its code, the last such item winning, and the permanent-code panel replaces the
     * private-code input.
     */
    override fun onLoadOk(data: List<InviteCodeListBean>) {
        val selCode = UserInfo.getUserInfo().showInviteCode
        var happyCode = false
        data.forEach {
            it.isSelect = it.code == selCode
            if (it.isForeverVipCode) {
                happyCode = true
                bind.tvCode22.text = it.code
            }
        }
        bind.flCode2.visibility = if (happyCode) View.GONE else View.VISIBLE
        bind.flCode22.visibility = if (!happyCode) View.GONE else View.VISIBLE
        mAdapter?.updateData(data)
    }


    private var mAdapter: ViewBindingAdapter<InviteCodeListBean, AdapterItemInviteCodeBinding>? =
            null

    /**
     * Unregisters before super.onDestroy so no keyboard event reaches a screen that is being
     * destroyed.
     */
    override fun onDestroy() {
        unRegisterEventBus(this)
        super.onDestroy()
    }


}
