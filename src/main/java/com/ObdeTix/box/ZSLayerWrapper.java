/*
 * Wraps one long native layer handle, set at construction, and forwards its layer operations to
 * static methods of LSOTestingNativeRender with that handle as the first argument. Layer state
 * lives on the native side, so the getters read it back from there rather than from Java fields.
 * The exceptions are the texture id, size and type saved by the four-argument pushTexture, which
 * the no-argument pushTexture resends and getTextureId returns. The int constants are the codes
 * for scale type, position preset and matting type. The red, green and blue range getters and
 * getMattingDefaultLevel take no handle, so they return the same for every instance.
 */
package com.ObdeTix.box;

/**
 * 对native图层句柄的封装.
 */
public class ZSLayerWrapper {

    /**
     * Scale codes 0 to 4 for setScaleType; this class forwards the int as given and does not check
     * its range, so any other value reaches the native call unchanged.
     */
    public static final int SCALE_NONE = 0;
    public static final int SCALE_ORIGINAL = 1;
    public static final int SCALE_FILL_COMPOSITION = 2;
    public static final int SCALE_CROP_FILL_COMPOSITION = 3;
    public static final int SCALE_VIDEO_SCALE_TYPE = 4;

    /**
     * Position preset codes 0 to 9 for the one-argument setPosition(int); like the scale codes,
     * they are passed on without validation here.
     */
    public static final int POSITION_NONE = 0;
    public static final int POSITION_LEFT_TOP = 1;
    public static final int POSITION_LEFT_BOTTOM = 2;
    public static final int POSITION_RIGHT_TOP = 3;
    public static final int POSITION_RIGHT_BOTTOM = 4;
    public static final int POSITION_LEFT = 5;
    public static final int POSITION_TOP = 6;
    public static final int POSITION_RIGHT = 7;
    public static final int POSITION_BOTTOM = 8;
    public static final int POSITION_CENTER = 9;
    /**
     * Matting type codes 0 to 3 for setGreenMattingType; the method's name mentions green, yet its
     * documentation points to this whole set, including blue and red.
     */
    public static final int MATTING_TYPE_NONE = 0;
    public static final int MATTING_TYPE_GREEN = 1;
    public static final int MATTING_TYPE_BLUE = 2;
    public static final int MATTING_TYPE_RED = 3;

    /**
     * Starts at -1 and changes only in the four-argument pushTexture, so getTextureId returns -1
     * until that method has been called once; pushTexture2 never touches it.
     */
    private int textureId = -1;// 用户输入的Texture ID
    /**
     * Together with textureWidth and textureHeight (both 0 by default), this is what the
     * no-argument pushTexture sends if no four-argument push has happened yet: id -1, size 0 x 0,
     * type 4.
     */
    private int textureType = 4;
    private int textureWidth;
    private int textureHeight;
    /**
     * Assigned only in the constructor and never changed afterwards, so each wrapper stays bound
     * to one handle; every native call in this class passes it. No method in this class frees the
     * handle.
     */
    private long layerHandle = 0;



    public long getLayerHandle(){
            return layerHandle;
    }
    /**
     *
     * @param pHandler 层句柄.
     */
    public ZSLayerWrapper(long pHandler) {
        this.layerHandle = pHandler;
    }

    /**
     * 用上次保存的纹理参数来设置本图层.
     */
    public void pushTexture() {
        // Resends the values saved by the last four-argument push. After pushTexture(12, 1280,
        // 720, t), a later pushTexture() pushes 12, 1280, 720, t again, even if pushTexture2 was
        // called with other values in between.
        LSOTestingNativeRender.layerPushTexture(layerHandle, textureId, textureWidth, textureHeight, textureType);
    }

    /** 通过Texture id 来设置本图层,并保存纹理参数. <br>
     * @param textureId 用户的纹理id
     * @param textureType 纹理类型
     */
    public void pushTexture(int textureId,int width,int height, int textureType) {
        // The fields are saved before the native call, so the values that pushTexture() later
        // resends and getTextureId returns are the same ones pushed here.
        this.textureId = textureId;
        this.textureWidth = width;
        this.textureHeight = height;
        this.textureType = textureType;
        LSOTestingNativeRender.layerPushTexture(layerHandle, textureId, textureWidth, textureHeight, this.textureType);
    }
    /** 通过Texture id 来设置本图层,不保存纹理参数. <br>
     * @param textureId 用户的纹理id
     * @param textureType 纹理类型
     */
    public void pushTexture2(int textureId,int width,int height, int textureType) {
        // Pushes straight to the native layer without touching the saved fields. After
        // pushTexture(5, ...) and then pushTexture2(9, ...), getTextureId still returns 5, and
        // pushTexture() pushes texture 5 again.
        LSOTestingNativeRender.layerPushTexture(layerHandle, textureId, width, height, textureType);
    }


    /** 是否保持宽高比.
     * @param holdFlag true为保持. 反之如需拉伸缩放。可设置为false.
     */
    public void setHoldSameSizeFlag(boolean holdFlag) {
        LSOTestingNativeRender.setHoldSameSizeFlag(layerHandle, holdFlag);
    }

    /**是否保持宽高比例.
     * @return true 保持等比缩放。false不等比拉伸.
     */
    public boolean isHoldSameSizeFlag() {
        // Read from the native layer on every call, not cached in Java, so it reflects whatever
        // the native side currently holds for this handle.
        return LSOTestingNativeRender.isHoldSameSizeFlag(layerHandle);
    }

    /** 启用图层。
     * @param enable true为启用,反之为禁用
     */
    public void setEnable(boolean enable) {
        LSOTestingNativeRender.setEnable(layerHandle, enable);
    }

    /**
     * 判断图层是否启用
     *
     * @return true 表示启用. false为禁用
     */
    public boolean isEnable() {
        return LSOTestingNativeRender.isEnable(layerHandle);
    }

    /**
     * 设置此图层的旋转角度.<br>
     *
     * @param degree 角度值.0~ +-360.0f
     */
    public void setRotation(float degree) {
        // The degree is passed unchanged; this class does not normalise it into the 0 to ±360
        // range given in the doc.
        LSOTestingNativeRender.setRotation(layerHandle, degree);
    }

    /**
     * 获得当前图层的旋转角度 <br>
     *
     * @return 获取当前角度.
     */
    public float getRotation() {
        return LSOTestingNativeRender.getRotation(layerHandle);
    }
    /**推送图层数据.
     * @param buffer 输入buffer
     * @param sizeW 输入宽
     * @param sizeH 输入高
     * @param bpp 输入数据格式
     * @param bppZ 补充的格式参数
     */
    public void pushData(byte[] buffer, int sizeW, int sizeH, int bpp, int bppZ) {
        // Buffer, sizes and both format codes go to the native layer exactly as given; nothing
        // here checks the buffer length against sizeW and sizeH.
        LSOTestingNativeRender.layerPushData(layerHandle,buffer,  sizeW, sizeH,bpp,bppZ);
    }


    /**
     * 设置图层X 或Y 方向上的翻转
     *
     * @param mirrorX 是否开启X方向翻转 true为翻转
     * @param mirrorY 是否开启Y方向翻转. true为翻转
     */
    public void setMirrorXY(boolean mirrorX, boolean mirrorY) {
        LSOTestingNativeRender.setMirrorXY(layerHandle,mirrorX, mirrorY);
    }
    /**
     * 是否X方向翻转
     *
     * @return true为翻转
     */
    public boolean isMirrorX() {
        return LSOTestingNativeRender.isMirrorX(layerHandle);
    }
    /**
     * 是否Y轴翻转
     *
     * @return true为翻转
     */
    public boolean isMirrorY() {
        return LSOTestingNativeRender.isMirrorY(layerHandle);
    }

    /**
     * @param scaleType 缩放类型, 见SCALE_开头的常量.
     */
    public void setScaleType(int scaleType) {
        // Takes one of the SCALE_ codes above.
        LSOTestingNativeRender.setScaleType(layerHandle, scaleType);
    }

    /**
     * @param newWidth  缩放后的宽度.
     * @param newHeight 缩放后的高度.
     * @see #getScaleWidth()
     * @see #getScaleHeight()
     */
    public void setScaledValue(float newWidth, float newHeight) {
        // Sets the width and height that getScaleWidth and getScaleHeight later read back from the
        // native side.
        LSOTestingNativeRender.setScaledValue(layerHandle,newWidth, newHeight);
    }

    /**
     * 获取图层的横向缩放值
     */
    public float getScaleWidth() {
        return LSOTestingNativeRender.getScaleWidth(layerHandle);
    }

    /**
     * 获取图层的纵向缩放值
     */
    public float getScaleHeight() {
        return LSOTestingNativeRender.getScaleHeight(layerHandle);
    }

    /**
     * 设置此图层的绘制位置.<br>
     * 即X，Y坐标的值
     *
     * @param x x
     * @param y y
     */
    public void setPosition(float x, float y) {
        // Overloaded by parameter types: two floats set explicit coordinates, for example
        // setPosition(100f, 200f), while a single int such as setPosition(POSITION_CENTER) selects
        // the overload below, which sets a preset.
        LSOTestingNativeRender.setPositionValue(layerHandle, x, y);
    }
    /**
     * 设置图层的位置类型
     * @param mFitWindowType 位置类型
     *                       * @see #POSITION_NONE
     *                       * @see #POSITION_LEFT_TOP
     *                       * @see #POSITION_LEFT_BOTTOM
     *                       * @see #POSITION_RIGHT_TOP
     *                       * @see #POSITION_RIGHT_BOTTOM
     *                       * @see #POSITION_LEFT
     *                       * @see #POSITION_TOP
     *                       * @see #POSITION_RIGHT
     *                       * @see #POSITION_BOTTOM
     *                       * @see #POSITION_CENTER
     */
    public void setPosition(int mFitWindowType) {
        // Sends a POSITION_ code to setPositionType; getPositionX and getPositionY read back the
        // resulting coordinates from the native side.
        LSOTestingNativeRender.setPositionType(layerHandle,mFitWindowType);
    }
    /**
     * 获得当前图层的x坐标
     */
    public float getPositionX() {
        return LSOTestingNativeRender.getPositionX(layerHandle);
    }

    /**
     * 获得当前图层的y坐标
     */
    public float getPositionY() {
        return LSOTestingNativeRender.getPositionY(layerHandle);
    }

    /**
     * 设置cropRect
     * @param x
     * @param y
     * @param maxX
     * @param maxY
     */
    public void setCropRect(int x,int y,int maxX, int maxY){
        // All four ints are forwarded in the same order; nothing here checks that x is below maxX
        // or y is below maxY.
        LSOTestingNativeRender.setCropRect(layerHandle,x,y,maxX,maxY);
    }

    // 以下为抠像相关的api
    /**
     * 设置抠绿开始的阈值
     * @param min 最小阈值
     */
    public void setGreenMinThreshold(float min) {
            // Each matting threshold setter below is paired with a getter, and both act on this
            // layer through its handle.
            LSOTestingNativeRender.setGreenMinThreshold(layerHandle,min);
    }

    public float getGreenMaxThreshold() {
        return LSOTestingNativeRender.getGreenMaxThreshold(layerHandle);
    }
    /**
     * 抠绿阈值.
     * @param mThreshold max
     */
    public void setGreenMaxThreshold(float mThreshold) {
        LSOTestingNativeRender.setGreenMaxThreshold(layerHandle,mThreshold);
    }


    public float getGreenMinThreshold() {
        return  LSOTestingNativeRender.getGreenMinThreshold(layerHandle);
    }
    /**
     * 抠蓝开始的阈值
     * @param min
     */
    public void setBlueMinThreshold(float min) {
            LSOTestingNativeRender.setBlueMinThreshold(layerHandle,min);
    }

    public float getBlueMaxThreshold() {
        return LSOTestingNativeRender.getBlueMaxThreshold(layerHandle);
    }
    /**
     * 抠蓝阈值。
     * @param max
     */
    public void setBlueMaxThreshold(float max) {
        LSOTestingNativeRender.setBlueMaxThreshold(layerHandle,max);

    }

    public float getBlueMinThreshold() {
        return LSOTestingNativeRender.getBlueMinThreshold(layerHandle);
    }
    /**
     * The per-layer level; getMattingDefaultLevel supplies a default that does not depend on any
     * layer.
     */
    public void setMattingLevel(int level) {
        LSOTestingNativeRender.setMattingLevel(layerHandle,level);
    }

    public int getMattingLevel() {
        return LSOTestingNativeRender.getMattingLevel(layerHandle);
    }



    /**
     * 是否使用硬件算法
     * @param use true为使用
     */
    public void setUseHardWareAlg(boolean use) {
        LSOTestingNativeRender.setUseHardWareAlg(layerHandle,use);
    }

    /**
     * These range getters take no handle, so each returns the same value whichever layer wrapper
     * it is called on.
     */
    public float redMinStart() {
        return LSOTestingNativeRender.redMinStart();
    }
    public float redMinEnd() {
        return LSOTestingNativeRender.redMinEnd();
    }
    public float redMinDefault() {
        return LSOTestingNativeRender.redMinDefault();
    }

    public float redMaxStart() {
        return LSOTestingNativeRender.redMaxStart();
    }
    public float redMaxEnd() {
        return LSOTestingNativeRender.redMaxEnd();
    }
    public float redMaxDefault() {
        return LSOTestingNativeRender.redMaxDefault();
    }
    public float greenMinStart(){
        return LSOTestingNativeRender. greenMinStart();
    }
    public float greenMinEnd() {
        return LSOTestingNativeRender. greenMinEnd();
    }
    public float greenMinDefault() {
        return LSOTestingNativeRender. greenMinDefault();
    }
    public float greenMaxStart(){
        return LSOTestingNativeRender. greenMaxStart();
    }
    public float greenMaxEnd() {
        return LSOTestingNativeRender. greenMaxEnd();
    }
    public float greenMaxDefault() {
        return LSOTestingNativeRender. greenMaxDefault();
    }

    public float blueMinStart(){
        return LSOTestingNativeRender. blueMinStart();
    }
    public float blueMinEnd() {
        return LSOTestingNativeRender. blueMinEnd();
    }
    public float blueMinDefault() {
        return LSOTestingNativeRender. blueMinDefault();
    }
    public float blueMaxStart(){
        return LSOTestingNativeRender. blueMaxStart();
    }
    public float blueMaxEnd() {
        return LSOTestingNativeRender. blueMaxEnd();
    }
    public float blueMaxDefault() {
        return  LSOTestingNativeRender.blueMaxDefault();
    }

    /**
     * Like the range getters, it takes no handle, so the result is shared by all layers.
     */
    public int getMattingDefaultLevel(){
        return LSOTestingNativeRender. getMattingDefaultLevel();
    }
    /**
     * Read per layer from the native side, unlike the shared range values above.
     */
    public int getOriginalHeight(){
        return LSOTestingNativeRender. getOriginalHeight(layerHandle);
    }
    public int getOriginalWidth(){
        return LSOTestingNativeRender. getOriginalWidth(layerHandle);
    }
    /**
     * Red thresholds work like the green and blue ones: set and read per layer through the handle.
     */
    public float getRedMinThreshold() {
        return  LSOTestingNativeRender.getRedMinThreshold(layerHandle);
    }
    public void setRedMinThreshold(float mThreshold) {
        LSOTestingNativeRender.setRedMinThreshold(layerHandle,mThreshold);

    }
    public float getRedMaxThreshold() {
        return  LSOTestingNativeRender.getRedMaxThreshold(layerHandle);
    }

    public void setRedMaxThreshold(float mThreshold) {
        LSOTestingNativeRender.setRedMaxThreshold(layerHandle,mThreshold);
    }
    /**
     *设置抠图类型
     * @param mattingType 抠图的类型, 见MATTING_TYPE_开头的常量.
     */
    public void setGreenMattingType(int mattingType) {
            // Takes one of the MATTING_TYPE_ codes above.
            LSOTestingNativeRender.setGreenMattingType(layerHandle,mattingType);
    }
    public int getGreenMattingType() {
       return  LSOTestingNativeRender.getGreenMattingType(layerHandle);
    }

    /**
     * Returns the id saved by the last four-argument pushTexture, or -1 if there has been none.
     */
    public int getTextureId() {
        return textureId;
    }
}
