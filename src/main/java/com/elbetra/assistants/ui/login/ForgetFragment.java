/*
 * Drives a password-reset form with phone, SMS code and new-password fields plus an agreement
 * checkbox. Text watchers and focus listeners keep each field's underline and error text in step,
 * and after each edit iSbuttonClick decides whether the submit view looks selected. A submit click
 * runs isCanRegister, which checks phone, code, password length and then agreement, and only when
 * all pass calls setPassword through LoginManager; server error codes come back to the matching
 * field through errorUIMessage. A code request starts the shared countDownTimer, which onDestroy
 * cancels. Shortly after setup the submit view's window Y is posted as a sticky event for the
 * hosting activity.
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
 * One listener serves five views, and onClick picks the action by view id.
 */
public class ForgetFragment extends BaseFragment implements View.OnClickListener{

    private AutoLinkStyleTextView tvAutoLink;
    private ImageView ivCheckAgree;
    private LinearLayout llPassowrd;
    private EditText etPassword;
    private ImageView ivPasswordToggle;
    private EditText etMsgCode;

    private TextView tvGetMsgCode;
    private EditText etPhoneNum;
    private ImageView ivClosePhone;
    private TextView tvFindPasswod;
    private LinearLayout llCode;

    private TextView tvErrorPhone;
    private TextView tvErrorCode;
    private TextView tvErrorPassword;

    private View viewLinePhone;
    private View viewLineCode;
    private View viewLinePassword;

    /**
     * Holds the resend countdown on the get-code view; it is replaced on each successful code
     * request and cancelled in onDestroy so it cannot tick after the fragment is gone.
     */
    private CountDownTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forget_password,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because setlistner and focusLister use the view fields it
        // assigns and would throw NullPointerException on null fields.
        initView(view);

        setlistner();

        focusLister();
    }

    private void focusLister() {
        // Darkens a field's underline while it has focus and restores the light shade on blur;
        // errorUIMessage may later repaint the same line red or dark.
        etPhoneNum.setOnFocusChangeListener((v, hasFocus) ->{

            if(hasFocus) {
                viewLinePhone.setBackgroundColor(ColorUtils.getColor(getActivity(),com.faceunity.R.color.color_666666));
            }else {
                viewLinePhone.setBackgroundColor(ColorUtils.getColor(getActivity(),com.faceunity.R.color.color_eeeeee));
            }
        });

        etMsgCode.setOnFocusChangeListener((v, hasFocus) ->{

            if(hasFocus) {
                viewLineCode.setBackgroundColor(ColorUtils.getColor(getActivity(),com.faceunity.R.color.color_666666));
            }else {
                viewLineCode.setBackgroundColor(ColorUtils.getColor(getActivity(),com.faceunity.R.color.color_eeeeee));
            }
        });

        etPassword.setOnFocusChangeListener((v, hasFocus) ->{

            if(hasFocus) {
                viewLinePassword.setBackgroundColor(ColorUtils.getColor(getActivity(),com.faceunity.R.color.color_666666));
            }else {
                viewLinePassword.setBackgroundColor(ColorUtils.getColor(getActivity(),com.faceunity.R.color.color_eeeeee));
            }
        });
    }

    private void setlistner() {
        ivCheckAgree.setOnClickListener(this);
        tvFindPasswod.setOnClickListener(this);
        tvGetMsgCode.setOnClickListener(this);
        ivClosePhone.setOnClickListener(this);
        ivPasswordToggle.setOnClickListener(this);

        // Positions 0 and 1 are the two link spans in the agreement text, and each opens its URL
        // in a web view; any other position is ignored.
        tvAutoLink.setOnClickCallBack(new AutoLinkStyleTextView.ClickCallBack() {
            @Override
            public void onClick(int pos) {
                if(pos==0){
                    WebViewActivity.start(getContext(), UrlConfig.URL_USER_SERVICE);
                }else if(pos==1){
                    WebViewActivity.start(getContext(), UrlConfig.URL_YINSI);
                }
            }
        });

        etPhoneNum.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the phone clears the phone error (type 0), so an old validation or
                // server message disappears as soon as the user types.
                errorUIMessage(false,0,"");

                tvFindPasswod.setSelected(iSbuttonClick());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only for non-empty trimmed text, so a field holding only
                // spaces still hides it.
                if(s.toString().trim().length()>0) {
                    ivClosePhone.setVisibility(View.VISIBLE);
                }else {
                    ivClosePhone.setVisibility(View.GONE);
                }

                // The get-code view is enabled only at exactly 11 trimmed characters; with 10 or
                // 12 it is unselected and unclickable. A click still re-checks the number in
                // onClick and getMsgCode.
                if(!TextUtils.isEmpty(s.toString().trim())&&s.toString().trim().length()==11){
                    tvGetMsgCode.setSelected(true);
                    tvGetMsgCode.setClickable(true);
                }else {
                    tvGetMsgCode.setSelected(false);
                    tvGetMsgCode.setClickable(false);
                }
            }
        });

        etMsgCode.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Typing in the code field clears the code error, which errorUIMessage indexes as
                // type 2.
                errorUIMessage(false,2,"");
                tvFindPasswod.setSelected(iSbuttonClick());
            }

        });

        etPassword.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                tvFindPasswod.setSelected(iSbuttonClick());
                // Only the upper bound is flagged while typing: 21 characters shows the 6-20
                // message and 20 clears it. Passwords shorter than 6 are reported by isCanRegister
                // on submit, which counts trimmed length.
                if(s.length()>20) {
                    errorUIMessage(true,1,"请设置密码长度为6-20位");
                }else {
                    errorUIMessage(false,1,"");
                }
            }
        });
    }

    private void initView(View v) {
        etPhoneNum = v.findViewById(R.id.et_phone_num);
        ivClosePhone = v.findViewById(R.id.iv_close_phone);

        llCode = v.findViewById(R.id.ll_code);
        etMsgCode = v.findViewById(R.id.et_msg_code);
        tvGetMsgCode = v.findViewById(R.id.tv_get_msg_code);

        llPassowrd = v.findViewById(R.id.ll_passowrd);
        etPassword = v.findViewById(R.id.et_password);
        ivPasswordToggle = v.findViewById(R.id.iv_password_toggle);

        ivCheckAgree = v.findViewById(R.id.iv_check_agree);
        tvAutoLink = v.findViewById(R.id.tv_auto_link);

        tvFindPasswod = v.findViewById(R.id.find_password);

        viewLinePhone = v.findViewById(R.id.view_line_phone);
        tvErrorPhone = v.findViewById(R.id.tv_error_phone);

        viewLineCode = v.findViewById(R.id.view_line_code);
        tvErrorCode = v.findViewById(R.id.tv_error_code);

        viewLinePassword = v.findViewById(R.id.view_line_password);
        tvErrorPassword = v.findViewById(R.id.tv_error_password);

        // Reads the submit view's window position 200 ms after setup, giving layout time to place
        // it; read before layout, the Y would be 0. The event is sticky with type 3, so a
        // subscriber that registers later still gets it, and LoginActivity stores the Y under that
        // type.
        MyApp.pHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                tvFindPasswod.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                Log.e("testyjp","locattion_y_0_______"+location[1]);
                EventBus.getDefault().postSticky(new LoginClickInfoEvent(3,location[1]));
            }
        },200);

    }

    /**
     * Shows or hides the error for one field: type 0 is phone, 1 password, 2 code, and any other
     * type does nothing. Showing paints the underline red and sets the text; hiding sets the
     * underline to the dark focused shade whether or not the field has focus. Because of str + "",
     * a null message is shown as the text "null".
     */
    public void errorUIMessage(boolean isSHow,int type,String str) {

        switch (type) {
            case 0:
                if (isSHow) {
                    viewLinePhone.setBackgroundColor(ColorUtils.getColor(getActivity(),com.faceunity.R.color.color_ff4f5a));
                    tvErrorPhone.setVisibility(View.VISIBLE);
                    tvErrorPhone.setText(str + "");
                } else {
                    tvErrorPhone.setVisibility(View.GONE);
                    viewLinePhone.setBackgroundColor(ColorUtils.getColor(getActivity(),com.faceunity.R.color.color_666666));
                }
                break;

            case 1:

                if (isSHow) {
                    viewLinePassword.setBackgroundColor(ColorUtils.getColor(getActivity(),com.faceunity.R.color.color_ff4f5a));

                    tvErrorPassword.setVisibility(View.VISIBLE);
                    tvErrorPassword.setText(str + "");
                } else {
                    tvErrorPassword.setVisibility(View.GONE);
                    viewLinePassword.setBackgroundColor(ColorUtils.getColor(getActivity(),com.faceunity.R.color.color_666666));
                }
                break;

            case 2:
                if (isSHow) {
                    viewLineCode.setBackgroundColor(getResources().getColor(com.faceunity.R.color.color_ff4f5a));

                    tvErrorCode.setVisibility(View.VISIBLE);
                    tvErrorCode.setText(str + "");
                } else {
                    tvErrorCode.setVisibility(View.GONE);
                    viewLineCode.setBackgroundColor(ColorUtils.getColor(getActivity(),com.faceunity.R.color.color_666666));
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_check_agree:
                // Ticking or unticking the agreement re-evaluates the submit look, since
                // iSbuttonClick needs the box selected.
                ivCheckAgree.setSelected(!ivCheckAgree.isSelected());
                tvFindPasswod.setSelected(iSbuttonClick());
                break;
            case R.id.find_password:
                // Passing true makes the first failed check show its error text or the agreement
                // hint.
                if(isCanRegister(true)) {
                    changeOtherPassword();
                }
                break;
            case R.id.iv_close_phone:
                etPhoneNum.setText("");
                break;
            case R.id.tv_get_msg_code:
                // Only emptiness is checked here; getMsgCode then checks the format and shows a
                // toast if it fails.
                if(TextUtils.isEmpty(etPhoneNum.getText().toString().trim())){
                    ToastUtils.show(getContext(),"您还未填写手机号");
                    return;
                }
                getMsgCode();
                break;
            case R.id.iv_password_toggle:{
                ivPasswordToggle.setSelected(!ivPasswordToggle.isSelected());
                // Selected means readable text: HideReturnsTransformationMethod shows plain
                // characters, and the password method masks them.
                if(ivPasswordToggle.isSelected()){
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    //隐藏密码
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 是否满足 注册或  登陆
     * @param isShowToast 是否弹窗提示
     */
    public boolean isCanRegister(boolean isShowToast){
        // Checks stop at the first failure, so one submit shows at most one error. All values are
        // trimmed before checking.
        String phoneNum=etPhoneNum.getText().toString().trim();
        if(!TextUtils.isEmpty(phoneNum)&& RegularUtils.isPhone(phoneNum)){

        }else {
            if(isShowToast) {
                errorUIMessage(true,0,"请输入正确的手机号码");
            }
            return false;
        }

        String smsCodeStr=etMsgCode.getText().toString().trim();
        if(TextUtils.isEmpty(smsCodeStr)){
            if(isShowToast) {
                errorUIMessage(true,2,"请输入短信验证码");
            }
            return false;
        }

        String pasStr=etPassword.getText().toString().trim();
        if(TextUtils.isEmpty(pasStr)){
            if(isShowToast) {
                errorUIMessage(true,1,"请设置登录密码");

            }
            return false;
        }

        // Length counts trimmed text: a password of five letters with spaces around it trims to 5
        // and is rejected, while 6 through 20 pass.
        if(pasStr.length()<6||pasStr.length()>20) {
            if(isShowToast) {
                errorUIMessage(true,1,"请设置密码长度为6-20位");
            }
            return false;
        }

        // checkAgreeLogin returns true when the box is not selected, so the negation gives true
        // only for a form whose agreement is ticked.
        return !checkAgreeLogin(isShowToast);
    }

    /**
     * 重置密码
     */
    private void changeOtherPassword() {
        // Reads the same trimmed values isCanRegister has just checked.
        String phone=etPhoneNum.getText().toString().trim();
        String smsCodeStr=etMsgCode.getText().toString().trim();
        String pasStr=etPassword.getText().toString().trim();

        // Both callbacks dismiss this loading dialog before doing anything else.
        showLoadingDialog("请稍等！");
        LoginManager.getInstance().getLoginModel().setPassword(phone, pasStr, smsCodeStr, new ICallBack<Object>() {
            @Override
            public void onOk(Object o) {
                dismissLoadingDialog();
                ToastUtils.show(getContext(),"密码修改成功");
            }
            @Override
            public void onErr(int code, String msg) {
                dismissLoadingDialog();
                // Sends each server error code to a field: 1007 and 1032 to phone, 1008 to
                // password, 1030 and 1031 to code. Any other code falls back to the phone field,
                // so its message is still shown. Success only shows a toast and leaves the form as
                // it is.
                if(code == 1007 || code==1032) {
                    errorUIMessage(true,0,msg);
                }else if(code == 1008){
                    errorUIMessage(true,1,msg);
                }else if(code == 1030 || code==1031){
                    errorUIMessage(true,2,msg);
                }else {
                    errorUIMessage(true,0,msg);
                }
            }
        });
    }

    private void getMsgCode() {
        String phone=etPhoneNum.getText().toString().trim();

        // Rejects empty numbers and numbers that fail RegularUtils.isPhone before any request is
        // made.
        if(TextUtils.isEmpty(phone)||!RegularUtils.isPhone(phone)){
            ToastUtils.show(mAct,"请输入正确的手机号码");
            return;
        }
        LoginManager.getInstance().getLoginModel().getMsgCode(phone, new ICallBack<Object>() {
            @Override
            public void onOk(Object data) {
                // The old timer is cancelled before it is replaced, so two countdowns never write
                // to the same view; 60000 ms in 1000 ms ticks gives a 60-step countdown.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimerUtils(tvGetMsgCode, 60000, 1000);
                countDownTimer.start();
            }
            @Override
            public void onErr(int code, String msg) {
                dismissLoadingDialog();
                // The toast shows the server message, then a colon, then the numeric code.
                ToastUtils.show(getContext(),msg+" : "+code);
            }
        });
    }

    /**
     * Returns true when the agreement box is not selected, and then shows the hint only if isSHow
     * is set; returns false once the box is ticked.
     */
    private boolean checkAgreeLogin(boolean isSHow) {
        if(!ivCheckAgree.isSelected()){
            if(isSHow) {
                showHintPop();
            }
            return  true;
        }
        return false;
    }

    /**
     * Attaches a one-time hint above the checkbox, moved 2 dp right and 6 dp up. Because it is
     * destroyed on dismiss, each call builds a new popup view.
     */
    private void showHintPop() {
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .atView(ivCheckAgree)  // 依附于所点击的View
                .popupPosition(PopupPosition.Top)  //手动指定弹窗的位置
                .offsetX(SizeUtils.dp2px(2))
                .offsetY(-SizeUtils.dp2px(6))
                .hasStatusBarShadow(false)//是否显示状态栏的阴影
                .hasShadowBg(false) // 去掉半透明背景
                .enableDrag(false) // 是否启用拖拽
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(new AttachPopupView(getContext()){
                    @Override
                    protected int getPopupLayoutId() {
                        return R.layout.login_hint_view;
                    }
                    @Override
                    public void setBg(Drawable background){
                        super.setBg(new ColorDrawable(0));
                    }
                }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is set to null after cancel, so no reference to a stopped timer stays behind.
        if(countDownTimer!=null)
        {
            countDownTimer.cancel();
            countDownTimer=null;
        }
    }

    /**
     * Decides only how the submit view looks, not whether a submit is allowed. It checks raw,
     * untrimmed text, so a field of spaces counts as filled here but fails isCanRegister.
     */
    private boolean iSbuttonClick() {
        String phone=etPhoneNum.getText().toString();
        if(TextUtils.isEmpty(phone)){
            return false;
        }

        String smscodeStr=etMsgCode.getText().toString();
        if(TextUtils.isEmpty(smscodeStr)){
            return false;
        }

        String paswordStr=etPassword.getText().toString();
        if(TextUtils.isEmpty(paswordStr)){
            return false;
        }
        return ivCheckAgree.isSelected();
    }
}
