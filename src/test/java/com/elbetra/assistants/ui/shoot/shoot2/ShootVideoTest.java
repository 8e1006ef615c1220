package com.elbetra.assistants.ui.shoot.shoot2;

import static org.junit.Assert.assertFalse;

import com.elbetra.assistants.Session;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.lansosdk.videoeditor.LanSoEditor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14 shoot video: Home "拍视频" (LiveModel.startShoot) opens ShootActivity for a signed-in user; the LanSong licence stays refused and the screen stays up. */
@RunWith(RobolectricTestRunner.class)
public class ShootVideoTest {
    @Test
    public void shootScreenOpensWhileLicenceStaysRefused() throws Exception {
        Session.signedInWithPermissions("13800000014");
        ShootActivity shoot = Session.startFrom(LiveModel::startShoot, ShootActivity.class);
        assertFalse(shoot.isFinishing());
        assertFalse(LanSoEditor.isLicensed());
    }
}
