/*
 * Full-screen screen where the user picks a crop rectangle over a still frame of the multi-camera
 * view and stores it in the toggle config that MultiGLTextureView reads. A caller must place the
 * frame in the static bitmap before calling start. onCreate scales the image to cover the screen
 * while keeping its aspect ratio and records the covered area in rect. The right title action
 * rescales the clip view's rectangle by the screen-to-image width ratio into the config, and
 * finish recycles and clears the shared bitmap.
 */
package com.elbetra.assistants.ui.live.multi;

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

// 多机位裁剪显示窗口大小
public class MultiAreaClipActivity1 extends BaseActivity {
    /**
     * Handed over statically by the caller; this activity recycles it and clears the reference in
     * finish.
     */
    public static Bitmap bitmap;
    public static final int REQUEST_CODE_MULTI_AREA_CLIP = 0xa2;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, MultiAreaClipActivity1.class), REQUEST_CODE_MULTI_AREA_CLIP);
    }

    private ActivityMultiAreaClip1Binding bind;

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
        VideoMsgBean multiData = MultiGLTextureView.multiData;
        // Without stream data from a multi-camera view there is nothing to crop, so the screen
        // closes at once.
        if (multiData == null) {
            finish();
            return;
        }
        isLoad.set(false);
        rect.setEmpty();
        if (bitmap != null) {
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();
            LogUtils.e(" " + bw + " , " + bh);

            float bRadio = bw * 1f / bh;
            float vRadio = MyApp.sScreenWidth * 1f / MyApp.sScreenHeight;

            int curWidth = MyApp.sScreenWidth, curHeight = MyApp.sScreenHeight;
            // Scales the image to cover the screen: e.g. a 1080x2340 screen (0.46) and a 1080x1920
            // bitmap (0.5625) give 1316x2340, so 118 px spill over each side and rect becomes
            // (-118, 0, 1198, 2340).
            if (bRadio >= vRadio) {
                curWidth = (int) (MyApp.sScreenHeight * bRadio);
            } else {
                curHeight = (int) (curWidth / bRadio);
            }
            int spVWidth = (curWidth - MyApp.sScreenWidth) / 2;
            int spVHeight = (curHeight - MyApp.sScreenHeight) / 2;
            rect.set(-spVWidth, -spVHeight, MyApp.sScreenWidth + spVWidth, MyApp.sScreenHeight + spVHeight);
            LogUtils.e(" " + bRadio + " , " + vRadio + " , " + curWidth + " , " + curHeight + " , " + spVWidth + " , " + spVHeight + " ， " + rect);
            ViewGroup.LayoutParams vp = bind.ivImage.getLayoutParams();
            vp.width = curWidth;
            vp.height = curHeight;
            bind.ivImage.setLayoutParams(vp);
            bind.ivImage.setImageBitmap(bitmap);
        }
    }

    private final AtomicBoolean isLoad = new AtomicBoolean();
    private final Rect rect = new Rect();

    @Override
    public void onTitleRightClick() {
        RectF curRect = bind.clipView.getCurRect();
        if (!rect.isEmpty()) {
            // Rescales the crop by screen width over displayed image width, e.g. 1080 / 1316 ≈
            // 0.82; with no bitmap rect stays empty and nothing is saved.
            float ratio = MyApp.sScreenWidth * 1f / rect.width();
            curRect.left *= ratio;
            curRect.right *= ratio;
            curRect.top *= ratio;
            curRect.bottom *= ratio;
            LiveModel.getToggleConfig().clipMultiRect = curRect;
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onTitleLeftClick() {
        // Back also reports RESULT_OK, so the caller cannot tell cancel from confirm by the result
        // code.
        setResult(Activity.RESULT_OK);
        super.onTitleLeftClick();
    }

    @Override
    public void finish() {
        super.finish();
        if (bitmap != null) {
            // Detach the bitmap from the view before recycling so the view never draws a recycled
            // bitmap.
            bind.ivImage.setImageDrawable(null);
            try {
                bitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bitmap = null;
    }
}
