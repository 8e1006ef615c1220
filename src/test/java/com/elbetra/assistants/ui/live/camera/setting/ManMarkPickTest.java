package com.elbetra.assistants.ui.live.camera.setting;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.DeviceMediaStore;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.base.BaseViewBindingAdapter;
import com.elbetra.assistants.model.bean.LiveMenuBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.live.LiveLSOActivity;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.ypx.imageselect.activity.MultiImagePickerActivity;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Live room, 人像 → 辅助标记 → add: a member picks two gallery pictures in one pick of the album picker; both become
 * custom marks, kept in Room and listed after the three built-in ones.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManMarkPickTest {
    static final String PHONE = "13800000117";

    @Test
    public void twoPicturesPickedAtOnceBecomeTwoListedMarks() throws Exception {
        Session.signedInWithPermissions(PHONE);
        BackendServer.start().setMember(PHONE, UserInfo.VIP_YEAR); // custom marks are for members
        reloadUser();
        DeviceMediaStore.install();
        DeviceMediaStore.addPicture("DCIM/Camera", "blue.png", DeviceMediaStore.picture(Color.BLUE));
        DeviceMediaStore.addPicture("DCIM/Camera", "yellow.png", DeviceMediaStore.picture(Color.YELLOW));
        LiveLSOActivity room = Session.startFrom(LiveModel::start, LiveLSOActivity.class);

        RecyclerView menu = room.findViewById(R.id.rv_right);
        @SuppressWarnings("unchecked")
        List<LiveMenuBean> menus = ((BaseViewBindingAdapter<LiveMenuBean, ?>) menu.getAdapter()).getData();
        clickRow(menu, menus.stream().map(m -> m.id).collect(Collectors.toList()).indexOf(LiveMenuBean.MENU_11)); // 人像
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LiveCameraDialog && dialog.isShowing());
        clickRow(dialog.findViewById(R.id.tab_layout), 3); // 辅助标记
        View add = dialog.findViewById(R.id.ll_dialog_add);
        assertTrue(add.isShown());
        add.performClick();

        MultiImagePickerActivity picker = next(room, MultiImagePickerActivity.class);
        RecyclerView grid = picker.findViewById(R.id.picker_grid);
        assertTrue(waitFor(() -> pickerTile(grid, "blue.png") != null && pickerTile(grid, "yellow.png") != null));
        pickerTile(grid, "yellow.png").performClick();
        pickerTile(grid, "blue.png").performClick();
        assertTrue(waitFor(() -> "选择图片 (2/99)".contentEquals(((TextView) picker.findViewById(R.id.picker_title)).getText())));
        picker.findViewById(R.id.picker_confirm).performClick();
        assertTrue(picker.isFinishing());

        // stored in the order picked, named on from the three built-in marks, and listed by the open panel
        List<LayerEntity> marks = SQLiteModel.getInstance().getLayerByParentId("camera_default_cate");
        assertEquals(2, marks.size());
        assertEquals(List.of("自定义3", "自定义4"), marks.stream().map(LayerEntity::getName).collect(Collectors.toList()));
        assertTrue(marks.get(0).getPath().endsWith("yellow.png") && marks.get(1).getPath().endsWith("blue.png"));
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        list.scrollToPosition(4); // the user scrolls to the end of the list
        assertTrue(waitFor(() -> "自定义4".equals(shownName(list, 4)) && "自定义3".equals(shownName(list, 3))));
    }


    /** The name that the list's row at the position shows, or null while that row is not laid out. */
    private static String shownName(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null || !row.itemView.isShown() ? null : ((TextView) row.itemView.findViewById(R.id.tv_item_name)).getText().toString();
    }
}
