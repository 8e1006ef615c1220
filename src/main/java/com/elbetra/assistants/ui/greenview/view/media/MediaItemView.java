/*
 * Shows one product as either a looping video or a centered image inside a frame. setData picks
 * which child is visible and loads images through Glide. setPlaying starts or pauses the video,
 * and playVideo prepares each video only once by using the loading and prepared flags. The stored
 * volume is applied when the player becomes ready, and changing the product resets those flags so
 * the next play prepares a new source.
 */
package com.elbetra.assistants.ui.greenview.view.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elbetra.assistants.Enity.ProductBean;
import com.elbetra.assistants.ui.view.player.TextureVideoView;
import com.elbetra.assistants.util.LogUtil;
import com.bumptech.glide.Glide;

public class MediaItemView extends FrameLayout {

    ProductBean product;

    /**
     * Kept here so that a volume set before the player exists is still applied in onPrepared;
     * MediaPlayer takes a 0.0 to 1.0 scalar.
     */
    float volume = 1.0f;

    TextureVideoView videoView;

    ImageView imageView;

    /**
     * Null until the first onPrepared call, so setVolume only affects the player once one has been
     * prepared.
     */
    MediaPlayer mediaPlayer;

    /**
     * True from setVideoPath until onPrepared runs; while it is set, repeated play requests do
     * nothing.
     */
    boolean loading;
    boolean prepared;

    public MediaItemView(Context context) {
        super(context);
        videoView = new TextureVideoView(context);
        imageView = new ImageView(context);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        videoView.setLayoutParams(layoutParams);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        imageView.setVisibility(GONE);
        // onPrepared only autostarts while the video view is VISIBLE, so this initial state holds
        // playback back until setData shows a video.
        videoView.setVisibility(INVISIBLE);

        addView(videoView);
        // The image is added second, so it draws above the video view.
        addView(imageView);

    }

    private void releaseVideo() {
        try {
            // Failures from stopPlayback are swallowed so that the flags below are always reset.
            videoView.stopPlayback();
        } catch (Exception e) {
        }
        if (prepared) {
            prepared = false;
        }
        // With both flags cleared, the next playVideo call sets the path again and prepares from
        // scratch.
        loading = false;
    }

    // Starts playback at once when already prepared, otherwise prepares the video once and plays it when ready
    private void playVideo(String path) {
        if (prepared) {
            videoView.start();
        } else if (!loading) {
            loading = true;
            videoView.setVideoPath(path);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    MediaItemView.this.mediaPlayer = mediaPlayer;
                    mediaPlayer.setVolume(volume, volume);
                    mediaPlayer.setLooping(true);
                    loading = false;
                    prepared = true;
                    LogUtil.logErrorWithTag("jdoe", "video w,h " + videoView.getWidth() + " , " + videoView.getHeight());
                    // If setData hid the video while it was loading, the player stays prepared but
                    // waits for the next setPlaying(true).
                    if (videoView.getVisibility() == VISIBLE) {
                        videoView.start();
                    }
                }
            });
        }
    }

    public void release() {
        releaseVideo();
    }

    public void setPlaying(boolean playing) {
        if (playing) {
            if (product.isVideo()) {
                String path = product.getPath();
                playVideo(path.toLowerCase().startsWith("file://") ? path : "file://" + path);
            }

        } else {
            if (videoView != null) {
                videoView.pause();
            }
        }
    }

    public void setData(ProductBean product) {
        // The check compares references, so passing the same object again keeps a prepared player
        // and playback can resume without preparing again.
        if (product != this.product) {
            releaseVideo();
        }
        this.product = product;
        if (product != null) {
            if (product.isVideo()) {
                imageView.setVisibility(GONE);
                videoView.setVisibility(VISIBLE);
            } else {
                videoView.setVisibility(INVISIBLE);
                imageView.setVisibility(VISIBLE);

                String path = this.product.getPath();

                if (!path.toLowerCase().startsWith("file://")) {
                    path = "file://" + this.product.getPath();
                }

                try {
                    // CENTER shows the image at its own size with no scaling by the ImageView.
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    Glide.with(getContext())
                            .load(path)
                            .into(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public void setVolume(float volume) {

        try {
            // The value is stored first, so a player prepared later still picks it up.
            this.volume = volume;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(volume, volume);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
