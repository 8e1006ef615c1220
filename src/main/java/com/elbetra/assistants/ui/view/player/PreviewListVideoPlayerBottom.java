/*
 * Preview list player with its own layout and a bottom area whose bottom margin can be set at run
 * time. It consumes presses within 500 ms of the last accepted one. It posts a sticky
 * VideoClickEvent for a release within 15 px of its press. Its start button is selected in every
 * state except 5.
 */
package com.elbetra.assistants.ui.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elbetra.assistants.model.bean.VideoClickEvent;
import com.faceunity.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;

public class PreviewListVideoPlayerBottom extends StandardGSYVideoPlayer {

    /**
     * Press position in view pixels, and the time in ms of the last accepted press, which starts
     * at 0 so the first press passes.
     */
    float downx, downY;
    long mLastTime;

    public PreviewListVideoPlayerBottom(Context context) {
        this(context, null);
    }

    public PreviewListVideoPlayerBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
    }

    /**
     * If init runs during the super constructor, an initializer here would reset the view found
     * there to null afterwards, so it has none.
     */
    private View layoutBottom;

    @Override
    protected void init(Context context) {
        super.init(context);
        // The id comes from the faceunity resource class, while the layout comes from the app's;
        // if the view is not found, setLayoutBottom does nothing.
        layoutBottom = findViewById(R.id.layout_bottom);
    }

    public void setLayoutBottom(int h){
        if(layoutBottom == null) return;
        // h is in pixels, so 48 gives a 48 px bottom margin; the cast needs the parent to supply
        // margin layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutBottom.getLayoutParams();
        params.bottomMargin = h;
        layoutBottom.setLayoutParams(params);
    }

    @Override
    public int getLayoutId() {
        return com.dramerix.elbetra.assistant.R.layout.list_video_player_preview_bottom;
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
            // A press 400 ms after the last accepted one returns true here and leaves mLastTime
            // unchanged.
            if (tempTime - mLastTime <= 500) {
                return true;
            }
            mLastTime = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (Math.abs(event.getY() - downY) < 15f && Math.abs(event.getX() - downx) < 15f) {
                EventBus.getDefault().postSticky(new VideoClickEvent());
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
