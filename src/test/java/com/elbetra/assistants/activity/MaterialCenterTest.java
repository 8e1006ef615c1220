/*
 * Checks that the legacy material centre, opened for a signed-in user through Session.startFrom,
 * fills its left list with the backend's categories and shows the materials of the selected one.
 * items and shownList read what the screen has loaded so far and give an empty list or null
 * instead of throwing, which lets waitFor poll them until the backend replies arrive. Tapping the
 * second category must switch the shown list to materials of type 1 and mark that category as
 * selected.
 */
package com.elbetra.assistants.activity;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.ui.fragment.MaterialListFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The legacy material centre lists the backend's green-screen categories and, per category, its materials. */
@RunWith(RobolectricTestRunner.class)
public class MaterialCenterTest {

    /**
     * Gives an empty list when the view or its adapter is still missing, so a polled size check
     * reads 0 and keeps waiting; the cast assumes the adapter is a BaseQuickAdapter holding
     * MaterialBean rows.
     */
    static List<MaterialBean> items(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<MaterialBean, ?>) rv.getAdapter()).getData();
    }

    /** The list of the category fragment shown in the centre. */
    static RecyclerView shownList(MaterialCenterActivity centre) {
        // Picks the first MaterialListFragment that is not hidden and has a view, so hidden
        // category fragments are skipped; null here becomes an empty list in items.
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof MaterialListFragment && !f.isHidden() && f.getView() != null) return f.getView().findViewById(R.id.recycler_view);
        }
        return null;
    }

    @Test
    public void categoriesAndTheirMaterialsAreListed() {
        start();
        login("13800000029");
        MaterialCenterActivity centre = Session.startFrom(MaterialCenterActivity::start, MaterialCenterActivity.class);
        RecyclerView cats = centre.findViewById(R.id.left_recycler_view);
        // The adapter only appears once the category request has returned, so the count is polled
        // rather than read once.
        assertTrue(waitFor(() -> cats.getAdapter() != null && cats.getAdapter().getItemCount() == 2));
        assertEquals("绿幕视频", items(cats).get(0).getName());
        // The first category is selected on open, so its fragment is the one shown and its two
        // materials must all be type 2.
        assertTrue(waitFor(() -> items(shownList(centre)).size() == 2));
        for (MaterialBean m : items(shownList(centre))) assertEquals(2, m.getType()); // green-screen videos

        clickRow(cats, 1); // 直播背景
        // Size and type are checked together because the list keeps the old category's two rows
        // until the new reply replaces them.
        assertTrue(waitFor(() -> items(shownList(centre)).size() == 2 && items(shownList(centre)).get(0).getType() == 1));
        assertTrue(items(cats).get(1).isSelect);
    }
}
