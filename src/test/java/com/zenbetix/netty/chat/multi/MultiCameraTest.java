package com.zenbetix.netty.chat.multi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.Lan;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.VideoMsgBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Multi-camera on port 2266: the live phone starts its server as LiveActivity's multi dialog does
 * (NettyClientMultiHelper.startServerServer, 210 -> login(ip, ip)); the camera phone logs in, announces its push
 * (type 3, netty_push_start) and sends a video frame (type 4), which reach the live phone's callback with the bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiCameraTest {
    /**
     * Logged out in tearDown; it stays null when the test fails before creating it.
     */
    private NettyClientMultiService camera;

    @After
    public void tearDown() {
        if (camera != null) camera.logout("127.0.0.2");
        NettyClientMultiHelper.register(null);
        NettyClientMultiHelper.onDestroy();
    }

    @Test
    public void cameraPhoneStreamReachesTheLivePhone() throws Exception {
        String ip = Lan.wifi();
        List<NMessage> host = new CopyOnWriteArrayList<>();
        NettyClientMultiHelper.register((code, msg, m) -> {
            host.add(m);
            // The helper only logs in after this callback sees 210, and the wait on isLogin below
            // depends on that.
            if (code == 210) NettyClientMultiHelper.login(ip, ip);
        });
        NettyClientMultiHelper.startServerServer();
        Lan.waitFor(NettyClientMultiHelper::isLogin);
        assertTrue(NettyClientMultiHelper.isLogin());

        camera = new NettyClientMultiService();
        // The camera's login takes an extra second argument, passed empty here, ahead of the
        // address the helper logged in with.
        camera.login("127.0.0.2", "", ip, null);
        Lan.waitFor(camera::isLogined);
        VideoMsgBean start = new VideoMsgBean();
        start.key = VideoMsgBean.NETTY_PUSH_START;
        NMessage text = new NMessage(3);
        text.setFrom("127.0.0.2");
        text.setTo(ip);
        text.setContent(JsonUtils.toJson(start));
        camera.sendMessage(text);
        byte[] nal = {0, 0, 0, 1, 0x67, 0x42, 0x00, 0x1f};
        NMessage video = new NMessage(4);
        video.setFrom("127.0.0.2");
        video.setTo(ip);
        video.frame = nal;
        camera.sendMessage(video);
        // The type 3 assertion below is not awaited separately; it relies on the text, sent first,
        // having arrived by the time the frame has.
        Lan.waitFor(() -> host.stream().anyMatch(m -> m.getType() == 4));

        assertTrue(host.stream().anyMatch(m -> m.getType() == 3 && m.getContent().contains("netty_push_start")));
        NMessage got = host.stream().filter(m -> m.getType() == 4).findFirst().orElse(null);
        assertNotNull(got);
        assertTrue("127.0.0.2".equals(got.getFrom()));
        // Compared byte for byte, so the frame must pass through unchanged.
        assertArrayEquals(nal, got.getFrame());
    }
}
