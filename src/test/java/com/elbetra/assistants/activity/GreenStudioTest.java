package com.elbetra.assistants.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.Session;
import com.lansosdk.videoeditor.LanSoEditor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J28 legacy green-screen studio: the older shell's centre button opens the studio (ElbeTraActivity); the LanSong licence stays refused, the camera view starts and the studio stays up. */
@RunWith(RobolectricTestRunner.class)
public class GreenStudioTest {
    @Test
    public void studioOpensWhileLicenceStaysRefused() throws Exception {
        Session.signedInWithPermissions("13800000028");
        ElbeTraActivity studio = Session.fromLegacyShell(R.id.iv_tab_zhibo, ElbeTraActivity.class); // the centre button
        assertFalse(studio.isFinishing());
        assertNotEquals("相机开始失败", ShadowToast.getTextOfLatestToast());
        assertFalse(LanSoEditor.isLicensed());
    }
}
