/*
 * Checks the order and coupon screens against the backend stub. An Alipay order is placed through
 * MemberCenterModel, and the order screen's pay-order and member-card pages are found by fragment
 * type with page. After server.markPaid, a fresh screen shows the order as paid with one member
 * card. The coupon tests receive coupons through the api's useCoupon call and then count the
 * coupon screen's rows.
 */
package com.elbetra.assistants.ui.mine.order;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.model.network.server.request.PayRequest;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel;
import com.elbetra.assistants.ui.mine.pay.MyCouponActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My orders (pay orders, member cards with their activation code) and my coupons, as the Me tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    static final String PHONE = "13800000023";

    /**
     * Returns the view of the first fragment of the given type; if none is attached, it fails with
     * the type's simple name so the failure names the missing page.
     */
    static View page(MyOrderActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName());
    }

    static RecyclerView list(View page, int id) {
        return page.findViewById(id);
    }

    /**
     * Waits for the first row to be laid out and shown before reading its payment text, because a
     * right adapter count alone does not mean a row exists.
     */
    static String state(RecyclerView rv) {
        assertTrue("the order is shown as a row", waitFor(() -> rv.getChildCount() > 0 && rv.getChildAt(0).isShown()));
        return ((TextView) rv.getChildAt(0).findViewById(R.id.textOrdersPayment)).getText().toString();
    }

    /** A coupon received through the backend's receive call (ApiServer.useCoupon). */
    static void receive(String couponId) {
        // A one-element array gives the callback a flag it can set. Both onOk and onErr set it, so
        // the wait ends on either answer; the coupon outcome is checked later through the list.
        boolean[] done = {false};
        ApiWrapper.getInstance().getApi().useCoupon(couponId).enqueue(new BaseCallBack<Object>() {
            @Override protected void onOk(int code, String msg, Object data) { done[0] = true; }
            @Override protected void onErr(int code, String msg) { done[0] = true; }
        });
        assertTrue(waitFor(() -> done[0]));
    }

    @Test
    public void orderShowsUnpaidThenPaidWithItsMemberCard() {
        BackendServer server = start();
        login(PHONE);
        boolean[] ordered = {false};
        // The request's "2" is the 年度会员 item, the same name the member card shows after payment.
        MemberCenterModel.getAlipayOrder(new PayRequest("2"), new BaseCallBack<String>() { // 年度会员, as PayDialog orders it
            @Override protected void onOk(int code, String msg, String data) { ordered[0] = true; }
        });
        assertTrue(waitFor(() -> ordered[0]));

        Activity host = host();
        MyOrderActivity.start(host);
        MyOrderActivity orders = next(host, MyOrderActivity.class);
        RecyclerView pays = list(page(orders, MyPayOrderFragment.class), R.id.recycler_view);
        assertTrue(waitFor(() -> pays.getAdapter().getItemCount() == 1));
        assertEquals("未支付", state(pays));
        RecyclerView cards = list(page(orders, MyMemberCardFragment.class), R.id.recyclerView);
        assertTrue(waitFor(() -> cards.getAdapter() != null));
        // Before payment there is no member card: the adapter exists but holds zero items.
        assertEquals(0, cards.getAdapter().getItemCount());

        // A new MyOrderActivity is started after markPaid so that both pages load again and read
        // the paid state.
        server.markPaid(PHONE);
        MyOrderActivity.start(host);
        MyOrderActivity again = next(host, MyOrderActivity.class);
        RecyclerView pays2 = list(page(again, MyPayOrderFragment.class), R.id.recycler_view);
        assertTrue(waitFor(() -> pays2.getAdapter().getItemCount() == 1));
        assertEquals("已支付", state(pays2));
        RecyclerView cards2 = list(page(again, MyMemberCardFragment.class), R.id.recyclerView);
        assertTrue(waitFor(() -> cards2.getAdapter() != null && cards2.getAdapter().getItemCount() == 1));
        assertTrue("the rows are shown", waitFor(() -> cards2.getChildCount() > 0));
        View card = cards2.getChildAt(0);
        assertEquals("年度会员", ((TextView) card.findViewById(R.id.textViewTest)).getText().toString());
        String code = ((TextView) card.findViewById(R.id.textViewActivate)).getText().toString();
        // After its label, the activation code must have nine or more lowercase letters or digits.
        assertTrue(code, code.matches("激活码：[a-z0-9]{9,}"));
        // The activation time must show a yyyy-MM-dd date followed by T and the rest of the
        // timestamp.
        assertTrue(((TextView) card.findViewById(R.id.textViewTime)).getText().toString().matches("激活时间  :\\d{4}-\\d{2}-\\d{2}T.*"));
    }

    @Test
    public void couponListComesFromBackend() {
        start();
        login(PHONE);
        receive("1");
        receive("2");
        Activity host = host();
        MyCouponActivity.Companion.start(host);
        MyCouponActivity coupons = next(host, MyCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        // With two coupons, the empty-page placeholder is hidden.
        assertEquals(View.GONE, coupons.findViewById(R.id.ll_empty_page).getVisibility());
    }

    @Test
    public void myCouponsAreTheOnesTheUserReceived() {
        start();
        // A separate phone means the list holds only the coupon received here, so exactly one row
        // titled 会员券 is expected.
        login("13800000123");
        receive("2"); // 会员券
        Activity host = host();
        MyCouponActivity.Companion.start(host);
        MyCouponActivity coupons = next(host, MyCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("会员券", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_desc)).getText().toString());
    }
}
