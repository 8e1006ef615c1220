/*
 * Receives menu events: item taps by position, showing the sort menu, and menu-type switches.
 */
package com.elbetra.assistants.ui.live.view;

public interface ILiveMenuListener {

    void onItemClick(int position);

    // 上下排序菜单事件
    void onSortMenu(boolean showSortMenu);

    //切换菜单类型
    void onSwitchMenuType();
}
