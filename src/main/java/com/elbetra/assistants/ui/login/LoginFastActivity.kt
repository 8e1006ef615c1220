/*
 * Runs a one-tap login screen that asks a phone-number auth SDK for a login token and trades it
 * for a session. initData builds the shared PhoneNumberAuthHelper with a TokenResultListener.
 * Tapping the login button only proceeds once the local agreement box is selected; oneKeyLogin
 * then styles the SDK auth page and requests a token. A good token flows through
 * getResultWithToken to LoginManager's loginFast and on to MainActivity, while failures and
 * auth-page clicks close the SDK page and clear the loading dialog. Every callback shares
 * mPhoneNumberAuthHelper, so initSdk must set it up before any of them run.
 */
package com.elbetra.assistants.ui.login

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.AppConfigModel
import com.elbetra.assistants.model.LoginManager
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.home.MainActivity
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.faceunity.R
import com.lxj.xpopup1.XPopup
import com.lxj.xpopup1.core.AttachPopupView
import com.lxj.xpopup1.enums.PopupAnimation
import com.lxj.xpopup1.enums.PopupPosition
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.dramerix.elbetra.assistant.databinding.ActivityLoginFastBinding
import org.json.JSONException
import org.json.JSONObject

class LoginFastActivity : BaseViewBindingActivity<ActivityLoginFastBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LoginFastActivity::class.java)
            // An Application context has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK; activity contexts start this screen in their current task.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initSdk and again in oneKeyLogin; it is lateinit, so onDestroy checks
     * isInitialized before touching it.
     */
    private lateinit var mPhoneNumberAuthHelper: PhoneNumberAuthHelper

    /**
     * The same listener object is passed to both getInstance calls, so token results from either
     * setup reach the same handlers.
     */
    private var mTokenResultListener: TokenResultListener? = null

    override fun getStatesBarColor(): Int {
        return R.color.transparent
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityLoginFastBinding {
        return ActivityLoginFastBinding.inflate(inflater)
    }

    override fun initData() {
        super.initData()

        initSdk()

        // Shows the value from UserInfo.getPhoneEncrypt when there is one; INVISIBLE rather than
        // GONE keeps the row's space, so the layout below does not shift.
        val phoneNum = UserInfo.getPhoneEncrypt()
        if (!TextUtils.isEmpty(phoneNum)) {
            getBind().tvPhone.text = phoneNum
        } else {
            getBind().llPhone.visibility = View.INVISIBLE
        }
    }

    private fun initSdk() {
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    val tokenRet: TokenRet = TokenRet.fromJson(s)
                    // Only code 600000 is acted on; any other code reaching onTokenSuccess is
                    // ignored. After the token is handed off, the auth listener is cleared so
                    // later SDK events cannot start a second login.
                    if ("600000" == tokenRet.code) {
                        LogUtils.i("onTokenSuccess 获取token成功")
                        getResultWithToken(tokenRet.token)
                        mPhoneNumberAuthHelper.setAuthListener(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                // The loading UI is torn down before parsing, so it clears even when the payload
                // cannot be parsed.
                dismissLoadingDialog()
                mPhoneNumberAuthHelper.hideLoginLoading()
                try {
                    val tokenRet: TokenRet? = TokenRet.fromJson(s)
                    // Code 700000 is only logged. Every other failure, including a null parse
                    // result, also shows a toast pointing to another login method. The auth page
                    // is closed after the try block in all cases, so a parse exception still
                    // closes it.
                    if (tokenRet != null && "700000" == tokenRet.code) {
                        LogUtils.e(" 获取token失败1 $s")
                    } else {
                        LogUtils.e(" 获取token失败2 $s")
                        ToastUtils.show(mAct, "一键登录失败切换到其他登录方式")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mPhoneNumberAuthHelper.quitLoginPage()
            }
        }
        // Binds the listener, turns on SDK logging and sets the SDK key read from AppConfigModel;
        // this must happen before oneKeyLogin or onDestroy use the helper.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(applicationContext, mTokenResultListener)
        mPhoneNumberAuthHelper.reporter.setLoggerEnable(true)
        mPhoneNumberAuthHelper.setAuthSDKInfo(AppConfigModel.getConfig().getAndroidKey())
    }

    override fun onDestroy() {
        // Guards against the helper never being assigned, for example if the activity is destroyed
        // before initData. Clearing both listeners drops the SDK's references back to this
        // activity.
        if (::mPhoneNumberAuthHelper.isInitialized) {
            mPhoneNumberAuthHelper.setAuthListener(null)
            mPhoneNumberAuthHelper.setUIClickListener(null)
        }
        super.onDestroy()
    }

    /**
     * Closes the loading dialog and the SDK page before the network call, so the user is back on
     * this screen while loginFast runs. Success opens MainActivity without finishing this
     * activity. Failure shows the message and code; a null msg with code 5 displays "null : 5".
     */
    fun getResultWithToken(token: String) {
        dismissLoadingDialog()
        mPhoneNumberAuthHelper.quitLoginPage()
        LoginManager.getInstance().getLoginModel().loginFast(token, object : ICallBack<Any> {
            override fun onOk(t: Any) {
                MainActivity.start(mAct)
            }

            override fun onErr(code: Int, msg: String?) {
                ToastUtils.show(mAct, msg + " : " + code)
            }
        })
    }

    /**
     * The click listener, the UI config and the page-behaviour flags are all set before
     * getLoginToken opens the page, with 5000 passed as the request timeout. The loading dialog
     * shown afterwards is dismissed by the token callbacks or by the first auth-page event.
     */
    private fun oneKeyLogin() {
        mPhoneNumberAuthHelper =
            PhoneNumberAuthHelper.getInstance(applicationContext, mTokenResultListener)
        mPhoneNumberAuthHelper.checkEnvAvailable()
        configAuthPage()
        // With userControlAuthPageCancel set, back actions on the auth page arrive as codes 700010
        // and 700011 in the click listener instead of closing the page, which is why
        // configAuthPage handles those codes.
        mPhoneNumberAuthHelper.userControlAuthPageCancel()
        mPhoneNumberAuthHelper.closeAuthPageReturnBack(true)
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true)
        mPhoneNumberAuthHelper.keepAllPageHideNavigationBar()
        mPhoneNumberAuthHelper.expandAuthPageCheckedScope(true)
        mPhoneNumberAuthHelper.getLoginToken(this, 5000)
        showLoadingDialog("正在唤起授权页")
    }

    private fun configAuthPage() {
        // Every auth-page event dismisses the loading dialog first. jsonString is parsed only when
        // it is non-empty: malformed JSON becomes an empty object, while an empty string leaves
        // jsonObj null, which the branches below reach through safe calls.
        mPhoneNumberAuthHelper.setUIClickListener { code, p1, jsonString ->
            LogUtils.e("setUIClickListener $code , $jsonString $p1")
            dismissLoadingDialog()
            var jsonObj: JSONObject? = null
            try {
                if (!TextUtils.isEmpty(jsonString)) jsonObj = JSONObject(jsonString!!)
            } catch (e: JSONException) {
                jsonObj = JSONObject()
            }
            when (code) {
                "700000" -> {
                    LogUtils.e("点击了授权页默认返回按钮")
                    mPhoneNumberAuthHelper.quitLoginPage()
                }

                "700001" -> {
                    Log.e("★绿幕助手★", "点击了授权页默认切换其他登录方式")
                }

                "700002" -> {
                    jsonObj?.optBoolean("isChecked")
                }

                "700003" -> {
                    LogUtils.e("checkbox状态变为" + (jsonObj?.optBoolean("isChecked")))
                }

                "700004" -> {
                    // optString returns an empty string for a missing key, and a null jsonObj
                    // falls back to "", so the http prefix check rejects both; http and https
                    // links both open in WebViewActivity.
                    val url: String? = jsonObj?.optString("url") ?: ""
                    if (url!!.startsWith("http")) {
                        WebViewActivity.start(mAct, url)
                    }
                    val privacyName: String? = jsonObj?.optString("name")
                    LogUtils.e("点击协议，name: $privacyName, url: $url")
                }

                "700006" -> {
                    LogUtils.e("点击授权页一键登录按钮拉起了授权页协议二次弹窗")
                }

                "700007" -> {
                    LogUtils.e("授权页协议二次弹窗已关闭")
                }

                "700008" -> {
                    Log.e("★绿幕助手★", "授权页协议二次弹窗点击同意并继续")
                }

                "700009" -> {
                    LogUtils.e("点击授权页协议二次弹窗协议")
                }

                "700010" -> {
                    LogUtils.e("用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制")
                    // The top-left back button leaves both the auth page and this activity,
                    // whereas the hardware back key (700011) only closes the auth page and returns
                    // here.
                    mPhoneNumberAuthHelper.quitLoginPage()
                    finish()
                }

                "700011" -> {
                    LogUtils.e("用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制")
                    mPhoneNumberAuthHelper.quitLoginPage()
                }
            }
        }

        // The SDK's privacy links use the same URLs as this screen's own agreement links.
        // setPrivacyState(false) starts the SDK checkbox unchecked, independent of ivCheckAgree,
        // and the page is locked to portrait.
        mPhoneNumberAuthHelper.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", UrlConfig.URL_USER_SERVICE)
                .setAppPrivacyTwo("《隐私政策》", UrlConfig.URL_YINSI)
                .setAppPrivacyColor(Color.GRAY, ColorUtils.themeColor)
                .setAppPrivacyColor(Color.GRAY, ColorUtils.themeColor)
                .setSwitchAccHidden(false)
                .setPrivacyConectTexts(",", "和")
                .setPrivacyOperatorIndex(2)
                .setPrivacyState(false)
                .setNavColor(Color.WHITE)
                .setStatusBarColor(Color.WHITE)
                .setWebViewStatusBarColor(Color.WHITE)
                .setNavHidden(true)
                .setNavReturnHidden(true)
                .setCheckBoxWidth(17)
                .setCheckBoxHeight(17)
                .setUncheckedImgDrawable(ContextCompat.getDrawable(mAct, com.dramerix.elbetra.assistant.R.drawable.shape_choice_no))
                .setCheckedImgDrawable(ContextCompat.getDrawable(mAct, R.drawable.check_box_selected))
                .setLightColor(true)
                .setNavReturnImgWidth(20)
                .setNavReturnImgHeight(20)
                .setBottomNavColor(Color.WHITE)
                .setNavTextSizeDp(20)
                .setNavReturnScaleType(ImageView.ScaleType.CENTER_CROP)
                .setNavReturnImgDrawable(ContextCompat.getDrawable(mAct, com.dramerix.elbetra.assistant.R.mipmap.back_black))
                .setPackageName(packageName)
                .setLogoImgDrawable(ContextCompat.getDrawable(mAct, com.dramerix.elbetra.assistant.R.mipmap.login_fast_logo))
                .setLogoOffsetY(10)
                .setLogoWidth(302)
                .setLogoHeight(109)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnBackgroundDrawable(
                    ContextCompat.getDrawable(
                        mAct,
                        com.dramerix.elbetra.assistant.R.drawable.shape_theme_radius_30
                    )
                )
                .setSwitchAccText("其它账号登录")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .create()
        )
    }

    /**
     * tvLogin is the only control that leads into the SDK flow; tvLoginOther bypasses it through
     * LoginActivity.
     */
    override fun initListener() {
        super.initListener()
        getBind().loginBack.setOnClickListener {
            finish()
        }

        getBind().tvLoginOther.setOnClickListener {
            LoginActivity.startDirectly(mAct)
        }

        getBind().tvLogin.setOnClickListener {
            onLogin()
        }

        // Positions 0 and 1 open the user agreement and the privacy policy; any other position
        // does nothing.
        getBind().tvAutoLink.setOnClickCallBack {position->
            when (position) {
                0 -> {
                    WebViewActivity.start(
                        mAct,
                        UrlConfig.URL_USER_SERVICE
                    )
                }

                1 -> {
                    WebViewActivity.start(mAct, UrlConfig.URL_YINSI)
                }
            }
        }

        getBind().ivCheckAgree.setOnClickListener {
            // tvLogin's selected state mirrors the checkbox so its styling follows agreement;
            // onLogin reads the checkbox's own flag.
            getBind().ivCheckAgree.isSelected = !getBind().ivCheckAgree.isSelected
            getBind().tvLogin.isSelected = getBind().ivCheckAgree.isSelected
        }
    }

    private fun onLogin() {
        // Without agreement no token request is made, and a hint bubble appears over the checkbox
        // instead.
        if (!getBind().ivCheckAgree.isSelected) {
            showHintPop()
            return
        }
        oneKeyLogin()
    }

    private fun showHintPop() {
        // The bubble is anchored above ivCheckAgree and shifted left by 8dp converted to pixels;
        // isDestroyOnDismiss means each tap builds a fresh popup.
        XPopup.Builder(mAct)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .atView(getBind().ivCheckAgree)
            .popupPosition(PopupPosition.Top)
            .offsetX(-SizeUtils.dp2px(8f))
            .offsetY(0)
            .hasStatusBarShadow(false)
            .hasShadowBg(false)
            .enableDrag(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(object : AttachPopupView(mAct) {
                override fun getPopupLayoutId(): Int {
                    return com.dramerix.elbetra.assistant.R.layout.login_hint_view
                }

                // Always use a transparent background for the hint bubble
                override fun setBg(drawable: Drawable) {
                    super.setBg(ColorDrawable(Color.TRANSPARENT))
                }
            })
            .show()
    }
}
