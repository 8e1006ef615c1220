package com.zenbetix.netty.chat.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zenbetix.netty.chat.Lan;
import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.game.NettyClientGameHelper;
import com.zenbetix.netty.chat.multi.NettyClientMultiHelper;
import com.zenbetix.netty.chat.model.Callback;
import com.zenbetix.netty.chat.model.NMessage;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the LAN features rest on, on the control link (2268) that the other links copy: messages are routed by
 * their `to` account, the login reply codes the screens switch on, and what happens when the link is down.
 * The live phone runs as LiveActivity runs it (Helper, 210 -> login(ip, ip)); the remote phone is a second client.
 * Closing the live room ends every link, also those never opened: that must not reach the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LanRulesTest {
    private static final String REMOTE = "127.0.0.2";
    private final List<String> events = new CopyOnWriteArrayList<>();
    private NettyClientControlService remote;
    private String ip;

    private final Callback<NMessage> liveScreen = (code, msg, m) -> {
        events.add(m.getType() + "/" + code + "/" + m.getTo() + "/" + m.getContent() + "/" + msg);
        if (code == 210) NettyClientControlHelper.login(ip, ip);
    };

    @Before
    public void setUp() {
        NettyClientControlHelper.register(liveScreen);
    }

    @After
    public void tearDown() {
        if (remote != null) remote.logout(REMOTE);
        NettyClientControlHelper.unRegister(); // else ending an unopened link logs in again (see LanRulesTest)
        NettyClientControlHelper.onDestroy();
    }

    private void startLivePhoneAndRemote() throws Exception {
        ip = Lan.wifi();
        NettyClientControlHelper.startServerServer();
        Lan.waitFor(NettyClientControlHelper::isLogin);
        remote = new NettyClientControlService();
        remote.login(REMOTE, ip, null);
        Lan.waitFor(() -> NettyUserControlManager.hasUser(REMOTE) && remote.isLogined());
        assertTrue(remote.isLogined());
    }

    private boolean has(String prefix, String text) {
        return events.stream().anyMatch(s -> s.startsWith(prefix) && s.contains(text));
    }

    @Test
    public void messageGoesOnlyToTheAccountNamedInTo() throws Exception {
        startLivePhoneAndRemote();
        NMessage toNobody = new NMessage(6);
        toNobody.setFrom(REMOTE);
        toNobody.setTo("127.0.0.9");
        toNobody.setContent("client_music_pause");
        remote.sendMessage(toNobody);
        NMessage toHost = new NMessage(6);
        toHost.setFrom(REMOTE);
        toHost.setTo(ip);
        toHost.setContent("client_music_play");
        remote.sendMessage(toHost);
        Lan.waitFor(() -> has("6/6/" + ip + "/client_music_play", ""));

        assertTrue(events.toString(), has("6/6/" + ip + "/client_music_play", ""));
        assertFalse(events.toString(), has("6/", "client_music_pause"));
    }

    @Test
    public void loginAndLogoutReplyCodes() throws Exception {
        startLivePhoneAndRemote();
        Lan.waitFor(() -> has("1/201/", "用户已连接遥控器服务")); // announced after the remote's reply and listing
        // the live phone's own login is not announced to itself; the remote phone's is (201), with a nettyId
        assertEquals(events.toString(), 1, events.stream().filter(s -> s.startsWith("1/201/")).count());
        assertTrue(events.toString(), has("1/201/", "用户已连接遥控器服务"));
        assertFalse(NettyUserControlManager.getUser(REMOTE).getNettyId().isEmpty());

        remote.logout(REMOTE);
        Lan.waitFor(() -> has("1/401/", "用户已断开遥控器服务") && has("5/400/", "断开连接") && !NettyUserControlManager.hasUser(REMOTE));
        assertTrue(events.toString(), has("1/401/", "用户已断开遥控器服务"));
        assertTrue(events.toString(), has("5/400/", "断开连接"));
        assertFalse(remote.isLogined());
        assertFalse(NettyUserControlManager.hasUser(REMOTE));
        remote = null;
    }

    @Test
    public void remotePhoneIsToldWhenNoHostListensAndReconnectsWhenItComesBack() throws Exception {
        startLivePhoneAndRemote();
        NettyClientControlHelper.onDestroy();
        NettyClientControlHelper.register((code, msg, m) -> events.add(m.getType() + "/" + code + "/" + msg));
        Lan.waitFor(() -> has("1/400/", "连接失败, 请确认主机遥控器服务是否开启"));
        assertTrue(events.toString(), has("1/400/", "连接失败, 请确认主机遥控器服务是否开启"));
        assertFalse(remote.isLogined());

        NettyServerControlBootstrap.start(NettyLibUtils.CONTROL_PORT, null);
        for (int i = 0; i < 3 && !remote.isLogined(); i++) Lan.waitFor(() -> NettyUserControlManager.hasUser(REMOTE) && remote.isLogined());
        assertTrue("the remote phone did not log in again", remote.isLogined());
        assertNotNull(NettyUserControlManager.getUser(REMOTE));
    }
}
