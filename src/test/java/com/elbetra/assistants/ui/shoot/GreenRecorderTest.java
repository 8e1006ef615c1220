package com.elbetra.assistants.ui.shoot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.AppTestSupport;
import com.elbetra.assistants.Session;
import com.lansosdk.videoeditor.LanSoEditor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The bridatix green-matting recorder: the older home's 拍摄 tile (ShootLSOActivity.start(act, 0)) opens the recorder
 * (CameraRecordActivity); with the LanSong licence refused the camera engine stops with error 1204, which the
 * recorder shows as "执行错误,错误码是:1204".
 */
@RunWith(RobolectricTestRunner.class)
public class GreenRecorderTest {
    /** A backend reply still on its way reaches this test's screens, not the next test's set-up. */
    @After
    public void settleBackendCalls() throws Exception {
        AppTestSupport.settle();
    }

    @Test
    public void recorderReportsTheLicenceRefusal() throws Exception {
        Session.signedInWithPermissions("13800000016");
        ShootLSOActivity recorder = Session.fromLegacyShell(R.id.tv_item_shoot, ShootLSOActivity.class);
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the licence refusal was not shown", dialog);
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("1204"));
        assertFalse(LanSoEditor.isLicensed());
        assertFalse(recorder.isFinishing());
    }
}
