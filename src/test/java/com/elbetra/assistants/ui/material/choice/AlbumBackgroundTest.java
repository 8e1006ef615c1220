/*
 * Adds a background group from the phone's gallery through the material screen. Two pictures go
 * into the device media store before the screen starts. The add row opens a choice dialog, then a
 * name dialog whose text becomes the group name, and confirming it opens the background chooser.
 * On the chooser's second tab the test waits for a grid with exactly two items, ticks both rows'
 * number boxes and adds them. The stored group must then hold two backgrounds with the expected
 * remark names and file names, compared as sets so their order does not matter.
 */
package com.elbetra.assistants.ui.material.choice;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.DeviceMediaStore;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.ui.material.mine.MyLiveMaterialActivity;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * 我的素材 → 添加 → 从手机相册上传背景: the album page opens on the gallery's pictures (no trip through the folder list);
 * the two picked there and added become a new background group.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumBackgroundTest {

    @Test
    public void galleryPicturesPickedOnTheAlbumPageBecomeANewGroup() throws Exception {
        Session.signedInWithPermissions("13800000119");
        DeviceMediaStore.install();
        DeviceMediaStore.addPicture("DCIM/Camera", "green.png", DeviceMediaStore.picture(Color.GREEN));
        DeviceMediaStore.addPicture("DCIM/Camera", "red.png", DeviceMediaStore.picture(Color.RED));
        MyLiveMaterialActivity mine = Session.startFrom(main -> MyLiveMaterialActivity.start(main, 0), MyLiveMaterialActivity.class);
        clickRow(mine.findViewById(R.id.groupRecycleView), 0); // the add row
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_choice_3).performClick(); // 从手机相册上传背景
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_dialog_edit)).setText("相册背景");
        name.findViewById(R.id.tv_dialog_confirm).performClick();
        // Runs work posted by the confirm click, so the chooser's start is recorded before next
        // looks for it.
        ShadowLooper.idleMainLooper();
        ChoiceBgActivity choice = next(mine, ChoiceBgActivity.class);

        ViewGroup tabs = choice.findViewById(R.id.tab_layout);
        // The tabs are built asynchronously; the strip, the first child, must hold two tabs before
        // its second one can be clicked.
        assertTrue(waitFor(() -> ((ViewGroup) tabs.getChildAt(0)).getChildCount() == 2));
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick(); // 图片
        ViewPager pages = choice.choiceLocalResFragment.getView().findViewById(R.id.view_pager);
        // Clicking the second tab must turn the pager to page index 1.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(waitFor(() -> pictures(choice) != null));
        RecyclerView grid = pictures(choice);
        for (int i = 0; i < 2; i++) {
            // A final copy of i for the lambda below.
            int row = i;
            // Each row's holder may exist only after a layout pass, so it is awaited before
            // clicking.
            assertTrue(waitFor(() -> grid.findViewHolderForAdapterPosition(row) != null));
            grid.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_item_number).performClick();
        }
        TextView add = choice.findViewById(R.id.tv_add_res);
        assertTrue(waitFor(() -> "添加（2)".equals(add.getText().toString())));
        add.performClick();
        assertTrue(waitFor(choice::isFinishing));

        BgEntity group = null;
        // If several groups share the name, the last one listed is kept; none leaves group null,
        // which the next line rejects.
        for (BgEntity g : SQLiteModel.getInstance().getBgGroups(false)) if ("相册背景".equals(g.getGroupName())) group = g;
        assertNotNull(group);
        List<BgEntity> bgs = SQLiteModel.getInstance().getBgsFromGroupId(group.getGroupId());
        assertEquals(Set.of("背景01", "背景02"), bgs.stream().map(BgEntity::getRemarkName).collect(Collectors.toSet()));
        // Removes everything up to the last slash, so "/x/y/green.png" becomes "green.png".
        assertEquals(Set.of("green.png", "red.png"), bgs.stream().map(b -> b.getPath().replaceAll(".*/", "")).collect(Collectors.toSet()));
    }


    /** The album page's grid that holds the gallery's two pictures, or null while none does. */
    private static RecyclerView pictures(ChoiceBgActivity choice) {
        // Searches the child fragments for the gallery grid. Fragments without a view are skipped,
        // and a grid counts only once its adapter holds exactly two items.
        for (Fragment f : choice.choiceLocalResFragment.getChildFragmentManager().getFragments()) {
            RecyclerView grid = f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
            if (grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2) return grid;
        }
        // Null lets the caller's waitFor keep polling until the grid is filled.
        return null;
    }
}
