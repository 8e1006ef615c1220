package com.zenbetix.netty.chat.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.zenbetix.netty.chat.Lan;
import com.zenbetix.netty.chat.model.NMessage;
import io.netty.channel.ChannelFuture;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J9 legacy remote control on port 2268, the older path of ui/control and ElbeTraActivity: the live phone starts
 * NettyServerControlService through NettyClientFacade.startServerService; once the server listens it starts its own
 * NettyClientControlService, whose start tells the facade 210, and the screen logs in with its own IP. The remote
 * phone's client logs in and its text command reaches the live phone's message callback.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyRemoteControlTest {
    private NettyClientControlService remote;

    @After
    public void tearDown() throws Exception {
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

    @Test
    public void remotePhoneCommandReachesTheLivePhoneThroughTheServices() throws Exception {
        String ip = Lan.wifi();
        List<String> host = new CopyOnWriteArrayList<>();
        NettyClientFacade.setStateCallback((code, msg, m) -> {
            if (code == 210) NettyClientFacade.login(ip, ip);
        });
        NettyClientFacade.setMessageCallback((code, msg, m) -> host.add(m.getType() + "/" + m.getFrom() + "/" + m.getContent()));
        NettyClientFacade.startServerService(RuntimeEnvironment.getApplication());

        Intent server = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NettyServerControlService.class.getName(), server.getComponent().getClassName());
        Robolectric.buildService(NettyServerControlService.class, server).create().startCommand(0, 1);
        Intent client = null;
        for (int i = 0; i < 250 && client == null; i++) {
            Thread.sleep(20);
            client = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("the server did not start the phone's own client", client);
        Robolectric.buildService(NettyClientControlService.class, client).create().startCommand(0, 2);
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
}
