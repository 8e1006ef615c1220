/* Stand-in for Umeng share (com.umeng.socialize.ShareAction): a share service, not rebuilt. share() sends nothing;
 * it calls the listener on the main thread with onStart, then onError saying the target app is not installed. */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private final ShareContent content = new ShareContent();
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        content.mMedia = media;
        return this;
    }

    public ShareAction withText(String text) {
        content.mText = text;
        return this;
    }

    public ShareAction setShareContent(ShareContent shareContent) {
        content.mMedia = shareContent.mMedia;
        content.mText = shareContent.mText;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public ShareContent getShareContent() {
        return content;
    }

    /**
     * In this stub no app is ever looked up, so every share with a listener reports its target as
     * not installed even when it is, unlike Umeng's ShareAction, which hands the content to the
     * installed app.
     */
    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        Log.i("ShareAction", "share to " + target + " not available: " + target + " is not installed");
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(target);
            listener.onError(target, new Throwable("2008 " + target + " is not installed"));
        });
    }
}
