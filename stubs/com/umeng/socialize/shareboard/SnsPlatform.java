/* Stand-in for Umeng share (com.umeng.socialize.shareboard.SnsPlatform): a share-board entry naming its target. */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public SHARE_MEDIA mPlatform;
    public String mKeyword;
    public String mShowWord;
}
