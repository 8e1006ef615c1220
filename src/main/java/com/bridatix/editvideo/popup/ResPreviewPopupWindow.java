/*
 * Shows a full-screen preview of one picked media item: an image is loaded into an ImageView with
 * Glide, and a video is played by a MediaPlayer onto a TextureView surface with a seek bar that
 * follows and controls playback. After construction, setResPath must be called to choose the mode;
 * for video it probes the file with MediaInfo and registers the surface listener, and that
 * listener builds the player. While playing, a runnable on the base class handler updates the seek
 * bar every 100 ms, and the manual flag stops those updates during a drag. Dismissing the popup
 * releases the player and the surface.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.util.NotchAdapter;
import com.bridatix.common.view.CircleCheckView;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.oldVersion.TextureRenderView2;

import java.io.IOException;

public class ResPreviewPopupWindow extends BasePopupWindow {

    private RelativeLayout titleBar;
    private ImageView close;
    public CircleCheckView checkView;
    private TextureRenderView2 videoPreviewRender;
    private ImageView picPreview;
    private CustomSeekBar progressSeekBar;
    public TextView next;
    private ImageView videoSwitch;

    /**
     * True from the start of a seek-bar drag until the resulting seek completes; while true, the
     * polling runnable leaves the bar where the user put it.
     */
    private boolean manual = false;

    private MediaInfo mediaInfo;
    private String resPath;
    /**
     * Built in startVPlayer; it reposts itself through handler, so removing it from handler is the
     * only way its update loop stops.
     */
    private Runnable positionRunnable;

    private MediaPlayer mediaPlayer = null;
    private Surface previewSurface = null;

    public ResPreviewPopupWindow(View view, int width, int height, final Activity context) {
        super(view, width, height, context);
        RelativeLayout progressContainer = view.findViewById(R.id.progress_container);
        // Grows the container by the navigation bar height and pads its bottom by the same amount,
        // so the background reaches the screen edge while the seek bar stays above the bar.
        progressContainer.getLayoutParams().height += MeasureUtil.getNavigationBarHeight(context);
        progressContainer.setPadding(0,0,0,MeasureUtil.getNavigationBarHeight(context));

        titleBar = view.findViewById(R.id.res_preview_title_bar);
        if (NotchAdapter.isHasNotch()) {
            NotchAdapter.viewMoveToSafeInset(titleBar);
        }
        close = view.findViewById(R.id.res_preview_close);
        checkView = view.findViewById(R.id.res_preview_circle_check_view);
        videoPreviewRender = view.findViewById(R.id.res_preview_texture_render_view);
        picPreview = view.findViewById(R.id.res_preview_pic_preview_iv);
        progressSeekBar = view.findViewById(R.id.res_preview_video_progress_seek_bar);
        next = view.findViewById(R.id.res_preview_selector_tv_next);
        videoSwitch = view.findViewById(R.id.res_preview_video_switch);

        progressSeekBar.setShowValueLimitText(false);
        progressSeekBar.setShowCurrentValueTextEnable(false);

        progressSeekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float value) {

            }

            @Override
            public void onChangeStart(float progressValue) {
                if (mediaPlayer != null) {
                    manual = true;
                }
            }

            @Override
            public void onChangeEnd(float progressValue) {
                // Polling stops and playback pauses before the seek; the completion listener
                // clears manual and resumes playback only after the player reaches the new
                // position.
                if (mediaPlayer != null) {
                    handler.removeCallbacks(positionRunnable);
                    mediaPlayer.pause();
                    mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            manual = false;
                            playVideo();
                        }
                    });
                    // progressValue is a fraction of the duration, e.g. 0.25 of 40000 ms seeks to
                    // 10000 ms; SEEK_CLOSEST, available from API 26, lands on that exact frame
                    // rather than a nearby sync frame.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mediaPlayer.seekTo((int) (1.0f * mediaPlayer.getDuration() * progressValue), MediaPlayer.SEEK_CLOSEST);
                    }else{
                        mediaPlayer.seekTo((int) (1.0f * mediaPlayer.getDuration() * progressValue));
                    }
                }
            }
        });


        videoSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles playback, and playVideo and pauseVideo also swap the button icon to
                // match.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pauseVideo();
                } else {
                    playVideo();
                }
            }
        });

        checkView.setCircleColor(Color.parseColor("#FFDB3253"));

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                release();
            }
        });
    }

    private void initTextureView(){
        videoPreviewRender.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                if (previewSurface != null) {
                    previewSurface.release();
                }
                previewSurface = new Surface(surfaceTexture);
                startVPlayer(previewSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Returning false leaves the SurfaceTexture for this code to release, as
                // TextureView expects.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });
    }

    /**
     * If setDataSource fails, the player is released and left null, so the later play, pause and
     * seek paths do nothing. Otherwise preparation runs asynchronously and onPrepared attaches the
     * surface, sizes the view and starts looping playback.
     */
    private void startVPlayer(final Surface surface) {
        positionRunnable = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    // Position as a fraction for the seek bar, e.g. 15000 ms of a 60000 ms clip
                    // gives 0.25.
                    float percent = 1.0f * mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration();
                    if (!manual) {
                        progressSeekBar.setProgressValue(percent);
                    }
                    if (handler != null) {
                        handler.postDelayed(positionRunnable, 100);
                    }
                }
            }
        };

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(resPath);
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.setSurface(surface);

                // Sizes the render view from the dimensions MediaInfo probed in setResPath, then
                // requests a new layout so the change takes effect.
                videoPreviewRender.setVideoSize(mediaInfo.getWidth(),mediaInfo.getHeight());
                videoPreviewRender.setDisplayRatio(0);
                videoPreviewRender.requestLayout();
                playVideo();
                mediaPlayer.setLooping(true);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
        mediaPlayer.prepareAsync();
    }

    /**
     * The icon and polling change only if the player was actually playing, so calling this when
     * paused or before preparation does nothing.
     */
    public void pauseVideo() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (handler != null) {
                videoSwitch.setImageResource(R.drawable.ic_video_play);
                handler.removeCallbacks(positionRunnable);
            }
        }
    }

    /**
     * The icon is switched and polling is scheduled even when the player was already playing.
     */
    public void playVideo() {

        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        if (handler != null){
            videoSwitch.setImageResource(R.drawable.ic_video_stop);
            handler.postDelayed(positionRunnable, 100);
        }
    }

    /**
     * Called from the dismiss listener; fields are nulled so that a later call, or the surface
     * callback, does not touch released objects.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
    }

    /**
     * With enable false the button still shows its text and colour, but it stops taking clicks.
     */
    public void setNextBtnText(String text, int bgColor, boolean enable) {
        if (next != null) {
            next.setText(text);
            next.setBackgroundColor(bgColor);
            next.setClickable(enable);
        }
    }

    public void setResPath(MediaBean mediaBean) {
        this.resPath = mediaBean.path;
        // Chooses the mode by the type prefix; a type starting with neither "video" nor "image"
        // changes no views and loads nothing.
        if (mediaBean.type.startsWith("video")) {
            picPreview.setVisibility(View.GONE);
            videoPreviewRender.setVisibility(View.VISIBLE);
            progressSeekBar.setVisibility(View.VISIBLE);
            videoSwitch.setVisibility(View.VISIBLE);
            mediaInfo  = new MediaInfo(resPath);
            // If MediaInfo cannot read the file, the popup closes without building a player.
            if (!mediaInfo.prepare()) {
                Log.e("Bridatix error"," setResPath:  not support  video format  ," + resPath);
                dismiss();
                return;
            }
            initTextureView();
        } else if (mediaBean.type.startsWith("image")) {
            picPreview.setVisibility(View.VISIBLE);
            videoPreviewRender.setVisibility(View.GONE);
            progressSeekBar.setVisibility(View.GONE);
            videoSwitch.setVisibility(View.GONE);
            Glide.with(activity).load(resPath).into(picPreview);
        }
    }
}
