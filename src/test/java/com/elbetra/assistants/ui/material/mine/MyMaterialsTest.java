package com.elbetra.assistants.ui.material.mine;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.material.mine.adapter.MyGroupAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** J19: "my materials" lists the background groups the user keeps in Room. */
@RunWith(RobolectricTestRunner.class)
public class MyMaterialsTest {
    static final String PHONE = "13800000019";

    @Test
    public void backgroundGroupsOfTheUserAreListed() {
        start();
        login(PHONE);
        ShadowEnvironment.addExternalDir("sdcard"); // the device's shared storage volume
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        BgEntity bg = BgEntity.createEmptyBgEntity("我的背景组");
        bg.setGroupId("g-test");
        SQLiteModel.getInstance().add(bg);
        assertTrue(SQLiteModel.getInstance().getBgGroups(false).size() >= 1);

        MainActivity main = startMain();
        MyLiveMaterialActivity.start(main, 0);
        MyLiveMaterialActivity mine = next(main, MyLiveMaterialActivity.class);
        assertTrue(waitFor(() -> mine.findViewById(R.id.groupRecycleView) != null));
        RecyclerView rv = mine.findViewById(R.id.groupRecycleView);
        assertTrue(waitFor(() -> rv.getAdapter() instanceof MyGroupAdapter
                && ((MyGroupAdapter) rv.getAdapter()).getData().stream().anyMatch(b -> "我的背景组".equals(b.getGroupName()))));
    }
}
