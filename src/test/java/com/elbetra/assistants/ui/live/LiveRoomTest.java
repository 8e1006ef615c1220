package com.elbetra.assistants.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.AppTestSupport;
import com.elbetra.assistants.Session;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.live.audio.LiveSoundDialog;
import com.elbetra.assistants.ui.live.audio.LiveSoundModel;
import com.elbetra.assistants.ui.live.model.ChoiceFileModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.sport.LiveAddSportDialog;
import com.elbetra.assistants.ui.live.sport.SportModel;
import com.elbetra.assistants.ui.live.sport.SportPointView;
import com.elbetra.assistants.stub.server.BackendServer;
import com.lansosdk.videoeditor.LanSoEditor;
import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Green-screen live room: "开直播" (LiveModel.start) opens LiveLSOActivity for a signed-in user; the LanSong
 * licence stays refused (no key), and the room runs on regardless with its own camera view; a web page added as a
 * layer (the room's file picker, REQUEST_CODE_CHOICE_WEB) is kept in Room; 音效 lists the backend's sound effects, and a
 * tapped one is downloaded and handed to the player; the control menu dialog passes a tapped entry to its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    @Before
    public void signIn() throws Exception {
        Session.signedInWithPermissions("13800000007");
    }

    @Test
    public void liveRoomStartsWithoutLicenceAndKeepsAddedLayer() throws Exception {
        LiveLSOActivity room = Session.startFrom(LiveModel::start, LiveLSOActivity.class);
        assertFalse(room.isFinishing());
        assertFalse("the LanSong licence must stay refused", LanSoEditor.isLicensed());

        File page = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notice.html");
        try (FileWriter w = new FileWriter(page)) {
            w.write("<html><body>hello</body></html>");
        }
        ChoiceFileModel.open(room, "text/html", ChoiceFileModel.REQUEST_CODE_CHOICE_WEB);
        Intent chooser = shadowOf(room).getNextStartedActivity();
        shadowOf(room).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(page)));
        AppTestSupport.waitFor(() -> !SQLiteModel.getInstance().getLayerByType(12).isEmpty());

        List<LayerEntity> layers = SQLiteModel.getInstance().getLayerByType(12);
        assertEquals(1, layers.size());
        assertEquals("Lmzs-Web", layers.get(0).getParentId());
        assertTrue(new File(layers.get(0).getPath()).exists());
    }

    @Test
    public void soundMenuDownloadsTheTappedEffect() {
        LiveLSOActivity room = Session.startFrom(LiveModel::start, LiveLSOActivity.class);
        AppTestSupport.clickRow(room.findViewById(R.id.rv_right), 6); // 音效
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LiveSoundDialog && dialog.isShowing());
        RecyclerView effects = dialog.findViewById(R.id.recycler_view);
        // Robolectric's player decodes nothing by itself: let it play any file as a 1 s sound, or a failed play
        // rightly clears the selection.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppTestSupport.clickRow(effects, 1); // the first effect, below the row that turns the sound off
        assertEquals("大笑", ((TextView) effects.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_name)).getText().toString());
        assertTrue(AppTestSupport.waitFor(() -> "大笑".equals(LiveSoundModel.INSTANCE.getMSelectedSound().getName())));
        File sound = new File(LiveSoundModel.INSTANCE.getMSelectedSound().getLocalPath());
        assertEquals(new File("src/main/assets/assets_daxiao.mp3").length(), sound.length()); // the app's own effect, served by the backend
    }

    /** The room's control menu dialog shows its entries; a tapped entry reaches the listener with its index. */
    @Test
    public void controlViewDialogReportsTheTappedMenuEntry() {
        LiveLSOActivity room = Session.startFrom(LiveModel::start, LiveLSOActivity.class);
        int[] tapped = {-1};
        LiveControlViewDialog dialog = new LiveControlViewDialog(room, menu -> tapped[0] = menu);
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_menu_beauty).performClick();
        assertEquals(1, tapped[0]);
    }

    /** 运镜 → 新增 → 直接新增: a stroke from the first point over the second and back over the first joins each point once. */
    @Test
    public void sportStrokeBackOverAJoinedPointJoinsItOnce() {
        BackendServer.start().setMember("13800000007", UserInfo.VIP_YEAR); // 运镜 is for super members
        AppTestSupport.reloadUser();
        LiveLSOActivity room = Session.startFrom(LiveModel::start, LiveLSOActivity.class);
        AppTestSupport.clickRow(room.findViewById(R.id.rv_left), 4); // 运镜
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_dialog_add).performClick(); // 新增
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_choice_1).performClick(); // 直接新增
        Dialog add = ShadowDialog.getLatestDialog();
        assertTrue(add instanceof LiveAddSportDialog && add.isShowing());
        SportPointView grid = add.findViewById(R.id.sport_point_view);
        assertTrue(AppTestSupport.waitFor(() -> grid.getWidth() > 0));

        // the first row of the 3x3 grid: points 0 and 1, dp19 circles inside a dp38 margin
        int dp38 = SizeUtils.dp2px(38f), dp19 = SizeUtils.dp2px(19f);
        float y = dp38 + dp19 / 2f;
        float x0 = dp38 + dp19 / 2f;
        float x1 = x0 + ((grid.getWidth() - 2 * dp38) / 2 - dp19 / 2);
        long now = SystemClock.uptimeMillis();
        float[][] stroke = {{MotionEvent.ACTION_DOWN, x0}, {MotionEvent.ACTION_MOVE, x1}, {MotionEvent.ACTION_MOVE, x0}, {MotionEvent.ACTION_UP, x0}};
        for (float[] step : stroke) {
            MotionEvent e = MotionEvent.obtain(now, now, (int) step[0], step[1], y, 0);
            grid.dispatchTouchEvent(e);
            e.recycle();
        }
        assertEquals(List.of(0, 1), SportModel.Companion.getMEntityList().stream().map(p -> p.position).collect(Collectors.toList()));
    }
}
