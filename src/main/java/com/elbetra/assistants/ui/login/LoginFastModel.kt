/*
 * Runs a one-tap phone-number login through the gateway auth SDK and falls back to LoginActivity
 * when it cannot finish. initModel first has initSdk build the token listener, create the helper
 * and set the SDK key, then has oneKeyLogin configure the auth page and request a token. A token
 * with code "600000" goes to getResultWithToken, which logs in through LoginManager and opens
 * MainActivity on success. Both helper fields are shared by every callback, so initSdk must run
 * before anything that touches mPhoneNumberAuthHelper.
 */
package com.elbetra.assistants.ui.login

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.model.AppConfigModel
import com.elbetra.assistants.model.LoginManager
import com.elbetra.assistants.model.MainModel
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.home.MainActivity
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.dramerix.elbetra.assistant.R
import org.json.JSONException
import org.json.JSONObject

/**
 * 一键登录
 */
object LoginFastModel {
    /**
     * Built in initSdk and handed to getInstance in both initSdk and oneKeyLogin. It stays null
     * until initModel has run.
     */
    private var mTokenResultListener: TokenResultListener? = null
    /**
     * lateinit, so reading it before initSdk assigns it throws
     * UninitializedPropertyAccessException. oneKeyLogin overwrites it with a second getInstance
     * result.
     */
    internal lateinit var mPhoneNumberAuthHelper: PhoneNumberAuthHelper

    /**
     * The order matters: oneKeyLogin passes mTokenResultListener and uses the helper, and initSdk
     * creates both.
     */
    fun initModel(act: BaseActivity) {
        initSdk(act)
        oneKeyLogin(act)
    }

    /**
     * 获取sdk实例并设置回调
     */
    private fun initSdk(act: BaseActivity) {
        // The listener captures act, so every fallback screen and toast it opens uses the activity
        // from the latest initModel call.
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    val fromJson = TokenRet.fromJson(s)
                    // Only this code continues the login. Any other code reaching onTokenSuccess
                    // is ignored and the auth page stays open.
                    if ("600000" == fromJson.code) {
                        LogUtils.i("onTokenSuccess 获取token成功 $s")
                        val token = fromJson.token
                        getResultWithToken(act, token)
                        // Removes the auth listener once the token has been handed off, so this
                        // listener gets no further callbacks.
                        mPhoneNumberAuthHelper.setAuthListener(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                // Hides the loading state before the result is parsed, so every failure path
                // starts from the same point.
                mPhoneNumberAuthHelper.hideLoginLoading()
                try {
                    val fromJson = TokenRet.fromJson(s)
                    // If the payload parses to null, the else branch runs. For example, a code
                    // other than "700000" only logs here, while null or any other code opens
                    // LoginActivity.
                    if (fromJson != null && "700000" == fromJson.code) {
                        LogUtils.e(" 获取token失败1 $s")
                    } else {
                        LogUtils.e(" 获取token失败2 $s")
                        LoginActivity.startDirectly(act)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If parsing throws, the user is still sent to the alternative login screen.
                    LoginActivity.startDirectly(act)
                }
                // Runs on every failure path, after any fallback screen has been started.
                mPhoneNumberAuthHelper.quitLoginPage()
            }
        }
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(act, mTokenResultListener)

        mPhoneNumberAuthHelper.reporter.setLoggerEnable(true)
        // The SDK key comes from the app config loaded through AppConfigModel.
        mPhoneNumberAuthHelper.setAuthSDKInfo(AppConfigModel.getConfig().androidKey)
        // Closes any auth page left from an earlier run before oneKeyLogin shows a new one.
        mPhoneNumberAuthHelper.quitLoginPage()
    }

    /**
     * 一键登录
     */
    fun getResultWithToken(act: BaseActivity, token: String) {
        // Dismisses the host activity's own loading dialog before the network login starts.
        act.dismissLoadingDialog()
        // Exchanges the SDK token for an app login. onOk ignores its payload and only opens
        // MainActivity on the tab held in MainModel.sMainTab.
        LoginManager.getInstance().loginModel.loginFast(token, object : ICallBack<Any> {
            override fun onOk(t: Any) {
                MainActivity.start(act, MainModel.sMainTab)
            }

            override fun onErr(code: Int, msg: String?) {
                // Shows the server message and error code together, for example "msg : 401".
                ToastUtils.show(act, "$msg : $code")
                mPhoneNumberAuthHelper.hideLoginLoading()
                mPhoneNumberAuthHelper.quitLoginPage()
            }
        })
    }


    /**
     * 配置一键登录
     */
    private fun oneKeyLogin(act: BaseActivity) {
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(act, mTokenResultListener)
        mPhoneNumberAuthHelper.checkEnvAvailable()
        // 配置授权页
        configAuthPage(act)

        mPhoneNumberAuthHelper.userControlAuthPageCancel() //用户控制返回按钮以及物理返回
        mPhoneNumberAuthHelper.closeAuthPageReturnBack(true) // 是否关闭授权页
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true)
        mPhoneNumberAuthHelper.keepAllPageHideNavigationBar()
        mPhoneNumberAuthHelper.expandAuthPageCheckedScope(true)
        // Requests the token with a 5000 ms timeout. Success or failure comes back through
        // mTokenResultListener.
        mPhoneNumberAuthHelper.getLoginToken(act, 5000)
    }

    private fun configAuthPage(act: BaseActivity) {
        // Receives auth-page UI events. An empty jsonString leaves jsonObj null, and malformed
        // JSON gives an empty object, so the opt calls below return "" or false instead of
        // throwing.
        mPhoneNumberAuthHelper.setUIClickListener { code, p1, jsonString ->
            LogUtils.e("setUIClickListener $code , $jsonString $p1")
            var jsonObj: JSONObject? = null
            try {
                if (!TextUtils.isEmpty(jsonString)) {
                    jsonObj = JSONObject(jsonString)
                }
            } catch (e: JSONException) {
                jsonObj = JSONObject()
            }
            when (code) {
                "700000" -> {
                    LogUtils.e("点击了授权页默认返回按钮")
                    // Leaves the auth page when its default back button is pressed.
                    mPhoneNumberAuthHelper.quitLoginPage()
                }

                "700001" -> {
                    // Starts LoginActivity without quitting the auth page.
                    LoginActivity.startDirectly(act)
                    Log.e("★绿幕助手★", "点击了授权页默认切换其他登录方式")
                }

                "700002" -> jsonObj?.optBoolean("isChecked")
                "700003" -> LogUtils.e("checkbox状态变为" + jsonObj?.optBoolean("isChecked"))
                "700004" -> {
                    // The URL defaults to "" when it is absent. Only values starting with "http"
                    // open WebViewActivity, so "" or "page.html" are only logged.
                    val url = jsonObj?.optString("url") ?: ""
                    if (url.startsWith("http")) {
                        WebViewActivity.start(act, url)
                    }
                    LogUtils.e("点击协议，name: " + jsonObj?.optString("name") + ", url: " + url)
                }

                "700006" -> LogUtils.e("点击授权页一键登录按钮拉起了授权页协议二次弹窗")
                "700007" -> LogUtils.e("授权页协议二次弹窗已关闭")
                "700008" -> Log.e("★绿幕助手★", "授权页协议二次弹窗点击同意并继续")
                "700009" -> LogUtils.e("点击授权页协议二次弹窗协议")
                "700010" -> {
                    LogUtils.e("用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制")
                    // userControlAuthPageCancel hands the back action to this code, so the page
                    // must be quit here or it stays open.
                    mPhoneNumberAuthHelper.quitLoginPage()
                }

                "700011" -> {
                    LogUtils.e("用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制")
                    // The physical back key is handled the same way as the top-left button.
                    mPhoneNumberAuthHelper.quitLoginPage()
                }

                else -> {}
            }
        }

        // Removing the old layout before adding one stops repeated oneKeyLogin runs from stacking
        // custom layouts.
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig()
        mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(
                    R.layout.activity_login_fast1, object : AbstractPnsViewDelegate() {
                        override fun onViewCreated(view: View?) {
                            // Looks up views in the inflated activity_login_fast1 layout. The back
                            // button quits the auth page.
                            val backBtn = findViewById<View>(R.id.login_back)
                            backBtn.setOnClickListener { mPhoneNumberAuthHelper.quitLoginPage() }

                            // Opens the alternative login screen and leaves the auth page in
                            // place.
                            findViewById<View>(R.id.tv_login_other).setOnClickListener {
                                LoginActivity.startDirectly(
                                    act
                                )
                            }
                        }
                    }).build()

        )

        // setPrivacyState(false) starts the agreement checkbox unchecked. The Y offsets place
        // privacy text, number, slogan, logo and button in the builder's own units.
        mPhoneNumberAuthHelper.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", UrlConfig.URL_USER_SERVICE)
                .setAppPrivacyTwo("《隐私政策》", UrlConfig.URL_YINSI)
                .setAppPrivacyColor(ColorUtils.getColor(com.faceunity.R.color.color_999999), ColorUtils.themeColor)
                .setPrivacyConectTexts(arrayOf(",", "和"))
                .setPrivacyOperatorIndex(2)
                .setPrivacyState(false)
                .setPrivacyTextSize(12)
                .setPrivacyOffsetY(496)

                .setNavColor(Color.WHITE)
                .setStatusBarColor(Color.WHITE)
                .setWebViewStatusBarColor(Color.WHITE)
                .setStatusBarHidden(true)
                .setProtocolGravity(Gravity.START)
                .setNavHidden(true)
                .setNavReturnHidden(true)
                .setCheckBoxWidth(17)
                .setCheckBoxHeight(17)
                .setUncheckedImgDrawable(
                    ContextCompat.getDrawable(
                        act,
                        R.drawable.shape_choice_no
                    )
                )
                .setCheckedImgDrawable(
                    ContextCompat.getDrawable(
                        act,
                        com.faceunity.R.drawable.check_box_selected
                    )
                )
                .setNumberTypeface(Typeface.DEFAULT_BOLD)
                .setNumberColor(ColorUtils.color333333)
                .setNumberSizeDp(25)
                .setNumFieldOffsetY(276)
                .setNumberTypeface(Typeface.DEFAULT_BOLD)
                .setLightColor(true)
                .setBottomNavColor(Color.WHITE)
                .setPackageName(act.packageName)
                .setLogoImgDrawable(
                    ContextCompat.getDrawable(
                        act,
                        R.mipmap.login_fast_logo
                    )
                )
                .setLogoOffsetY(10)
                .setLogoWidth(302)
                .setLogoHeight(109)
                .setLogoOffsetY(113)

                .setSloganTextColor(ColorUtils.getColor(com.faceunity.R.color.color_666666))
                .setSloganTextSizeDp(12)
                .setSloganOffsetY(315)
                .setSloganText("账号安全，放心登录")

                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnTextSizeDp(15)
                .setLogBtnOffsetY(380)
                .setLogBtnHeight(43)
                .setLogBtnBackgroundDrawable(
                    ContextCompat.getDrawable(
                        act,
                        R.drawable.shape_theme_radius_30
                    )
                )
                .setSwitchAccHidden(true)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .create()
        )
    }
}
