package com.elbetra.assistants.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.AppTestSupport;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.ui.control.ALRemoteControlActivity;
import com.elbetra.assistants.ui.fragment.HomeFragment;
import com.elbetra.assistants.ui.mine.MineFragment;
import com.zenbetix.netty.chat.control.NettyServerControlService;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Older shell: activity.MainActivity, opened by its own start call, shows the older home; its 遥控器 tile opens the
 * older remote control, which shows its title and QR code and starts the control server; 我的 shows MineFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyShellTest {
    /** A backend reply still on its way reaches this test's screens, not the next test's set-up. */
    @After
    public void settleBackendCalls() throws Exception {
        AppTestSupport.settle();
    }

    static Fragment shown(MainActivity shell, Class<?> type) {
        Fragment f = shell.getSupportFragmentManager().findFragmentByTag(type.getName());
        assertTrue(type.getSimpleName() + " is shown", f != null && f.isVisible() && f.getView() != null);
        return f;
    }

    @Test
    public void homeTileOpensTheOlderRemoteControl() {
        Session.signedInWithPermissions("13800000004");
        MainActivity shell = Session.startFrom(MainActivity::start, MainActivity.class);
        shown(shell, HomeFragment.class);

        shell.findViewById(R.id.tv_item_remote_control).performClick();
        ALRemoteControlActivity remote = AppTestSupport.next(shell, ALRemoteControlActivity.class);
        assertEquals("手机遥控器", ((TextView) remote.findViewById(R.id.navTitle)).getText().toString());
        assertEquals("遥控器服务已开启", AppTestSupport.toast());
        assertEquals(NettyServerControlService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        ImageView qr = remote.findViewById(R.id.qrCodeImage);
        assertTrue("the QR code of this phone is shown", AppTestSupport.waitFor(() -> qr.getDrawable() != null));

        shell.findViewById(R.id.ll_tab_me).performClick();
        ShadowLooper.idleMainLooper();
        shown(shell, MineFragment.class);
    }

    /** The shell already open on home is started again (single top) with tab_position 1: 我的 is shown. */
    @Test
    public void startedAgainWithTabPositionOneShowsMine() {
        Session.signedInWithPermissions("13800000904");
        Activity from = AppTestSupport.host();
        MainActivity.start(from);
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class, shadowOf(from).getNextStartedActivity()).setup().visible();
        ShadowLooper.idleMainLooper();
        shown(shell.get(), HomeFragment.class);

        shell.newIntent(new Intent(from, MainActivity.class).putExtra("tab_position", 1).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        ShadowLooper.idleMainLooper();
        shown(shell.get(), MineFragment.class);
    }
}
