package com.elbetra.assistants;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import com.elbetra.assistants.greendao.gen.DaoSession;
import com.elbetra.assistants.model.MainModel;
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
import org.robolectric.RuntimeEnvironment;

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

    /**
     * The user's database as the app's version 13 left it (BgBindLayerEntity's blueSmooth as step 7 to 8 added it, no
     * CoursePlayEntity yet) is brought to version 14 on the next start and opens.
     */
    @Test
    public void databaseOfVersion13IsMigratedOnStart() {
        login("13800000902");
        String token = SpUtils.getCommSp().getString("user_token");
        String user = SpUtils.getCommSp().getString("ws_baby_user_info");
        String file = RuntimeEnvironment.getApplication().getDatabasePath(SQLiteModel.getInstance().getDbName() + ".db").getPath();
        // the login's background start of the user data (MainModel.initUserData) has made and filled the tables
        assertTrue(waitFor(() -> SpUtils.getSp().getInt(MainModel.SQ_SORT_KEY) > 6));
        consentAndLoggedOut();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL("ALTER TABLE `BgBindLayerEntity` DROP COLUMN `blueSmooth`");
            db.execSQL("ALTER TABLE `BgBindLayerEntity` ADD COLUMN `blueSmooth` INTEGER NOT NULL DEFAULT 10");
            db.execSQL("DROP TABLE `CoursePlayEntity`");
            db.setVersion(13);
        }
        SpUtils.getCommSp().put("user_token", token);
        SpUtils.getCommSp().put("ws_baby_user_info", user);

        startMain();
        assertTrue(waitFor(() -> MyApp.tempPath.startsWith(BackendServer.url())));
        PrompterEntity script = new PrompterEntity();
        script.title = "开场白";
        script.content = "欢迎";
        SQLiteModel.getInstance().add(script);
        assertEquals(1, SQLiteModel.getInstance().getAllPrompter().size());
    }
}
