/*
 * Hosts an avatar render surface layered over a switchable image or video background, inflated
 * from a layout and filled at construction with one of three render views picked by the alpha
 * render mode: an ImageView for V1, a GPUImageView for V2, or a CropperGLTextureView for anything
 * else. Frames enter through renderFrame, or through renderFrameAsync on a lazily created
 * single-thread executor; each path may rescale a MaskInfo and crop before handing pixels to the
 * active view. Background, scale, translation and size changes are posted to the UI handler, so
 * callers may use them from any thread. The executor is shut down on detach and recreated by the
 * next async frame.
 */
package com.iflytek.avalibrary.videoplayer.view;

import avatar.sdk.data.resource.loader.UrlFetcher;
import avatar.sdk.data.resource.loader.image.BitmapDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.iflytek.avalibrary.R;
import com.iflytek.avalibrary.constant.enums.AlphaRenderMode;
import com.iflytek.avalibrary.constant.enums.BgScaleType;
import com.iflytek.avalibrary.util.MediaErrorFormatter;
import com.iflytek.avalibrary.util.FrameConverter;
import com.iflytek.avalibrary.render.CropperGLTextureView;
import com.iflytek.avalibrary.videoplayer.params.MaskInfo;
import com.iflytek.ys.core.log.Logging;
import com.iflytek.ys.core.thread.TaskRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.cyberagent.android.gpuimage2.GPUImage;
import jp.co.cyberagent.android.gpuimage2.GPUImageView;

import lombok.Setter;

/**
 * 本地渲染视图
 */
public class AvatarLocalRenderView extends FrameLayout {
    public static final String TAG = "AvatarLocalRenderView";
    /**
     * Raised once per renderFrame call in every mode and zeroed by resetRenderFpsCount, so the
     * value read just before a reset is the number of frames since the previous reset; volatile
     * lets the UI thread see counts written on the render thread.
     */
    public volatile int renderFrameCount;
    @Setter
    public BgErrorListener bgErrorListener;

    /**
     * Only the view that matches renderMode is created; the other two render fields stay null for
     * the life of this instance.
     */
    public CropperGLTextureView textureView;
    public GPUImageView gpuImageView;
    public ImageView alphaImageView;
    public ImageView bgImageView;
    public VideoView bgVideoView;
    public ViewGroup rootLayout;
    public AlphaRenderMode renderMode;
    //非UI线程渲染帧
    public ExecutorService executor;
    /**
     * Used only in V1 and only on the UI thread: it holds the bitmap now on screen so it can be
     * recycled once the next frame replaces it.
     */
    public Bitmap lastBitmap;

    public AvatarLocalRenderView(Context context) {
        // The cast picks the AttributeSet constructor, since a bare null would also match the
        // AlphaRenderMode overload.
        this(context, (AttributeSet) null);
    }

    public AvatarLocalRenderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarLocalRenderView(Context context, AlphaRenderMode renderMode) {
        this(context, null, 0, renderMode);
    }

    public AvatarLocalRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Constructors without an explicit mode fall back to V2.
        this(context, attrs, defStyleAttr, AlphaRenderMode.V2);
    }

    public AvatarLocalRenderView(Context context, AttributeSet attrs, int defStyleAttr, AlphaRenderMode renderMode) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before initViews, because initViews branches on it to decide which
        // render view to build.
        this.renderMode = renderMode;
        initViews(context);
    }

    /**
     * 初始化视图
     * @param context
     */
    public void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_local_render, this, true);
        rootLayout = findViewById(R.id.fl_root);
        bgImageView = findViewById(R.id.img_bg);
        bgVideoView = findViewById(R.id.video_bg);

        // Bottom-centre gravity anchors the render view to the bottom edge of the root when it is
        // sized smaller than the container.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        boolean renderV1 = renderMode == AlphaRenderMode.V1;
        boolean renderV2 = renderMode == AlphaRenderMode.V2;
        if (renderV1) {
            alphaImageView = new ImageView(context);
            alphaImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The middle argument is the child index; MATCH_PARENT is -1, which addView treats as
            // append, so the render view is stacked above the inflated background views.
            rootLayout.addView(alphaImageView, LayoutParams.MATCH_PARENT, layoutParams);
        } else if (renderV2) {
            gpuImageView = new GPUImageView(context, GPUImageView.SURFACE_TYPE_TEXTURE_VIEW);
            //按需渲染
            gpuImageView.setRenderMode(GPUImageView.RENDERMODE_WHEN_DIRTY);
            gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
            rootLayout.addView(gpuImageView, LayoutParams.MATCH_PARENT, layoutParams);
        } else {
            // Reached for every mode other than V1 and V2, including a null mode.
            textureView = new CropperGLTextureView(context);
            rootLayout.addView(textureView, LayoutParams.MATCH_PARENT, layoutParams);
        }
    }

    /**
     * 渲染帧数(默认统计)
     * @return
     */
    public int getRenderFpsCount() {
        return renderFrameCount;
    }

    /**
     * Starts from textureView so that any mode other than V1 or V2 returns it; in V1 and V2 the
     * texture view is null and the matching view is returned instead.
     */
    public View getRenderView() {
        View view = textureView;
        AlphaRenderMode renderMode = this.renderMode;
        if (renderMode == AlphaRenderMode.V1) {
            view = alphaImageView;
        } else if (renderMode == AlphaRenderMode.V2) {
            view = gpuImageView;
        }

        return view;
    }

    /**
     * Decoding runs inside the posted task on the UI thread; showing the image always hides the
     * video background.
     */
    public void setImgBgData(final byte[] data) {
        TaskRunner.getUIHandler().post(new Runnable() {
            @Override
            public void run() {
                bgImageView.setVisibility(VISIBLE);
                bgVideoView.setVisibility(GONE);
                Bitmap bmp = BitmapDecoder.decode(data);
                bgImageView.setImageBitmap(bmp);
            }
        });
    }

    public void setImgBgData(final String base64) {
        // Decodes to bytes and reuses the byte path; android.util.Base64.decode throws
        // IllegalArgumentException on bad padding before anything is posted.
        setImgBgData(Base64.decode(base64, Base64.NO_WRAP));
    }

    /**
     * 替换图片背景
     * @param url
     */
    public void setImgBgUrl(final String url) {
        // Success goes through setImgBgData, which posts to the UI thread itself; on failure the
        // listener is called straight from the fetch callback, and only the hiding of both
        // backgrounds is posted.
        UrlFetcher.fetch(url, new UrlFetcher.FetchCallback() {
            @Override
            public void onFetched(byte[] data, String msg) {
                if (data != null) {
                    setImgBgData(data);
                } else {
                    if (bgErrorListener != null) {
                        bgErrorListener.onBgLoadError("bg load fail:" + msg);
                    }
                    TaskRunner.getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            bgImageView.setVisibility(GONE);
                            bgVideoView.setVisibility(GONE);
                        }
                    });
                }
            }
        });
    }

    public void setImgScaleType(final BgScaleType scaleType) {
        // Any value other than FIT_XY, null included, gives FIT_CENTER; the comparison is written
        // so a null scaleType cannot throw.
        bgImageView.post(new Runnable() {
            @Override
            public void run() {
                if (BgScaleType.FIT_XY == scaleType) {
                    bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    bgImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }

            }
        });
    }

    /**
     * 人像缩放
     */
    public void setScale(final float scale) {
        // The pivot is the bottom-centre of the view's layout-param size, so scaling grows or
        // shrinks the figure around its bottom edge; a 600x800 layout gives a pivot of (300, 800).
        TaskRunner.getUIHandler().post(new Runnable() {
            @Override
            public void run() {
                View view = getRenderView();
                int width = view.getLayoutParams().width;
                int height = view.getLayoutParams().height;
                Logging.i(TAG, "setScale before PivotX=" + view.getPivotX() + " PivotY=" + view.getPivotY() + " scale=" + scale);
                view.setPivotX(width * 1.0f / 2);
                view.setPivotY(height);
                Logging.i(TAG, "setScale after PivotX=" + view.getPivotX() + " PivotY=" + view.getPivotY() + " scale=" + scale);
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });

    }

    /**
     * 替换视频背景
     * @param url
     */
    public void setVideoBgUrl(final String url) {
        TaskRunner.getUIHandler().post(new Runnable() {
            @Override
            public void run() {
                bgImageView.setVisibility(GONE);
                bgVideoView.setVisibility(VISIBLE);
                // Both listeners are attached before setVideoPath so that errors and preparation
                // for this path are caught; on error both backgrounds are hidden, and returning
                // false lets VideoView go on with its own error handling.
                bgVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (bgErrorListener != null) {
                            bgErrorListener.onBgLoadError("bg load fail:" + MediaErrorFormatter.format(what) + "#" + MediaErrorFormatter.format(extra));
                        }
                        bgImageView.setVisibility(GONE);
                        bgVideoView.setVisibility(GONE);
                        return false;
                    }
                });
                bgVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        //不需要声音了
                        mediaPlayer.setVolume(0f, 0f);
                        //循环播放
                        mediaPlayer.setLooping(true);
                        //开始播放
                        mediaPlayer.start();
                    }
                });

                bgVideoView.setVideoPath(url);
            }
        });
    }

    /**
     * Synchronized with onDetachedFromWindow so the executor is never shut down halfway through
     * being created or used here. A single thread keeps frames in submission order, and the data
     * array is passed by reference, so it must stay unchanged until its task runs.
     */
    public synchronized void renderFrameAsync(final byte[] data, final int width, final int height, final MaskInfo maskInfo) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                renderFrame(data, width, height, maskInfo);
            }
        });
    }

    /**
     * Runs on the calling thread: the V2 and texture paths push pixels from here, while V1 builds
     * its bitmap here and posts only the display step.
     */
    public void renderFrame(byte[] data, int width, int height, MaskInfo maskInfo) {
        boolean crop = false;
        long costTimeBegin = System.currentTimeMillis();
        if (maskInfo != null) {
            //如果渲染尺寸与原尺寸不一致
            if (maskInfo.getRawWidth() != width || maskInfo.getRawHeight() != height) {
                // The mask is scaled by the smaller of the two ratios; a raw 1080x1920 mask with a
                // 540x1080 frame gives rW 0.5 and rH 0.5625, so maskInfo.scale receives 0.5.
                float rW = width * 1.0f / maskInfo.getRawWidth();
                float rH = height * 1.0f / maskInfo.getRawHeight();
                float diffRate = Math.min(rW, rH);
                MaskInfo newMaskInfo = maskInfo.scale(diffRate);
                maskInfo = newMaskInfo;
            }
            //是否要裁剪
            crop = maskInfo.getWidth() != maskInfo.getRawWidth() || maskInfo.getHeight() != maskInfo.getRawHeight() || maskInfo.getRawHeight() != height;
        }
        Bitmap bitmap;
        long costTimeEnd = costTimeBegin;
        final boolean isCrop = crop;
        // Final copies let the anonymous classes and branches below capture the possibly rescaled
        // mask.
        final MaskInfo maskInfo2 = maskInfo;
        if (renderMode == AlphaRenderMode.V1) {
            // Each pixel is read as one big-endian int, so bytes must come in alpha, red, green,
            // blue order, and data needs at least width*height*4 bytes or the int read throws
            // BufferUnderflowException.
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            byteBuffer.order(ByteOrder.BIG_ENDIAN);
            int[] picArray = new int[width * height];
            byteBuffer.asIntBuffer().get(picArray);
            costTimeEnd = System.currentTimeMillis();
            bitmap = Bitmap.createBitmap(picArray, 0, width, width, height, Bitmap.Config.ARGB_8888);

            if (isCrop) {
                // Uses the rescaled mask coordinates; the region must lie inside the bitmap or
                // createBitmap throws IllegalArgumentException.
                final Bitmap cropBitmap = Bitmap.createBitmap(bitmap, maskInfo.getLeftTopX(), maskInfo.getLeftTopY(), maskInfo.getWidth(), maskInfo.getHeight());
                bitmap = cropBitmap;
            }
            final Bitmap finalBitmap = bitmap;
            alphaImageView.post(new Runnable() {
                @Override
                public void run() {
                    // The new bitmap is shown before the old one is recycled, so the view never
                    // draws a recycled bitmap.
                    alphaImageView.setImageBitmap(finalBitmap);
                    if (lastBitmap != null) {
                        lastBitmap.recycle();
                    }

                    lastBitmap = finalBitmap;
                }
            });
        } else if (renderMode == AlphaRenderMode.V2) {
            int[] colors = FrameConverter.convert(data, width, height, maskInfo);
            costTimeEnd = System.currentTimeMillis();
            // The preview size is the mask size when a mask exists, otherwise the full frame.
            int previewWidth = maskInfo2 != null ? maskInfo2.getWidth() : width;
            int previewHeight = maskInfo2 == null ? height : maskInfo2.getHeight();
            gpuImageView.updatePreviewFrameWithColor(colors, previewWidth, previewHeight);
            // Needed because the view renders only when dirty; without it the new frame would not
            // be drawn.
            gpuImageView.requestRender();
        } else {
            // Without a mask the whole frame is used, as a rectangle with inclusive edges: a
            // 720x1280 frame gives (0, 0, 719, 1279).
            Rect rect = new Rect(0, 0, width - 1, height - 1);
            if (maskInfo2 != null) {
                rect = maskInfo2.toRect();
            }
            costTimeEnd = System.currentTimeMillis();
            textureView.updateFrame(data, width, height, rect);
        }
        renderFrameCount++;
        long costTimeNow = System.currentTimeMillis();
        // Logs only calls taking 40 ms or more; the first figure is time to the end of conversion,
        // the second the time spent after it.
        if (costTimeNow - costTimeBegin >= 40) {
            Logging.e(TAG, "updatePreviewFrameWithBGRA  costs  " + (costTimeEnd - costTimeBegin) + " " + (costTimeNow - costTimeEnd));
        }
    }

    /**
     * 重置渲染帧数
     */
    public void resetRenderFpsCount() {
        renderFrameCount = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // renderFrameAsync creates a new executor on the next frame after re-attach. Both hold the
        // view's lock, so a frame arriving meanwhile never meets a null or shut-down executor.
        synchronized (this) {
            if (executor != null) {
                executor.shutdown();
                executor = null;
            }
        }
    }

    /**
     * 蒙版裁剪还原
     *
     * @param maskWidth
     * @param maskHeight
     */
    public void adjustRenderViewSize(final int maskWidth, final int maskHeight) {
        // The mask aspect is compared with the container aspect, and one side of the render view
        // is shrunk so the view takes the mask aspect; rootLayout must already be laid out because
        // its size feeds the ratios. In a 1080x1920 container with a 540x720 mask,
        // fittedMaskHeight is 960, which is above 720, so the ratio is 0.75 and a 1920 height
        // becomes 1440. A 400x1000 mask instead gives 711.1, below 1000, so the width shrinks by
        // 0.711, from 1080 to 768. Equal aspects leave the view unchanged.
        TaskRunner.getUIHandler().post(new Runnable() {
                                           @Override
                                           public void run() {
                                               View view = getRenderView();
                                               int containerWidth = rootLayout.getWidth();
                                               int containerHeight = rootLayout.getHeight();
                                               ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                                               int modifyWidth = view.getWidth();
                                               int modifyHeight = view.getHeight();
                                               Logging.d(TAG, "modifyLocalRenderView maskWidth = " + maskWidth + " maskHeight = " + maskHeight);
                                               float scaledMaskWidth = maskWidth * containerHeight * 1.0f;
                                               // 按容器宽高比折算后的蒙版高度
                                               float fittedMaskHeight = scaledMaskWidth / containerWidth;
                                               if (fittedMaskHeight > maskHeight) {
                                                   float ratio = maskHeight * containerWidth * 1.0f / scaledMaskWidth;
                                                   modifyHeight = (int) (modifyHeight * ratio);
                                                   Logging.d(TAG, "modifyLocalRenderView cut height ratio = " + ratio);
                                               } else if (fittedMaskHeight < maskHeight) {
                                                   float ratio = scaledMaskWidth / (maskHeight * containerWidth);
                                                   modifyWidth = (int) (modifyWidth * ratio);
                                                   Logging.d(TAG, "modifyLocalRenderView cut width ratio = " + ratio);
                                               }
                                               layoutParams.width = modifyWidth;
                                               layoutParams.height = modifyHeight;
                                               Logging.d(TAG, "modifyLocalRenderView layoutParams width = " + layoutParams.width + " layoutParams height = " + layoutParams.height);
                                               view.setLayoutParams(layoutParams);
                                           }
                                       }
        );

    }

    /**
     * Offsets apply to the active render view and are measured from its laid-out position, so they
     * combine with any scale set through setScale.
     */
    public void setTranslation(final float translationX, final float translationY) {
        TaskRunner.getUIHandler().post(new Runnable() {
            @Override
            public void run() {
                Logging.i(TAG, "setTranslation translationX=" + translationX + " translationY=" + translationY);
                View view = getRenderView();
                view.setTranslationX(translationX);
                view.setTranslationY(translationY);
                Logging.i(TAG, "setTranslation over translationX=" + view.getTranslationX() + " translationY=" + view.getTranslationY());
            }
        });
    }

    /**
     * Receives messages prefixed with "bg load fail:", carrying either the fetch message or both
     * formatted MediaPlayer error codes.
     */
    public interface BgErrorListener {
        void onBgLoadError(String errorMsg);
    }
}
