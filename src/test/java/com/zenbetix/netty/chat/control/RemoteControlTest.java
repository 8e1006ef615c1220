package com.zenbetix.netty.chat.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.AppTestSupport;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.ui.floatwindow.control.ALRemoteControlActivity;
import com.elbetra.assistants.ui.floatwindow.root.FloatWindowManager;
import com.elbetra.assistants.ui.floatwindow.root.FloatWindowManagerKt;
import com.elbetra.assistants.ui.view.seekbar.DoubleSeekBar;
import com.zenbetix.netty.chat.Lan;
import com.zenbetix.netty.chat.model.NMessage;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;

/**
 * Phone remote control on port 2268: the live phone starts its server as LiveRemoteControlDialog does
 * (NettyClientControlHelper.startServerServer, then LiveActivity's answer to 210: login(ip, ip)); the remote
 * phone's client logs in and its command reaches the live phone's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {
    /**
     * Held in a field so tearDown can log the remote out even when a test fails partway; it stays
     * null in the test that never creates one.
     */
    private NettyClientControlService remote;

    @After
    public void tearDown() {
        // logout takes the same account string the remote logged in with.
        if (remote != null) remote.logout("127.0.0.2");
        NettyClientControlHelper.unRegister(); // else ending an unopened link logs in again (see LanRulesTest)
        NettyClientControlHelper.onDestroy();
    }

    @Test
    public void remotePhoneLogsInAndItsCommandReachesTheLivePhone() throws Exception {
        // The returned IP serves as the live phone's account, as the address to log in to, and as
        // the command's to field.
        String ip = Lan.wifi();
        List<String> host = new CopyOnWriteArrayList<>();
        NettyClientControlHelper.register((code, msg, m) -> {
            host.add(m.getType() + "/" + code + "/" + m.getFrom() + "/" + m.getContent() + "/" + msg);
            // Because the login happens inside the callback, isLogin turns true only after 210 has
            // come back, so the wait below covers both the server start and the login.
            if (code == 210) NettyClientControlHelper.login(ip, ip);
        });
        NettyClientControlHelper.startServerServer();
        Lan.waitFor(NettyClientControlHelper::isLogin);
        // waitFor gives up silently after about 5 s; this assert turns a timeout into a failure
        // that prints the events.
        assertTrue(host.toString(), NettyClientControlHelper.isLogin());

        remote = new NettyClientControlService();
        remote.login("127.0.0.2", ip, null);
        // The command is sent only after the live phone has been told, with code 201, that the
        // remote connected.
        Lan.waitFor(() -> host.stream().anyMatch(s -> s.startsWith("1/201/") && s.contains("用户已连接遥控器服务")));
        NMessage command = new NMessage(6);
        command.setFrom("127.0.0.2");
        command.setTo(ip);
        command.setContent("client_music_play");
        remote.sendMessage(command);
        Lan.waitFor(() -> host.stream().anyMatch(s -> s.startsWith("6/6/127.0.0.2/client_music_play/")));

        // These asserts check both events again, because the waits above cannot fail on their own.
        assertTrue(host.toString(), host.stream().anyMatch(s -> s.startsWith("1/201/") && s.contains("用户已连接遥控器服务")));
        assertTrue(host.toString(), host.stream().anyMatch(s -> s.startsWith("6/6/127.0.0.2/client_music_play/")));
    }

    /**
     * The phone's remote control (遥控器 of the home page) links to the studio's server by its IP and opens its float
     * window; on 人物 → 美颜 → 美妆 the user picks the style and drags its first bar. Shown again, the tab keeps the dragged
     * strength.
     */
    @Test
    public void floatWindowMakeupBarKeepsItsDraggedValue() throws Exception {
        Lan.wifi();
        Session.signedInWithPermissions("13800000027");
        ShadowSettings.setCanDrawOverlays(true);
        // The active network is made a connected Wi-Fi one with a Wi-Fi transport; the assert
        // below then checks that tv_link is enabled with this network in place.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        NettyClientControlHelper.startServerServer(); // the studio's server, as LiveRemoteControlDialog starts it
        // The wait is on isServiceOpen rather than isLogin, because no callback is registered in
        // this test, so nothing answers 210 with a login.
        Lan.waitFor(NettyClientControlHelper::isServiceOpen);
        ALRemoteControlActivity screen = Session.startFrom(ALRemoteControlActivity::start, ALRemoteControlActivity.class);
        assertTrue(screen.findViewById(R.id.tv_link).isEnabled());
        screen.findViewById(R.id.tv_link).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_edit)).setText("127.0.0.2");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        // The float window is looked up by its tag; waitFor polls until it exists.
        Lan.waitFor(() -> FloatWindowManager.INSTANCE.findFloatWindow(FloatWindowManagerKt.TAG_WINDOW_CONTROL1) != null);
        View window = FloatWindowManager.INSTANCE.findFloatWindow(FloatWindowManagerKt.TAG_WINDOW_CONTROL1).getView();
        window.findViewById(R.id.tv_tab3).performClick(); // 人物 → 美颜
        View beauty = window.findViewById(R.id.beauty_view);
        beauty.findViewById(R.id.tv_tab2).performClick(); // 美妆
        RecyclerView looks = beauty.findViewById(R.id.beauty_recycle_view);
        AppTestSupport.clickRow(looks, 1); // the style after 无
        DoubleSeekBar bar = beauty.findViewById(R.id.makeup_seek_bar1);
        // The drag positions below are taken from the bar's size, so the bar must be laid out
        // first.
        Lan.waitFor(() -> bar.isShown() && bar.getWidth() > 0);
        assertTrue(bar.isShown() && bar.getWidth() > 0);

        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // Down at the middle, then move and up at a quarter, all at half height: with a width of
        // 400 that is x 200, then 100.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() / 4f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() / 4f, y, 0));
        int dragged = bar.getProgress();
        assertNotEquals(80, dragged); // the style's strength before the drag

        beauty.findViewById(R.id.tv_tab3).performClick(); // 滤镜
        beauty.findViewById(R.id.tv_tab2).performClick(); // 美妆 again
        // The same bar view is read again, so this checks that showing the tab again does not
        // reset its progress.
        assertEquals(dragged, bar.getProgress());
    }
}
