/* Stand-in for Umeng share (com.umeng.socialize.bean.SHARE_MEDIA): the share targets the app names. */
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE;

    public SnsPlatform toSnsPlatform() {
        SnsPlatform p = new SnsPlatform();
        p.mPlatform = this;
        p.mKeyword = name().toLowerCase();
        p.mShowWord = name().toLowerCase();
        return p;
    }
}
