package com.dramerix.elbetra.assistant;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.login.LoginActivity;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A link or a shared zip reaches LaunchActivity, LaunchModel keeps it, MainActivity parses it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchImportTest {
    @Before
    public void consent() {
        consentAndLoggedOut();
    }

    /** The showing CommDialog that asks this question (Home may show its own popups meanwhile), or null. */
    static Dialog asking(String question) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView v = d.findViewById(R.id.tv_dialog_desc);
            if (d.isShowing() && v != null && question.contentEquals(v.getText())) return d;
        }
        return null;
    }

    @Test
    public void douyeLinkDownloadsTheZipThenAsksToImportIt() throws Exception {
        String url = BackendServer.url() + "files/pixel.png";
        Intent view = new Intent(Intent.ACTION_VIEW,
                Uri.parse("douye://com.dramerix.elbetra.assistant?fileType=zip&url=" + Uri.encode(url)));
        view.setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        startMain(view);

        asking("是否下载当前资源？").findViewById(R.id.tv_dialog_confirm).performClick();
        File downloaded = FileConfig.createFile(FileConfig.DIR_MODULE, "pixel.png");
        assertTrue(waitFor(() -> asking("确认打开导入到我的本地模板吗？") != null));
        byte[] served;
        try (java.io.InputStream in = new URL(url).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(downloaded.toPath()));
    }

    @Test
    public void sharedMusicZipIsCopiedAndImportAsksForLogin() throws Exception {
        File shared = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lmzs-music-test.zip");
        Files.write(shared.toPath(), new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("application/zip");
        send.setClipData(ClipData.newRawUri("", Uri.fromFile(shared)));
        send.setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        MainActivity main = startMain(send);

        File copy = FileConfig.createFile(FileConfig.DIR_SHARE, "lmzs-music-test.zip");
        assertArrayEquals(Files.readAllBytes(shared.toPath()), Files.readAllBytes(copy.toPath()));
        asking("确认打开导入到我的音乐吗？").findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        next(main, LoginActivity.class); // importing needs a login first
    }
}
