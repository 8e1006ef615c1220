/*
 * Shows the result bitmap held by the shared EditIconManager, returns finish code 2011 to the
 * caller, and lets the user save it to the album. The save runs on the serial executor and sends
 * message 1103, which clears the loading state, shows a toast and, if ViewUtil.mainClass is set,
 * returns to that screen after a delay. onDestroy releases the bitmap on the same executor, so a
 * save already queued runs before the release.
 */
package com.bridatix.editvideo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.NotchAdapter;
import com.bridatix.common.util.ViewUtil;
import com.bridatix.editvideo.util.EditIconManager;

/**
 * describe: 贴图预览效果
 */
public class PreviewPictureActivity extends BaseActivity {
    ImageView photoView;
    Button next;

    public PreviewPictureActivity() {
        super(R.layout.activity_edit_preview_picture);
    }

    @Override
    protected boolean customImmersive() {
        if (NotchAdapter.isHasNotch()) {
            // On notched devices the window gets a transparent bar without immersive mode and true
            // is returned; otherwise the base class handles it.
            NotchAdapter.notchNoImmersive(getWindow(), Color.TRANSPARENT);
            return true;
        }
        return false;
    }

    @Override
    protected void initHandler(Message msg) {
        super.initHandler(msg);
        // Message 1103 arrives after the album save; the base class handler runs first.
        if (msg.what == 1103) {
            loadingUtil.dismiss();
            toastUtil.toastShortShow(getResources().getString(R.string.save_local) + "," + "即将跳转到主页...");
            // If no main screen class is set, the user stays here after the toast.
            if (ViewUtil.mainClass != null) {
                next.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.setClass(PreviewPictureActivity.this, ViewUtil.mainClass);
                        // CLEAR_TOP returns to an existing main screen by finishing the screens
                        // above it, and this screen also finishes itself.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }, 2500);
            }
        }
    }

    @Override
    public void initView() {
        photoView = findViewById(R.id.preview_picture_image_view);
        next = findViewById(R.id.preview_picture_next_btn);

        // The result code is set at start, so every later finish, including the error path and the
        // close button, returns 2011 to the caller.
        setResult(2011);

        if (EditIconManager.getInstance(getApplicationContext()).getResultBitmap() != null) {
            Bitmap bmp = EditIconManager.getInstance(getApplicationContext()).getResultBitmap();
            photoView.setImageBitmap(bmp);
        } else {
            toastUtil.toastLongShow(" 图片加载异常 , 请重试  ");
            // Without a bitmap the user sees a toast and the screen closes after 1500 ms.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1500);
        }

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingUtil.setMessage(getResources().getString(R.string.vision_dialog_SpecialEffectsDialog_message_loading));
                // Saving runs off the main thread on the serial executor, the same queue onDestroy
                // uses to release the bitmap, so the save reads the bitmap before it is released.
                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        FileUtil.saveBitmapToAlbum(getApplicationContext(), EditIconManager.getInstance(getApplicationContext()).getResultBitmap());
                        Message msg = mHandler.obtainMessage();
                        msg.what = 1103;
                        mHandler.sendMessage(msg);
                    }
                });

            }
        });

        findViewById(R.id.close_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap is held by a shared manager instance that outlives this activity, so it is
        // released on the serial executor, after any pending save, when the screen is destroyed.
        final EditIconManager manager = EditIconManager.getInstance(getApplicationContext());
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                manager.releaseResultBitmap();
            }
        });
    }
}
