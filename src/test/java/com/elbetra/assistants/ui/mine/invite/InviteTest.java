/*
 * Covers the custom invite-code screen and the team applications screen. The first two tests log
 * in, may change the user's member type on the backend with setMember and refresh it with
 * reloadUser, then type codes through set. They read the result from a dialog, a toast or the code
 * list. The last test rebuilds the applications screen as on rotation and checks its pager pages.
 */
package com.elbetra.assistants.ui.mine.invite;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.dialog.BindVipDialog;
import com.elbetra.assistants.ui.mine.team.MeTeamInviteManagerActivity;
import com.elbetra.assistants.ui.mine.team.MeTeamInviteManagerFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** 定制助手号 - only an operator (partner) may set an own invite code; the code must mix letters and digits. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    static final String PHONE = "13800000025";

    /**
     * Types a code into the entry field and presses its set button; each caller then checks what
     * the screen, a dialog or a toast shows.
     */
    static void set(CreateLmCodeActivity a, String code) {
        ((EditText) a.findViewById(R.id.tv_code2)).setText(code);
        a.findViewById(R.id.tv_code2_set).performClick();
    }

    @Test
    public void partnerSetsOwnCodeNonMemberGetsVipDialog() {
        BackendServer server = start();
        login(PHONE);
        CreateLmCodeActivity a = Robolectric.buildActivity(CreateLmCodeActivity.class).setup().visible().get();
        RecyclerView codes = a.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> codes.getAdapter().getItemCount() == 1)); // the system code
        assertEquals(UserInfo.getUserInfo().getSystemInviteCode(), ((TextView) a.findViewById(R.id.tv_code1)).getText().toString());

        set(a, "ab123");
        // A non-member's attempt is answered with BindVipDialog as the latest dialog, which must
        // be showing and is then dismissed.
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip instanceof BindVipDialog && vip.isShowing());
        vip.dismiss();

        server.setMember(PHONE, UserInfo.VIP_PARTNER1);
        // The member type is changed on the backend, then reloaded into the app before the second
        // attempt.
        reloadUser();
        set(a, "ab-12 3"); // the field keeps letters and digits only
        assertTrue(waitFor(() -> codes.getAdapter().getItemCount() == 2));
        // Worked case: typing ab-12 3 leaves five characters, which the screen shows upper-cased
        // as AB123, and the list grows from one code to two.
        assertEquals("AB123", ((TextView) a.findViewById(R.id.tv_code2_2)).getText().toString());
        // Once an own code exists, its entry row is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.fl_code2).getVisibility());
    }

    @Test
    public void codeMustHaveFiveCharsWithLettersAndDigits() {
        BackendServer server = start();
        login("13800000125");
        server.setMember("13800000125", UserInfo.VIP_PARTNER2);
        reloadUser();
        CreateLmCodeActivity a = Robolectric.buildActivity(CreateLmCodeActivity.class).setup().visible().get();
        set(a, "ab12");
        assertEquals("请输入5-8位助手号", toast());
        set(a, "12345");
        assertEquals("助手号必须包含字母和数字", toast());
    }

    @Test
    public void teamApplicationsScreenComesBackAfterRotation() throws Exception {
        start();
        login("13800000225");
        ActivityController<MeTeamInviteManagerActivity> screen = Robolectric.buildActivity(MeTeamInviteManagerActivity.class).setup().visible();
        // Pending work from the first instance is settled before recreate builds the second one.
        settle();
        screen.recreate(); // the user turns the phone
        MeTeamInviteManagerActivity a = screen.get();
        a.findViewById(R.id.fl_tab2).performClick(); // 待审核
        settle(); // the lists' answers reach the pages the pager shows
        int pages = 0;
        // Only MeTeamInviteManagerFragment pages are counted and other fragments are skipped;
        // exactly two must come back after recreation, each showing its empty view.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof MeTeamInviteManagerFragment)) continue;
            pages++;
            assertEquals(View.VISIBLE, f.getView().findViewById(R.id.ll_empty).getVisibility()); // no applications yet
        }
        assertEquals(2, pages);
    }
}
