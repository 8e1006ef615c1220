/*
 * Plays an edited video, whose path comes from the "videopath" intent extra, in a loop on a
 * TextureView, and lets the user save it to the album or leave. onCreate wires the buttons and
 * probes the file with MediaInfo, which sets isSupport and builds the screen and video size hint
 * text. It then registers a surface listener, so playback starts only once the surface exists and
 * only if the probe succeeded. The MediaPlayer and Surface fields are shared state: onPause,
 * onDestroy and surface destruction release the player and null it, and onResume rebuilds it on
 * the kept surface.
 */
package com.bridatix.editvideo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.popup.QuitPreviewPopupWindow;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.ToastUtil;
import com.bridatix.common.util.ViewUtil;
import com.bridatix.editvideo.util.DemoUtil;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.oldVersion.TextureRenderView2;

import java.io.IOException;

/**
 * 预览编辑后的视频,可保存到相册.
 */
public class VideoPreviewActivity extends BaseActivity {
    ImageView close;
    TextView reEdit, complete;
    String videoPath = null;
    /**
     * Gates the MediaInfo dump to the log in onCreate.
     */
    private static final boolean VERBOSE = true;
    private MediaPlayer mediaPlayer = null;
    /**
     * Display size in pixels, read once in onCreate; play compares it with the video size to
     * choose the display ratio.
     */
    private int screenWidth, screenHeight;

    private TextureRenderView2 textureView;
    /**
     * Wraps the TextureView's SurfaceTexture; created when the texture becomes available, released
     * when it is destroyed, and reused by onResume to restart playback.
     */
    private Surface playSurface;

    public VideoPreviewActivity() {
        super(R.layout.acitvity_edit_preview_video);
    }

    /**
     * A Back key release opens the quit popup and skips the super call that would otherwise handle
     * Back, so the activity stays open until the user picks a popup option.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            initQuitPopupWindow();
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    QuitPreviewPopupWindow quitPreviewPopupWindow;

    /**
     * Builds the popup once and reuses it; the listeners are set again on each call with the same
     * behavior. backEdit only finishes this screen, while backHome returns to ViewUtil.mainClass.
     */
    private void initQuitPopupWindow() {
        if (quitPreviewPopupWindow == null) {
            View v = getLayoutInflater().inflate(R.layout.popupwindow_quit_preview, null);
            quitPreviewPopupWindow = new QuitPreviewPopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, this);
            quitPreviewPopupWindow.cancelEnable(true);
        }
        quitPreviewPopupWindow.backEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        quitPreviewPopupWindow.backHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When mainClass is null, tapping backHome does nothing, not even finish.
                if (ViewUtil.mainClass != null) {
                    try {
                        final Intent intent = new Intent();
                        intent.setClass(VideoPreviewActivity.this, ViewUtil.mainClass);
                        // CLEAR_TOP removes the activities above an existing main instance in the
                        // task, so that instance comes to the front.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs even if startActivity threw, so the user still leaves this screen.
                    finish();
                }
            }
        });
        quitPreviewPopupWindow.setBottomPopup(complete);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        close = (ImageView) findViewById(R.id.video_edit_preview_iv_return);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initQuitPopupWindow();
            }
        });
        reEdit = (TextView) findViewById(R.id.video_edit_video_preview_re_edit);
        reEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        complete = (TextView) findViewById(R.id.video_edit_video_preview_complete);
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving runs on AsyncTask's serial executor, so the file work stays off the UI
                // thread and repeated taps run one after another instead of at the same time.
                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {

                        if (FileUtil.saveVideoToAlbum(getApplicationContext(), videoPath)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The success toast is posted back to the UI thread.
                                    ToastUtil.toastLongShow(VideoPreviewActivity.this, getResources().getString(com.bridatix.common.R.string.save_local));
                                }
                            });
                        } else {
                            ToastUtil.toastLongShow(VideoPreviewActivity.this, "保存失败,请重试..");
                        }
                    }
                });

            }
        });
        textureView = (TextureRenderView2) findViewById(R.id.surface1);

        videoPath = getIntent().getStringExtra("videopath");

        tvScreen = (TextView) findViewById(R.id.id_palyer_screenhinit);

        DisplayMetrics ds = new DisplayMetrics();

        ds = getResources().getDisplayMetrics();
        screenWidth = ds.widthPixels;
        screenHeight = ds.heightPixels;

        // Builds the hint text, for example "屏幕：1080x1920;视频：720x1280;时长:" followed by the
        // duration; the video part is added only when the probe succeeds.
        String str = "";
        str += "屏幕：" + String.valueOf(screenWidth);
        str += "x";
        str += String.valueOf(screenHeight);
        mediaInfo = new MediaInfo(videoPath);
        // A false result means MediaInfo could not read the file, so isSupport stays false and the
        // surface callback never starts a player.
        if (!mediaInfo.prepare()) {
            showHintDialog();
            isSupport = false;
        } else {
            if (VERBOSE)
                Log.i(TAG, "info:\n" + mediaInfo.toString());

            isSupport = true;
            str += ";视频：";
            str += String.valueOf(mediaInfo.getWidth());
            str += "x";
            str += String.valueOf(mediaInfo.getHeight());
            str += ";时长:";
            str += String.valueOf(mediaInfo.vDuration);
        }
        tvScreen.setText(str);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The surface is kept even for an unsupported file, but a player is started only
                // when isSupport is true.
                playSurface = new Surface(surface);
                if (isSupport)
                    play(playSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The player is stopped and released before the surface it draws into goes away;
                // returning true also lets the view release the texture.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                if (playSurface != null) {
                    playSurface.release();
                    playSurface = null;
                }
                // Returning true tells TextureView to release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

    }

    TextView tvScreen;

    /**
     * Creates a new MediaPlayer bound to the given surface, sizes the view to the video and starts
     * looping playback; with a null videoPath it returns without a player. Each call appends
     * ";播放:MediaPlayer " to the hint, so the suffix repeats after every resume.
     */
    public void play(Surface surface) {

        if (videoPath == null) {
            return;
        }
        tvScreen.setText(tvScreen.getText().toString() + ";播放:MediaPlayer ");

        mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);// 选择从扬声器还是听筒播放
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {

                Toast.makeText(VideoPreviewActivity.this, "视频播放完毕!", Toast.LENGTH_SHORT).show();
            }
        });

        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.setSurface(surface);
            // prepare() is synchronous and blocks until the file is ready, so the video size read
            // below is already known.
            mediaPlayer.prepare();
            mediaPlayer.setLooping(true);

            // 视频超出屏幕时换用另一种显示比例
            if (screenWidth < mediaInfo.getWidth() || screenHeight < mediaInfo.getHeight()) {
                textureView.setDisplayRatio(2);
            } else {
                textureView.setDisplayRatio(0);
            }

            // Passes the decoded size to the view so the requested layout pass can measure it to
            // the video.
            textureView.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
            textureView.requestLayout();

            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            DemoUtil.showDialog(VideoPreviewActivity.this, "系统的MediaPlayer无法播放此视频, 请联系我们.");
        }

    }

    /**
     * Only informs the user; the OK button has no action and the screen stays open.
     */
    private void showHintDialog() {

        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage(TAG + " " + "抱歉,暂时不支持当前视频格式")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    private String type;
    /**
     * Prefixes the dialog message and the log output.
     */
    private static final String TAG = "VideoPlayerActivity";
    /**
     * Stays false until MediaInfo.prepare() succeeds in onCreate.
     */
    private boolean isSupport = false;
    private MediaInfo mediaInfo;

    @Override
    protected void onDestroy() {

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only if the file is playable, onPause has released the player and the surface
        // survived. On first launch playSurface is still null, so the surface callback starts
        // playback instead.
        if (isSupport && mediaPlayer == null && playSurface != null) {
            play(playSurface);
        }
    }

    @Override
    protected void onPause() {
        // Releases the player instead of pausing it, so each resume builds a new player and
        // playback starts again from the beginning.
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
