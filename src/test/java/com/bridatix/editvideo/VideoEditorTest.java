/*
 * Four Robolectric tests drive the editor screens by hand. Each sets up a session and starts
 * EditVideoMainActivity, then looks views up itself, because several views share one id across the
 * tab layouts: clickable and shown pick the right one, and tap sends real touch events. The main
 * looper is idled after most clicks, so posted work and started activities are recorded before the
 * assertions read them. The picker test seeds the MediaStore with a clip and the draft test writes
 * a saved draft, so the screens have data to list.
 */
package com.bridatix.editvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.bridatix.common.bean.StickerBean;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.TimeUtil;
import com.bridatix.editvideo.adapter.AnimationAddAdapter;
import com.bridatix.editvideo.popup.AnimationAddPopupWindow;
import com.bridatix.editvideo.util.VideoCacheConfiguration;
import com.bridatix.editvideo.util.EditIconManager;
import com.elbetra.assistants.AppTestSupport;
import com.elbetra.assistants.Session;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The bridatix video editor: EditVideoMainActivity.launchActivity opens the draft list; its edit entry opens the
 * media picker; with nothing picked "next" only says so and no editor opens. With a video picked from the phone's
 * MediaStore the editor opens; the SDK stays unlicensed (no key), so its player reports error 1204: the loading dialog
 * ends and the editor shows its failure message, and so does an export from the export button.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorTest {
    /** The view with this id that has a click listener (depth first). */
    static View clickable(View v, int id) {
        // Both tests must hold, because the entry id is shared with views that have no click
        // listener. A node is checked before its children, so the first match in depth-first order
        // wins.
        if (v.getId() == id && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        // No match below this node. A caller that clicks the result gets a NullPointerException if
        // the id is absent.
        return null;
    }

    @Test
    public void editEntryOpensPickerWhichNeedsAPick() throws Exception {
        Session.signedInWithPermissions("13800000017");
        EditVideoMainActivity main = Session.startFrom(EditVideoMainActivity::launchActivity, EditVideoMainActivity.class);
        clickable(main.getWindow().getDecorView(), R.id.video_edit_entry).performClick(); // the tab views repeat the id
        // Runs the work the click posted, so the picker's start intent is recorded before it is
        // read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent from the queue, so it can be read only once.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoEditSelectorResActivity.class.getName(), next.getComponent().getClassName());

        // The picker is built from the recorded intent, so it gets the extras the main screen gave
        // it.
        VideoEditSelectorResActivity picker = Robolectric.buildActivity(VideoEditSelectorResActivity.class, next).setup().visible().get();
        ShadowLooper.idleMainLooper();
        picker.findViewById(R.id.video_edit_selector_tv_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(picker.getString(com.bridatix.common.R.string.visionsdk_SelectorResActivity_no_path), ShadowToast.getTextOfLatestToast());
        // A null here shows that the click started no activity.
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    /** The shown view with this id (depth first). */
    static View shown(View v, int id) {
        // isShown is true only when the view and all its ancestors are visible and attached, so of
        // several views with this id the one on screen is chosen.
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap (down and up at its centre) on a laid-out view, as a finger gives it. */
    static void tap(View v) {
        // Both events share one down time. The up comes 50 ms later, a short press.
        long t = SystemClock.uptimeMillis();
        // The coordinates are in the view's own space, because the events go straight to it: a 120
        // by 80 view is tapped at (60, 40), and a view not yet laid out is tapped at (0, 0).
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        // dispatchTouchEvent runs the view's touch handling, which performClick would bypass.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void editorOnRefusedLicenceEndsLoadingAndReportsFailure() throws Exception {
        Session.signedInWithPermissions("13800000017");
        // The row is inserted through the application's resolver, so the picker's media query can
        // see it.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver(); // a video the phone holds
        ContentValues clip = new ContentValues();
        clip.put(MediaStore.MediaColumns.DISPLAY_NAME, "clip.mp4");
        clip.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        clip.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/");
        clip.put(MediaStore.MediaColumns.DURATION, 3000L);
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip);
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("lm_default_video.mp4");
             OutputStream out = resolver.openOutputStream(uri)) {
            // Copies the bundled video into the new row so that the picked item has real content.
            // Both streams close at the end of the try.
            in.transferTo(out);
        }

        EditVideoMainActivity main = Session.startFrom(EditVideoMainActivity::launchActivity, EditVideoMainActivity.class);
        clickable(main.getWindow().getDecorView(), R.id.video_edit_entry).performClick();
        ShadowLooper.idleMainLooper();
        VideoEditSelectorResActivity picker = AppTestSupport.next(main, VideoEditSelectorResActivity.class);
        RecyclerView grid = picker.findViewById(R.id.video_edit_selector_rv_video);
        // The first row exists only once the grid has bound it, so the test waits before tapping.
        assertTrue(AppTestSupport.waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null));
        tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selected_circle_view));
        picker.findViewById(R.id.video_edit_selector_tv_next).performClick();
        ShadowLooper.idleMainLooper();
        VideoEditorDemoActivity editor = AppTestSupport.next(picker, VideoEditorDemoActivity.class);

        // Read once, because both the load failure and the later export failure must show this
        // message.
        String fail = editor.getString(R.string.jianying_VideoOperateActivity_tips_fail);
        assertTrue("the unlicensed player's error ends the loading", AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // The loading dialog must already be closed when the failure alert appears.
        assertFalse(editor.loadingUtil.isShowing());
        assertEquals(fail, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        for (StickerBean gif : EditIconManager.getInstance(editor).getGifSticker()) { // the stickers the editor prepared
            assertTrue(gif.path, new File(gif.path).isFile());
        }

        // Dismissed first, so the wait below passes only once an alert is showing again after the
        // export.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        View export = shown(editor.getWindow().getDecorView(), R.id.video_edit_tv_export);
        assertTrue("the export button shown is wired", export.hasOnClickListeners());
        export.performClick();
        // The resolution chooser is the latest popup window the application recorded.
        PopupWindow resolutions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(resolutions.isShowing());
        resolutions.getContentView().findViewById(R.id.btn_720).performClick();
        assertTrue(AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        assertEquals(fail, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void draftListEmptiesWhenTheLastDraftWentWhileAway() throws Exception {
        Session.signedInWithPermissions("13800000017");
        // The draft folder sits under the video cache path. Its configuration.json holds a
        // VideoCacheConfiguration as fastjson writes it, and the list is expected to show it as
        // one draft.
        File draft = new File(FileUtil.getVideoCachePath(RuntimeEnvironment.getApplication()), "draft1");
        VideoCacheConfiguration saved = new VideoCacheConfiguration();
        saved.setCustomName("draft1");
        saved.setJsonFileDir(draft.getPath());
        saved.setUpdateTime(TimeUtil.formatTime(System.currentTimeMillis()));
        FileUtil.saveJson(draft.getPath(), "configuration.json", JSON.toJSONString(saved));

        Activity host = AppTestSupport.host();
        EditVideoMainActivity.launchActivity(host);
        // Kept as a controller, not an activity, so the test can drive the lifecycle later.
        ActivityController<EditVideoMainActivity> main = Robolectric.buildActivity(EditVideoMainActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible();
        RecyclerView drafts = main.get().videoCacheList; // the tab view repeats the id
        assertTrue(AppTestSupport.waitFor(() -> drafts.getAdapter().getItemCount() == 1));

        FileUtil.deleteDir(draft.getPath(), true); // gone while another screen was in front
        // Leaving and coming back: onPause, onStop, onRestart, onStart and onResume run in that
        // order, and on return the list must drop the deleted draft.
        main.pause().stop().restart().start().resume();
        assertTrue("the deleted draft is no longer listed", AppTestSupport.waitFor(() -> drafts.getAdapter().getItemCount() == 0));
    }

    @Test
    public void outAnimationListNamesOutAnimations() throws Exception {
        Session.signedInWithPermissions("13800000017");
        EditVideoMainActivity main = Session.startFrom(EditVideoMainActivity::launchActivity, EditVideoMainActivity.class);
        AnimationAddPopupWindow popup = new AnimationAddPopupWindow(main.getLayoutInflater().inflate(R.layout.popupwindow_animation_add, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, main); // as the editor builds it
        // Switches the popup's list to out animations before any row is bound.
        popup.setType(AnimationAddPopupWindow.ANIMATION_OUT);
        RecyclerView list = popup.getContentView().findViewById(R.id.animation_add_reyclerview);
        // Creates and binds a row directly, without layout, so the adapter's bind code runs for
        // position 1.
        AnimationAddAdapter.ViewHolder row = popup.animationAddAdapter.createViewHolder(list, 0);
        popup.animationAddAdapter.bindViewHolder(row, 1); // the first out animation, after "none"
        String name = ((TextView) row.itemView.findViewById(R.id.animation_title)).getText().toString();
        // The title must differ from the first name in the in-animation array.
        assertNotEquals("the out list names an in animation", main.getResources().getStringArray(R.array.animation_in)[0], name);
    }
}
