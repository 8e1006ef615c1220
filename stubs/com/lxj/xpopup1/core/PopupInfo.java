/* Stand-in for XPopup (the code names its copy com.lxj.xpopup1): the settings an XPopup.Builder gives a popup. */
package com.lxj.xpopup1.core;

import android.view.View;

import com.lxj.xpopup1.enums.PopupAnimation;
import com.lxj.xpopup1.enums.PopupPosition;
import com.lxj.xpopup1.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public View watchView;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean hasStatusBarShadow;
    public boolean hasNavigationBar = true;
    /**
     * Unlike XPopup, the stub popups ignore enableDrag, isDestroyOnDismiss, popupAnimation and
     * watchView.
     */
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss;
    public boolean isRequestFocus = true;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public int offsetX;
    public int offsetY;
    public XPopupCallback xPopupCallback;

    public View getAtView() {
        return atView;
    }
}
