package com.elbetra.assistants.ui.login;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.AppTestSupport;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.utils.sp.SpUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A login-gated click opens the login screen; phone + the SMS code the backend issued log the user in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** A backend reply still on its way reaches this test's screens, not the next test's set-up. */
    @After
    public void settleBackendCalls() throws Exception {
        AppTestSupport.settle();
    }

    static final String PHONE = "13800000005";

    static LoginActivity openLogin(MainActivity main) {
        main.findViewById(R.id.ll_tools4).performClick(); // the teleprompter tool needs a login
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        return next(main, LoginActivity.class);
    }

    /** The login page in SMS-code mode. */
    static View codePage(LoginActivity login) {
        View page = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) if (f instanceof LoginCodeFragment) page = f.getView();
        assertNotNull(page);
        page.findViewById(R.id.iv_change_login_way).performClick(); // it opens on password login; switch to SMS code
        return page;
    }

    @Test
    public void smsCodeLoginSavesTokenAndReturnsToMain() {
        BackendServer server = start();
        MainActivity main = startMain();
        LoginActivity login = openLogin(main);
        View page = codePage(login);

        ((EditText) page.findViewById(R.id.et_phone_num_code)).setText(PHONE);
        page.findViewById(R.id.tv_get_msg_code).performClick();
        assertTrue(waitFor(() -> server.smsCode(PHONE) != null));
        ((EditText) page.findViewById(R.id.et_msg_code)).setText(server.smsCode(PHONE));
        page.findViewById(R.id.iv_check_agree).performClick();
        page.findViewById(R.id.tv_login).performClick();

        assertTrue(waitFor(UserInfo::isLogin));
        assertFalse(UserInfo.getUserToken().isEmpty());
        assertEquals(UserInfo.getUserToken(), SpUtils.getCommSp().getString("user_token"));
        assertEquals(server.user(PHONE).get("userId").getAsString(), UserInfo.getUserId());
        assertEquals(PHONE, UserInfo.getUserInfo().getPhoneNumber());
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        next(login, MainActivity.class); // back to the main screen
    }

    @Test
    public void withoutTheAgreementTickedNothingIsSent() {
        BackendServer server = start();
        View page = codePage(openLogin(startMain()));
        ((EditText) page.findViewById(R.id.et_phone_num_code)).setText("13800000105");
        ((EditText) page.findViewById(R.id.et_msg_code)).setText("123456");
        page.findViewById(R.id.tv_login).performClick();
        waitFor(() -> server.user("13800000105") != null);
        assertNull(server.user("13800000105")); // no login request reached the backend
        assertFalse(UserInfo.isLogin());
    }

    /**
     * The older login (activity.LoginActivity, from the older shell's 我的 tab) in 注册 mode: a registration with an SMS
     * code and a password stores the password, and after 退出登录 that password logs in through the password mode.
     */
    @Test
    public void olderRegisterWithCodeAndPasswordLetsThatPasswordLogIn() {
        BackendServer server = start();
        String phone = "13800000126";
        Activity shell = Session.startFrom(com.elbetra.assistants.activity.MainActivity::start, com.elbetra.assistants.activity.MainActivity.class);
        shell.findViewById(R.id.ll_tab_me).performClick();
        ShadowLooper.idleMainLooper();
        shell.findViewById(R.id.loginBtn).performClick();
        com.elbetra.assistants.activity.LoginActivity login = next(shell, com.elbetra.assistants.activity.LoginActivity.class);
        login.findViewById(R.id.iv_check_agree).performClick();
        login.findViewById(R.id.tv_register).performClick(); // 注册
        ((EditText) login.findViewById(R.id.et_phone_num)).setText(phone);
        login.findViewById(R.id.tv_get_msg_code).performClick();
        assertTrue(waitFor(() -> server.smsCode(phone) != null));
        ((EditText) login.findViewById(R.id.et_msg_code)).setText(server.smsCode(phone));
        ((EditText) login.findViewById(R.id.et_register_password)).setText("pass12345");
        login.findViewById(R.id.tv_login).performClick();
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > 0)); // the answer, once the profile is fetched
        assertFalse(com.elbetra.assistants.bean.UserInfo.getUserToken().isEmpty()); // registered and signed in

        com.elbetra.assistants.bean.UserInfo.logout(true); // 设置's 退出登录: signs out and opens the older login (password mode)
        Intent opened;
        do opened = shadowOf(login).getNextStartedActivity(); while (!opened.getComponent().getClassName().equals(com.elbetra.assistants.activity.LoginActivity.class.getName()));
        com.elbetra.assistants.activity.LoginActivity again = Robolectric.buildActivity(com.elbetra.assistants.activity.LoginActivity.class, opened).setup().get();
        ((EditText) again.findViewById(R.id.et_phone_num)).setText(phone);
        ((EditText) again.findViewById(R.id.et_password)).setText("pass12345");
        again.findViewById(R.id.iv_check_agree).performClick();
        int shown = ShadowToast.shownToastCount();
        again.findViewById(R.id.tv_login).performClick();
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > shown));
        assertFalse(toast(), com.elbetra.assistants.bean.UserInfo.getUserToken().isEmpty()); // unstored: 账号或密码错误 : 1
        com.elbetra.assistants.bean.UserInfo.logout(false); // else the next test's app start refreshes this user (StartupChecker)
    }
}
