/* Stand-in for ColorPickerView (top.defaults.colorpicker): the colour picker popup. The stand-in shows a dialog
 * with the initial colour and OK/Cancel; OK reports that colour (no colour wheel is drawn). */
package top.defaults.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class ColorPickerPopup {
    private final Context context;
    private final int initialColor;
    private final String okTitle;
    private final String cancelTitle;

    private ColorPickerPopup(Builder builder) {
        context = builder.context;
        initialColor = builder.initialColor;
        okTitle = builder.okTitle;
        cancelTitle = builder.cancelTitle;
    }

    public void show(ColorPickerObserver observer) {
        show(null, observer);
    }

    /**
     * This stub ignores parent and shows a dialog. The library shows its popup window over that
     * view.
     */
    public void show(View parent, final ColorPickerObserver observer) {
        View swatch = new View(context);
        swatch.setBackgroundColor(initialColor);
        swatch.setMinimumHeight((int) (64 * context.getResources().getDisplayMetrics().density));
        new AlertDialog.Builder(context)
                .setView(swatch)
                .setPositiveButton(okTitle, (d, w) -> {
                    if (observer != null) observer.onColorPicked(initialColor);
                })
                .setNegativeButton(cancelTitle, null)
                .show();
    }

    public abstract static class ColorPickerObserver implements ColorObserver {
        public abstract void onColorPicked(int color);

        @Override
        public final void onColor(int color, boolean fromUser, boolean shouldPropagate) {
        }
    }

    public static class Builder {
        private final Context context;
        private int initialColor = 0xFF000000;
        private boolean enableBrightness = true;
        private boolean enableAlpha = false;
        private String okTitle = "OK";
        private String cancelTitle = "Cancel";
        private boolean showIndicator = true;
        private boolean showValue = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) { initialColor = color; return this; }
        /**
         * This stub stores these options but never reads them. The library passes them to its
         * colour picker.
         */
        public Builder enableBrightness(boolean b) { enableBrightness = b; return this; }
        public Builder enableAlpha(boolean b) { enableAlpha = b; return this; }
        public Builder okTitle(String title) { okTitle = title; return this; }
        public Builder cancelTitle(String title) { cancelTitle = title; return this; }
        public Builder showIndicator(boolean b) { showIndicator = b; return this; }
        public Builder showValue(boolean b) { showValue = b; return this; }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }
}
