/* Stand-in for XPopup (the code names its copy com.lxj.xpopup1): where an attached popup opens relative to its anchor. */
package com.lxj.xpopup1.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
