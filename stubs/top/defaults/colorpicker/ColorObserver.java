/* Stand-in for ColorPickerView (top.defaults.colorpicker): told of colour changes. */
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
