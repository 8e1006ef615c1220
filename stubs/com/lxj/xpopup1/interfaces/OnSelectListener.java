/* Stand-in for XPopup (the code names its copy com.lxj.xpopup1): a choice made in a popup list. */
package com.lxj.xpopup1.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
