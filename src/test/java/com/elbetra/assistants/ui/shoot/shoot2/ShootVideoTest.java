/*
 * Drives ShootActivity in Robolectric through LiveModel.startShoot after the Session sign-in
 * set-up. One test checks that the screen is not finishing while LanSoEditor still reports no
 * licence. The other opens the beauty dialog from the menu dialog, drags the first bar and resets
 * it. That test must give the BackendServer stub a yearly membership and reload the user before
 * the screen starts, so those steps come first.
 */
package com.elbetra.assistants.ui.shoot.shoot2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.AppTestSupport;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.third.model.BeautyModel;
import com.elbetra.assistants.ui.live.beauty.LiveBeautyTest;
import com.elbetra.assistants.ui.shoot.shoot2.dialog.ShootBeautyDialog;
import com.elbetra.assistants.ui.view.seekbar.DoubleSeekBar;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.lansosdk.videoeditor.LanSoEditor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shoot video: Home "拍视频" (LiveModel.startShoot) opens ShootActivity for a signed-in user; the LanSong licence stays
 * refused and the screen stays up. Its 美颜 → 重置 → 确定 brings a changed value back to the defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class ShootVideoTest {
    @Test
    public void shootScreenOpensWhileLicenceStaysRefused() throws Exception {
        Session.signedInWithPermissions("13800000014");
        // startFrom takes the launcher as a method reference and returns the activity it started,
        // typed to the class passed in.
        ShootActivity shoot = Session.startFrom(LiveModel::startShoot, ShootActivity.class);
        // isFinishing stays false only if the activity did not call finish while starting without
        // a licence.
        assertFalse(shoot.isFinishing());
        assertFalse(LanSoEditor.isLicensed());
    }

    @Test
    public void beautyResetBringsBackTheDefaults() {
        Session.signedInWithPermissions("13800000015");
        BackendServer.start().setMember("13800000015", UserInfo.VIP_YEAR); // 美颜 is for super members
        // The reload has to happen before startFrom, so the screen is opened with the membership
        // already in place.
        AppTestSupport.reloadUser();
        Session.startFrom(LiveModel::startShoot, ShootActivity.class);
        // More than one dialog may be showing, so the menu is picked as the one that holds
        // tv_menu_beauty; get() throws if none does, which fails the test.
        Dialog menu = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_menu_beauty) != null).findFirst().get();
        menu.findViewById(R.id.tv_menu_beauty).performClick();

        Dialog beauty = ShadowDialog.getLatestDialog();
        assertTrue(beauty instanceof ShootBeautyDialog && beauty.isShowing());
        DoubleSeekBar bar = beauty.findViewById(R.id.beauty_seek_bar);
        // Touch positions come from the bar's width, and before layout that width is 0, which
        // would put every touch at x = 0.
        assertTrue(AppTestSupport.waitFor(() -> bar.getWidth() > 0));
        // All three events use the same x; with a width of 400 that x is 100.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            LiveBeautyTest.touch(bar, action, bar.getWidth() / 4f); // 磨皮 dragged to a quarter
        }
        // 0.8 is the value the reset must bring back, so first proving the drag moved the first
        // beauty value away from it shows that the reset below does real work.
        assertNotEquals(0.8f, BeautyModel.getBeautyValue(0), 0.001f);

        beauty.findViewById(R.id.iv_beauty_reset).performClick();
        // The reset asks for confirmation in a new dialog, which is now the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick(); // 确定
        // Each item of both lists is checked: list 1 through getBeautyValue, list 2 through
        // getBodyValue, with a tolerance of 0.001.
        for (int i = 0; i < BeautyModel.getBeautyItems1().size(); i++) assertEquals(0.8f, BeautyModel.getBeautyValue(i), 0.001f);
        for (int i = 0; i < BeautyModel.getBeautyItems2().size(); i++) assertEquals(0.8f, BeautyModel.getBodyValue(i), 0.001f);
    }
}
