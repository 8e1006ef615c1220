/*
 * Starts the home screen for a signed-in user and hands BaseActivity.handleBeanResponse envelopes
 * built by bean. Code 1 must only show a toast with the message and leave both the login and the
 * screen as they are, while code 1003 must finish the screen and clear the login.
 */
package com.elbetra.assistants.base;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.ui.home.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BaseActivity.handleBeanResponse: codes 1002/1003 (token invalid / signed in elsewhere) log the user out, other codes only tell. */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {
    static final String PHONE = "13800000101";

    /**
     * The message holds the code, so the toast check can tell which envelope produced it.
     */
    static ConmdBean<Object> bean(int code) {
        ConmdBean<Object> b = new ConmdBean<>();
        b.setCode(code);
        b.setMessage("code " + code);
        return b;
    }

    @Test
    public void otherCodeKeepsTheUserLoggedIn() {
        start();
        login(PHONE);
        MainActivity main = startMain();
        main.handleBeanResponse(bean(1));
        assertTrue(UserInfo.isLogin());
        assertFalse(main.isFinishing());
        assertTrue(toast().contains("code 1"));
    }

    @Test
    public void code1003LogsOutAndClosesTheScreen() {
        start();
        login(PHONE);
        MainActivity main = startMain();
        main.handleBeanResponse(bean(1003));
        assertTrue(main.isFinishing());
        assertFalse(UserInfo.isLogin()); // the current screens' login check must see the logout
    }
}
