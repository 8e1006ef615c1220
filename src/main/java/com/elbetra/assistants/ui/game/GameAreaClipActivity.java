/*
 * Shows a still game frame scaled to cover the whole screen and lets the user drag a clip
 * rectangle over it. On confirm it stores that rectangle, rescaled, in the live toggle config.
 * onCreate finishes at once when GameTextureView.gameData is unset. Otherwise it sizes the image
 * view by an aspect-fill rule and records the image's on-screen bounds in rect. The right title
 * button converts the clip view's rectangle using rect's width and returns RESULT_OK. The left
 * button also returns RESULT_OK but saves nothing.
 */
package com.elbetra.assistants.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.ViewGroup;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.LogUtils;
import com.zenbetix.netty.chat.model.VideoMsgBean;
import com.dramerix.elbetra.assistant.databinding.ActivityMultiAreaClip1Binding;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lets the user pick a clip area on a still frame of the game. The static bitmap must be assigned
 * before start(); this class clears it on finish and recycles it on destroy.
 */
public class GameAreaClipActivity extends BaseActivity {
    public static final int REQUEST_CODE_MULTI_AREA_CLIP = 0xa3;
    public static Bitmap bitmap;

    private ActivityMultiAreaClip1Binding bind;
    private final AtomicBoolean isLoad = new AtomicBoolean();
    /**
     * On-screen bounds of the scaled frame, centred on the screen so left and top may be negative.
     * It stays empty when no bitmap was supplied, and onTitleRightClick then skips saving.
     */
    private final Rect rect = new Rect();
    /**
     * Keeps the bitmap after finish() clears the static field, so onDestroy can still recycle it.
     */
    private Bitmap finishedBitmap;

    public static void start(Activity sourceActivity) {
        sourceActivity.startActivityForResult(new Intent(sourceActivity, GameAreaClipActivity.class), REQUEST_CODE_MULTI_AREA_CLIP);
    }

    @Override
    protected boolean isInitStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityMultiAreaClip1Binding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initFullStateBar();
        initTitleClick(bind.commTitleView);
        VideoMsgBean bean = GameTextureView.gameData;
        if (bean == null) {
            finish();
            return;
        }

        isLoad.set(false);
        rect.setEmpty();

        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            LogUtils.e(" " + width + " , " + height);

            // Aspect-fill: a relatively wider frame matches the screen height and overflows in
            // width; otherwise it matches the width and overflows in height. E.g. a 1920x1080
            // frame on a 1080x2340 screen gives bRadio≈1.778 ≥ vRadio≈0.462, so h=2340 and w≈4160.
            float bRadio = width * 1.0f / height;
            float vRadio = MyApp.sScreenWidth * 1.0f / MyApp.sScreenHeight;
            int h = MyApp.sScreenHeight;
            int w = MyApp.sScreenWidth;
            if (bRadio >= vRadio) {
                w = (int) (MyApp.sScreenHeight * bRadio);
            } else {
                h = (int) (w / bRadio);
            }
            // Half the overflow on each side. In the example l=(4160-1080)/2=1540 and t=0, so rect
            // becomes (-1540, 0, 2620, 2340).
            int l = (w - MyApp.sScreenWidth) / 2;
            int t = (h - MyApp.sScreenHeight) / 2;
            rect.set(-l, -t, MyApp.sScreenWidth + l, MyApp.sScreenHeight + t);
            LogUtils.e(" " + bRadio + " , " + vRadio + " , " + w + " , " + h + " , " + l + " , " + t + " \uff0c " + rect);

            ViewGroup.LayoutParams layoutParams = bind.ivImage.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = h;

            bind.ivImage.setLayoutParams(layoutParams);
            bind.ivImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onTitleRightClick() {
        RectF curRect = bind.clipView.getCurRect();
        if (!rect.isEmpty()) {
            // Screen width over displayed image width, e.g. 1080/4160≈0.26. All four edges are
            // multiplied by this one factor.
            float radio = MyApp.sScreenWidth * 1.0f / rect.width();
            LogUtils.e("clipGame " + curRect + " , " + radio);
            curRect.left *= radio;
            curRect.right *= radio;
            curRect.top *= radio;
            curRect.bottom *= radio;
            LogUtils.e("clipGame " + curRect);
            // Reached only when a bitmap set rect. Without one the config is left as it was, yet
            // the result is still RESULT_OK.
            LiveModel.getToggleConfig().clipGameRect = curRect;
        }

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onTitleLeftClick() {
        setResult(RESULT_OK);
        super.onTitleLeftClick();
    }

    /**
     * Also runs when onCreate bails out, so the static bitmap is always detached on finish. A
     * later start() needs a fresh assignment.
     */
    @Override
    public void finish() {
        super.finish();
        if (bitmap != null) {
            finishedBitmap = bitmap;
        }
        bitmap = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycle failures are caught and printed so teardown goes on; the reference is dropped
        // either way.
        if (finishedBitmap != null) {
            try {
                finishedBitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            finishedBitmap = null;
        }
    }
}
