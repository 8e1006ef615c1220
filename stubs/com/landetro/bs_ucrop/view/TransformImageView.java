/* Stand-in for the renamed uCrop copy (com.landetro.bs_ucrop.view.TransformImageView): an ImageView that loads the
   input Uri as a bitmap (scaled down to the max bitmap size), shows it fitted and tells its listener. No gesture
   matrix. */
package com.landetro.bs_ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.InputStream;

public class TransformImageView extends ImageView {
    protected Bitmap bitmap;
    protected Uri imageInputUri;
    protected Uri imageOutputUri;
    private int maxBitmapSize;
    protected TransformImageListener transformImageListener;

    public TransformImageView(Context context) { this(context, null); }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setTransformImageListener(TransformImageListener listener) { this.transformImageListener = listener; }

    /** 0 means 2048 px on the longer side */
    public void setMaxBitmapSize(int size) { this.maxBitmapSize = size; }

    /**
     * A fixed 2048 px is used when no size was set, whereas uCrop works out the limit from the
     * device.
     */
    public int getMaxBitmapSize() { return maxBitmapSize > 0 ? maxBitmapSize : 2048; }

    public void setImageUri(@NonNull Uri inputUri, Uri outputUri) throws Exception {
        imageInputUri = inputUri;
        imageOutputUri = outputUri;
        // Decoding runs on the calling thread and applies no EXIF rotation. uCrop loads the bitmap
        // in the background and applies the EXIF orientation before telling the listener.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(inputUri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > getMaxBitmapSize()) sample *= 2;
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContext().getContentResolver().openInputStream(inputUri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) throw new IllegalArgumentException("Can't decode " + inputUri);
            setImageBitmap(bitmap);
            if (transformImageListener != null) transformImageListener.onLoadComplete();
        } catch (Exception e) {
            if (transformImageListener != null) transformImageListener.onLoadFailure(e);
        }
    }

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(@NonNull Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }
}
