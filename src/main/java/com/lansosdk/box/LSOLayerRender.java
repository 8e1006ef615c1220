/*
 * Wraps a render runnable built for a fixed composition size and forwards layer, background,
 * display-view and data-output calls to it. The runnable is the only state that changes, and
 * release sets it to null, after which every method becomes a no-op or returns false, null or 0.
 * start must succeed before layers or backgrounds are added: most add methods check isRunning and
 * report failure through the listener's onError instead of throwing. Display views each take a
 * list of layers to draw, so the same layers can go to several Surfaces or SurfaceTextures.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;

import com.ObdeTix.box.LSOCamLayer;
import com.ObdeTix.box.LSODataFormatType;
import com.ObdeTix.box.LSODataSizeType;
import com.ObdeTix.box.LSODisplayViewOption;
import com.ObdeTix.box.LSOLayerRenderRunnable;
import com.ObdeTix.box.OnAddLayerResultListener;
import com.ObdeTix.box.OnAddSurfaceLayerEventListener;
import com.ObdeTix.box.OnAfterOneFrameListener;
import com.ObdeTix.box.OnBeforeOneFrameListener;
import com.ObdeTix.box.OnObdeTixErrorListener;
import com.ObdeTix.box.OnPlayerDataOutListener;
import com.ObdeTix.box.OnPreviewProgressListener;
import com.ObdeTix.box.OnReleaseCompletedListener;
import com.ObdeTix.box.OnRenderTextureOutListener;

import java.io.File;
import java.util.List;

/**
 * 图层绘制器.
 * <p>
 * 通过addLayerDisplayView方法传入需要输出的纹理或Surface,即可把图层输出到上面.<br>
 * 可多次调用,从而实现将图层同时输出在多个目标上<br>
 * remove的时候可通过removeLayerDisplayView将对应的display view移除即可<br>
 */
public class LSOLayerRender {

    /**
     * Created in the constructor and set to null by release; the null checks throughout cover
     * calls made after release.
     */
    private LSOLayerRenderRunnable render;
    /**
     * Composition size from the constructor; kept as given and still returned after release.
     */
    private int compWidth;
    private int compHeight;
    /**
     * 构造函数
     *
     * @param ct
     * @param mWidth
     * @param mHeight
     */
    public LSOLayerRender(Context ct, int mWidth, int mHeight) {
        // The runnable is created here but not started; start() must be called before layers can
        // be added.
        render = new LSOLayerRenderRunnable(ct, mWidth, mHeight);
        compWidth = mWidth;
        compHeight = mHeight;
    }

    public int getCompWidth() {
        return compWidth;
    }

    public int getCompHeight() {
        return compHeight;
    }
    public boolean isRunning(){
       // False both when the runnable has not been started and after release.
       return render!=null?render.isRunning(): false;
    }

    /**
     * 在执行渲染之前的回调方法.
     * @param before
     */
    public void setOnBeforeOneFrameListener(OnBeforeOneFrameListener before){
        if(render!=null)render.setOnBeforeOneFrameListener(before);
    }
    /**
     * 在渲染之后执行的方法.
     * @param before
     */
    public void setOnAfterOneFrameListener(OnAfterOneFrameListener before){
        if(render!=null)render.setOnAfterOneFrameListener(before);
    }

    /**
     * 设置播放的时间戳回调函数<br>
     *
     * @param listener
     */
    public void setOnPreviewProgressListener(OnPreviewProgressListener listener) {
        if(render!=null) render.setOnPreviewProgressListener(listener);
    }


    /**
     * 当SDK内部发生错误时的回调函数.
     *
     * @param listener
     */
    public void setOnObdeTixErrorListener(OnObdeTixErrorListener listener) {
        if (render != null) {
            render.setOnObdeTixErrorListener(listener);
        }
    }

    /**
     * 请求对当前图层集合进行渲染<br>
     * Request that the current set of layers be rendered
     */
    public void requestRender(){
        if(render!=null){
            // Asks the runnable for a frame of the current layers; does nothing after release.
            render.requestRender();
        }
    }

    /**
     * 保留的接口, 当前不起作用.
     *
     * @param frameRate
     */
    public void setFrameRate(int frameRate) {
    }


    /**
     * 启动Render<br>
     *
     * @return 启动成功返回true
     */
    public boolean start() {
        // Returns false without trying to start when already released; the outcome is only logged,
        // and no listener is told.
        if( render!=null && render.start()){
            LSOLog.i(getClass().getName()+ " start preview success.");
            return true;
        }else{
            LSOLog.e(getClass().getName()+ " start preview..ERROR..");
            return false;
        }
    }


    /**
     * 方法用来获得点击屏幕上的图层对象<br>
     * Methods are used to get the layer objects on the screen <p>
     * @param x float型: 屏幕X坐标<br>
     *          float type: screen X coordinates
     * @param y float型: 屏幕Y坐标
     * @return 返回获得的图层对象, render为null时返回null<p>
     */
    public LSOCamLayer getTouchPointLayer(float x, float y) {
        // Returns null after release; otherwise whatever the runnable reports for that screen
        // point.
        return render!=null? render.getTouchPointLayer(x,y):null;
    }

    /**
     * 设置临时预览分辨率.<br>
     *
     * @param width
     * @param height
     */
    public void setPreviewTempSize(int width, int height) {
        // The temporary size stays in effect until resetPreviewTempSize is called.
        if(render!=null) render.setPreviewTempSize(width,height);
    }

    /**
     * 恢复预览的分辨率(在调用setPreviewTempSize后, 恢复真正的预览分辨率)
     */
    public void resetPreviewTempSize() {
        if(render!=null) render.resetPreviewTempSize();
    }

    /**
     * 添加背景图片/背景视频/gif动图 到渲染器, 内部根据文件后缀选择类型, 文件不存在时回调错误.<br>
     * Add background image/background video/gif animation to the renderer,
     * the type is chosen by the file suffix.<p>
     *
     * @param pathOrUrl 背景图片/背景视频 的绝对地址
     * @param volume
     * @param listener  添加的结果回调<br>
     */
    public void setBackGroundPath(String pathOrUrl,float volume, OnAddLayerResultListener listener) {

        // Checked with File.exists before anything else, so only existing local paths pass, and
        // null fails here too.
        if(!fileExist(pathOrUrl)){
            if(listener!=null){
                listener.onError("setBackGroundPath error. path is not exist. path"+pathOrUrl);
            }
            return;
        }

        // Without a running render the call fails through onError rather than being queued.
        if(isRunning()){
            try {
            // For example "bg.PNG" gives "PNG" and takes the bitmap branch, "a.gif" takes the gif
            // branch, and "clip.mp4", "clip.mkv" or a name with no suffix take the video branch.
            String suffix=getFileSuffix(pathOrUrl);
            if(isBitmapSuffix(suffix)) {
                render.setBackGroundBitmapPath(pathOrUrl,listener);

            }else if(isGifSuffix(suffix)){
                render.setBackGroundGifPath(pathOrUrl,listener);
            }else{  //其他后缀都按照video方法处理.
                // A background video set this way always loops (loop is true);
                // setBackGroundVideoPath lets the caller choose.
                render.setBackGroundVideoPath(pathOrUrl,volume,true,listener);
            }

            }catch (Exception e){
                // Exceptions thrown by the runnable while starting the add become an onError call
                // that carries the stack trace.
                e.printStackTrace();
                LSOLog.e("setBackGroundPath error. input is:"+pathOrUrl);
                if(listener!=null){
                    listener.onError("setBackGroundPath error. catch exception:"+ Log.getStackTraceString(e));
                }
            }
        }else{
            if(listener!=null){
                listener.onError("setBackGroundPath error. render is not running");
            }
        }
    }

    /**
     * 判断背景是否正在加入中.<br>
     *
     * @return
     */
    public boolean isBackGroundAdding() {
        return render != null ? render.isBackGroundAdding() : false;
    }

    /**
     * 使用Bitmap设置背景图片.
     *
     * @param bitmap
     * @param listener
     */
    public void setBackGroundBitmap(Bitmap bitmap, OnAddLayerResultListener listener) {
        // Unlike the path variants, no existence check is made; only the running state is tested.
        if(isRunning()){
            render.setBackGroundBitmap(bitmap,listener);
        }else {
            if(listener!=null) {
                listener.onError("setBackGroundPath error. render is not running");
            }
        }
    }

    /**
     * 设置背景视频.
     *
     * @param pathOrUrl 视频路径.<br>
     * @param loop      是否循环播放<br>
     */
    public void setBackGroundVideoPath(String pathOrUrl, float volume, boolean loop, OnAddLayerResultListener listener) {

        // Same existence and running checks as setBackGroundPath, but no suffix check is made and
        // the caller chooses whether the video loops.
        if(!fileExist(pathOrUrl)){
            if(listener!=null){
                listener.onError("setBackGroundPath error. path is not exist. path"+pathOrUrl);
            }
            return;
        }

        if(isRunning()){
            try {
                render.setBackGroundVideoPath(pathOrUrl,volume,loop,listener);
            }catch (Exception e){
                e.printStackTrace();
                LSOLog.e("setBackGroundPath error. input is:"+pathOrUrl);
                if(listener!=null){
                    listener.onError("setBackGroundPath error. catch exception:"+Log.getStackTraceString(e));
                }
            }
        }else{
            if(listener!=null){
                listener.onError("setBackGroundPath error. render is not running");
            }
        }
    }
    public void addLayerDisplayView( SurfaceTexture surfaceTexture, int viewWidth, int viewHeight,
                                    List<LSOCamLayer> inputTextureLayers, LSODisplayViewOption olayerRenderRunnableViewOption){
        // A null surfaceTexture or a released render makes this return without effect, and there
        // is no listener to report it.
        if(render!=null && surfaceTexture!=null){
            render.addDisplayView(surfaceTexture,viewWidth,viewHeight,inputTextureLayers,olayerRenderRunnableViewOption);
        }
    }

    /**
     * 设置播放器数据输出用的surfaceTexture.
     * @param surfaceTexture
     */
    public void setPlayerDataOutDisplayView(SurfaceTexture surfaceTexture){
        if (render != null && surfaceTexture != null) {
            render.setPlayerDataOutDisplayView(surfaceTexture);
        }
    }

    /**
     * 方法: 添加一个显示View到渲染器上.<br>
     *
     * 当View的比例或布局改变的时候可调用<br>
     * updateLayerDisplayView 通知render.
     *
     * @param surface        显示的Surface.
     * @param viewWidth      输出view的宽度.
     * @param viewHeight     输出view的高度.
     * @param inputTextureLayers    输入的图层. 可以是一个或多个图层.
     * @param displayViewOption 输出的配置选项.
     */
    public void addLayerDisplayView(Surface surface, int viewWidth, int viewHeight,
                                  List<LSOCamLayer> inputTextureLayers, LSODisplayViewOption displayViewOption) {
        // Same as the SurfaceTexture overload but for a Surface; each call adds another output
        // target for the given layers.
        if (render != null && surface != null) {
            render.addDisplayView(surface, viewWidth, viewHeight, inputTextureLayers, displayViewOption);
        }
    }

    /**
     * 更新当前输出view.<br>
     * 例如当输出view的大小改变或者其他布局外观改变时,本方法通知render重新绘制当前的图层.
     *
     * @param surfaceTexture 输出的纹理.
     * @param inputTextureLayers   输入的图层. 可以是一个或多个图层.
     */
    public void updateLayerDisplayView( SurfaceTexture surfaceTexture,
                                      List<LSOCamLayer> inputTextureLayers){

        // Does nothing for a null surfaceTexture or after release.
        if (render != null && surfaceTexture != null) {
            render.updateLayerDisplayView(surfaceTexture, inputTextureLayers);
        }
    }


    /**
     * 移除LSOLayerRender中对应的显示view.
     *
     * @param surfaceTexture 需要移除的展示textureview
     */
    public void removeLayerDisplayView(SurfaceTexture surfaceTexture) {
        if (render != null  && surfaceTexture != null) {
            render.removeLayerDisplayView(surfaceTexture);
        }
    }

    /**
     * 判断展示view是否在内部的
     * @param surface
     * @return
     */
    public boolean isContainDisplayView( SurfaceTexture surface) {
        // False after release; otherwise the runnable reports whether this SurfaceTexture is
        // registered.
        return render != null ? render.isContainSurfaceTexture(surface) : false;
    }

    /**
     * 添加一个SurfaceLayer, 使用完毕后可以调用{@link #releaseLayer(LSOCamLayer, OnReleaseCompletedListener)}进行回收.
     * 必须在start()之后调用.
     *
     * @param listener
     */
    public void addSurfaceLayer(int alayerWidth, int alayerHeight, OnAddSurfaceLayerEventListener listener) {
        // The new layer arrives through the listener; when the render is not running, the message
        // is logged and passed to onSurfaceLayerError.
        if (render != null && render.isRunning()) {
            render.addSurfaceLayer(alayerWidth,alayerHeight,listener);
        }else{
            if(listener!=null){
                String text="addSurfaceLayer error, 先调用start()开启容器, 然后才可以执行add操作.";
                LSOLog.e(text);
                listener.onSurfaceLayerError(text);
            }
        }
    }
    /**
     * 不建议使用,
     *  请使用方法: addSurfaceLayer(int alayerWidth, int alayerHeight, final OnAddSurfaceLayerEventListener listener)
     *
     * 根据宽度和高度建立一个新的SurfaceLayer<br>
     *
     * @param alayerWidth  Surface的宽度
     * @param alayerHeight Surface的高度
     * @return 返回surface图层.失败返回null
     */
    @Deprecated
    public LSOCamLayer addSurfaceLayer(int alayerWidth, int alayerHeight) {
        // Synchronous variant: returns null instead of calling back when the render is released or
        // not started.
        if(render!=null && render.isRunning()){
            return render.addSurfaceLayer(alayerWidth,alayerHeight);
        }else{
            LSOLog.e("addSurfaceLayer error, 先调用start()开启容器, 然后才可以执行add操作.");
            return null;
        }
    }

    /**
     * 复制一个图层, 主要用于对同一个图层添加多个效果.<br>
     *
     * @param canvasLayer
     */
    public void addCopyLayer(LSOCamLayer canvasLayer,boolean isSameTexture, OnAddLayerResultListener listener) {
        if (render != null && render.isRunning()) {
            // The error text tells a released render (null) apart from one that exists but has not
            // been started.
            render.addCopyLayer(canvasLayer,isSameTexture,listener);
        }else{
            if(listener!=null){
                if(render!=null){
                    listener.onError("copySurfaceLayer error. render is not run. must be called after running");
                }else{
                    listener.onError("copySurfaceLayer error. render is null");
                }
            }
        }
    }
    /**
     * 使用路径对glRenderer增加图片图层<br>
     *
     * @param bitmapPath 需要添加的bitmap地址.<br>
     */
    public void addBitmapLayer(String bitmapPath, OnAddLayerResultListener listener) {
        // A null path is rejected with the same generic error as a stopped render; the runnable
        // always receives false as its second argument for path-based bitmap layers.
        if (render != null && render.isRunning() && bitmapPath != null) {
            render.addBitmapLayer(bitmapPath, false, listener);
        }else{
            if(listener!=null){
                listener.onError("addBitmapLayer Error.");
            }
        }
    }

    /**
     * 使用bitmap生成图片图层.
     *
     * @param bm 需要加入的bitmap对象<br>
     */
    public void addBitmapLayer(Bitmap bm, OnAddLayerResultListener listener) {
        if (render != null && render.isRunning()) {
            render.addBitmapLayer(bm, listener);
        } else {
            if (listener != null) {
                listener.onError("add BitmapLayer from bmp error. running is no.");
            }
        }
    }

    /**
     * 使用路径对glRenderer增加gif图层<br>
     * <p>
     * @param gifPath gif图片地址.<br>
     */
    public void addGifLayer(String gifPath, OnAddLayerResultListener listener) {
        // Only the running state is checked before the path is forwarded.
        if (render != null && render.isRunning()) {
            render.addGifLayer(gifPath, listener);
        } else {
            if (listener != null) {
                listener.onError("render is null or isRunning is false");
            }
        }
    }


    /**
     * 给当前显示视图增加绿幕图层<br>
     *
     * @param greenPath 绿幕地址.<br>
     */
    public void addGreenFileLayer(String greenPath, OnAddLayerResultListener listener) {
        if (render != null && render.isRunning()) {
            // When the render is released or not started, the listener is never called, so a
            // caller waiting on it gets no result.
            render.addGreenFileLayer(greenPath, listener);
        }
    }

    /**
     * 使用路径对glRenderer增加视频类型图层.<br>
     *
     * @param videoPath 视频地址.
     */
    public void addVideoLayer(String videoPath, OnAddLayerResultListener listener) {
        if (render != null && render.isRunning()) {
            // As with addGreenFileLayer, nothing reaches the listener when the render is not
            // running.
            render.addVideoLayer(videoPath, listener);
        }
    }

    /**
     * 根据nv21数据设置图层.
     *
     * @param videoWidth  nv21数据的宽度
     * @param videoHeight nv21数据的高度.
     * @param rotate      旋转角度
     */
    public void addNv21Layer(int videoWidth, int videoHeight, int rotate, OnAddLayerResultListener listener) {
        if (render != null && render.isRunning()) {
            // Width, height and rotate are forwarded unchecked; only the running state is tested.
            render.addNv21Layer(videoWidth, videoHeight, rotate, listener);
        } else {
            if (listener != null) {
                listener.onError("addNv21Layer error. render is null. or not running...");
            }
        }
    }

    public void addNv12Layer(int videoWidth, int videoHeight, int rotate, OnAddLayerResultListener listener) {
        if (render != null && render.isRunning()) {
            // Same checks and error reporting as addNv21Layer, but the runnable is asked for an
            // NV12 layer.
            render.addNv12Layer(videoWidth, videoHeight, rotate, listener);
        } else {
            if (listener != null) {
                listener.onError("addNv12Layer error. render is null. or not running...");
            }
        }
    }

    /**
     * 根据YUV420数据设置图层.
     *
     * @param videoWidth
     * @param videoHeight
     * @param rotate
     */
    public void addYuv420Layer(int videoWidth, int videoHeight, int rotate, OnAddLayerResultListener listener) {
        if (render != null && render.isRunning()) {
            render.addYuv420Layer(videoWidth, videoHeight, rotate, listener);
        } else {
            if (listener != null) {
                listener.onError("addYuv420Layer error. render is null. or not running...");
            }
        }
    }

    /**
     * 添加一个新的RGBA图层.<br>
     * 宽度和高度必须大于0.
     *
     * @param videoWidth
     * @param videoHeight
     * @param listener
     */
    public void addRGBALayer(int videoWidth, int videoHeight, OnAddLayerResultListener listener) {
        // Both sizes must be positive: 1280 x 720 passes, while 0 x 720 or -1 x 720 goes to
        // onError with the size in the message.
        if (render != null && render.isRunning() && (videoWidth > 0 && videoHeight > 0)) {
            render.addRGBALayer(videoWidth, videoHeight,listener);
        } else {
            if (listener != null) {
                listener.onError("addRGBALayer error.maybe  not running or width or height not 4x. set is :"
                        + videoWidth + " x " + videoHeight);
            }
        }
    }

    /**
     * 释放一个图层.
     *
     * @param layer    需要移除的图层.
     * @param listener 释放的结果回调.
     */
    public void releaseLayer(LSOCamLayer layer, OnReleaseCompletedListener listener) {
        // A null layer or a stopped render yields onError with the layer's string form, which
        // reads "null" for a null layer.
        if (render != null && render.isRunning() && layer != null) {
            render.releaseLayer(layer, listener);
        } else {
            if (listener != null) {
                listener.onError("releaseLayer error. layer is :" + layer);
            }
        }
    }

    /**
     * 方法用来获得背景视频或图片
     * 方便查找或者移除背景.
     *<p>
     * Methods are used to get background videos or pictures<br>
     * Easy to find or remove backgrounds <br>
     * @return
     */
    public LSOCamLayer getBackGroundLayer() {
        // Null after release.
        return render != null ? render.getBackGroundLayer() : null;
    }


    public void setPlayOutDataAngle(int angle) {
        if (render != null) {
            // Forwarded without a running check, like the output-layer, data-out and texture-out
            // settings below.
            render.setPlayOutDataAngle(angle);
        }
    }

    /**
     * 返回渲染一帧所消耗的时间.
     * @return
     */
    public long getRenderOneFrameTimeMs() {
        // Returns 0 after release, so a reading of 0 does not mean a fast frame.
        return render != null ?  render.getRenderOneFrameTimeMs() : 0;
    }
    /**
     * 返回转换一帧所消耗的时间.
     * @return
     */
    public long getConvertOneFrameTimeMs(){
        return render != null? render.getConvertOneFrameTimeMs():0;
    }

    /**
     * 设置用于对外输出的图层.<br>
     *<p>
     * @param list 需要输出的图层.
     */
    public void setOnPlayerOutLayers(List<LSOCamLayer> list) {
        if (render != null) {
            render.setOnPlayerOutLayers(list);
        }
    }
    /**
     * 设置每一帧数据的回调函数.
     *
     * @param format  数据格式.
     * @param scaleType 输出数据的大小类型.<br>
     * @param listener 结果回调
     */
    public void setOnPlayerDataOutListener(LSODataFormatType format, LSODataSizeType scaleType, OnPlayerDataOutListener listener) {
        if (render != null) {
            // The format and size type choose what data the listener receives each frame; the call
            // is ignored after release.
            render.setOnPlayerDataOutListener(format,scaleType,listener);
        }
    }

    /**
     * 设置每一帧渲染后的纹理输出回调.
     * @param listener
     */
    public void setOnRenderTextureOutListener(LSODataSizeType outTextureSize,OnRenderTextureOutListener listener) {
        if(render!=null)render.setOnRenderTextureOutListener(outTextureSize,listener);
    }


    /**
     * 内部方法, 取得文件的后缀
     * @param pathname 文件的地址.
     * @return 后缀, 如果没有后缀, 返回"".
     */
    private static String getFileSuffix(String pathname) {
        // For example "/sdcard/a.mp4" gives "mp4", while "name." and "name" both give ""; the text
        // after the last dot is returned as written, case included.
        if (pathname == null)
            return "";
        int point = pathname.lastIndexOf('.');
        int length = pathname.length();
        if (point == -1 || point == length - 1) {
            return "";
        } else {
            return pathname.substring(point + 1);
        }
    }

    private boolean isGifSuffix(String suffix){
        // Compared ignoring case, so "GIF" also matches.
        if(("gif").equalsIgnoreCase(suffix)){
            return true;
        }
        return false;
    }
    private boolean isBitmapSuffix(String suffix){
        // jpg, jpeg, png, heic and webp in any case count as images; every other suffix goes to
        // the video branch in setBackGroundPath.
        if(("jpg").equalsIgnoreCase(suffix)
                || ("JPEG").equalsIgnoreCase(suffix)
                || ("png").equalsIgnoreCase(suffix)
                ||("heic").equalsIgnoreCase(suffix)
                ||("webp").equalsIgnoreCase(suffix)){
            return true;
        }
        return false;
    }
    private boolean isVideoSuffix(String suffix){
        if(("mp4").equalsIgnoreCase(suffix)
                || ("mov").equalsIgnoreCase(suffix)){
            return true;
        }
        return false;
    }

    private boolean fileExist(String pathName){
        // Null counts as missing; otherwise only File.exists is checked, so a directory path also
        // passes.
        boolean ret=false;
        if(pathName==null){
            ret=false;
        }else{
            File file =new File(pathName);
            if (file.exists()){
                ret=true;
            }
        }
        return ret;
    }



    /**
     * 关闭render, 释放资源.
     */
    public void release() {

        // Setting render to null means a second release does nothing and every later call becomes
        // a no-op, a default value or an onError.
        if (render != null) {
            render.release();
            render = null;
        }
    }


}
