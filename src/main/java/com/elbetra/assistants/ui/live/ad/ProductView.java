package com.elbetra.assistants.ui.live.ad;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.elbetra.assistants.model.sq.enity.ProductEntity;
import com.elbetra.assistants.ui.view.player.TextureVideoView;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;

public class ProductView extends FrameLayout {
    MediaPlayer mediaPlayer;
    ProductEntity productData;
    TextureVideoView videoView;
    ImageView imageView;
    /**
     * True while setVideoPath has been called but the player is not yet prepared; it blocks a
     * second load.
     */
    boolean isLoading;
    /**
     * True once prepared; after that select only calls start.
     */
    boolean isLoaded;
    public static boolean isLoadVideo = false;
    /**
     * Kept so that a volume set before preparation still takes effect in onPrepared.
     */
    float currentVolume = 1.0f;

    public ProductView(@NonNull Context context) {
        super(context);
        videoView = new TextureVideoView(context);
        imageView = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        videoView.setLayoutParams(params);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setVisibility(View.GONE);
        // The video starts INVISIBLE, which still takes layout space, while the image starts GONE;
        // setData reveals one of them.
        videoView.setVisibility(View.INVISIBLE);
        addView(videoView);
        addView(imageView);
    }

    public void setData(ProductEntity data) {
        this.productData = data;
        if (productData != null) {
            if (productData.isVideo()) {
                videoView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                String path = productData.getPath();
                if(!path.toLowerCase().startsWith("file://")){
                    path = "file://"+productData.getPath();
                }
                try {
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    LogUtils.i("ProductView path : "+path);
                    GlideUtils.load(imageView, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * setData must have been given a non-null entity before select(true) is called.
     */
    public void select(boolean b) {
        if (b) {
            if (productData.isVideo()) {
                String path = productData.getPath();
                loadVideo(path.toLowerCase().startsWith("file://") ? path : "file://"+path);
            }
        } else {
            if (videoView != null) {
                videoView.pause();
            }
        }
    }

    /**
     * Suspends the player and clears both flags, so the next select(true) prepares from the path
     * again.
     */
    private void clearVideo() {
        try {
            videoView.suspend();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isLoaded) {
            isLoaded = false;
        }
        isLoading = false;
    }

    private void loadVideo(String path) {
        // There are three cases: already prepared, so playback resumes; loading, so the call is
        // ignored; or neither, so the path is set and preparation begins.
        if (isLoaded) {
            videoView.start();
        } else {
            if (!isLoading) {
                isLoading = true;
                videoView.setVideoPath(path);
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer = mp;
                        mediaPlayer.setVolume(currentVolume, currentVolume);
                        mp.setLooping(true);
                        isLoading = false;
                        isLoaded = true;
                        LogUtils.i("video w,h "+videoView.getWidth() +" , "+videoView.getHeight());
                        // Playback starts on its own only if setData made the video view visible.
                        if (videoView.getVisibility() == View.VISIBLE) {
                            videoView.start();
                        }
                    }
                });
            }
        }
    }

    public void clear() {
        clearVideo();
    }

    /**
     * Sets both channels to the same value. Before preparation the value is only stored.
     */
    public void setVolume(float volume) {
        try {
            currentVolume = volume;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(volume,volume);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
