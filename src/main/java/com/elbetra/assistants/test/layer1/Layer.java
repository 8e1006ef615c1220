/*
 * Base for every drawable layer. It holds the layer's transform (position, uniform scale and
 * rotation about z) folded into a 4×4 model matrix, plus draw order, visibility, alpha and size.
 * Subclasses supply draw, update and release. LayerManager calls init once before the first draw,
 * and the base init copies the manager's size, so LayerManager.setSize must come first or width
 * and height become 0. The four transform setters rebuild the matrix at once, while the zIndex,
 * visibility and alpha setters only store the value.
 */
package com.elbetra.assistants.test.layer1;

import android.opengl.Matrix;

import com.elbetra.assistants.utils.LogUtils;

/**
 * 图层基类
 * 定义所有图层的基本属性和接口
 */
public abstract class Layer {
    // 模型矩阵
    protected float[] mModelMatrix = new float[16];
    
    // 变换参数
    protected float mX = 0.0f;           // X轴位置
    protected float mY = 0.0f;           // Y轴位置
    protected float mScale = 1.0f;        // 缩放比例
    protected float mRotation = 0.0f;     // 旋转角度
    
    // 图层属性
    protected int mZIndex = 0;          // Z轴顺序
    protected boolean mVisible = true;    // 可见性
    /**
     * Set by LayerManager.drawAllLayers just before it calls init; nothing in this class clears
     * it.
     */
    protected boolean isInit = false;
    protected float mAlpha = 1.0f;        // 透明度
    /**
     * These defaults hold only until init overwrites them with the manager's size.
     */
    protected int mWidth = 1080;          // 宽度
    protected int mHeight = 1920;         // 高度
    // 图层ID
    protected int mLayerId;
    protected String mLayerName;
    
    public Layer(int layerId, String layerName) {
        mLayerId = layerId;
        mLayerName = layerName;
        // Starts as identity, so a layer with no transform set draws unchanged.
        Matrix.setIdentityM(mModelMatrix, 0);
    }
    
    /**
     * 初始化图层
     */
    public  void init(){
        mWidth = LayerManager.getInstance().getWidth();
        mHeight = LayerManager.getInstance().getHeight();
        LogUtils.e(mWidth+" : "+mHeight);
    }
    /**
     * 绘制图层内容
     * @param mvpMatrix 投影视图矩阵
     */
    public abstract void draw(float[] mvpMatrix) ;
    
    /**
     * 更新模型矩阵
     */
    public void updateModelMatrix() {
        // 重置模型矩阵
        Matrix.setIdentityM(mModelMatrix, 0);

        // 应用平移
        Matrix.translateM(mModelMatrix, 0, mX, mY, 0);

        // 应用旋转
        Matrix.rotateM(mModelMatrix, 0, mRotation, 0, 0, 1);

        // 应用缩放
        Matrix.scaleM(mModelMatrix, 0, mScale, mScale, 1);
    }
    
    /**
     * 更新图层
     * @param deltaTime 时间增量(秒)
     */
    public abstract void update(float deltaTime);
    

    /**
     * 释放图层资源
     */
    public abstract void release();

    /**
     * 获取图层ID
     */
    public int getLayerId() {
        return mLayerId;
    }
    
    /**
     * 获取图层名称
     */
    public String getLayerName() {
        return mLayerName;
    }
    
    /**
     * 获取模型矩阵
     */
    public float[] getModelMatrix() {
        // Returns the live array, not a copy; writing to it changes what the layer draws until the
        // next setter rebuilds it.
        return mModelMatrix;
    }
    
    /**
     * 获取X轴位置
     */
    public float getX() {
        return mX;
    }
    
    /**
     * 获取Y轴位置
     */
    public float getY() {
        return mY;
    }
    
    /**
     * 获取缩放比例
     */
    public float getScale() {
        return mScale;
    }
    
    /**
     * 获取旋转角度
     */
    public float getRotation() {
        return mRotation;
    }
    
    /**
     * 获取Z轴顺序
     */
    public int getZIndex() {
        return mZIndex;
    }
    
    /**
     * 获取可见性
     */
    public boolean isVisible() {
        return mVisible;
    }
    
    /**
     * 获取透明度
     */
    public float getAlpha() {
        return mAlpha;
    }
    
    /**
     * 设置X轴位置
     */
    public void setX(float x) {
        // updateModelMatrix builds T·R·S, so a vertex is scaled, then rotated about the origin,
        // then moved. Example: scale 2, rotation 90, x 0.5 and y 0 take (1, 0) to (2, 0), then to
        // (0, 2), then to (0.5, 2).
        this.mX = x;
        updateModelMatrix();
    }
    
    /**
     * 设置Y轴位置
     */
    public void setY(float y) {
        this.mY = y;
        updateModelMatrix();
    }
    
    /**
     * 设置缩放比例
     */
    public void setScale(float scale) {
        this.mScale = scale;
        updateModelMatrix();
    }
    
    /**
     * 设置旋转角度
     */
    public void setRotation(float rotation) {
        this.mRotation = rotation;
        updateModelMatrix();
    }
    
    /**
     * 设置Z轴顺序
     */
    public void setZIndex(int zIndex) {
        // Does not reorder the list; LayerManager.changeLayerZIndex re-sorts it.
        this.mZIndex = zIndex;
    }
    
    /**
     * 设置可见性
     */
    public void setVisible(boolean visible) {
        // A hidden layer is skipped by drawAllLayers, including its first init.
        this.mVisible = visible;
    }
    
    /**
     * 设置透明度
     */
    public void setAlpha(float alpha) {
        // Only stored here; SVGALayer reads it through getAlpha and passes it to its shader.
        this.mAlpha = alpha;
    }
}
