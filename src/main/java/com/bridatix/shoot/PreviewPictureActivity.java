/*
 * Shows the bitmap held by ShootResourceUtil and saves it to the album on "next". The save runs on
 * a background executor, then posts 1103 to mHandler, and initHandler finishes the UI side. The
 * result 2011 is set during initView, so it holds whichever way the screen is left.
 */
package com.bridatix.shoot;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.util.FileUtil;
import com.bridatix.shoot.util.ShootResourceUtil;

/**
 * Shows the photo just taken (ShootResourceUtil's result bitmap); "next" saves it to the album.
 * Leaving reports 2011 to the camera screen, which then shows its menu again.
 */
public class PreviewPictureActivity extends BaseActivity {
    ImageView photoView;
    Button next;

    public PreviewPictureActivity() {
        super(R.layout.activity_edit_preview_picture);
    }

    @Override
    protected void initHandler(Message msg) {
        super.initHandler(msg);
        // 1103: the album save has finished.
        if (msg.what == 1103) {
            // Dismisses the loading indicator whose message the click set.
            loadingUtil.dismiss();
            toastUtil.toastShortShow(getResources().getString(R.string.save_local));
        }
    }

    @Override
    public void initView() {
        photoView = findViewById(R.id.preview_picture_image_view);
        next = findViewById(R.id.preview_picture_next_btn);
        // Set before the null check, so the error path that finishes early also reports 2011.
        setResult(2011);
        final Bitmap bmp = ShootResourceUtil.getInstance(getApplicationContext()).getResultBitmap();
        if (bmp == null) {
            toastUtil.toastLongShow(" 图片加载异常 , 请重试  ");
            // Waits 1.5 seconds before finishing so the error toast can be seen.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1500);
            return;
        }
        photoView.setImageBitmap(bmp);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingUtil.setMessage(getResources().getString(R.string.vision_dialog_SpecialEffectsDialog_message_loading));
                // The serial executor keeps the save off the main thread and runs saves one at a
                // time. Each tap queues another save of the same bitmap.
                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        FileUtil.saveBitmapToAlbum(getApplicationContext(), bmp);
                        // Sends 1103 through the handler, so the dismiss and the toast run in
                        // initHandler and not on the worker.
                        mHandler.sendEmptyMessage(1103);
                    }
                });
            }
        });
    }
}
