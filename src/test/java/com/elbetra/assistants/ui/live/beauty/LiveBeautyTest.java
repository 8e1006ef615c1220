/*
 * Checks that the live room's beauty menu entry opens the beauty dialog and that a drag on its
 * seek bar stores the skin value. A year member is set on the backend and the user is reloaded
 * before the room starts. The second row of the left menu is then clicked. The test waits for the
 * bar to be laid out before touching it, because touch positions come from its width.
 */
package com.elbetra.assistants.ui.live.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.AppTestSupport;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.third.model.LiveBeautyModel;
import com.elbetra.assistants.ui.live.LiveLSOActivity;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.view.seekbar.DoubleSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Beauty in the live room: the menu's 美颜 opens LiveBeautyDialog1, which is measured and drawn with its bars
 * (the makeup bars run 0..100); for a member, dragging the bar sets the selected skin value.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveBeautyTest {
    static final String PHONE = "13800000107";

    /**
     * Sends one touch at horizontal position x, at the bar's vertical middle, straight to the bar.
     * The event is recycled afterwards because obtain takes it from a shared pool.
     */
    public static void touch(DoubleSeekBar bar, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0);
        bar.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void beautyMenuOpensTheDialogWhoseBarSetsTheSkinValue() {
        Session.signedInWithPermissions(PHONE);
        BackendServer.start().setMember(PHONE, UserInfo.VIP_YEAR);
        AppTestSupport.reloadUser();
        LiveLSOActivity room = Session.startFrom(LiveModel::start, LiveLSOActivity.class);
        AppTestSupport.clickRow(room.findViewById(R.id.rv_left), 1); // 美颜

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LiveBeautyDialog1 && dialog.isShowing());
        DoubleSeekBar bar = dialog.findViewById(R.id.beauty_seek_bar);
        // Before layout the width is 0, so x would be 0 and the drag would land on the bar's
        // start.
        assertTrue(AppTestSupport.waitFor(() -> bar.getWidth() > 0));
        assertEquals(100, ((DoubleSeekBar) dialog.findViewById(R.id.makeup_seek_bar1)).getMaxProgress());

        // A quarter of the width, so a 400 px bar gives x = 100. The assertions pin only that
        // progress is above 0 and matches the stored value, not its exact amount.
        float x = bar.getWidth() / 4f;
        touch(bar, MotionEvent.ACTION_DOWN, x);
        touch(bar, MotionEvent.ACTION_MOVE, x);
        // Down, move and up at the same x make one complete gesture.
        touch(bar, MotionEvent.ACTION_UP, x);
        assertTrue(bar.getProgress() > 0);
        // The model keeps the value as a fraction of 100, so progress 25 is expected as 0.25
        // within 0.001. It is read at whatever skin index the model has selected.
        assertEquals(bar.getProgress() / 100f, LiveBeautyModel.getBeautyValue(LiveBeautyModel.getBeautyModel().getSkinIndex()), 0.001f);
    }
}
