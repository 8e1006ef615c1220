/* Stand-in for XPopup (the code names its copy com.lxj.xpopup1): the life state of a popup. */
package com.lxj.xpopup1.enums;

public enum PopupStatus {
    Showing, Show, Dismissing, Dismiss
}
