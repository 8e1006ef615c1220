package com.elbetra.assistants.ui.home;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home tool 1 (text check) opens its H5 page with the user's token; the rule that joins the token to an address. */
@RunWith(RobolectricTestRunner.class)
public class HomeWebToolsTest {

    static String open(MainActivity main, View home, int tool) {
        home.findViewById(tool).performClick();
        WebViewActivity web = next(main, WebViewActivity.class);
        return shadowOf((WebView) web.findViewById(R.id.safe_web_view)).getLastLoadedUrl();
    }

    @Test
    public void textCheckToolOpensItsPageWithToken() {
        start();
        login("13800000031");
        MainActivity main = startMain();
        View home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) home = f.getView();
        String params = "token=" + UserInfo.getUserToken() + "&platform=android&uuid=";
        String check = open(main, home, R.id.ll_tools1);
        assertEquals("https://h5.sample-app.example/web-app/#/tool/checkText?" + params, check.substring(0, check.indexOf("&uuid=") + 6));
        assertEquals("&head=0", check.substring(check.lastIndexOf('&')));
        // Tool 3 (URL_HOME_TOOL) sits behind the storage check, whose Environment.isExternalStorageManager()
        // fails under Robolectric on SDK 35; its address is built the same way (addUserToken).
    }

    /** UrlConfig.addUserToken: after an open "?" or "&", else as the first or a further parameter. */
    @Test
    public void addUserTokenJoinsParametersOnce() {
        String p = UserInfo.getWebInfo().substring(1);
        assertEquals("https://x/a?" + p, UrlConfig.addUserToken("https://x/a?"));
        assertEquals("https://x/a?k=1&" + p, UrlConfig.addUserToken("https://x/a?k=1"));
        assertEquals("https://x/#/a?" + p, UrlConfig.addUserToken("https://x/#/a"));
    }
}
