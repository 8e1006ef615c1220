package com.bridatix.editvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import com.elbetra.assistants.Session;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J17 bridatix video editor: EditVideoMainActivity.launchActivity opens the draft list; its edit entry opens the
 * media picker; with nothing picked "next" only says so and no editor opens (the phone has no media here).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorTest {
    /** The view with this id that has a click listener (depth first). */
    static View clickable(View v, int id) {
        if (v.getId() == id && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void editEntryOpensPickerWhichNeedsAPick() throws Exception {
        Session.signedInWithPermissions("13800000017");
        EditVideoMainActivity main = Session.startFrom(EditVideoMainActivity::launchActivity, EditVideoMainActivity.class);
        clickable(main.getWindow().getDecorView(), R.id.video_edit_entry).performClick(); // the tab views repeat the id
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoEditSelectorResActivity.class.getName(), next.getComponent().getClassName());

        VideoEditSelectorResActivity picker = Robolectric.buildActivity(VideoEditSelectorResActivity.class, next).setup().visible().get();
        ShadowLooper.idleMainLooper();
        picker.findViewById(R.id.video_edit_selector_tv_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(picker.getString(com.bridatix.common.R.string.visionsdk_SelectorResActivity_no_path), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }
}
