package com.zenbetix.netty.chat.control;

import static org.junit.Assert.assertTrue;

import com.zenbetix.netty.chat.Lan;
import com.zenbetix.netty.chat.model.NMessage;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Phone remote control on port 2268: the live phone starts its server as LiveRemoteControlDialog does
 * (NettyClientControlHelper.startServerServer, then LiveActivity's answer to 210: login(ip, ip)); the remote
 * phone's client logs in and its command reaches the live phone's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {
    private NettyClientControlService remote;

    @After
    public void tearDown() {
        if (remote != null) remote.logout("127.0.0.2");
        NettyClientControlHelper.unRegister(); // else ending an unopened link logs in again (see LanRulesTest)
        NettyClientControlHelper.onDestroy();
    }

    @Test
    public void remotePhoneLogsInAndItsCommandReachesTheLivePhone() throws Exception {
        String ip = Lan.wifi();
        List<String> host = new CopyOnWriteArrayList<>();
        NettyClientControlHelper.register((code, msg, m) -> {
            host.add(m.getType() + "/" + code + "/" + m.getFrom() + "/" + m.getContent() + "/" + msg);
            if (code == 210) NettyClientControlHelper.login(ip, ip);
        });
        NettyClientControlHelper.startServerServer();
        Lan.waitFor(NettyClientControlHelper::isLogin);
        assertTrue(host.toString(), NettyClientControlHelper.isLogin());

        remote = new NettyClientControlService();
        remote.login("127.0.0.2", ip, null);
        Lan.waitFor(() -> host.stream().anyMatch(s -> s.startsWith("1/201/") && s.contains("用户已连接遥控器服务")));
        NMessage command = new NMessage(6);
        command.setFrom("127.0.0.2");
        command.setTo(ip);
        command.setContent("client_music_play");
        remote.sendMessage(command);
        Lan.waitFor(() -> host.stream().anyMatch(s -> s.startsWith("6/6/127.0.0.2/client_music_play/")));

        assertTrue(host.toString(), host.stream().anyMatch(s -> s.startsWith("1/201/") && s.contains("用户已连接遥控器服务")));
        assertTrue(host.toString(), host.stream().anyMatch(s -> s.startsWith("6/6/127.0.0.2/client_music_play/")));
    }
}
