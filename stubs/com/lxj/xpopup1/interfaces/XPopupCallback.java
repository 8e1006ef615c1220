/* Stand-in for XPopup (the code names its copy com.lxj.xpopup1): life-cycle callbacks of a popup. */
package com.lxj.xpopup1.interfaces;

import com.lxj.xpopup1.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    boolean onBackPressed(BasePopupView popupView);
}
