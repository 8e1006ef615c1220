/*
 * Drives the library-download path end to end under Robolectric. A signed-in session opens 我的素材,
 * and the add row's choice dialog and the group-name dialog lead on to ChoiceBgActivity. There the
 * first listed material is downloaded and then added. The helper materialList finds the material
 * RecyclerView inside the child fragments of choiceNetResFragment, because that list lives in a
 * nested page and not in the activity's own layout. The checks end in the Room-backed SQLiteModel:
 * a group named as typed must exist, holding exactly one background whose remark name equals the
 * downloaded row's name and whose file is on disk.
 */
package com.elbetra.assistants.ui.material.choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.AppTestSupport;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.ui.material.mine.MyLiveMaterialActivity;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Adding backgrounds from the material library: in 我的素材 the add row, "从素材库下载背景" and a group name open
 * ChoiceBgActivity; downloading a free background puts it in the strip ("添加（1)"), and 添加 stores it in the new group.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialChoiceTest {
    /**
     * Returns the recycler_view of the first child fragment that has one, or null while no child
     * has a view yet; callers poll it through waitFor, so null only means not ready.
     */
    static RecyclerView materialList(ChoiceBgActivity choice) {
        for (Fragment f : choice.choiceNetResFragment.getChildFragmentManager().getFragments()) {
            View v = f.getView();
            if (v != null && v.findViewById(R.id.recycler_view) instanceof RecyclerView) return v.findViewById(R.id.recycler_view);
        }
        return null;
    }

    @Test
    public void freeBackgroundDownloadedFromTheLibraryJoinsANewGroup() {
        Session.signedInWithPermissions("13800000118");
        MyLiveMaterialActivity mine = Session.startFrom(main -> MyLiveMaterialActivity.start(main, 0), MyLiveMaterialActivity.class);
        assertTrue(AppTestSupport.waitFor(() -> mine.findViewById(R.id.groupRecycleView) != null));
        RecyclerView groups = mine.findViewById(R.id.groupRecycleView);
        // At least one item must be bound, because row 0 is the add row that the next click relies
        // on.
        assertTrue(AppTestSupport.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0));
        AppTestSupport.clickRow(groups, 0); // the add row
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_choice_1).performClick(); // 从素材库下载背景
        // The latest dialog is read only after the click on ll_choice_1, so it is the name dialog
        // that the choice opened, not the choice dialog itself.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_dialog_edit)).setText("素材背景");
        name.findViewById(R.id.tv_dialog_confirm).performClick();
        // Idling the main looper runs the work the confirm posted, so ChoiceBgActivity has been
        // started before next looks for it.
        ShadowLooper.idleMainLooper();
        ChoiceBgActivity choice = AppTestSupport.next(mine, ChoiceBgActivity.class);

        // Both conditions are polled because the child list and its first view holder only appear
        // after the network page has loaded and laid out.
        assertTrue(AppTestSupport.waitFor(() -> materialList(choice) != null
                && materialList(choice).findViewHolderForAdapterPosition(0) != null));
        View row = materialList(choice).findViewHolderForAdapterPosition(0).itemView;
        String picked = ((TextView) row.findViewById(R.id.tv_item_name)).getText().toString();
        // The message argument shows the actual name if the first row is not a free background.
        assertTrue(picked, picked.startsWith("背景免费"));
        row.findViewById(R.id.iv_item_down).performClick();
        TextView add = choice.findViewById(R.id.tv_add_res);
        // The label reaches 添加（1) only once the download has put the item in the strip, so it is
        // polled instead of asserted at once.
        assertTrue(AppTestSupport.waitFor(() -> "添加（1)".equals(add.getText().toString())));
        assertEquals(View.VISIBLE, choice.findViewById(R.id.recycler_view).getVisibility());

        add.performClick();
        // The activity finishing is the sign that the add has been stored; the database reads
        // below depend on it.
        assertTrue(AppTestSupport.waitFor(choice::isFinishing));
        BgEntity group = null;
        // If several groups share the typed name, the last one read wins.
        for (BgEntity g : SQLiteModel.getInstance().getBgGroups(false)) if ("素材背景".equals(g.getGroupName())) group = g;
        assertNotNull(group);
        List<BgEntity> bgs = SQLiteModel.getInstance().getBgsFromGroupId(group.getGroupId());
        assertEquals(1, bgs.size());
        assertEquals(picked, bgs.get(0).getRemarkName());
        // The path must point at a file that exists, so the download wrote the picture and not
        // just the row.
        assertTrue(new File(bgs.get(0).getPath()).exists());
    }
}

