package com.elbetra.assistants.ui.home.model;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.fileutil.FileUtils;
import com.landetro.bs_ucrop.BSUCrop;
import com.landetro.bs_ucrop.BSUCropActivity2;
import com.landetro.bs_ucrop.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J30: Douyin 9-grid - the bs_ucrop screen crops with the grid HomeModel asks for; the crop is sliced into tiles saved to the shared folder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToolsTest {

    @Test
    public void gridCropIsSlicedIntoSavedTiles() throws Exception {
        start();
        Activity host = host();
        File photo = new File(host.getCacheDir(), "photo.png");
        Bitmap b = Bitmap.createBitmap(300, 450, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }

        // the crop HomeModel.startDouYinGrid starts for the picked image
        BSUCrop.Options options = new BSUCrop.Options();
        options.setShowCropGrid(true);
        options.setCropGridCount(4);
        options.setAspectRatioOptionsDefault(1);
        Intent[] result = {null};
        BSUCrop.of(Uri.fromFile(photo), Uri.fromFile(new File(FileUtils.getPath("image/", "crop.png"))))
                .withOptions(options).setResultListener((activity, data) -> result[0] = data).start(host);
        BSUCropActivity2 crop = next(host, BSUCropActivity2.class);
        crop.findViewById(R.id.navRightLayout).performClick();
        assertTrue(waitFor(() -> result[0] != null));
        assertEquals(4, result[0].getIntExtra("com.landetro.bs_ucrop.GridCount", -1));

        Bitmap cropped;
        try (InputStream in = host.getContentResolver().openInputStream(BSUCrop.getOutput(result[0]))) { cropped = BitmapFactory.decodeStream(in); }
        List<Bitmap> tiles = FileUtils.doSlice(cropped, 3, 3); // grid 4 = 3 x 3
        assertEquals(9, tiles.size());
        assertEquals(cropped.getWidth() / 3, tiles.get(8).getWidth());
        FileUtils.saveSlice(tiles);
        File[] saved = FileConfig.createSdDirFile(FileConfig.DIR_SHARE).listFiles((d, n) -> n.startsWith("slice-") && n.endsWith(".png"));
        assertEquals(9, saved.length);
        assertEquals(cropped.getHeight() / 3, BitmapFactory.decodeFile(saved[0].getPath()).getHeight());
    }
}
