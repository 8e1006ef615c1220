/*
 * Drives a phone-number sign-up form with an SMS verification code, a password and an agreement
 * checkbox, and sends the result to the login model. The view is inflated, fields are bound in
 * initView, and then click, text and focus listeners are attached; each of them reads the shared
 * view fields. Text watchers and the checkbox keep the submit button's selected state and the
 * inline error rows in step with the input. A tap on submit runs isCanRegister, then register, and
 * the outcome comes back through this fragment's own onOk/onErr. The code request has its own
 * anonymous callback, which starts a 60-second countdown on the send-code button.
 */
package com.elbetra.assistants.ui.login;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseFragment;
import com.elbetra.assistants.model.LoginManager;
import com.elbetra.assistants.model.bean.LoginClickInfoEvent;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.view.AutoLinkStyleTextView;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.CountDownTimerUtils;
import com.elbetra.assistants.utils.MyTextWatcher;
import com.elbetra.assistants.utils.RegularUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.lxj.xpopup1.XPopup;
import com.lxj.xpopup1.core.AttachPopupView;
import com.lxj.xpopup1.enums.PopupAnimation;
import com.lxj.xpopup1.enums.PopupPosition;
import com.dramerix.elbetra.assistant.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration results arrive through the ICallBack methods below, because register() passes this
 * fragment as the callback.
 */
public class RegisterFragment extends BaseFragment implements View.OnClickListener, ICallBack<Object> {
    private EditText etPhoneNum;
    private ImageView ivClosePhone;
    private LinearLayout llCode;
    private EditText etMsgCode;
    private TextView tvGetMsgCode;
    private LinearLayout llPassowrd;
    private EditText etPassword;
    private ImageView ivPasswordToggle;
    private ImageView ivCheckAgree;
    private AutoLinkStyleTextView tvAutoLink;
    private TextView tvLogin;
    /**
     * Only one countdown should run at a time; getMsgCode cancels the old one before starting a
     * new one, and onDestroy cancels whatever is left.
     */
    private CountDownTimer countDownTimer;
    private View viewLinePhone;
    private TextView tvErrorPhone;
    private View viewLineCode;
    private TextView tvErrorCode;
    private View viewLinePassword;
    private TextView tvErrorPassword;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_login_register, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, since the listener setup below dereferences the fields it
        // assigns.
        initView(view);
        setlistner();
        focusLister();
    }

    /**
     * Each field's underline turns dark while it has focus and light when focus leaves, and
     * gaining focus also hides that field's error text.
     */
    private void focusLister() {
        etPhoneNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tvErrorPhone.setVisibility(View.GONE);
                viewLinePhone.setBackgroundColor(ColorUtils.getColor(getActivity(), com.faceunity.R.color.color_666666));
            } else {
                viewLinePhone.setBackgroundColor(ColorUtils.getColor(getActivity(), com.faceunity.R.color.color_eeeeee));
            }
        });
        etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tvErrorPassword.setVisibility(View.GONE);
                viewLinePassword.setBackgroundColor(ColorUtils.getColor(getActivity(), com.faceunity.R.color.color_666666));
            } else {
                viewLinePassword.setBackgroundColor(ColorUtils.getColor(getActivity(), com.faceunity.R.color.color_eeeeee));
            }
        });
        etMsgCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tvErrorCode.setVisibility(View.GONE);
                viewLineCode.setBackgroundColor(ColorUtils.getColor(getActivity(), com.faceunity.R.color.color_666666));
            } else {
                viewLineCode.setBackgroundColor(ColorUtils.getColor(getActivity(), com.faceunity.R.color.color_eeeeee));
            }
        });
    }

    private void setlistner() {
        ivCheckAgree.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvGetMsgCode.setOnClickListener(this);
        ivClosePhone.setOnClickListener(this);
        ivPasswordToggle.setOnClickListener(this);
        tvAutoLink.setOnClickCallBack(new AutoLinkStyleTextView.ClickCallBack() {
            @Override
            public void onClick(int position) {
                // The link index follows the order of the links in the text: 0 opens the user
                // service page, 1 opens the privacy page, and any other index does nothing.
                if (position == 0) { //用户协议
                    WebViewActivity.start(getContext(), UrlConfig.URL_USER_SERVICE);
                } else if (position == 1) {//隐私政策
                    WebViewActivity.start(getContext(), UrlConfig.URL_YINSI);
                }
            }
        });

        etPhoneNum.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears a phone error left by a failed check or server reply, and the
                // submit state is then recomputed.
                errorUIMessage(false,0,"");
                tvLogin.setSelected(iSbuttonClick());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    ivClosePhone.setVisibility(View.VISIBLE);
                } else {
                    ivClosePhone.setVisibility(View.GONE);
                }
                // Send-code is enabled only at exactly 11 trimmed characters, so 10 or 12
                // characters leave it disabled; the full format check happens later in getMsgCode.
                if (!TextUtils.isEmpty(s.toString().trim()) && s.toString().trim().length() == 11) {
                    tvGetMsgCode.setSelected(true);
                    tvGetMsgCode.setClickable(true);
                } else {
                    tvGetMsgCode.setSelected(false);
                    tvGetMsgCode.setClickable(false);
                }
            }
        });
        etMsgCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Type 2 is the code row, so typing clears only the code error.
                errorUIMessage(false,2,"");
                tvLogin.setSelected(iSbuttonClick());
            }
        });
        etPassword.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tvLogin.setSelected(iSbuttonClick());
                // Only the upper bound is checked while typing, so 21 characters show the 6–20
                // hint at once; too-short passwords are caught only on submit in isCanRegister.
                if (s.length() > 20) {
                    errorUIMessage(true,1,"请设置密码长度为6-20位");
                }else {
                    errorUIMessage(false,1,"");
                }
            }
        });
    }

    private void initView(View view) {
        etPhoneNum = (EditText) view.findViewById(R.id.et_phone_num);
        ivClosePhone = (ImageView) view.findViewById(R.id.iv_close_phone);
        llCode = (LinearLayout) view.findViewById(R.id.ll_code);
        etMsgCode = (EditText) view.findViewById(R.id.et_msg_code);
        tvGetMsgCode = (TextView) view.findViewById(R.id.tv_get_msg_code);
        llPassowrd = (LinearLayout) view.findViewById(R.id.ll_passowrd);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        ivPasswordToggle = (ImageView) view.findViewById(R.id.iv_password_toggle);
        ivCheckAgree = (ImageView) view.findViewById(R.id.iv_check_agree);
        tvAutoLink = (AutoLinkStyleTextView) view.findViewById(R.id.tv_auto_link);
        tvLogin = (TextView) view.findViewById(R.id.tv_login);
        viewLinePhone = view.findViewById(R.id.view_line_phone);
        tvErrorPhone = (TextView) view.findViewById(R.id.tv_error_phone);
        viewLineCode = view.findViewById(R.id.view_line_code);
        tvErrorCode = (TextView) view.findViewById(R.id.tv_error_code);
        viewLinePassword = view.findViewById(R.id.view_line_password);
        tvErrorPassword = (TextView) view.findViewById(R.id.tv_error_password);
        // The password starts masked, with the toggle unselected, so the toggle state and the
        // transformation agree from the start.
        ivPasswordToggle.setSelected(false);
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Delayed 50 ms so that layout has placed tvLogin; before layout, getLocationInWindow
        // would report no useful position.
        MyApp.pHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                tvLogin.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                Log.e("testyjp", "locattion_y_2_______" + location[1]);
                // Sticky, so a subscriber that registers later still gets the last posted event,
                // which holds 2 and the button's window y coordinate.
                EventBus.getDefault().postSticky(new LoginClickInfoEvent(2, location[1]));
            }
        },50);
    }

    /**
     * 错误信息
     *
     * @param isSHow     是否显示
     * @param type       0 手机号码 ，1 密码 ，2 验证码
     * @param message    显示的错误文字
     */
    public void errorUIMessage(boolean isSHow,int type,String message) {
        // Showing an error paints the underline in the error color and shows the message; clearing
        // hides the message and sets the underline to the dark focus color, not the light idle
        // one. Types outside 0–2 are ignored.
        switch (type) {
            case 0:
                if (isSHow) {
                    viewLinePhone.setBackgroundColor(ColorUtils.getColor(getActivity(), com.faceunity.R.color.color_ff4f5a));
                    tvErrorPhone.setVisibility(View.VISIBLE);
                    tvErrorPhone.setText( "" + message);
                } else {
                    tvErrorPhone.setVisibility(View.GONE);
                    viewLinePhone.setBackgroundColor(ColorUtils.getColor(getActivity(), com.faceunity.R.color.color_666666));
                }
                break;
            case 1:
                if (isSHow) {
                    viewLinePassword.setBackgroundColor(ColorUtils.getColor(getActivity(), com.faceunity.R.color.color_ff4f5a));
                    tvErrorPassword.setVisibility(View.VISIBLE);
                    tvErrorPassword.setText( "" + message);
                } else {
                    tvErrorPassword.setVisibility(View.GONE);
                    viewLinePassword.setBackgroundColor(ColorUtils.getColor(getActivity(), com.faceunity.R.color.color_666666));
                }
                break;
            case 2:
                if (isSHow) {
                    viewLineCode.setBackgroundColor(ColorUtils.getColor(getActivity(), com.faceunity.R.color.color_ff4f5a));
                    tvErrorCode.setVisibility(View.VISIBLE);
                    tvErrorCode.setText( "" + message);
                } else {
                    tvErrorCode.setVisibility(View.GONE);
                    viewLineCode.setBackgroundColor(ColorUtils.getColor(getActivity(), com.faceunity.R.color.color_666666));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_check_agree:
                // Toggling agreement changes whether submit looks active, so the button state is
                // recomputed right away.
                ivCheckAgree.setSelected(!ivCheckAgree.isSelected());
                tvLogin.setSelected(iSbuttonClick());
                break;

            case R.id.iv_close_phone:
                // Clearing the text fires the phone watcher, which hides this close icon and
                // disables send-code.
                etPhoneNum.setText("");
                break;

            case R.id.iv_password_toggle:
                // Selected means plain text and unselected means masked, matching the initial
                // state set in initView.
                ivPasswordToggle.setSelected(!ivPasswordToggle.isSelected());
                if (ivPasswordToggle.isSelected()) { //选中
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method resets the cursor, so it is moved back to the
                // trimmed text length; if the password is empty, no selection is set.
                int temp = etPassword.getText().toString().trim().length();
                if (temp != 0) {
                    etPassword.setSelection(temp);
                }
                break;

            case R.id.tv_get_msg_code:
                // Only emptiness is checked here; getMsgCode checks the phone format itself.
                if(TextUtils.isEmpty(etPhoneNum.getText().toString().trim())){
                    ToastUtils.show(getContext(),"您还未填写手机号");
                    return;
                }
                getMsgCode();
                break;
            case R.id.tv_login:
                // Passing true makes failed checks show inline errors or the agreement popup,
                // instead of failing silently.
                if (isCanRegister(true)) {
                    register();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order (phone, code, password present, password length, agreement) and
     * stop at the first failure, so at most one error appears per call. For example, a valid
     * phone, a code, and the password "abc12" fail at the length step, because 5 is less than 6.
     * With isShowToast false it only returns the verdict.
     */
    public boolean isCanRegister(boolean isShowToast) {
        String phoneNum = etPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum) || !RegularUtils.isPhone(phoneNum)) {
            if (isShowToast)
                errorUIMessage(true,0,"请输入正确的手机号码");
            return false;
        }
        String msgCode = etMsgCode.getText().toString().trim();
        if (TextUtils.isEmpty(msgCode)) {
            if (isShowToast)
                errorUIMessage(true,2,"请输入短信验证码");
            return false;
        }
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            if (isShowToast)
                errorUIMessage(true,1,"请设置登录密码");
            return false;
        }
        if (password.length() < 6 || password.length() > 20) {
            if (isShowToast)
                errorUIMessage(true,1,"请设置密码长度为6-20位");
            return false;
        }

        // checkAgreeLogin returns true when the box is not ticked, so true here means rejection.
        if (checkAgreeLogin(isShowToast)) {
            return false;
        }
        return true;
    }

    /**
     * Values are trimmed the same way isCanRegister checked them. The loading dialog stays up
     * until onOk or onErr dismisses it.
     */
    private void register() {
        String phoneNum = etPhoneNum.getText().toString().trim();
        String msgCode = etMsgCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        showLoadingDialog("正在注册");
        LoginManager.getInstance().getLoginModel().register(phoneNum, msgCode, password, this);
    }

    private void getMsgCode() {
        String phoneNum = etPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum) || !RegularUtils.isPhone(phoneNum)) {
            ToastUtils.show(mAct, "请输入正确的手机号码");
            return;
        }
        // This anonymous callback handles only the code request; registration results go to the
        // fragment's own onOk/onErr.
        LoginManager.getInstance().getLoginModel().getMsgCode(phoneNum, new ICallBack<Object>() {
            @Override
            public void onOk(Object data) {
                // Cancelling first stops an earlier countdown from writing to the same button
                // after a repeated successful request.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // 60000 ms total with a 1000 ms interval gives one tick per second for a minute.
                countDownTimer = new CountDownTimerUtils(tvGetMsgCode, 60000, 1000);
                countDownTimer.start();
            }

            @Override
            public void onErr(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.show(getContext(), msg + " : " + code);
            }
        });
    }

    /**
     * 未勾选协议时返回 true，并按需弹出提示
     */
    private boolean checkAgreeLogin(boolean isSHow) {
        // With isSHow false it only reports the state and shows no popup.
        if (!ivCheckAgree.isSelected()) {
            if (isSHow) {
                showHintPop();
            }
            return true;
        }
        return false;
    }

    /**
     * The hint is anchored above the checkbox, shifted left by 8 dp, and closes on an outside
     * touch. Because it is destroyed on dismiss, each failed submit builds a new popup.
     */
    private void showHintPop() {
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .atView(ivCheckAgree)
                .popupPosition(PopupPosition.Top)
                .offsetX(-SizeUtils.dp2px(8))
                .offsetY(0)
                .hasStatusBarShadow(false)
                .hasShadowBg(false)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(new AttachPopupView(getContext()) {
                    @Override
                    protected int getPopupLayoutId() {
                        return R.layout.login_hint_view;
                    }

                    @Override
                    public void setBg(Drawable drawable) {
                        // The supplied background is replaced with a fully transparent one, so
                        // only the custom layout is visible.
                        super.setBg(new ColorDrawable(0x00000000));
                    }
                }).show();
    }


    @Override
    public void onOk(Object data) {
        dismissLoadingDialog();
        // A successful registration goes straight to the main screen.
        MainActivity.start(mAct);
    }

    @Override
    public void onErr(int code, String msg) {
        dismissLoadingDialog();
        // Server codes pick which field shows the message: 1007 and 1032 go to the phone row, 1008
        // to the password row, 1030 and 1031 to the code row, and anything else falls back to the
        // phone row.
        if(code==1007 || code==1032){
            errorUIMessage(true,0,msg);
        }else if(code==1008){
            //密码错误
            errorUIMessage(true,1,msg);
        }else if(code==1030 || code==1031){
            //验证码错误
            errorUIMessage(true,2,msg);
        }else {
            errorUIMessage(true,0,msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the timer from ticking on after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 登录按钮是否可以点击
     */
    private boolean iSbuttonClick() {
        if (TextUtils.isEmpty(etPhoneNum.getText().toString()))
            return false;
        if (TextUtils.isEmpty(etMsgCode.getText().toString()))
            return false;
        if (TextUtils.isEmpty(etPassword.getText().toString()))
            return false;
        if (!ivCheckAgree.isSelected())
            return false;
        return true;
    }

}
