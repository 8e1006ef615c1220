package com.elbetra.assistants;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elbetra.assistants.greendao.gen.DaoSession;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.PrompterEntity;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.util.PrefsStore;
import com.lansosdk.videoeditor.LanSoEditor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MyApp's start after consent (through the main screen, as MainModel.initModel calls it), and what the other tests find ready. */
@RunWith(RobolectricTestRunner.class)
public class BootstrapTest {
    @Before
    public void consent() {
        consentAndLoggedOut();
    }

    @Test
    public void startOpensDatabaseAndAsksBackendForVersionWhileLanSongStaysUnlicensed() {
        startMain();
        DaoSession dao = MyApp.getInstance().getDaoSession();
        assertNotNull(dao);
        assertEquals(0, dao.getBackgroundBeanDao().count()); // greenDAO "ws_baby_db" is open and has its tables

        // StartupChecker's POST /user/getVersion reached the backend: its share URL is stored for the invite screens.
        String shareUrl = BackendServer.url() + "share";
        assertTrue(waitFor(() -> shareUrl.equals(PrefsStore.getValue("user_inviteUrl", ""))));
        assertEquals(shareUrl, MyApp.tempPath);

        // The LanSong key check of initVideoEditor refuses: no licence without a verified ls_bs.key.
        assertFalse(LanSoEditor.isLicensed());
    }

    @Test
    public void loginSavedByAnEarlierRunOpensTheUsersRoomDatabaseOnStart() {
        login("13800000001");
        String token = SpUtils.getCommSp().getString("user_token");
        String user = SpUtils.getCommSp().getString("ws_baby_user_info");
        consentAndLoggedOut(); // the process ends; what it saved is back on the next start:
        SpUtils.getCommSp().put("user_token", token);
        SpUtils.getCommSp().put("ws_baby_user_info", user);
        assertTrue(UserInfo.isLogin());

        startMain();
        assertTrue(waitFor(() -> MyApp.tempPath.startsWith(BackendServer.url()))); // startup requests answered
        PrompterEntity script = new PrompterEntity();
        script.title = "开场白";
        script.content = "欢迎";
        SQLiteModel.getInstance().add(script); // what the teleprompter's save does
        assertEquals(1, SQLiteModel.getInstance().getAllPrompter().size());
    }
}
