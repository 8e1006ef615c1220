package com.dramerix.elbetra.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.elbetra.assistants.AppTestSupport;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start as Android runs it: the backend stand-in, the Application from the manifest, the launcher from its
 * intent filter, the consent, the main screen and each tab. Each screen reached is saved under target/screens/.
 * README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @BeforeClass
    public static void startBackend() {
        // As on Android, Retrofit hands its answers to the main thread (it does so only on a VM named "Dalvik"); on
        // OkHttp's threads they would touch the tabs' views and stop their layout.
        System.setProperty("java.vm.name", "Dalvik");
        BackendServer.start();
    }

    static void shot(Activity activity, String name) throws Exception {
        shot(activity.getWindow().getDecorView(), name);
    }

    static void shot(View root, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The study tab shows its first course section's courses or, with no course categories, its empty page: its content
     * is there once the answers have filled one of them. The other tabs need no answer.
     */
    static boolean answered(View tab) {
        View empty = tab.findViewById(R.id.empty_layout);
        View firstSection = tab.findViewById(R.id.rv_1);
        return empty == null || firstSection == null || empty.getVisibility() == View.VISIBLE || ((ViewGroup) firstSection).getChildCount() > 0;
    }

    @Test
    public void consentLeadsToMainScreenWhoseTabsSwitch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().visible().get();

        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        shot(consent.getWindow().getDecorView(), "0-consent");
        TextView terms = consent.findViewById(R.id.autoLinkStyleTextView);
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        assertEquals(2, links.length); // 《用户服务协议》 and 《隐私政策》
        links[0].onClick(terms);
        assertEquals(WebViewActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        View agree = consent.findViewById(R.id.btn_pos);
        assertFalse("同意 waits for the tick", agree.isEnabled());
        ((CheckBox) consent.findViewById(R.id.agreeCheckBox)).setChecked(true);
        assertTrue(agree.isEnabled());
        agree.performClick();

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();

        int[] tabs = {R.id.ll_tab_home, R.id.ll_tab_fenlei, R.id.ll_tab_material_upload, R.id.ll_tab_stuty, R.id.ll_tab_me};
        String[] names = {"1-home", "2-material", "3-upload", "4-study", "5-me"};
        Fragment previous = null;
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(main.findViewById(tabs[i]).isSelected());
            Fragment shown = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isAdded() && !f.isHidden() && f.getView() != null) shown = f;
            }
            assertNotNull(shown);
            assertTrue(shown != previous);
            previous = shown;
            View content = shown.getView();
            assertTrue(names[i] + " shows its content", AppTestSupport.waitFor(() -> content.isShown() && content.isLaidOut()
                    && !content.isLayoutRequested() && answered(content)));
            shot(main, names[i]);
        }
    }
}
