/*
 * Runs both ends of the game link in one Robolectric JVM. The live side is the static
 * NettyClientGameHelper, and the game side is a NettyClientGameService whose id is 127.0.0.2. Each
 * test registers a callback and starts the helper's server, then waits for the helper's login
 * before it creates the client. The helper's state is static, so tearDown resets it after every
 * test.
 */
package com.zenbetix.netty.chat.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.Lan;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.VideoMsgBean;
import io.netty.channel.Channel;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Mini-game link on port 2270: the live phone starts its server as LiveActivity (live menu 16) does
 * (NettyClientGameHelper.startServerServer, 210 -> login(ip, ip)); the game phone (GameActivity) logs in, announces its push
 * (type 3, netty_push_start) and sends a frame of its screen (type 4), which reach the live phone's callback with the bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLinkTest {
    /**
     * Kept in a field so tearDown can log the client out; it stays null when a test fails before
     * creating it.
     */
    private NettyClientGameService game;

    @After
    public void tearDown() {
        if (game != null) game.unLogin("127.0.0.2");
        // Clearing the callback and stopping the helper keeps one test's server and listener from
        // reaching into the next test.
        NettyClientGameHelper.register(null);
        NettyClientGameHelper.onDestroy();
    }

    @Test
    public void gamePhoneScreenStreamReachesTheLivePhone() throws Exception {
        String ip = Lan.wifi();
        // Copy-on-write so the test can stream the list while the callback may still be adding to
        // it.
        List<NMessage> host = new CopyOnWriteArrayList<>();
        NettyClientGameHelper.register((code, msg, m) -> {
            host.add(m);
            // Every callback is recorded, whatever its code, but only 210 starts the live side's
            // own login, so isLogin cannot turn true before this has run.
            if (code == 210) NettyClientGameHelper.login(ip, ip);
        });
        NettyClientGameHelper.startServerServer();
        Lan.waitFor(NettyClientGameHelper::isLogin);
        assertTrue(NettyClientGameHelper.isLogin());

        game = new NettyClientGameService();
        game.login("127.0.0.2", ip, null);
        Lan.waitFor(game::isLogin);
        VideoMsgBean start = new VideoMsgBean();
        start.key = VideoMsgBean.NETTY_PUSH_START;
        NMessage text = new NMessage(3);
        text.setFrom("127.0.0.2");
        text.setTo(ip);
        text.setContent(JsonUtils.toJson(start));
        game.sendMsg(text);
        // Checked byte for byte with assertArrayEquals at the end, so these exact eight bytes must
        // arrive unchanged.
        byte[] nal = {0, 0, 0, 1, 0x67, 0x42, 0x00, 0x1f};
        NMessage video = new NMessage(4);
        video.setFrom("127.0.0.2");
        video.setTo(ip);
        video.frame = nal;
        game.sendMsg(video);
        // Only the frame is awaited; the type 3 check below relies on the text, sent earlier by
        // the same client, having arrived by then.
        Lan.waitFor(() -> host.stream().anyMatch(m -> m.getType() == 4));

        assertTrue(host.stream().anyMatch(m -> m.getType() == 3 && m.getContent().contains("netty_push_start")));
        NMessage got = host.stream().filter(m -> m.getType() == 4).findFirst().orElse(null);
        assertNotNull(got);
        assertTrue("127.0.0.2".equals(got.getFrom()));
        assertArrayEquals(nal, got.getFrame());
    }

    @Test
    public void gamePhoneLogsInAgainAfterItsLinkDrops() throws Exception {
        String ip = Lan.wifi();
        NettyClientGameHelper.register((code, msg, m) -> {
            if (code == 210) NettyClientGameHelper.login(ip, ip);
        });
        NettyClientGameHelper.startServerServer();
        Lan.waitFor(NettyClientGameHelper::isLogin);
        game = new NettyClientGameService();
        game.login("127.0.0.2", ip, null);
        Lan.waitFor(game::isLogin);
        // The channel kept under the client's id; it is compared by reference after the reconnect.
        Channel dropped = NettyChannelGameManager.get("127.0.0.2");
        assertNotNull(dropped);

        dropped.close();
        // Waiting for the logout first means the next wait cannot pass on the login state left
        // over from before the drop.
        Lan.waitFor(() -> !game.isLogin());
        Lan.waitFor(() -> game.isLogin() && NettyChannelGameManager.get("127.0.0.2") != dropped);

        assertTrue(game.isLogin());
        assertNotSame(dropped, NettyChannelGameManager.get("127.0.0.2"));
    }
}
