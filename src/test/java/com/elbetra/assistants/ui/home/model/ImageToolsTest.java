package com.elbetra.assistants.ui.home.model;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.DeviceMediaStore;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.landetro.bs_ucrop.BSUCropActivity2;
import com.ypx.imageselect.activity.MultiImagePickerActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Douyin 9-grid - Home's tool opens the album picker over the device's gallery; the picture the user taps is cropped with the grid and sliced into saved tiles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToolsTest {

    @Test
    public void pickedGalleryPictureIsSlicedIntoSavedTiles() throws Exception {
        Session.signedInWithPermissions("13800000030");
        DeviceMediaStore.install();
        DeviceMediaStore.addPicture("DCIM/Camera", "green.png", DeviceMediaStore.picture(Color.GREEN));
        DeviceMediaStore.addPicture("DCIM/Camera", "red.png", DeviceMediaStore.picture(Color.RED));
        MainActivity main = startMain();

        // Home's 9-grid tool; a click reaches it even where its row is laid out 0 px high
        main.findViewById(R.id.ll_tools2).performClick();
        MultiImagePickerActivity picker = next(main, MultiImagePickerActivity.class);
        RecyclerView grid = picker.findViewById(R.id.picker_grid);
        assertTrue(waitFor(() -> pickerTile(grid, "red.png") != null && pickerTile(grid, "green.png") != null));
        pickerTile(grid, "red.png").performClick(); // a single pick ends with the tap
        assertTrue(picker.isFinishing());

        BSUCropActivity2 crop = next(main, BSUCropActivity2.class);
        crop.findViewById(com.landetro.bs_ucrop.R.id.navRightLayout).performClick();
        assertTrue(waitFor(() -> "保存成功".equals(toast())));
        File[] tiles = FileConfig.createSdDirFile(FileConfig.DIR_SHARE).listFiles((d, n) -> n.startsWith("slice-") && n.endsWith(".png"));
        assertEquals(9, tiles.length); // the crop's grid 4 = 3 x 3
        Bitmap tile = BitmapFactory.decodeFile(tiles[0].getPath());
        assertEquals(Color.RED, tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2));
    }
}
