/* Stand-in for the renamed uCrop copy (com.landetro.bs_ucrop.BSUCrop): builds the intent extras that BSUCropActivity2
   reads, starts it and reads the output Uri back. */
package com.landetro.bs_ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class BSUCrop {
    private static final String EXTRA_PREFIX = "com.landetro.bs_ucrop";
    private final Bundle extras = new Bundle();
    private BSUCropResultListener resultListener;

    private BSUCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_PREFIX + ".InputUri", source);
        extras.putParcelable(EXTRA_PREFIX + ".OutputUri", destination);
    }

    public static BSUCrop of(Uri source, Uri destination) { return new BSUCrop(source, destination); }

    public BSUCrop withOptions(Options options) { extras.putAll(options.getOptionBundle()); return this; }

    public BSUCrop setResultListener(BSUCropResultListener listener) { this.resultListener = listener; return this; }

    /** the listener, when set, gets the result (BSUCropActivity2 keeps it in a static field) */
    public void start(Activity activity) {
        BSUCropActivity2.BSUCropResultListener = resultListener;
        activity.startActivity(new Intent(activity, BSUCropActivity2.class).putExtras(extras));
    }

    public static Uri getOutput(Intent intent) { return intent.getParcelableExtra(EXTRA_PREFIX + ".OutputUri"); }

    public static class Options {
        private final Bundle bundle = new Bundle();

        public Bundle getOptionBundle() { return bundle; }

        public void setShowCropGrid(boolean show) { bundle.putBoolean(EXTRA_PREFIX + ".ShowCropGrid", show); }

        public void setCropGridCount(int count) { bundle.putInt(EXTRA_PREFIX + ".CropGridCount", count); }

        public void setAspectRatioOptionsDefault(int index) { bundle.putInt(EXTRA_PREFIX + ".AspectRatioSelectedByDefault", index); }
    }
}
