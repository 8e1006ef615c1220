/*
 * Checks the customer service screen and the WebViewActivity it opens. The help list is filled
 * from the backend, and a tapped question opens a page that searches for that question's text. The
 * feedback link carries the signed-in user's token and the platform, and the user agreement loads
 * from a packaged asset. loaded returns the last URL given to the activity's WebView as recorded
 * by Robolectric's shadow, so the tests check which page was requested rather than what it
 * renders.
 */
package com.elbetra.assistants.ui.mine;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Customer service (help questions from the backend, H5 pages) and the generic WebView it opens. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    /**
     * Robolectric's WebView does not fetch pages; its shadow only records the last URL passed to
     * it.
     */
    static String loaded(WebViewActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.safe_web_view)).getLastLoadedUrl();
    }

    @Test
    public void helpQuestionAndFeedbackOpenTheirPages() {
        start();
        // The login stores the user token that the feedback assertion reads back.
        login("13800000026");
        Activity host = host();
        CustomerServiceActivity.start(host);
        CustomerServiceActivity service = next(host, CustomerServiceActivity.class);
        RecyclerView help = service.findViewById(R.id.recycler_view);
        // The five backend questions are awaited first, then laid-out rows, because the adapter
        // can hold its items before any child view exists.
        assertTrue(waitFor(() -> help.getAdapter().getItemCount() == 5)); // the backend's help questions
        assertTrue("the questions are shown as rows", waitFor(() -> help.getChildCount() > 0));
        assertEquals("如何开启绿幕直播间？", ((TextView) help.getChildAt(0).findViewById(R.id.tv_item_name)).getText().toString());

        clickRow(help, 0);
        // The question text appears unencoded in the key parameter of the expected URL.
        assertEquals("https://h5.sample-app.example/web-app/#/help/search?key=如何开启绿幕直播间？", loaded(next(service, WebViewActivity.class)));

        service.findViewById(R.id.tv_facebook).performClick();
        String feedback = loaded(next(service, WebViewActivity.class));
        // Only the token and platform parameters are checked; the token is the one saved by the
        // login above.
        assertTrue(feedback, feedback.contains("?token=" + UserInfo.getUserToken() + "&platform=android"));
    }

    @Test
    public void userAgreementPageIsAnAsset() throws Exception {
        start();
        Activity host = host();
        WebViewActivity.start(host, "绿幕助手用户服务协议", "file:///android_asset/user_agreement.html"); // as ProtocolDialog opens it
        WebViewActivity web = next(host, WebViewActivity.class);
        assertEquals("file:///android_asset/user_agreement.html", loaded(web));
        // The asset is read directly to show that it is packaged and is HTML, since the shadowed
        // WebView never loads it.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("user_agreement.html")) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<html"));
        }
    }
}
