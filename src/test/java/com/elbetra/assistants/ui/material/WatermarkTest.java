/*
 * Resolves a shared video link to music through the backend and checks three outcomes in one run.
 * A few bytes are uploaded as a video first, so the backend holds a URL it can resolve. That URL
 * is put on the clipboard inside surrounding text, and the link screen offers to paste it.
 * Extracting must finish the screen and add a music layer whose path ends with the uploaded file's
 * name. A second screen given an unknown link must stay open with the failure toast, and the
 * mini-program entry must toast and start nothing.
 */
package com.elbetra.assistants.ui.material;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.model.bean.UploadFileBean;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.live.audio.ChoiceNetVideoToMusicActivity;
import com.elbetra.assistants.ui.live.dialog.CommDialog;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A copied video link is pasted into the link screen and resolved by the backend (/material/getWatermarkUrl2) to
 * the video's sound, which is saved as the user's music; a link the backend can't resolve gets the app's failure text.
 * The WeChat mini program needs WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class WatermarkTest {

    @Test
    public void copiedLinkIsResolvedToMusicAndUnknownLinkFails() throws Exception {
        start();
        login("13800000032");
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        AtomicReference<UploadFileBean> shared = new AtomicReference<>(); // a video someone shared on this server
        // The upload completes asynchronously; onOk fills the reference that the next line polls.
        MaterialModel.uploadFile(clip, new BaseCallBack<UploadFileBean>() {
            @Override
            protected void onOk(int code, String msg, UploadFileBean data) {
                shared.set(data);
            }
        });
        assertTrue(waitFor(() -> shared.get() != null));
        String link = shared.get().getUrl();
        // Takes the text after the last slash, so ".../files/abc.mp4" gives "abc.mp4". That name
        // later finds the saved music by path suffix.
        String name = link.substring(link.lastIndexOf('/') + 1);

        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("share", "快来看 " + link + " 复制此链接"));
        Activity host = host();
        ChoiceNetVideoToMusicActivity.start(host); // nothing in the program starts this screen yet: its own start call
        ChoiceNetVideoToMusicActivity screen = next(host, ChoiceNetVideoToMusicActivity.class);
        // Advances the main looper's clock by 50 ms so the delayed clipboard read runs and can
        // show its dialog.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // the screen reads the clipboard 50 ms after it opens
        // A one-element array lets the lambda store the dialog it checked, so the same dialog is
        // clicked afterwards.
        Dialog[] paste = {null};
        assertTrue(waitFor(() -> (paste[0] = ShadowDialog.getLatestDialog()) instanceof CommDialog && paste[0].isShowing()));
        paste[0].findViewById(R.id.tv_dialog_confirm).performClick(); // 粘贴已复制的链接？
        // Only the link ends up in the field, not the words copied around it.
        assertEquals(link, ((EditText) screen.findViewById(R.id.et_url)).getText().toString());

        screen.findViewById(R.id.tv_get_music).performClick();
        assertTrue(waitFor(screen::isFinishing));
        assertEquals("提取成功", toast());
        // The extracted sound is listed under the music0 parent, matched by the uploaded file's
        // name.
        assertTrue(SQLiteModel.getInstance().getLayerByParentIdDesc("music0").stream().anyMatch(l -> l.getPath().endsWith("/" + name))); // the user's music

        ChoiceNetVideoToMusicActivity.start(host);
        ChoiceNetVideoToMusicActivity again = next(host, ChoiceNetVideoToMusicActivity.class);
        ((EditText) again.findViewById(R.id.et_url)).setText("https://v.douyin.com/abc/");
        again.findViewById(R.id.tv_get_music).performClick();
        assertTrue(waitFor(() -> "提取失败，请重新尝试！".equals(toast())));
        // On failure the screen stays open, so the user can try another link.
        assertFalse(again.isFinishing());

        HomeModel.toClearVideoWater(host);
        assertEquals("请先安装微信", toast());
        // Without WeChat, only the toast appears and no activity is started.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
