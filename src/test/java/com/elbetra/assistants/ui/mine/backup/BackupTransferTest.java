package com.elbetra.assistants.ui.mine.backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.AppTestSupport;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.PrompterEntity;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.zenbetix.netty.chat.Lan;
import com.zenbetix.netty.chat.backup.NettyChannelBackupManager;
import com.zenbetix.netty.chat.backup.NettyClientBackupHelper;
import com.zenbetix.netty.chat.backup.NettyClientBackupService;
import com.zenbetix.netty.chat.backup.NettyUserBackupManager;
import com.zenbetix.netty.chat.model.Callback;
import com.zenbetix.netty.chat.model.NMessage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Backup and restore between phones on port 2269: the sending phone opens BackupSenderActivity (server and QR);
 * the receiving phone's client logs in and asks with type 20 "start", as BackupReceiverActivity does; the backup zip
 * arrives in type-21 chunks ending with an empty one, byte for byte, and the sender says it is done.
 * Both phones share the helper's one callback in this JVM: the receiver's chunks are taken from it before the
 * sender's screen, which ignores type 21, gets the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupTransferTest {
    /**
     * Set only by the transfer tests, so tearDown logs out a receiver only when one was created.
     */
    private NettyClientBackupService receiver;

    @Before
    public void consent() {
        // Each test starts from AppTestSupport.start before anything else runs.
        AppTestSupport.start();
    }

    @After
    public void tearDown() {
        if (receiver != null) receiver.unLogin("127.0.0.2");
        // Destroying the helper ends the sender's session so the next test can start its own.
        NettyClientBackupHelper.onDestroy();
    }

    @Test
    public void backupFileSentArrivesWhole() throws Exception {
        String ip = Lan.wifi();
        // 1048576 + 300000 = 1348576 bytes, filled from a seeded Random(7) so every run sends the
        // same data.
        byte[] zip = new byte[1048576 + 300000];
        new Random(7).nextBytes(zip);
        // Written to BackupModel's backup path, which is where the sender takes the file from.
        try (FileOutputStream out = new FileOutputStream(BackupModel.getBackupPath())) {
            out.write(zip);
        }

        BackupSenderActivity sender = Session.startFrom(BackupSenderActivity::start, BackupSenderActivity.class);
        TextView shownIp = sender.findViewById(R.id.tv_ip);
        Lan.waitFor(() -> ip.equals(shownIp.getText().toString())); // set on the main thread once the login's 200 is posted
        assertEquals(ip, shownIp.getText().toString());
        assertTrue(NettyClientBackupHelper.isLogin());

        // The screen's callback is saved before register replaces it, so non-chunk messages can
        // still reach the screen.
        Callback<NMessage> senderScreen = NettyClientBackupHelper.mCallback;
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        AtomicBoolean end = new AtomicBoolean();
        NettyClientBackupHelper.register((code, msg, m) -> {
            if (m.getType() == 21) {
                // An empty frame marks the end; non-empty frames are appended in arrival order.
                if (m.getFrame().length == 0) end.set(true);
                else received.write(m.getFrame(), 0, m.getFrame().length);
            } else {
                senderScreen.onEvent(code, msg, m);
            }
        });
        receiver = new NettyClientBackupService();
        receiver.login("127.0.0.2", ip, null);
        // Both the host's user table and the client must show the login before the start message
        // is sent.
        Lan.waitFor(() -> NettyUserBackupManager.getUser("127.0.0.2") != null && receiver.isLogin());
        // A type-20 message from the receiver to the sender's address with content "start",
        // matching what BackupReceiverActivity sends.
        NMessage start = new NMessage(20);
        start.setFrom("127.0.0.2");
        start.setTo(ip);
        start.setContent("start");
        receiver.sendMsg(start);
        Lan.waitFor(end::get);

        assertTrue("no end-of-stream chunk", end.get());
        // The bytes received must equal the file written above, in the same order.
        assertArrayEquals(zip, received.toByteArray());
        // The sender's status text got here through the wrapper's else branch.
        assertEquals("传输成功", ((TextView) sender.findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void receiverLogsInAgainAfterTheLinkDrops() throws Exception {
        String ip = Lan.wifi();
        Session.startFrom(BackupSenderActivity::start, BackupSenderActivity.class);
        Lan.waitFor(NettyClientBackupHelper::isLogin);
        receiver = new NettyClientBackupService();
        receiver.login("127.0.0.2", ip, null);
        Lan.waitFor(() -> NettyUserBackupManager.getUser("127.0.0.2") != null && receiver.isLogin());

        NettyChannelBackupManager.get("127.0.0.2").close(); // the link drops on the host's side
        Lan.waitFor(() -> !receiver.isLogin());
        Lan.waitFor(() -> NettyUserBackupManager.getUser("127.0.0.2") != null && receiver.isLogin()); // retried after 3 s
        // The assertion is repeated after the wait so that a missed reconnect fails with this
        // message.
        assertTrue("no reconnect after the drop", receiver.isLogin());
    }

    @Test
    public void restoreWritesOnlyIntoTheBackedUpFolders() throws Exception {
        // Logging in gives UserInfo the phone that the backup config must carry.
        AppTestSupport.login("13800138039");
        BackupConfigBean config = new BackupConfigBean();
        config.phone = UserInfo.getUserPhone();
        File picture = FileConfig.createFile(FileConfig.DIR_BG, "bg.png"); // in the app's own folder, as backed up
        File outside = new File(RuntimeEnvironment.getApplication().getDataDir(), "app_other/bg.png"); // in no backed-up folder
        BackupModel model = new BackupModel();
        // The zip is built with the model's own key and zip parameters so that the restore can
        // open it like a real backup.
        try (ZipFile zip = new ZipFile(BackupModel.getBackupPath(), model.ZIP_KEY)) {
            // The config entry's comment is the config file's path in the backup folder.
            add(zip, model, "1" + BackupModel.BACKUP_CONFIG_NAME, FileConfig.createFilePath(FileConfig.DIR_BACKUP, BackupModel.BACKUP_CONFIG_NAME),
                    com.zenbetix.netty.chat.JsonUtils.toJson(config));
            add(zip, model, "2bg.png", picture.getPath(), "picture");
            // This entry's target lies in no backed-up folder, and the restore must not write it.
            add(zip, model, "3bg.png", outside.getPath(), "picture");
        }

        BackupRestoreActivity restore = Session.startFrom(BackupRestoreActivity::start, BackupRestoreActivity.class);
        TextView text = restore.findViewById(R.id.tv_text);
        // The success text is the signal that restore has finished before the files are checked.
        assertTrue(AppTestSupport.waitFor(() -> "数据恢复成功，需要重启应用！".equals(text.getText().toString())));
        assertTrue(picture.isFile());
        assertFalse("restore wrote " + outside, outside.exists());
    }

    @Test
    public void failedRestoreKeepsTheDataHeldBefore() throws Exception {
        AppTestSupport.login("13800138039");
        PrompterEntity mine = new PrompterEntity();
        mine.title = "mine";
        // A prompter saved before the restore, which must survive the failure.
        SQLiteModel.getInstance().add(mine);
        BackupConfigBean config = new BackupConfigBean();
        config.phone = UserInfo.getUserPhone();
        PrompterEntity backedUp = new PrompterEntity();
        backedUp.title = "backed up";
        // The backed-up prompter is inserted before the null color entry makes the restore throw.
        config.prompterList = Collections.singletonList(backedUp);
        config.colorList = Collections.singletonList(null); // a damaged entry: its insert throws after the prompter's
        BackupModel model = new BackupModel();
        try (ZipFile zip = new ZipFile(BackupModel.getBackupPath(), model.ZIP_KEY)) {
            add(zip, model, "1" + BackupModel.BACKUP_CONFIG_NAME, FileConfig.createFilePath(FileConfig.DIR_BACKUP, BackupModel.BACKUP_CONFIG_NAME),
                    com.zenbetix.netty.chat.JsonUtils.toJson(config));
        }

        BackupRestoreActivity restore = Session.startFrom(BackupRestoreActivity::start, BackupRestoreActivity.class);
        TextView text = restore.findViewById(R.id.tv_text);
        assertTrue(AppTestSupport.waitFor(() -> text.getText().toString().startsWith("数据恢复失败")));
        // Only the earlier prompter may remain; a row titled "backed up" would mean the partial
        // restore was kept.
        List<PrompterEntity> prompters = SQLiteModel.getInstance().getAllPrompter();
        assertEquals(1, prompters.size());
        assertEquals("mine", prompters.get(0).title);
    }

    /**
     * Adds a string as a zip entry using BackupModel's zip parameters, with the given name and the
     * destination path set as its comment.
     */
    private static void add(ZipFile zip, BackupModel model, String name, String comment, String content) throws Exception {
        ZipParameters parameters = model.getZipParameters();
        parameters.setFileNameInZip(name);
        parameters.setFileComment(comment);
        zip.addStream(new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)), parameters);
    }
}
