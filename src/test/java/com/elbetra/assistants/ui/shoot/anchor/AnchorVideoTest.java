package com.elbetra.assistants.ui.shoot.anchor;

import static org.junit.Assert.assertFalse;

import com.elbetra.assistants.Session;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.lansosdk.videoeditor.LanSoEditor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Digital-anchor video: LiveModel.startAnchor (from ChoiceMaterialPreTypeDialog) opens AnchorVideoActivity for a signed-in user; the LanSong licence stays refused and the screen stays up. */
@RunWith(RobolectricTestRunner.class)
public class AnchorVideoTest {
    @Test
    public void anchorScreenOpensWhileLicenceStaysRefused() throws Exception {
        Session.signedInWithPermissions("13800000015");
        AnchorVideoActivity anchor = Session.startFrom(LiveModel::startAnchor, AnchorVideoActivity.class);
        assertFalse(anchor.isFinishing());
        assertFalse(LanSoEditor.isLicensed());
    }
}
