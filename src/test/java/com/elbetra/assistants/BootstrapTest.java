package com.elbetra.assistants;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elbetra.assistants.greendao.gen.DaoSession;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.util.PrefsStore;
import com.lansosdk.videoeditor.LanSoEditor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: MyApp's start after consent (through the main screen, as MainModel.initModel calls it). */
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
}
