package com.elbetra.assistants.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.AppTestSupport;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.model.network.server.request.PayRequest;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.fragment.MyIndentFragment;
import com.elbetra.assistants.ui.fragment.MyMemberCardFragment;
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Older orders: the older shell's 我的 tab opens MyIndentActivity (我的订单) with its pages 线上支付 and 卡密激活; a paid
 * membership order shows among the paid orders, at its price in yuan, and as the user's member card.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyOrdersTest {
    /** A backend reply still on its way reaches this test's screens, not the next test's set-up. */
    @After
    public void settleBackendCalls() throws Exception {
        // Waits up to 5 s until ApiWrapper's OkHttp dispatcher has no running or queued calls.
        AppTestSupport.settle();
    }

    /**
     * The same number signs in and is marked paid, so the order belongs to the signed-in user.
     */
    static final String PHONE = "13800000123";

    @Test
    public void olderOrdersScreenListsTheMemberCard() {
        Session.signedInWithPermissions(PHONE);
        // A one-element array, because the anonymous callback can only set state held in an
        // effectively final variable.
        boolean[] ordered = {false};
        MemberCenterModel.getAlipayOrder(new PayRequest("2"), new BaseCallBack<String>() { // 年度会员
            @Override protected void onOk(int code, String msg, String data) { ordered[0] = true; }
        });
        // The order must have reached the backend before the next line marks it paid.
        assertTrue(AppTestSupport.waitFor(() -> ordered[0]));
        BackendServer.start().markPaid(PHONE);

        MainActivity shell = Session.startFrom(MainActivity::start, MainActivity.class);
        shell.findViewById(R.id.ll_tab_me).performClick();
        // Runs the work the tab switch posted, so the 我的 page's views exist before ivMyIndent is
        // clicked.
        ShadowLooper.idleMainLooper();
        shell.findViewById(R.id.ivMyIndent).performClick();
        MyIndentActivity orders = AppTestSupport.next(shell, MyIndentActivity.class);
        assertEquals("我的订单", ((TextView) orders.findViewById(R.id.navTitle)).getText().toString());

        // Both pages use the same recyclerView id, so each is found through its fragment's class;
        // if a fragment is not attached, its page stays null and the lookup below throws.
        View cardsPage = null, ordersPage = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyMemberCardFragment) cardsPage = f.getView();
            if (f instanceof MyIndentFragment) ordersPage = f.getView();
        }
        RecyclerView paid = ordersPage.findViewById(R.id.recyclerView);
        assertTrue(AppTestSupport.waitFor(() -> paid.getAdapter() != null && paid.getAdapter().getItemCount() == 1));
        // The item count can be right before a row is laid out, so the view holder gets its own
        // wait.
        assertTrue(AppTestSupport.waitFor(() -> paid.findViewHolderForAdapterPosition(0) != null));
        TextView money = paid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textMoney);
        assertEquals("¥198", money.getText().toString()); // 年度会员, 19800 fen
        RecyclerView cards = cardsPage.findViewById(R.id.recyclerView);
        assertTrue(AppTestSupport.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1));
    }
}
