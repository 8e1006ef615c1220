package com.zenbetix.netty.chat.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.ui.control.ALRemoteControlActivity;
import com.elbetra.assistants.ui.control.FloatWindowControl;
import com.elbetra.assistants.ui.control.RemoteControlState;
import com.king.zxing.CameraScan;
import com.zenbetix.netty.chat.Lan;
import com.zenbetix.netty.chat.NettyUtils;
import com.zenbetix.netty.chat.model.NMessage;
import io.netty.channel.ChannelFuture;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Legacy remote control on port 2268, the older path of ui/control and ElbeTraActivity: the live phone starts
 * NettyServerControlService through NettyClientFacade.startServerService; once the server listens it starts its own
 * NettyClientControlService, whose start tells the facade 210, and the screen logs in with its own IP. The remote
 * phone's client logs in and its text command reaches the live phone's message callback.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyRemoteControlTest {
    private NettyClientControlService remote;

    @After
    public void tearDown() throws Exception {
        RemoteControlState.removeOverlay(false);
        if (remote != null) remote.logout("127.0.0.2");
        NettyClientFacade.logout(NettyClientFacade.getUserInfo().getAccount());
        NettyClientFacade.clearStateCallback();
        NettyClientFacade.clearMessageCallback();
        // The program has no stop for this server (the phone's process ends it); free the port for the other tests.
        Field f = NettyServerStarter.class.getDeclaredField("serverFuture");
        f.setAccessible(true);
        ((ChannelFuture) f.get(null)).channel().close().sync();
        f.set(null, null);
    }

    /** Runs the server service that was asked for, then the phone's own client that the server starts once it listens. */
    private static void runServices() throws InterruptedException {
        Intent server = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NettyServerControlService.class.getName(), server.getComponent().getClassName());
        Robolectric.buildService(NettyServerControlService.class, server).create().startCommand(0, 1);
        Lan.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent client = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("the server did not start the phone's own client", client);
        Robolectric.buildService(NettyClientControlService.class, client).create().startCommand(0, 2);
    }

    /**
     * The older remote control (older shell's 遥控器 tile) scans the studio's QR code (a studio at 127.0.0.2, this
     * phone's server on its loopback) and opens its float window; 最小化 leaves the small icon, and a tap on it brings
     * the controls back.
     */
    @Test
    public void floatWindowMinimisedThenRestoredShowsItsControls() throws Exception {
        Lan.wifi();
        Session.signedInWithPermissions("13800000026");
        ShadowSettings.setCanDrawOverlays(true);
        ALRemoteControlActivity screen = Session.fromLegacyShell(R.id.tv_item_remote_control, ALRemoteControlActivity.class);
        runServices();
        screen.findViewById(R.id.ll_scan).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(CameraScan.SCAN_RESULT, "{\"address\":\"127.0.0.2\",\"model\":\"studio\"}"));
        Lan.waitFor(RemoteControlState::isOverlayShowing);
        View window = null;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (v instanceof FloatWindowControl) window = v;
        }
        View tab = window.findViewById(R.id.fl_home_tab_scene), icon = window.findViewById(R.id.iv_float_window_remote_control_small);
        assertTrue(tab.isShown() && tab.getWidth() > 0);

        window.findViewById(R.id.iv_float_window_minimize).performClick();
        Lan.waitFor(() -> icon.getWidth() > 0);
        assertFalse(tab.isShown());
        assertTrue(icon.isShown() && icon.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(tab.isShown());
    }

    @Test
    public void remotePhoneCommandReachesTheLivePhoneThroughTheServices() throws Exception {
        String ip = Lan.wifi();
        List<String> host = new CopyOnWriteArrayList<>();
        NettyClientFacade.setStateCallback((code, msg, m) -> {
            if (code == 210) NettyClientFacade.login(ip, ip);
        });
        NettyClientFacade.setMessageCallback((code, msg, m) -> host.add(m.getType() + "/" + m.getFrom() + "/" + m.getContent()));
        NettyClientFacade.startServerService(RuntimeEnvironment.getApplication());
        runServices();
        Lan.waitFor(NettyClientFacade::isOnline);
        assertTrue(NettyClientFacade.isOnline());

        remote = new NettyClientControlService();
        remote.login("127.0.0.2", ip, null);
        Lan.waitFor(remote::isLogined);
        NMessage command = new NMessage(6);
        command.setFrom("127.0.0.2");
        command.setTo(ip);
        command.setContent("client_bg_left_arrow");
        remote.sendMessage(command);
        Lan.waitFor(() -> host.contains("6/127.0.0.2/client_bg_left_arrow"));
        assertTrue(host.toString(), host.contains("6/127.0.0.2/client_bg_left_arrow"));
    }

    /** The server could not listen while its port was taken; started again once the port is free, it listens and the phone logs in. */
    @Test
    public void serverListensWhenStartedAgainAfterItsPortWasBusy() throws Exception {
        String ip = Lan.wifi();
        NettyClientFacade.setStateCallback((code, msg, m) -> {
            if (code == 210) NettyClientFacade.login(ip, ip);
        });
        Field f = NettyServerStarter.class.getDeclaredField("serverFuture");
        f.setAccessible(true);
        try (ServerSocket busy = new ServerSocket(NettyUtils.port)) {
            Robolectric.buildService(NettyServerControlService.class).create().startCommand(0, 1);
            Lan.waitFor(() -> {
                try {
                    return f.get(null) == null; // the failed bind clears it once its listener has run
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
        }
        NettyClientFacade.startServerService(RuntimeEnvironment.getApplication());
        runServices();
        Lan.waitFor(NettyClientFacade::isOnline);
        assertTrue("the server did not listen when started again", NettyClientFacade.isOnline());
    }
}
