/*
 * Runs a push from the live room to a local RTMP address. A ServerSocket on a free loopback port
 * receives the push, and its port is written into the address page of the push dialog. The test
 * itself plays the system's screen-capture consent and starts the push service. Accepting the
 * socket shows the push connected; closing it ends the connection, after which the menu text and a
 * toast must report the break. The main looper is idled after each click so posted UI work runs
 * before the next lookup.
 */
package com.elbetra.assistants.ui.live.rtmplive;

import static com.elbetra.assistants.AppTestSupport.toast;
import static com.elbetra.assistants.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Binder;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.ui.live.LiveLSOActivity;
import com.elbetra.assistants.ui.live.model.LiveModel;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The live room's push (开播) to a custom RTMP address connects to that address's host and port, shows the room as live, and ends when the server drops the connection. */
@RunWith(RobolectricTestRunner.class)
public class RtmpPushTest {

    @Test
    public void pushConnectsToTheAddressAndEndsWhenTheServerDrops() throws Exception {
        Session.signedInWithPermissions("13800000071");
        LiveLSOActivity room = Session.startFrom(LiveModel::start, LiveLSOActivity.class);
        // Port 0 lets the system choose a free port, and the backlog of 1 fits the single expected
        // connection. Try-with-resources closes the socket even when an assertion fails.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Makes accept() throw SocketTimeoutException after 10 s instead of hanging if the
            // push never connects.
            server.setSoTimeout(10000);
            TextView menuPush = room.findViewById(R.id.tv_menu_push);
            menuPush.performClick();
            ShadowLooper.idleMainLooper();
            Dialog choice = ShadowDialog.getLatestDialog();
            choice.findViewById(R.id.tv_tab2).performClick(); // the platforms pushed to by address
            ShadowLooper.idleMainLooper();
            RecyclerView platforms = views(choice.getWindow().getDecorView(), LivePushChoiceDialogChildView2.class).get(0)
                    .findViewById(R.id.recycler_view);
            // Row 5 may lie off screen; scrolling first lets its holder be created, so the lookup
            // below does not return null.
            platforms.scrollToPosition(5);
            ShadowLooper.idleMainLooper();
            platforms.findViewHolderForAdapterPosition(5).itemView.performClick(); // 斗鱼
            ShadowLooper.idleMainLooper();
            CommLiveTelecastView page = null;
            for (CommLiveTelecastView v : views(choice.getWindow().getDecorView(), CommLiveTelecastView.class)) {
                androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) v.getParent();
                // A pager lays its pages side by side, one width apart, so the current page is the
                // one whose left edge equals the current item times the width. For example, item 2
                // in a 1080 px pager starts at 2160. If no page matches, page stays null.
                if (v.getLeft() == pager.getCurrentItem() * pager.getWidth()) page = v; // the page the pager turned to
            }
            ((EditText) page.findViewById(R.id.et_rtmp_url)).setText("rtmp://127.0.0.1:" + server.getLocalPort() + "/live");
            ((EditText) page.findViewById(R.id.et_rtmp_url_key)).setText("stream-key");
            page.findViewById(R.id.tv_open_live).performClick();

            // the system's screen-capture consent grants a projection; Android then runs the push service
            Intent consent = shadowOf(room).getNextStartedActivity();
            // Answers the consent request with RESULT_OK and a Binder under the projection extra
            // key.
            shadowOf(room).receiveResult(consent, Activity.RESULT_OK,
                    new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder()));
            // Robolectric records a started service without running it, so the service is built
            // from the recorded intent. The test then calls create and startCommand itself, with
            // flags 0 and startId 1.
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            Robolectric.buildService(ScreenRecordListenerService.class, service).create().startCommand(0, 1);

            // Accepting shows the push reached this host and port. Leaving this block closes the
            // socket, which the app sees as the server dropping the connection.
            try (Socket pushed = server.accept()) {
                assertTrue(waitFor(() -> "停播".contentEquals(menuPush.getText())));
                assertEquals("斗鱼平台推流成功", toast());
            }
            // the server closed the connection
            assertTrue(waitFor(() -> "开播".contentEquals(menuPush.getText())));
            // Passing the toast as the assertion message shows its actual text when the prefix
            // does not match.
            assertTrue(toast(), toast().startsWith("斗鱼推流中断"));
        }
    }

    /**
     * Collects the root and every descendant of the given type depth-first, root first and
     * children in index order. Views of that type are matched by class here, not by id.
     */
    private static <T> java.util.List<T> views(android.view.View root, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) found.addAll(views(g.getChildAt(i), type));
        }
        return found;
    }
}
