/*
 * Drives the profile edit screen against the backend stub. It waits for the nickname the server
 * holds to appear in the form, edits two fields and saves. It then checks the change in the
 * server's user record and, after reloadUser, in the app's cached UserInfo.
 */
package com.elbetra.assistants.ui.mine.info;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.stub.server.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My info screen loads the profile from the backend; edited fields are saved there and read back. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    static final String PHONE = "13800000006";

    @Test
    public void editedNicknameAndWechatAreSavedAndReadBack() {
        BackendServer server = start();
        login(PHONE);
        Activity host = host();
        MyUserInfoActivity.start(host);
        MyUserInfoActivity info = next(host, MyUserInfoActivity.class);
        EditText name = info.findViewById(R.id.et_name);
        String loaded = server.user(PHONE).get("nickName").getAsString();
        // The form fills in after the screen opens, so the wait compares the field with the
        // server's value instead of reading it at once.
        assertTrue(waitFor(() -> loaded.equals(name.getText().toString())));

        name.setText("绿幕小王");
        ((EditText) info.findViewById(R.id.et_wechat_no)).setText("wx_wang");
        info.findViewById(R.id.tv_save).performClick();

        // The screen finishing marks the end of saving, and only then is the server record read.
        assertTrue(waitFor(info::isFinishing));
        assertEquals("绿幕小王", server.user(PHONE).get("nickName").getAsString());
        assertEquals("wx_wang", server.user(PHONE).get("wechatNo").getAsString());
        // The UserInfo checks below need the reload first; without it they would read the values
        // cached before the edit.
        reloadUser();
        assertEquals("绿幕小王", UserInfo.getUserInfo().getNickName());
        assertEquals("wx_wang", UserInfo.getUserInfo().getWechatNo());
    }
}
