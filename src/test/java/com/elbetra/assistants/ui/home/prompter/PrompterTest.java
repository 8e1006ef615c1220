package com.elbetra.assistants.ui.home.prompter;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.PrompterEntity;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.home.MainActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J13: Home tool "提词器" (super VIP) -> add a script -> stored in Room PrompterEntity and listed. */
@RunWith(RobolectricTestRunner.class)
public class PrompterTest {
    static final String PHONE = "13800000013";

    @Test
    public void newScriptIsStoredAndListed() {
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
        ((EditText) edit.findViewById(R.id.et_content)).setText("欢迎来到直播间");
        edit.findViewById(R.id.tv_title_right).performClick(); // save
        assertTrue(edit.isFinishing());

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
}
