/*
 * Signs in with permissions and opens the recorder from the legacy shell's shoot tile through
 * Session, then checks three things. The licence refusal dialog carries error 1204 while the
 * activity stays open. The sticker dialog's gif tab fills its adapter. A net-image cell reused
 * across a local and a remote item does not report the remote one as local.
 */
package com.elbetra.assistants.ui.shoot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.net.bean.AssetsBean;
import com.bridatix.common.net.bean.NetDataBean;
import com.bridatix.common.net.netview.LSODownload;
import com.bridatix.common.net.netview.LSONetImageView;
import com.bridatix.common.net.netview.NetViewAdapter;
import com.bridatix.common.util.FileUtil;
import com.bridatix.shoot.dialog.ShootStickerDialog;
import com.dramerix.elbetra.assistant.R;
import com.google.android.material.tabs.TabLayout;
import com.elbetra.assistants.AppTestSupport;
import com.elbetra.assistants.Session;
import com.lansosdk.videoeditor.LanSoEditor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.ArrayList;
import java.util.List;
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
        // Runs after every test, so replies still pending are handled before the next test's
        // set-up.
        AppTestSupport.settle();
    }

    @Test
    public void recorderReportsTheLicenceRefusal() throws Exception {
        Session.signedInWithPermissions("13800000016");
        ShootLSOActivity recorder = Session.fromLegacyShell(R.id.tv_item_shoot, ShootLSOActivity.class);
        // The wait's result is not asserted here; the assertNotNull below reports a dialog that
        // never came.
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the licence refusal was not shown", dialog);
        TextView message = dialog.findViewById(android.R.id.message);
        // Only the error number is matched, not the full message text.
        assertTrue(message.getText().toString().contains("1204"));
        assertFalse(LanSoEditor.isLicensed());
        assertFalse(recorder.isFinishing());
    }

    @Test
    public void stickerDialogWithGifsListsThemOnItsGifTab() throws Exception {
        Session.signedInWithPermissions("13800000016");
        ShootLSOActivity recorder = Session.fromLegacyShell(R.id.tv_item_shoot, ShootLSOActivity.class);
        // The dialog is built directly on the recorder activity, with the shoot module's sticker
        // layout.
        ShootStickerDialog stickers = new ShootStickerDialog(recorder, true, com.bridatix.shoot.R.layout.dialog_shoot_sticker, true);
        TabLayout tabs = stickers.findViewById(com.bridatix.shoot.R.id.sticker_type_title);
        // Index 3 is the gif tab; getTabAt returns null if the layout has fewer than four tabs.
        tabs.getTabAt(3).select(); // the gif tab
        assertTrue("the gif tab lists the gif stickers", AppTestSupport.waitFor(() -> stickers.mAdapterContent.getItemCount() > 0));
    }

    @Test
    public void specialCellBackOnItsRemoteItemAfterALocalOneIsNotDownloaded() throws Exception {
        Session.signedInWithPermissions("13800000016");
        ShootLSOActivity recorder = Session.fromLegacyShell(R.id.tv_item_shoot, ShootLSOActivity.class);
        List<NetDataBean> items = new ArrayList<>(); // as the special popup lists a group: a bundled picture, then a remote one
        AssetsBean bundled = new AssetsBean();
        // The bundled picture is copied out of the assets and its path used as the image URL, and
        // setLocalRes(true) marks only this item as local.
        bundled.setImageurl(FileUtil.copyAssets(recorder, "fg_1.png"));
        items.add(new NetDataBean(bundled));
        items.get(0).setLocalRes(true);
        AssetsBean remote = new AssetsBean();
        // The remote item keeps a relative path and is not marked local.
        remote.setImageurl("shot/fg_2.png");
        items.add(new NetDataBean(remote));
        for (NetDataBean item : items) item.setHasPreview(false);
        // The downloader gets the base URL and a foreground folder under the assets cache path.
        NetViewAdapter adapter = new NetViewAdapter(new LSODownload(Constant.BASE_URL, FileUtil.getAssetsCachePath(recorder, "/foreground")));
        adapter.setData(items);
        // One holder is created with a bare FrameLayout parent and view type 0, then bound three
        // times as a scrolling list would reuse it.
        NetViewAdapter.ViewHolder cell = adapter.createViewHolder(new FrameLayout(recorder), 0);
        adapter.bindViewHolder(cell, 1); // scrolling reuses one cell for the remote item, the bundled one, the remote one
        adapter.bindViewHolder(cell, 0);
        adapter.bindViewHolder(cell, 1);
        LSONetImageView view = cell.itemView.findViewById(com.bridatix.common.R.id.item_net_image_view);
        // After the remote item is bound last, the image view must not keep the local flag left by
        // the bundled item bound just before it.
        assertFalse("the remote item shows as downloaded", view.isHasLocal());
    }
}
