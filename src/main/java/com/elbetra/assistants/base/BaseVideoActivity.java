package com.elbetra.assistants.base;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Base of the screens that play a video preview: the shared player pauses when the screen leaves
 * the foreground, goes on when it comes back, and is released when the screen closes.
 */
public class BaseVideoActivity extends BaseActivity {

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
