/*
 * Exercises withdrawal from the wallet. openWithdraw logs in, tops the backend balance up to 2000,
 * verifies the person and loads the account. It then builds the wallet screen, keeps it in the
 * wallet field and opens the withdraw screen from it. ask fills in the amount and presses
 * withdraw, and filter picks a record state from the wallet's type dialog. The tests compare the
 * backend balance and the records list with the amounts asked.
 */
package com.elbetra.assistants.ui.mine.wallet;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.bean.UserVerifyBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.mine.MeModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Wallet -> withdraw: the amount is checked against the balance the backend reports, then paid out to the Alipay account;
 * the wallet's records filter by state.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    static final String PHONE = "13800000024";
    /**
     * Set by openWithdraw and read by filter and the record checks, so each test must call
     * openWithdraw first.
     */
    WalletAccountActivity wallet;

    /** A verified user with ¥20 withdrawable, the account loaded as the Me tab loads it; the withdraw screen from the wallet. */
    WithdrawActivity openWithdraw(BackendServer server) {
        return openWithdraw(server, PHONE);
    }

    WithdrawActivity openWithdraw(BackendServer server, String phone) {
        login(phone);
        // Adds the difference to 2000 rather than a fixed amount, so any earlier balance ends at
        // 2000; a balance of 300, for example, gets 1700 added. The app reports this as 20.0
        // withdrawable, so the backend counts in cents.
        server.addBalance(phone, 2000 - server.user(phone).get("_balance").getAsInt());
        boolean[] ok = {false};
        // Verification is chained: the verify record is fetched and stored in UserInfo only after
        // verifyPerson succeeds, and that sets the flag. A failed verification throws at once
        // instead of only failing the wait.
        MeModel.verifyPerson("张三", "11010519491231002X", new ICallBack<Object>() {
            @Override public void onOk(Object o) {
                MeModel.getUserVerify(new BaseCallBack<UserVerifyBean>() {
                    @Override protected void onOk(int code, String msg, UserVerifyBean data) { UserInfo.setUserVerifyBean(data); ok[0] = true; }
                });
            }
            @Override public void onErr(int tag, String msg) { throw new AssertionError(msg); }
        });
        MeModel.updateAccount();
        // The wait holds until both the verify flag and a withdrawable 20.0 are in place.
        assertTrue(waitFor(() -> ok[0] && UserInfo.getUserAccount().getWithdrawBalance() == 20.0));
        wallet = Robolectric.buildActivity(WalletAccountActivity.class).setup().visible().get();
        wallet.findViewById(R.id.iv_withdraw).performClick();
        return next(wallet, WithdrawActivity.class);
    }

    static void ask(WithdrawActivity w, String amount) {
        ((EditText) w.findViewById(R.id.et_amount)).setText(amount);
        w.findViewById(R.id.tv_withdraw).performClick();
    }

    /** Picks a state in the wallet records' type filter. */
    void filter(int type) {
        // Opens the type picker, then clicks the view with the given id in the latest dialog, so
        // the id must belong to that dialog's layout.
        wallet.findViewById(R.id.ll_choice_1).performClick();
        ShadowDialog.getLatestDialog().findViewById(type).performClick();
    }

    @Test
    public void withdrawPaysOutFromTheBalance() {
        BackendServer server = start();
        WithdrawActivity w = openWithdraw(server);
        ((EditText) w.findViewById(R.id.et_alipay_no)).setText("zhangsan@example.com");
        ((EditText) w.findViewById(R.id.et_alipay_name)).setText("张三");
        ask(w, "15");
        Dialog fee = ShadowDialog.getLatestDialog();
        fee.findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != fee && ShadowDialog.getLatestDialog().isShowing())); // 提交成功, 等待审核
        // Worked case: 2000 less 15 yuan, which is 1500 cents, leaves 500 on the backend, and the
        // account typed is the one stored.
        assertEquals(500, server.user(PHONE).get("_balance").getAsInt());
        assertEquals("zhangsan@example.com", server.user(PHONE).get("_accountNo").getAsString());

        RecyclerView log = wallet.findViewById(R.id.recycler_view); // the withdrawal is listed under 审核中, not under 提现成功
        filter(R.id.tv_type1);
        assertTrue(waitFor(() -> log.getAdapter().getItemCount() == 1));
        filter(R.id.tv_type2);
        // Choosing the second type relabels the filter, and the list then reloads to empty.
        assertEquals("提现成功", ((TextView) wallet.findViewById(R.id.tv_choice_1)).getText().toString());
        assertTrue(waitFor(() -> log.getAdapter().getItemCount() == 0));
    }

    /** 确定 in the records' date picker with no date chosen sets no date filter: the withdrawal stays listed. */
    @Test
    public void dateFilterConfirmedWithoutDatesKeepsTheRecords() {
        BackendServer server = start();
        WithdrawActivity w = openWithdraw(server, "13800000124"); // a user with no withdrawal before this one
        ((EditText) w.findViewById(R.id.et_alipay_no)).setText("zhangsan@example.com");
        ((EditText) w.findViewById(R.id.et_alipay_name)).setText("张三");
        ask(w, "15");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        // Here the backend balance of 500 marks the withdrawal as recorded.
        assertTrue(waitFor(() -> server.user("13800000124").get("_balance").getAsInt() == 500));

        RecyclerView log = wallet.findViewById(R.id.recycler_view);
        filter(R.id.tv_type1); // 审核中
        assertTrue(waitFor(() -> log.getAdapter().getItemCount() == 1));
        wallet.findViewById(R.id.ll_choice_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick(); // 确定, no date chosen
        assertEquals("选择提现日期", ((TextView) wallet.findViewById(R.id.tv_choice_date)).getText().toString());
        // The false assertion holds only if the count stays at one for the whole wait, so the
        // dateless confirm leaves the list as it was.
        assertFalse(waitFor(() -> log.getAdapter().getItemCount() != 1));
    }

    @Test
    public void amountAboveBalanceOrBelowMinimumIsRefused() {
        BackendServer server = start();
        WithdrawActivity w = openWithdraw(server);
        ((EditText) w.findViewById(R.id.et_alipay_no)).setText("zhangsan@example.com");
        ((EditText) w.findViewById(R.id.et_alipay_name)).setText("张三");
        // 20.01 is one cent over the 20 withdrawable, and 9.99 is one cent under the 10 yuan
        // minimum.
        ask(w, "20.01");
        assertEquals("金额超过可提现金额", toast());
        ask(w, "9.99");
        assertEquals("提现金额不足10元，不支持提现！", toast());
        ((EditText) w.findViewById(R.id.et_alipay_no)).setText("");
        // With a valid amount of 20, the empty account field is the only thing left to refuse.
        ask(w, "20");
        assertEquals("请输入支付宝账户", toast());
        // After all three refusals, the balance must not move from 2000 during the wait.
        assertFalse(waitFor(() -> server.user(PHONE).get("_balance").getAsInt() != 2000));
    }
}
