/*
 * Runs a follow round trip between two backend users. The fan opens the creator's page, follows,
 * and finds the creator as the only row of the follow list. The fan then opens the page again from
 * that row and unfollows, and the backend's follow total ends at zero.
 */
package com.elbetra.assistants.ui.mine.link;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.material.pre.CreatorInfoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Following a creator from their page puts them in 我的关注 with their assistant code; a row opens their page, where
 * 取消关注 ends the follow.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    static final String CREATOR = "13800000225", FAN = "13800000025";

    @Test
    public void followedCreatorIsListedWithItsCode() throws Exception {
        BackendServer server = start();
        login(CREATOR);
        // The creator's id, code and nickname are read while the creator is logged in, before the
        // session switches to the fan, who does all the clicking.
        String id = server.user(CREATOR).get("userId").getAsString(), code = server.user(CREATOR).get("myInviteCode").getAsString();
        String name = server.user(CREATOR).get("nickName").getAsString();
        login(FAN);

        Activity host = host();
        CreatorInfoActivity.Companion.start(host, id, 0); // as a creator's material or the user search opens it
        CreatorInfoActivity creator = next(host, CreatorInfoActivity.class);
        TextView title = creator.findViewById(R.id.tv_name);
        // getText gives a CharSequence, so contentEquals compares it with the expected name
        // without converting it first.
        assertTrue(waitFor(() -> name.contentEquals(title.getText())));
        assertEquals("助手号：" + code, ((TextView) creator.findViewById(R.id.tv_lm_code)).getText().toString());
        // The bottom bar is expected to be INVISIBLE here, not GONE.
        assertEquals(View.INVISIBLE, creator.findViewById(R.id.ll_bottom).getVisibility()); // the creator sells no package
        creator.findViewById(R.id.iv_follow_user).performClick();
        // The follow button's selected state is how the page marks an active follow.
        assertTrue(waitFor(() -> creator.findViewById(R.id.iv_follow_user).isSelected()));

        MyFollowUserActivity.Companion.start(host); // the Me tab's 我的关注
        MyFollowUserActivity follows = next(host, MyFollowUserActivity.class);
        RecyclerView list = follows.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        // The item count can be right before any row is laid out, so this second wait is needed
        // before getChildAt(0) returns a row.
        assertTrue("the rows are shown", waitFor(() -> list.getChildCount() > 0));
        View row = list.getChildAt(0);
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_item_name)).getText().toString());
        // The list row writes the code after a space, while the creator's page uses a full-width
        // colon.
        assertEquals("助手号 " + code, ((TextView) row.findViewById(R.id.tv_item_code)).getText().toString());

        row.performClick();
        // This time the page is started from the follow list, so next looks at that activity, not
        // at host.
        CreatorInfoActivity again = next(follows, CreatorInfoActivity.class);
        assertTrue(waitFor(() -> name.contentEquals(((TextView) again.findViewById(R.id.tv_name)).getText())));
        assertTrue(again.findViewById(R.id.iv_follow_user).isSelected());

        again.findViewById(R.id.iv_follow_user).performClick(); // 取消关注, confirmed
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(waitFor(() -> !again.findViewById(R.id.iv_follow_user).isSelected()));
        // The backend's follow total is checked as well, not only the button state.
        assertEquals(0, backendGet("feed/getMyFollow").getAsJsonObject("data").get("total").getAsInt());
    }
}
