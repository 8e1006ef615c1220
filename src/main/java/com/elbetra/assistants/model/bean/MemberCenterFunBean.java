/*
 * Describes one member-center feature entry with an id, an int icon value, a name and whether it
 * can be used.
 */
package com.elbetra.assistants.model.bean;

import androidx.annotation.Keep;

@Keep
public class MemberCenterFunBean {

    public int id;
    //icon 图标
    public int icon;
    public String name;
    public boolean isCanUsed;

    public MemberCenterFunBean() {
    }

    public MemberCenterFunBean(int id, int icon, String name, boolean isCanUsed) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.isCanUsed = isCanUsed;
    }

    /**
     * The id stays at its default 0.
     */
    public MemberCenterFunBean(int icon, String name, boolean isCanUsed) {
        this.icon = icon;
        this.name = name;
        this.isCanUsed = isCanUsed;
    }

    public MemberCenterFunBean(int icon, String name) {
        // Delegates with isCanUsed set to true, so the entry starts out usable.
        this(icon, name, true);
    }
}
