/*
 * Signs in, opens home and waits for the banner and the vertical notice view to fill from the
 * backend, then checks the first notice's title. Tapping the first notice must open another
 * MainActivity with the category tab selected, and tapping the second must open WebViewActivity
 * loading help.html from the backend's base URL.
 */
package com.elbetra.assistants.ui.home;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.youth.banner.Banner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home page shows the backend's banners and notices; a notice opens the page it names. */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {

    @Test
    public void bannersAndNoticesOpenTheirPages() {
        start();
        login("13800000003");
        MainActivity main = startMain();
        Banner banner = main.findViewById(R.id.home_banner);
        ViewGroup notices = main.findViewById(R.id.vertical_notice_view);
        // All three are polled together because each is filled by its own backend reply; two
        // banner entries and two notices are expected.
        assertTrue(waitFor(() -> banner.getAdapter() != null && banner.getRealCount() == 2 && notices.getChildCount() == 2));
        assertEquals("新素材已上架，快去素材库看看", ((TextView) notices.getChildAt(0).findViewById(R.id.tv_notice_title)).getText().toString());

        notices.getChildAt(0).performClick(); // platform_material: the material tab
        // next returns the activity that main started from the tap, so the check is made on the
        // new screen, not on main.
        MainActivity market = next(main, MainActivity.class);
        assertTrue(market.findViewById(R.id.ll_tab_fenlei).isSelected());

        notices.getChildAt(1).performClick(); // a page on the backend
        WebViewActivity help = next(main, WebViewActivity.class);
        // The page address is the backend's base URL joined to the path the notice names.
        assertEquals(BackendServer.url() + "files/help.html", shadowOf((WebView) help.findViewById(R.id.safe_web_view)).getLastLoadedUrl());
    }
}
