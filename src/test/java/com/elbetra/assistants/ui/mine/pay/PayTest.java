package com.elbetra.assistants.ui.mine.pay;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.model.bean.MemberPriceBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel;
import com.elbetra.assistants.ui.mine.invite.BindVipCodeActivity;
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Member centre -> prices from the backend -> Alipay answers unpaid; only the backend marking the order paid makes a member. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    static final String PHONE = "13800000022";

    /** A page of the pay screen, once the pager has made it. */
    static View page(PayActivity pay, Class<? extends Fragment> type) {
        View[] page = {null};
        assertTrue(waitFor(() -> {
            for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && f.getView().isShown()) page[0] = f.getView(); // the page the pager shows
            }
            return page[0] != null;
        }));
        return page[0];
    }

    static View vipPage(PayActivity pay) {
        return page(pay, PayVipFragment.class);
    }

    /** Agrees, pays the selected item with Alipay (which answers unpaid), sees the page's failure text, closes the dialog. */
    static void payUnpaid(View page, String failed) {
        page.findViewById(R.id.iv_check_agree).performClick();
        page.findViewById(R.id.tv_pay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.fl_ali_pay).performClick();
        dialog.findViewById(R.id.btn_dialog_pay).performClick();
        assertTrue(waitFor(() -> failed.equals(toast())));
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void unpaidOrderLeavesVipChecksClosedUntilBackendMarksItPaid() {
        BackendServer server = start();
        login(PHONE);
        Activity host = host();
        MemberCenterActivity.start(host); // the Me tab's "升级会员" goes through this shim
        PayActivity pay = next(host, PayActivity.class);
        assertEquals("会员状态：非会员", ((TextView) pay.findViewById(R.id.tv_time)).getText().toString());

        View vip = vipPage(pay);
        RecyclerView prices = vip.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> { // 超级会员: the backend sells a month, a year, forever (the list opens on 运营商, of which it sells none)
            vip.findViewById(R.id.ll_tab2).performClick();
            return prices.getAdapter().getItemCount() == 3;
        }));

        vip.findViewById(R.id.tv_pay).performClick();
        assertEquals("请勾选同意绿幕助手会员付费协议后，再进行购买", toast());
        payUnpaid(vip, "支付失败");
        assertFalse(pay.isFinishing());
        assertEquals(0, server.user(PHONE).get("memberType").getAsInt());
        assertTrue(LiveVipDialogModel.INSTANCE.checkVip(LiveVipDialogModel.VIP_MODULE)); // still closed

        assertEquals(1, server.markPaid(PHONE));
        reloadUser();
        assertEquals(UserInfo.VIP_MONTH, UserInfo.getUserInfo().memberType);
        assertFalse(LiveVipDialogModel.INSTANCE.checkVip(LiveVipDialogModel.VIP_MODULE));
    }

    /** The coin tab sells coin packs, not memberships: a paid pack adds its coins and leaves the membership as it was. */
    @Test
    public void coinTabSellsCoins() {
        BackendServer server = start();
        login("13800000222");
        Activity host = host();
        PayActivity.start(host, 2); // as the home banner's member_center_coin and the material pay dialog's 充值 open it
        PayActivity pay = next(host, PayActivity.class);
        View coins = page(pay, PayCoinFragment.class);
        RecyclerView list = coins.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        assertTrue("the rows are shown", waitFor(() -> list.getChildCount() > 0));
        assertEquals("60金币", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_coin)).getText().toString());
        assertEquals("¥6", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_price)).getText().toString());

        payUnpaid(coins, "购买失败");
        assertEquals(0, server.user("13800000222").get("_coin").getAsInt());
        assertEquals(1, server.markPaid("13800000222"));
        assertEquals(60, server.user("13800000222").get("_coin").getAsInt());
        assertEquals(0, server.user("13800000222").get("memberType").getAsInt());
    }

    /** 激活VIP: an activation code the backend never issued is refused with the code's own message. */
    @Test
    public void unknownActivationCodeIsRefused() {
        start();
        login("13800000322");
        Activity host = host();
        BindVipCodeActivity.Companion.start((com.elbetra.assistants.base.BaseActivity) host);
        BindVipCodeActivity bind = next(host, BindVipCodeActivity.class);
        ((EditText) bind.findViewById(R.id.et_code)).setText("abcd12345x");
        bind.findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitFor(() -> "激活码无效 : 1".equals(toast())));
        assertFalse(bind.isFinishing());
        assertEquals(UserInfo.VIP_NO, UserInfo.getUserInfo().memberType);
    }

    /** The pay dialog of a count (as 素材码 open it) totals the cents: 3 at ¥9.90 is ¥29.70, not ¥29.699999. */
    @Test
    public void countDialogShowsTheTotalInYuan() {
        start();
        login("13800000422");
        MemberPriceBean item = new MemberPriceBean();
        item.setWechatAmount(990);
        item.count = 3;
        PayCountDialog dialog = new PayCountDialog(host(), item, null);
        dialog.show();
        assertEquals("确认支付：¥29.70", ((TextView) dialog.findViewById(R.id.btn_dialog_pay)).getText().toString());
    }

    /** An operator (partner) has every function: the page refuses to sell more before any price is looked at. */
    @Test
    public void partnerIsNotSoldMembership() {
        BackendServer server = start();
        login("13800000122");
        server.setMember("13800000122", UserInfo.VIP_PARTNER1);
        reloadUser();
        Activity host = host();
        PayActivity.start(host, PayModel.TAB_MEMBER);
        PayActivity pay = next(host, PayActivity.class);
        assertEquals("会员状态：终身运营商", ((TextView) pay.findViewById(R.id.tv_time)).getText().toString());
        View vip = vipPage(pay);
        vip.findViewById(R.id.iv_check_agree).performClick();
        vip.findViewById(R.id.tv_pay).performClick();
        assertEquals("您已经是运营商，已经解锁全部功能", toast());
    }
}
