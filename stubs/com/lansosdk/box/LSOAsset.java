/* Stand-in for the LanSong video SDK: LSOAsset (com.lansosdk.box), a media file (or an MV pair of colour and mask videos)
   to be added to the edit player: keeps the paths and probes the size (a picture with BitmapFactory, a video with
   MediaProbe). */
package com.lansosdk.box;

import android.graphics.BitmapFactory;

public class LSOAsset {
    private final String path, maskPath;
    private int width, height;
    private long durationUs;
    private boolean image;

    public LSOAsset(String path) { this(path, null); }

    public LSOAsset(String colorPath, String maskPath) {
        this.path = colorPath;
        this.maskPath = maskPath;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        if (colorPath != null) BitmapFactory.decodeFile(colorPath, o);
        if (o.outWidth > 0) {
            image = true;
            width = o.outWidth;
            height = o.outHeight;
        } else {
            MediaProbe probe = new MediaProbe(colorPath);
            probe.prepare();
            width = probe.getWidth();
            height = probe.getHeight();
            durationUs = probe.getDurationUs();
        }
    }

    public String getPath() { return path; }

    public String getMaskPath() { return maskPath; }

    public boolean isImage() { return image; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public long getDurationUs() { return durationUs; }
}
