package com.elbetra.assistants.ui.login;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.utils.sp.SpUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J5: a login-gated click opens the login screen; phone + the SMS code the backend issued log the user in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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
}
