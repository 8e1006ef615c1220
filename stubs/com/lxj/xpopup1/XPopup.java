/* Stand-in for XPopup (the code names its copy com.lxj.xpopup1): the entry point; XPopup.Builder collects a popup's settings and hands
 * them to the popup in asCustom(). */
package com.lxj.xpopup1;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup1.core.BasePopupView;
import com.lxj.xpopup1.core.PopupInfo;
import com.lxj.xpopup1.enums.PopupAnimation;
import com.lxj.xpopup1.enums.PopupPosition;
import com.lxj.xpopup1.interfaces.XPopupCallback;

public class XPopup {
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View atView) { popupInfo.atView = atView; return this; }
        public Builder watchView(View watchView) { popupInfo.watchView = watchView; return this; }
        public Builder dismissOnBackPressed(Boolean b) { popupInfo.isDismissOnBackPressed = b; return this; }
        public Builder dismissOnTouchOutside(Boolean b) { popupInfo.isDismissOnTouchOutside = b; return this; }
        public Builder hasShadowBg(Boolean b) { popupInfo.hasShadowBg = b; return this; }
        public Builder hasStatusBarShadow(boolean b) { popupInfo.hasStatusBarShadow = b; return this; }
        public Builder hasNavigationBar(boolean b) { popupInfo.hasNavigationBar = b; return this; }
        public Builder enableDrag(boolean b) { popupInfo.enableDrag = b; return this; }
        public Builder isDestroyOnDismiss(boolean b) { popupInfo.isDestroyOnDismiss = b; return this; }
        public Builder isRequestFocus(boolean b) { popupInfo.isRequestFocus = b; return this; }
        public Builder popupPosition(PopupPosition p) { popupInfo.popupPosition = p; return this; }
        public Builder popupAnimation(PopupAnimation a) { popupInfo.popupAnimation = a; return this; }
        public Builder offsetX(int x) { popupInfo.offsetX = x; return this; }
        public Builder offsetY(int y) { popupInfo.offsetY = y; return this; }
        public Builder setPopupCallback(XPopupCallback callback) { popupInfo.xPopupCallback = callback; return this; }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
