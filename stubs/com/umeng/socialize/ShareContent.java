/* Stand-in for Umeng share (com.umeng.socialize.ShareContent): the media and text of one share. */
package com.umeng.socialize;

import com.umeng.socialize.media.BaseMediaObject;

public class ShareContent {
    public BaseMediaObject mMedia;
    public String mText;
}
