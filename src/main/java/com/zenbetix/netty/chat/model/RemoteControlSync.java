/*
 * Bundle of RemoteControlBean items tagged by a list-kind constant such as ALL_WIDGET or
 * ALL_BG_GROUP.
 */
package com.zenbetix.netty.chat.model;

import java.util.ArrayList;
import java.util.List;

public class RemoteControlSync {
    public int type;
    public List<RemoteControlBean> list;

    public RemoteControlSync() {
    }

    public RemoteControlSync(int type) {
        this.type = type;
    }

    public RemoteControlSync(int type, List<RemoteControlBean> list) {
        this.type = type;
        this.list = list;
    }

    // 1全部的widget
    // 2已添加的widget
    // 4已添加的lm widget
    // 5全部的背景组
    public static final int ALL_WIDGET = 1;
    public static final int USED_WIDGET = 2;
    public static final int USED_LM_WIDGET = 4;
    public static final int ALL_BG_GROUP = 5;

    public List<RemoteControlBean> getList() {
        // A null list comes back as a new empty list, so adding to it does not change this object.
        return list == null ? new ArrayList<>() : list;
    }
}
