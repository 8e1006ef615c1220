package com.elbetra.assistants.ui.material.mine;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.ui.home.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J19: "my materials" lists the background groups the user keeps in Room. */
@RunWith(RobolectricTestRunner.class)
public class MyMaterialsTest {
    static final String PHONE = "13800000019";

    @Test
    public void backgroundGroupsOfTheUserAreListed() {
        start();
        login(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        BgEntity bg = BgEntity.createEmptyBgEntity("我的背景组");
        bg.setGroupId("g-test");
        SQLiteModel.getInstance().add(bg);
        int groups = SQLiteModel.getInstance().getBgGroups(false).size();
        assertTrue(groups >= 1);

        MainActivity main = startMain();
        MyLiveMaterialActivity.start(main, 0);
        MyLiveMaterialActivity mine = next(main, MyLiveMaterialActivity.class);
        assertTrue(waitFor(() -> mine.findViewById(R.id.groupRecycleView) != null));
        RecyclerView rv = mine.findViewById(R.id.groupRecycleView);
        assertTrue(waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == groups));
        assertEquals(groups, rv.getAdapter().getItemCount());
    }
}
