package com.dramerix.elbetra.assistant;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgBindLayerEntity;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.material.mine.share.ShareModuleActivity;
import com.elbetra.assistants.ui.material.mine.share.ShareSvgActivity;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.login.LoginActivity;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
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
        MainActivity main = shareToApp(shared);

        File copy = FileConfig.createFile(FileConfig.DIR_SHARE, "lmzs-music-test.zip");
        assertArrayEquals(Files.readAllBytes(shared.toPath()), Files.readAllBytes(copy.toPath()));
        asking("确认打开导入到我的音乐吗？").findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        next(main, LoginActivity.class); // importing needs a login first
    }

    /**
     * A template saved as a zip on the share page (保存) and shared back to the app is imported with its layer where it
     * was on this screen, which is 720 px wide, not the template's 1080.
     */
    @Test
    public void savedTemplateZipImportsItsLayerInPlace() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tpl.png");
        Files.write(picture.toPath(), new byte[]{1});
        BgBindLayerEntity anchor = BgBindLayerEntity.create("anchor-tpl", "", "数字人", "", 200, 300, 150, 500, 1, 13);
        File zip = savedTemplate("13800000520", "位置模板", picture, anchor);
        assertTrue(zip.length() > 0);

        shareToApp(zip);
        asking("确认打开导入到我的本地模板吗？").findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(waitFor(() -> SQLiteModel.getInstance().getBgBindLayerEntityByType(13).size() == 2));
        for (BgBindLayerEntity layer : SQLiteModel.getInstance().getBgBindLayerEntityByType(13)) {
            assertEquals(150f, layer.centerX, 0.5f);
            assertEquals(500f, layer.centerY, 0.5f);
        }
    }

    /** A template whose pre (预览) layer is saved as a zip on the share page and shared back imports that layer too. */
    @Test
    public void savedTemplateZipImportsItsPreLayer() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pre.png");
        Files.write(picture.toPath(), new byte[]{1});
        BgBindLayerEntity pre = BgBindLayerEntity.create("pre-tpl", "ctp_default_cate", "预览", picture.getPath(), 200, 300, 150, 500, 1, 9);
        pre.setInfo(picture.getPath());
        shareToApp(savedTemplate("13800000521", "预览模板", picture, pre));
        asking("确认打开导入到我的本地模板吗？").findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(waitFor(() -> SQLiteModel.getInstance().getBgBindLayerEntityByType(9).size() == 2));
    }

    /** Effects saved as a zip on the share page and shared back are imported with a path: the effect file stands in for
     * the thumbnail that the zip does not carry. */
    @Test
    public void savedEffectZipImportsItsEffectsWithAPath() throws Exception {
        Session.signedInWithPermissions("13800000522");
        File svga = new File(RuntimeEnvironment.getApplication().getFilesDir(), "fx.svga");
        Files.write(svga.toPath(), new byte[]{1});
        LayerEntity effect = LayerEntity.create("fx-own", "svg_default_cate", "fx.svga", svga.getPath(), 8);
        effect.setInfo(svga.getPath()); // as a picked .svga file is added: path and info hold the file
        effect.setOriginal(0);
        SQLiteModel.getInstance().add(effect);

        ShareSvgActivity share = Session.startFrom(main -> ShareSvgActivity.Companion.start(main, new ArrayList<>(List.of(effect))), ShareSvgActivity.class);
        share.findViewById(R.id.ll_save).performClick(); // 保存
        assertTrue(waitFor(() -> toast() != null && toast().startsWith("保存成功")));
        File[] zips = FileConfig.createSdDirFile(FileConfig.DIR_SVG).listFiles((d, n) -> n.startsWith("lmzs-svg-"));
        assertEquals(1, zips.length);
        shareToApp(zips[0]);
        asking("确认打开导入到我的特效吗？").findViewById(R.id.tv_dialog_confirm).performClick();
        List<LayerEntity> imported = new ArrayList<>();
        assertTrue(waitFor(() -> {
            imported.clear();
            for (LayerEntity l : SQLiteModel.getInstance().getLayerByParentId("svg_default_cate")) if (l.original == 2) imported.add(l);
            return imported.size() == 1;
        }));
        assertTrue(new File(imported.get(0).getInfo()).isFile());
        assertEquals(imported.get(0).getInfo(), imported.get(0).path);
        assertEquals(imported.get(0).getInfo(), imported.get(0).getPreUrl());
    }

    /** The zip shared to the app from another app (ACTION_SEND to the launcher), which starts the main screen. */
    private static MainActivity shareToApp(File zip) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("application/zip");
        send.setClipData(ClipData.newRawUri("", Uri.fromFile(zip)));
        send.setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        return startMain(send);
    }

    /**
     * A super member's template of this name, the picture as its background and this one layer, saved as a zip on the
     * share page (保存); the zip.
     */
    private static File savedTemplate(String phone, String name, File picture, BgBindLayerEntity layer) {
        Session.signedInWithPermissions(phone);
        BackendServer.start().setMember(phone, UserInfo.VIP_YEAR); // importing a local template is for super members
        reloadUser();
        BgEntity bg = BgEntity.createEmptyBgEntity(name);
        bg.setGroupId("g-" + layer.layerId);
        bg.setBackgroundId("bg-" + layer.layerId);
        bg.setPath(picture.getPath());
        SQLiteModel.getInstance().add(bg);
        layer.setBgId(bg.getBackgroundId());
        SQLiteModel.getInstance().add(layer);

        ShareModuleActivity share = Session.startFrom(main -> ShareModuleActivity.Companion.start(main, new ArrayList<>(List.of(bg))), ShareModuleActivity.class);
        share.findViewById(R.id.ll_save).performClick(); // 保存
        assertTrue(waitFor(() -> toast() != null && toast().startsWith("保存成功")));
        return FileConfig.createSdFile(FileConfig.DIR_MODULE, "lmzs-module-" + name + ".zip");
    }
}
