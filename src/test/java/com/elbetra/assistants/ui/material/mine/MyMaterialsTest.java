/*
 * Seeds Room through SQLiteModel with background groups, then checks what 我的素材
 * (MyLiveMaterialActivity) and two share pages show. Each seeded row gets a real file from
 * picture(), because rows without one are dropped. row() gives the seeded group's position in
 * MyGroupAdapter's data, so the second test can scroll to it and reach its advert icon. The share
 * tests start ShareBgActivity and ShareSvgActivity with an empty list and check only that the page
 * stays or opens as expected.
 */
package com.elbetra.assistants.ui.material.mine;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.live.ad.BgOrGroupAddAdDialog;
import com.elbetra.assistants.ui.material.mine.adapter.MyGroupAdapter;
import com.elbetra.assistants.ui.material.mine.share.ShareBgActivity;
import com.elbetra.assistants.ui.material.mine.share.ShareSvgActivity;
import com.elbetra.assistants.ui.view.tab.BottomDialogTabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** "my materials" lists the background groups the user keeps in Room. */
@RunWith(RobolectricTestRunner.class)
public class MyMaterialsTest {
    static final String PHONE = "13800000019";

    @Test
    public void backgroundGroupsOfTheUserAreListed() {
        start();
        login(PHONE);
        ShadowEnvironment.addExternalDir("sdcard"); // the device's shared storage volume
        // The three READ_MEDIA permissions are granted on the application shadow before any
        // activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        BgEntity bg = BgEntity.createEmptyBgEntity("我的背景组");
        bg.setGroupId("g-test");
        bg.setPath(picture());
        // The group is written before the main screen starts, so the page reads it on its first
        // load.
        SQLiteModel.getInstance().add(bg);
        // Only a lower bound is checked, so groups already in the database do not fail it.
        assertTrue(SQLiteModel.getInstance().getBgGroups(false).size() >= 1);

        MainActivity main = startMain();
        MyLiveMaterialActivity.start(main, 0);
        MyLiveMaterialActivity mine = next(main, MyLiveMaterialActivity.class);
        assertTrue(waitFor(() -> mine.findViewById(R.id.groupRecycleView) != null));
        RecyclerView rv = mine.findViewById(R.id.groupRecycleView);
        // Polls until the adapter is a MyGroupAdapter whose data includes the seeded group by
        // name; the group's place in the list is not checked.
        assertTrue(waitFor(() -> rv.getAdapter() instanceof MyGroupAdapter
                && ((MyGroupAdapter) rv.getAdapter()).getData().stream().anyMatch(b -> "我的背景组".equals(b.getGroupName()))));
    }

    /** 关联宣传图 on a background group opens the dialog of its foreground pictures with its tabs. */
    @Test
    public void groupAdvertIconOpensTheDialogWithItsTabs() {
        Session.signedInWithPermissions("13800000319");
        BgEntity bg = BgEntity.createEmptyBgEntity("宣传背景组");
        bg.setGroupId("g-adv");
        bg.setPath(picture());
        SQLiteModel.getInstance().add(bg);

        MyLiveMaterialActivity mine = Session.startFrom(main -> MyLiveMaterialActivity.start(main, 0), MyLiveMaterialActivity.class);
        RecyclerView rv = mine.findViewById(R.id.groupRecycleView);
        // row(rv) >= 0 means the seeded group has reached the adapter's data.
        assertTrue(waitFor(() -> rv.getAdapter() instanceof MyGroupAdapter && row(rv) >= 0));
        rv.scrollToPosition(row(rv)); // the user scrolls to the group
        // Scrolling does not bind the holder at once, so the holder at that position is polled
        // for.
        assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(row(rv)) != null));
        View add = rv.findViewHolderForAdapterPosition(row(rv)).itemView.findViewById(R.id.iv_add_no_adv);
        // The icon must be on screen, so the click below is one that a user could make.
        assertTrue(add.isShown());
        add.performClick(); // 关联宣传图
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BgOrGroupAddAdDialog && dialog.isShowing());
        // The title is the group name followed by -关联前景图.
        assertEquals("宣传背景组-关联前景图", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        BottomDialogTabLayout tabs = dialog.findViewById(R.id.tab_layout);
        // Waits for the tabs to be added and for more than one child, before child 0 is read as
        // the first tab's label.
        assertTrue(waitFor(() -> tabs.getTabCount() >= 1 && tabs.getChildCount() > 1));
        assertEquals("我的前景图", ((TextView) tabs.getChildAt(0)).getText().toString());
    }

    /** The share page back without its list (the process was recreated) stays open when save is tapped. */
    @Test
    public void sharePageWithoutItsListSurvivesSave() {
        Session.signedInWithPermissions("13800000419");
        // Starts the share page with an empty list, the way it comes back once its list has been
        // lost.
        ShareBgActivity share = Session.startFrom(main -> ShareBgActivity.Companion.start(main, new java.util.ArrayList<>()), ShareBgActivity.class);
        share.findViewById(R.id.ll_save).performClick(); // 保存
        // Staying open is the whole check: the save tap must neither close the page nor crash it.
        assertFalse(share.isFinishing());
    }

    /** The effects share page back without its list (the process was recreated) opens, with no effect to show. */
    @Test
    public void effectsSharePageWithoutItsListOpens() {
        Session.signedInWithPermissions("13800000519");
        ShareSvgActivity share = Session.startFrom(main -> ShareSvgActivity.Companion.start(main, new java.util.ArrayList<>()), ShareSvgActivity.class);
        assertFalse(share.isFinishing());
        // The count in the label reads 0 for the empty list.
        assertEquals("当前分享-特效0个", ((TextView) share.findViewById(R.id.tv_name)).getText().toString());
    }

    /** A picture file for a background row: the login's cleanup (MainModel.checkEmptyData) drops rows without one. */
    private static String picture() {
        // Always the same bg.png in the app's files directory; each call rewrites it, so several
        // rows can share one path.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "bg.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // A single byte gives a file that exists; its content is not checked here.
            out.write(new byte[] {1});
        } catch (java.io.IOException e) {
            // An IOException becomes an AssertionError, so the test fails at once.
            throw new AssertionError(e);
        }
        return file.getPath();
    }

    /** The list position of the group named 宣传背景组, or -1. */
    private static int row(RecyclerView rv) {
        java.util.List<BgEntity> groups = ((MyGroupAdapter) rv.getAdapter()).getData();
        // Returns the first matching index, so a duplicate name later in the list is ignored.
        for (int i = 0; i < groups.size(); i++) if ("宣传背景组".equals(groups.get(i).getGroupName())) return i;
        return -1;
    }
}
