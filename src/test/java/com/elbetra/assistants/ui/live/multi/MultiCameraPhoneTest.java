/*
 * Drives the camera-phone side of the multi-camera flow while the same JVM plays the live phone. A
 * Netty multi server is started on MULTI_PORT and awaited first, so the client has a server to log
 * in to. The device reports Wi-Fi both through Lan and through a shadowed ConnectivityManager.
 * Home's multi-camera button then opens the camera screen, and its camera layer and stopped state
 * are awaited before the push dialog is filled with the loopback address. The server is started
 * through static calls, so tearDown destroys it after each test.
 */
package com.elbetra.assistants.ui.live.multi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.AppTestSupport;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.ui.home.HomeFragment;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.live.view.BaseLSOCameraView;
import com.lansosdk.videoeditor.LanSoEditor;
import com.zenbetix.netty.chat.Lan;
import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.multi.NettyClientMultiHelper;
import com.zenbetix.netty.chat.multi.NettyServerMultiBootstrap;
import com.zenbetix.netty.chat.model.IStartServerCallBack;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Camera phone: Home 多机位 opens LiveMultiActivity, whose camera view starts the live engine's GL thread (the
 * engine stays unlicensed); 推流 with the live phone's IP typed in connects to the live phone's server on 2266, and the
 * screen stays up.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiCameraPhoneTest {
    /**
     * Runs even when an assertion fails, so a failed run does not leave the multi port held by the
     * server.
     */
    @After
    public void tearDown() {
        NettyServerMultiBootstrap.onDestroy();
    }

    @Test
    public void cameraPhoneConnectsAndStaysUp() throws Exception {
        Session.signedInWithPermissions("13800000010");
        Lan.wifi();
        // Gives the active network a Wi-Fi transport, for code that reads the connection type
        // through NetworkCapabilities rather than through Lan.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // Set from the server's callback, which may run on another thread, so an atomic is used
        // rather than a plain field.
        AtomicBoolean hostUp = new AtomicBoolean();
        NettyServerMultiBootstrap.start(NettyLibUtils.MULTI_PORT, new IStartServerCallBack() { // the live phone's server
            @Override public void onOk() { hostUp.set(true); }
            // An error leaves hostUp false, so the condition awaited below never becomes true.
            @Override public void onErr(String message) { }
        });
        // Holds the test until onOk has run, so the client's connection later does not race the
        // server's start.
        Lan.waitFor(hostUp::get);

        MainActivity main = AppTestSupport.startMain();
        View home = null;
        // If no HomeFragment is among the fragments, home stays null and the next line throws
        // NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) home = f.getView();
        home.findViewById(R.id.iv_multi).performClick();
        LiveMultiActivity camera = AppTestSupport.next(main, LiveMultiActivity.class);
        BaseLSOCameraView view = camera.findViewById(R.id.lso_camera);
        // The layer is awaited first; the running check below is only meaningful once the GL
        // thread has set it up.
        assertTrue("the GL thread sets up the camera layer", AppTestSupport.waitFor(() -> view.getCameraLayer() != null));
        assertTrue("unlicensed, the engine stops at its first frame", AppTestSupport.waitFor(() -> !view.isRunning()));

        camera.findViewById(R.id.tv_multi_push).performClick();
        IpLinkMultiDialog dialog = (IpLinkMultiDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_edit)).setText("127.0.0.1"); // the live phone (this machine), as typed
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        // Waits for the client to report login against the server started above.
        Lan.waitFor(NettyClientMultiHelper::isLogin);

        assertTrue(NettyClientMultiHelper.isLogin());
        assertFalse(camera.isFinishing());
        // The connection succeeded while the engine still reports no licence.
        assertFalse(LanSoEditor.isLicensed());
    }
}
