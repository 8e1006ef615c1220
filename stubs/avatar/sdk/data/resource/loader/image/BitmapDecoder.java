/* Stand-in for an internal image decoder (renamed package avatar.sdk.data.resource.loader.image): bytes to Bitmap,
   null when not an image. */
package avatar.sdk.data.resource.loader.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder {
    public static Bitmap decode(byte[] data) { return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length); }
}
