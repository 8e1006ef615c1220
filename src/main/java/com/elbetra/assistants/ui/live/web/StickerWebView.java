/*
 * Turns a WebView into a sticker widget that can be moved, scaled and rotated through IWidget. The
 * constructor chain runs initWebView, which turns on JavaScript, DOM storage, file access and
 * cache-first loading, and sends downloads to an outside ACTION_VIEW intent. initRect or
 * updateView store the placement in mRectF, mPoint, the scales and the angle, and update() copies
 * that state into the view's transforms. Media methods such as setVolume, setLoop and setPlay do
 * nothing here.
 */
package com.elbetra.assistants.ui.live.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.view.stickerview.IWidget;

public class StickerWebView extends WebView implements IWidget {
    private float mAngle = 0;
    /**
     * Translation offsets applied to the view: initRect sets them to the rect's top-left corner,
     * and each later updateView shifts them by how far the rect's center moved.
     */
    private final PointF mPoint = new PointF(0,0);
    /**
     * Current sticker rect in parent coordinates: initRect copies values into it, while updateView
     * replaces it with the caller's object.
     */
    private RectF mRectF = new RectF();
    //当前用户交互的状态
    private int onTouchState = STATUS_IDLE;
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    public StickerWebView(@NonNull Context context) {
        this(context,null);
    }

    public StickerWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StickerWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    /**
     * Every constructor ends here, so initWebView runs exactly once per instance.
     */
    public StickerWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initWebView(context);
    }



    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(Context context) {
        setBackgroundColor(Color.WHITE);
        WebSettings webSettings = getSettings();
        //支持与js交互
        webSettings.setJavaScriptEnabled(true);
        //允许js弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许SessionStorage/LocalStorage存储
        webSettings.setDomStorageEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        // 设置 内容自适应屏幕, 兼容屏幕尺寸
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        //设置编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        // A cached copy is used whenever one exists, even a stale one, and the network is used
        // only on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 支持http 与https 混合加载
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);



        // Downloads go to whatever activity handles ACTION_VIEW for the URL; any exception from
        // starting it, such as no matching handler, is printed so the page keeps working.
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        setWebChromeClient(new WebChromeClient());

        // With a plain WebViewClient set, link navigation stays inside this view instead of
        // opening an outside browser.
        setWebViewClient(new WebViewClient());
    }


    @Override
    public RectF getCurRectInView() {
        return mRectF;
    }

    @Override
    public void initRect(RectF rectF) {
        // Values are copied, so later edits to the caller's rect do not move the sticker.
        mRectF.set(rectF);
        // For example, rect (50, 80, 250, 180) gives translation (50, 80).
        mPoint.set(rectF.left,rectF.top);
        update();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onTouchUp() {

    }

    @Override
    public void updateView(RectF rectF, float scaleX, float scaleY, float angle) {
        // Only the change in center moves the sticker; old center (150, 130) and new center (170,
        // 120) add (20, -10). A resize around the same center leaves the translation unchanged,
        // because size is applied through scale.
        mPoint.x += rectF.centerX() - mRectF.centerX();
        mPoint.y += rectF.centerY() - mRectF.centerY();

        mRectF = rectF;
        mScaleX = scaleX;
        mScaleY = scaleY;
        mAngle = angle;
        update();
    }

    /**
     * Scale and rotation act around the view's pivot, while translation comes from mPoint.
     */
    private void update() {


        setScaleX(mScaleX);
        setScaleY(mScaleY);
        setRotation(mAngle);
        setTranslationX(mPoint.x);
        setTranslationY(mPoint.y);

        // postInvalidate is used so a redraw can be requested from any thread.
        postInvalidate();
    }

    @Override
    public void setVolume(float volume) {

    }

    @Override
    public boolean isVisibility() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void setLoop(int loop) {

    }

    @Override
    public void setCutoutType(LayerEntity cutoutType) {

    }

    @Override
    public void release() {

    }

    @Override
    public void showWidget(boolean isShow) {
        // INVISIBLE hides the page but keeps its layout space.
        setVisibility(isShow?View.VISIBLE: View.INVISIBLE);
    }

    @Override
    public void setPlay(boolean isPlay) {

    }

    @Override
    public void reload() {

    }

    @Override
    public void loadComplete() {

    }
    private static final int STATUS_IDLE = 0;//没有操作
    private static final int STATUS_MOVE = 1;//移动操作
    private static final int STATUS_SCROLL = 2;//滚动操作;

    /**
     * Shifts the current translation by (x, y) only when update is true; for example (50, 80) with
     * x = 10 and y = -5 becomes (60, 75). mPoint is kept in step, so the next updateView continues
     * from the new position.
     */
    public void initXY(float x, float y, boolean update) {
        float realX = getTranslationX() + x;
        float realY = getTranslationY() + y;

        if(!update)return;

        mPoint.set(realX, realY);
        setTranslationX(realX);
        setTranslationY(realY);
    }
}
