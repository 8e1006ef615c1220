package com.elbetra.assistants.ui.mine.info;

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
import com.ypx.imageselect.activity.MultiImagePickerActivity;
import java.io.InputStream;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My info's avatar: a wide gallery picture picked for it is cropped to its 1:1 centre before the upload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarCropTest {

    @Test
    public void widePictureIsUploadedCroppedSquare() throws Exception {
        Session.signedInWithPermissions("13800000061");
        DeviceMediaStore.install();
        Bitmap wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        for (int x = 50; x < 150; x++) for (int y = 0; y < 100; y++) wide.setPixel(x, y, Color.GREEN); // the centre square
        DeviceMediaStore.addPicture("DCIM/Camera", "wide.png", wide);
        MyUserInfoActivity info = Session.startFrom(MyUserInfoActivity::start, MyUserInfoActivity.class);

        info.findViewById(R.id.iv_set_avatar).performClick();
        MultiImagePickerActivity picker = next(info, MultiImagePickerActivity.class);
        RecyclerView grid = picker.findViewById(R.id.picker_grid);
        assertTrue(waitFor(() -> pickerTile(grid, "wide.png") != null));
        pickerTile(grid, "wide.png").performClick(); // a single pick ends with the tap

        assertTrue(waitFor(() -> "上传成功".equals(toast())));
        Bitmap avatar;
        try (InputStream in = new URL(MyUserInfoActivity.avatarUrl).openStream()) {
            avatar = BitmapFactory.decodeStream(in);
        }
        assertEquals(100, avatar.getWidth());
        assertEquals(100, avatar.getHeight());
        // the centre square, green edge to edge (JPEG keeps the colour near, not exact), none of the red sides
        assertTrue(Color.red(avatar.getPixel(0, 0)) < 32 && Color.green(avatar.getPixel(0, 0)) > 224);
        assertTrue(Color.red(avatar.getPixel(99, 99)) < 32 && Color.green(avatar.getPixel(99, 99)) > 224);
    }
}
