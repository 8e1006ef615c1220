/*
 * Exercises the older MainActivity shell's 我的 tab against the test backend. fromMeRow starts the
 * shell, opens the tab, taps one row in MineFragment's view and returns the activity that row
 * launched. Each test then drives that screen and checks either the backend's stored user or the
 * screen's views, covering nickname and avatar edits, binding an inviter, the update dialog,
 * system notices and saving a promotion card. The @After settle keeps late backend replies out of
 * the next test. NATIVE graphics mode gives bitmaps real pixels and sizes for the picture and card
 * tests.
 */
package com.elbetra.assistants.ui.mine;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.AppTestSupport;
import com.elbetra.assistants.DeviceMediaStore;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.activity.EditMyInfoActivity;
import com.elbetra.assistants.activity.MainActivity;
import com.elbetra.assistants.activity.SettingActivity;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.mine.info.SystemMsgActivity;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.google.gson.JsonObject;
import com.ypx.imageselect.activity.MultiImagePickerActivity;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The older shell's 我的 page (MineFragment): its profile, inviter, settings' update check, system messages and promotion material. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyMineTest {
    /** A backend reply still on its way reaches this test's screens, not the next test's set-up. */
    @After
    public void settleBackendCalls() throws Exception {
        AppTestSupport.settle();
    }


    /** The older shell's 我的 tab; a tap on its row rowId opens expected. */
    static <T extends Activity> T fromMeRow(int rowId, Class<T> expected) {
        // The shell is launched through its own start method, as the app would launch it.
        MainActivity shell = Session.startFrom(MainActivity::start, MainActivity.class);
        shell.findViewById(R.id.ll_tab_me).performClick();
        // Idling the main looper commits the tab switch's fragment transaction before the fragment
        // is looked up by its class-name tag.
        ShadowLooper.idleMainLooper();
        shell.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).getView().findViewById(rowId).performClick();
        // A second idle lets the row's tap launch its activity before next looks for it.
        ShadowLooper.idleMainLooper();
        return next(shell, expected);
    }

    /** The update dialog (UpdateVersionDialog, the one with a version title) if it shows. */
    static Dialog updateDialog() {
        // Every shown dialog is scanned, not just the latest, and only one still showing with a
        // verTitle view counts as the update dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.verTitle) != null) return d;
        return null;
    }

    @Test
    public void olderProfileStoresNicknameAndAvatar() throws Exception {
        Session.signedInWithPermissions("13800000201");
        BackendServer server = BackendServer.start();
        DeviceMediaStore.install();
        // The blue picture in the camera folder gives the picker grid a tile named me.png to tap.
        DeviceMediaStore.addPicture("DCIM/Camera", "me.png", DeviceMediaStore.picture(Color.BLUE));
        EditMyInfoActivity info = fromMeRow(R.id.headOperationLayout, EditMyInfoActivity.class);

        info.findViewById(R.id.userNickName).performClick();
        ShadowLooper.idleMainLooper();
        // The nickname editor is the most recent dialog after the tap.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edit_Text)).setText("老版小李");
        name.findViewById(R.id.btn_pos).performClick();
        // The backend's stored user is checked, not just the label, so the edit must have reached
        // the server.
        assertTrue(waitFor(() -> "老版小李".equals(server.user("13800000201").get("nickName").getAsString())));
        TextView label = info.findViewById(R.id.userNickName);
        waitFor(() -> "老版小李".contentEquals(label.getText())); // the label follows the server's reply
        assertEquals("老版小李", label.getText().toString());

        info.findViewById(R.id.imgSelectAvatarLayout).performClick();
        MultiImagePickerActivity picker = next(info, MultiImagePickerActivity.class);
        RecyclerView grid = picker.findViewById(R.id.picker_grid);
        assertTrue(waitFor(() -> pickerTile(grid, "me.png") != null));
        pickerTile(grid, "me.png").performClick();
        // The avatar counts as saved once picUrl points into the backend's files/ path, which
        // shows the picked image was uploaded before the profile was updated.
        assertTrue(waitFor(() -> server.user("13800000201").get("picUrl").getAsString().startsWith(BackendServer.url() + "files/")));
    }

    @Test
    public void bindInviterByAnotherUsersPhone() {
        BackendServer server = start();
        // Logging in registers the inviter's phone with the backend; the signed-in session then
        // switches to the invitee.
        login("13800000202"); // the inviter's account
        Session.signedInWithPermissions("13800000203");
        BindInviterActivity bind = fromMeRow(R.id.my_bind_inviter, BindInviterActivity.class);

        ((EditText) bind.findViewById(R.id.et_phone_num)).setText("13800000202");
        bind.findViewById(R.id.tv_bind_inviter).performClick();
        assertTrue(waitFor(bind::isFinishing));
        assertEquals("绑定成功", toast());
        // Binding succeeded when the invitee's _upId equals the inviter's userId.
        assertEquals(server.user("13800000202").get("userId").getAsString(), server.user("13800000203").get("_upId").getAsString());
    }

    @Test
    public void checkUpdateShowsTheNewerVersion() {
        Session.signedInWithPermissions("13800000206");
        SettingActivity settings = fromMeRow(R.id.iv_setting, SettingActivity.class);
        // The server's advertised version is raised after settings has opened and before the
        // check, so the check's reply carries code 842 and name 8.4.2.
        JsonObject newer = BackendServer.start().version.getAsJsonObject("version");
        newer.addProperty("versionCode", 842);
        newer.addProperty("versionName", "8.4.2");
        newer.addProperty("versionInstructions", "修复已知问题");

        settings.findViewById(R.id.ll_check_update).performClick();
        assertTrue(waitFor(() -> updateDialog() != null));
        Dialog update = updateDialog();
        assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.txt_msg)).getText().toString());
        // The positive button's label is the update action's label.
        assertEquals("立即更新", ((TextView) update.findViewById(R.id.btn_pos)).getText().toString());
    }

    @Test
    public void systemMessagesListTheNotices() {
        Session.signedInWithPermissions("13800000204");
        SystemMsgActivity messages = fromMeRow(R.id.systemLayout, SystemMsgActivity.class);
        // The list has no id lookup here: it is taken as the second child of the content root, so
        // a change to that layout's order would break the test.
        ViewGroup root = (ViewGroup) ((ViewGroup) messages.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView list = (RecyclerView) root.getChildAt(1);

        // The wait covers both items and a bound view holder at position 1, so both rows can be
        // read below.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null));
        // Expected newest first, and each notice shows the same text as its title and its
        // description.
        String[] newestFirst = {"绿幕助手使用帮助", "新素材已上架，快去素材库看看"};
        for (int k = 0; k < 2; k++) {
            android.view.View row = list.findViewHolderForAdapterPosition(k).itemView;
            assertEquals(newestFirst[k], ((TextView) row.findViewById(R.id.noticeTitle)).getText().toString());
            assertEquals(newestFirst[k], ((TextView) row.findViewById(R.id.noticeDescText)).getText().toString());
            // The time must use the yyyy-MM-dd HH:mm:ss form.
            assertTrue(((TextView) row.findViewById(R.id.inviteTimeText)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }
    }

    @Test
    public void promotionCardIsSaved() {
        Session.signedInWithPermissions("13800000205");
        InviteShareMaterialActivity material = fromMeRow(R.id.materialLayout, InviteShareMaterialActivity.class);
        Fragment ad = null;
        // The ad fragment is found by type among the activity's fragments; if several matched, the
        // last would be kept.
        for (Fragment f : material.getSupportFragmentManager().getFragments()) if (f instanceof InviteShareAdFragment) ad = f;
        RecyclerView cards = ad.getView().findViewById(R.id.recycler_view);
        // The wait requires the first card to have been laid out with a width, not merely added.
        assertTrue("a card is shown", waitFor(() -> cards.getChildCount() > 0 && cards.getChildAt(0).getWidth() > 0));

        ad.getView().findViewById(R.id.ll_save_image).performClick();
        assertEquals("图片保存成功", toast());
        // Saved images are matched by prefix and .jpg in the share folder; exactly one must exist
        // and be nonempty.
        File[] saved = FileConfig.createSdDirFile(FileConfig.DIR_SHARE).listFiles((d, n) -> n.startsWith("lm_pyq_material_img_") && n.endsWith(".jpg"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }
}
