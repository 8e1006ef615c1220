/* Stand-in for XPopup (the code names its copy com.lxj.xpopup1): told when a PhotoView's zoom changes. */
package com.lxj.xpopup1.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
