/* Stand-in for XPopup (the code names its copy com.lxj.xpopup1): a popup whose content is placed next to its anchor view (atView), below it
 * by default or at the PopupPosition the Builder gives, moved by offsetX/offsetY. */
package com.lxj.xpopup1.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup1.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    protected float translationX;
    protected float translationY;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View content = getPopupContentView();
        if (content != null && content.getBackground() != null) setBg(content.getBackground());
    }

    /** Sets the background of the popup's content. */
    public void setBg(Drawable drawable) {
        View content = getPopupContentView();
        if (content != null) content.setBackground(drawable);
    }

    @Override
    protected void beforeShow() {
        post(this::doAttach);
    }

    /** Places the content at the anchor. */
    public void doAttach() {
        View content = getPopupContentView();
        View anchor = popupInfo.atView;
        if (content == null || anchor == null) return;
        int[] a = new int[2];
        int[] me = new int[2];
        anchor.getLocationInWindow(a);
        getLocationInWindow(me);
        float x = a[0] - me[0] + popupInfo.offsetX;
        float y = a[1] - me[1] + popupInfo.offsetY;
        PopupPosition p = popupInfo.popupPosition == null ? PopupPosition.Bottom : popupInfo.popupPosition;
        switch (p) {
            case Top: y -= content.getHeight(); break;
            case Left: x -= content.getWidth(); break;
            case Right: x += anchor.getWidth(); break;
            default: y += anchor.getHeight(); break;
        }
        translationX = x - content.getLeft();
        translationY = y - content.getTop();
        content.setTranslationX(translationX);
        content.setTranslationY(translationY);
        initAndStartAnimation();
    }
}
