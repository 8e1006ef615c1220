package com.elbetra.assistants.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.elbetra.assistants.Session;
import com.lansosdk.videoeditor.LanSoEditor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J28 legacy green-screen studio: ElbeTraActivity.launch (legacy Home) opens the studio; the LanSong licence stays refused, the camera view starts and the studio stays up. */
@RunWith(RobolectricTestRunner.class)
public class GreenStudioTest {
    @Test
    public void studioOpensWhileLicenceStaysRefused() throws Exception {
        Session.signedInWithPermissions("13800000028");
        ElbeTraActivity studio = Session.startFrom(ElbeTraActivity::launch, ElbeTraActivity.class);
        assertFalse(studio.isFinishing());
        assertNotEquals("相机开始失败", ShadowToast.getTextOfLatestToast());
        assertFalse(LanSoEditor.isLicensed());
    }
}
