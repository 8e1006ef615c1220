package com.elbetra.assistants.ui.home.prompter;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.PrompterEntity;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.floatwindow.root.FloatWindowManager;
import com.elbetra.assistants.ui.floatwindow.root.FloatWindowManagerKt;
import com.elbetra.assistants.ui.home.MainActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/**
 * Home tool "提词器" (super VIP) -> add a script -> stored in Room PrompterEntity and listed; the script opened in
 * the float prompter scrolls when played, and a setting changed there is kept for the next window.
 */
@RunWith(RobolectricTestRunner.class)
public class PrompterTest {
    static final String PHONE = "13800000013";

    /** Logged in as a super member, the prompter list opened from Home and a script added there through its edit page. */
    static ActivityController<PrompterMainActivity> listWithScript(String content) {
        BackendServer server = start();
        login(PHONE);
        server.setMember(PHONE, UserInfo.VIP_YEAR); // the tool is for super members
        reloadUser();
        MainActivity main = startMain();
        main.findViewById(R.id.ll_tools4).performClick();
        ActivityController<PrompterMainActivity> list =
                Robolectric.buildActivity(PrompterMainActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        list.get().findViewById(R.id.iv_add_prompter).performClick();

        PrompterEditActivity edit = next(list.get(), PrompterEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_title)).setText("开场白");
        ((EditText) edit.findViewById(R.id.et_content)).setText(content);
        edit.findViewById(R.id.tv_title_right).performClick(); // save
        assertTrue(edit.isFinishing());
        return list;
    }

    @Test
    public void newScriptIsStoredAndListed() {
        ActivityController<PrompterMainActivity> list = listWithScript("欢迎来到直播间");

        List<PrompterEntity> stored = SQLiteModel.getInstance().getAllPrompter();
        assertEquals(1, stored.size());
        assertEquals("开场白", stored.get(0).title);
        assertEquals("欢迎来到直播间", stored.get(0).content);

        list.pause().resume(); // back on the list
        RecyclerView rv = list.get().findViewById(R.id.recycler_view);
        List<PrompterEntity> shown = ((ViewBindingAdapter<PrompterEntity, ?>) rv.getAdapter()).getData();
        assertEquals(1, shown.size());
        assertEquals("开场白", shown.get(0).title);
    }

    /** The float prompter window that the script row's shoot button opens, once it is shown and laid out. */
    static View openFloatPrompter(PrompterMainActivity list) {
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_shoot).performClick();
        View window = FloatWindowManager.INSTANCE.findFloatWindow(FloatWindowManagerKt.TAG_WINDOW_PROMPTER).getView();
        assertTrue(waitFor(() -> window.isShown() && window.findViewById(R.id.scroll_view).getHeight() > 0));
        return window;
    }

    @Test
    public void floatPrompterScrollsAndKeepsItsSettings() {
        ShadowSettings.setCanDrawOverlays(true); // the user allows the prompter over other apps
        ActivityController<PrompterMainActivity> list = listWithScript("欢迎来到直播间\n".repeat(60));
        list.pause().resume();
        View window = openFloatPrompter(list.get());
        window.findViewById(R.id.iv_play).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the script moves a pixel a tick
        assertTrue(window.findViewById(R.id.scroll_view).getScrollY() > 0);

        window.findViewById(R.id.iv_setting).performClick();
        View settings = FloatWindowManager.INSTANCE.findFloatWindow(FloatWindowManagerKt.TAG_WINDOW_PROMPTER_SETTING).getView();
        settings.findViewById(R.id.tv_countdown_2).performClick(); // 7 s countdown
        settings.findViewById(R.id.iv_close).performClick();
        window.findViewById(R.id.iv_float_window_close).performClick();

        View again = openFloatPrompter(list.get());
        assertNotSame(window, again);
        again.findViewById(R.id.iv_play).performClick();
        TextView countdown = again.findViewById(R.id.tv_countdown);
        assertTrue(waitFor(() -> "7".contentEquals(countdown.getText())));
    }
}
