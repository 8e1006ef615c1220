package com.elbetra.assistants.ui.view.popuwindow;

import com.lxj.xpopup1.interfaces.SimpleCallback;

/**
 * Popup life-cycle callback with empty bodies, so a screen overrides only what it needs
 * (usually onDismiss).
 */
public class MyPopupCallBack extends SimpleCallback {
}
