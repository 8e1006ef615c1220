/*
 * Shows a recorded video in a loop on a TextureView and lets the user leave or copy it to the
 * album. initView reads the path, wires three buttons and waits for the texture; only when the
 * surface becomes available does play build a MediaPlayer on it. The mediaPlayer field is shared
 * by play, the surface-destroyed callback and onDestroy, and whichever of the last two runs first
 * releases it and sets it to null, so the other skips it.
 */
package com.bridatix.shoot;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.util.FileUtil;

import java.io.IOException;

/**
 * Plays the video just recorded (extra "videoPath") in a loop; "complete" saves it to the album.
 * Leaving reports 2001 to the camera screen, which then shows its menu again.
 */
public class PreviewShootVideoActivity extends BaseActivity {
    private String videoPath;
    private MediaPlayer mediaPlayer;

    public PreviewShootVideoActivity() {
        super(R.layout.acitvity_edit_preview_video);
    }

    @Override
    public void initView() {
        // Set before anything else, so the result code is already in place whichever way the
        // screen closes.
        setResult(2001);
        videoPath = getIntent().getStringExtra("videoPath");
        findViewById(R.id.video_edit_preview_iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.video_edit_video_preview_re_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.video_edit_video_preview_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save runs off the main thread on AsyncTask's process-wide serial executor,
                // so repeated taps queue up and each one saves again, one after another; the
                // outcome is posted back to the main thread for the toast.
                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        final boolean saved = FileUtil.saveVideoToAlbum(getApplicationContext(), videoPath);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (toastUtil != null) {
                                    toastUtil.toastLongShow(saved ? getResources().getString(R.string.save_local) : "保存失败,请重试..");
                                }
                            }
                        });
                    }
                });
            }
        });
        TextureView textureView = findViewById(R.id.surface1);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // A new Surface wraps the texture each time this fires, and play starts a fresh
                // player on it.
                play(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                // Returning true tells TextureView to release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    private void play(Surface surface) {
        // Without the extra there is nothing to play, and mediaPlayer stays null.
        if (videoPath == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setLooping(true);
            // prepare is synchronous, so it blocks the main thread until the file is opened;
            // setDataSource must come before it and start after it.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            toastUtil.toastLongShow("视频无法播放");
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player here only if the surface callback has not already done so.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
