/*
 * Preview list player that selects its start button in every state except 5 and filters touches
 * itself. A press within 500 ms of the last accepted press is consumed. A release within 15 px of
 * its press posts a sticky VideoClickEvent on the default EventBus before normal handling.
 */
package com.elbetra.assistants.ui.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.elbetra.assistants.model.bean.VideoClickEvent;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dramerix.elbetra.assistant.R;

import org.greenrobot.eventbus.EventBus;

public class PreviewListVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Press position in view pixels, and the time in ms of the last accepted press, which starts
     * at 0 so the first press passes.
     */
    float downx, downY;
    long mLastTime;

    public PreviewListVideoPlayer(Context context) {
        this(context, null);
    }

    public PreviewListVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_video_player_preview;
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            imageView.setSelected(mCurrentState != 5);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    // Swallows presses within 500 ms of the last one and posts a click event for a tap without movement
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downx = event.getX();
            downY = event.getY();
            long tempTime = System.currentTimeMillis();
            // Example: a press accepted at 1000 ms sets mLastTime; one at 1400 ms is swallowed and
            // leaves it unchanged; one at 1600 ms passes because 600 exceeds 500.
            if (tempTime - mLastTime <= 500) {
                return true;
            }
            mLastTime = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The release of a swallowed press still reaches this check, measured from that
            // press's stored position.
            if (Math.abs(event.getY() - downY) < 15f && Math.abs(event.getX() - downx) < 15f) {
                EventBus.getDefault().postSticky(new VideoClickEvent());
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
