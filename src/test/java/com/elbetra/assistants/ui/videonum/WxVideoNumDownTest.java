package com.elbetra.assistants.ui.videonum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.AppTestSupport;
import com.elbetra.assistants.Session;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * WeChat Channels download: the older home's 视频号下载 tile opens WxVideoNumDownActivity, which asks for access to
 * Android/data; 去授权 opens the system folder picker, and once a folder is granted the finder searches WeChat's
 * cache and reports what it found (this phone has no WeChat, so nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class WxVideoNumDownTest {
    /** A backend reply still on its way reaches this test's screens, not the next test's set-up. */
    @After
    public void settleBackendCalls() throws Exception {
        AppTestSupport.settle();
    }

    @Test
    public void tileOpensTheDownloaderWhichSearchesTheGrantedFolder() {
        Session.signedInWithPermissions("13800000027");
        WxVideoNumDownActivity screen = Session.fromLegacyShell(R.id.tv_item_video_num, WxVideoNumDownActivity.class);
        assertEquals("视频号下载", ((TextView) screen.findViewById(R.id.navTitle)).getText().toString());

        AlertDialog access = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(access.isShowing());
        access.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 去授权
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());

        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        TextView status = screen.findViewById(R.id.noDataTv);
        assertTrue(AppTestSupport.waitFor(() -> "没有查找到数据".equals(status.getText().toString())));
    }
}
