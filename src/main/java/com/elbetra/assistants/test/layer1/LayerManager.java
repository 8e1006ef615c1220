/*
 * Keeps the single list of layers in ascending zIndex order and drives them. It hands out layer
 * ids and holds the render size that each layer copies in init. Each drawAllLayers pass
 * initialises a visible layer on its first visit and then draws it. Layers with a lower zIndex are
 * drawn first and so lie beneath. Removing or clearing layers releases them.
 */
package com.elbetra.assistants.test.layer1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 图层管理器 - 管理所有渲染图层
 * 使用单例模式
 */
public class LayerManager {
    private static final String TAG = "LayerManager";
    
    // 图层列表
    private List<Layer> mLayers = new ArrayList<>();
    
    // 下一个可用的图层ID
    private int mNextLayerId = 1;
    /**
     * Zero until setSize is called; layers copy these when they are first initialised.
     */
    private int mWidth;
    private int mHeight;
    // 单例实例
    private static LayerManager sInstance;
    
    // 私有构造函数
    private LayerManager() {
    
    }
    
    // 获取单例实例
    public static synchronized LayerManager getInstance() {
        // Created on first use; because the method is synchronized, two threads cannot create two
        // instances.
        if (sInstance == null) {
            sInstance = new LayerManager();
        }
        return sInstance;
    }
    
    /**
     * 添加图层
     * @param layer 要添加的图层
     * @return 图层ID
     */
    public int addLayer(Layer layer) {
        mLayers.add(layer);
        // Collections.sort is stable, so layers with equal zIndex keep their insertion order: an
        // image at zIndex 0 added before the camera layer is drawn before it.
        sortLayers();
        return layer.getLayerId();
    }
    
    /**
     * 移除指定ID的图层
     * @param layerId 图层ID
     * @return 是否成功移除
     */
    public boolean removeLayer(int layerId) {
        // Only the first layer with the id is released and removed; ids from generateLayerId never
        // repeat, so it is the only one.
        for (int i = 0; i < mLayers.size(); i++) {
            if (mLayers.get(i).getLayerId() == layerId) {
                mLayers.get(i).release();
                mLayers.remove(i);
                return true;
            }
        }
        return false;
    }
    
    /**
     * 获取指定ID的图层
     * @param layerId 图层ID
     * @return 对应的图层，若不存在则返回null
     */
    public Layer getLayer(int layerId) {
        for (Layer layer : mLayers) {
            if (layer.getLayerId() == layerId) {
                return layer;
            }
        }
        return null;
    }
    
    /**
     * 获取所有图层
     * @return 图层列表
     */
    public List<Layer> getAllLayers() {
        // Returns a copy that callers can change freely; the Layer objects themselves are shared.
        return new ArrayList<>(mLayers);
    }
    
    /**
     * 更新所有图层
     * @param deltaTime 时间增量(秒)
     */
    public void updateAllLayers(float deltaTime) {
        for (Layer layer : mLayers) {
            layer.update(deltaTime);
        }
    }
    
    /**
     * 绘制所有图层
     * @param mvpMatrix 投影视图矩阵
     */
    public void drawAllLayers(float[] mvpMatrix) {
        for (Layer layer : mLayers) {
            if (layer.isVisible()) {
               // isInit is set before init runs, so a failed init is not retried, and draw follows
               // in the same pass.
               if(!layer.isInit){
                   layer.isInit = true;
                   layer.init();
               }
               if(layer.isInit){
                   layer.draw(mvpMatrix);
               }
            }
        }
    }
    
    /**
     * 按Z轴顺序对图层进行排序
     */
    public void sortLayers() {
        Collections.sort(mLayers, new Comparator<Layer>() {
            @Override
            public int compare(Layer o1, Layer o2) {
                // Ascending order: zIndex 0 sorts before 1, so it is drawn first.
                return Integer.compare(o1.getZIndex(), o2.getZIndex());
            }
        });
    }
    
    /**
     * 改变图层的Z轴顺序
     * @param layerId 图层ID
     * @param newZIndex 新的Z轴顺序
     */
    public void changeLayerZIndex(int layerId, int newZIndex) {
        Layer layer = getLayer(layerId);
        if (layer != null) {
            layer.setZIndex(newZIndex);
            sortLayers();
        }
    }
    
    /**
     * 清除所有图层
     */
    public void clearAllLayers() {
        for (Layer layer : mLayers) {
            layer.release();
        }
        // Releases each layer before emptying the list; the id counter is not reset, so new ids
        // keep counting up.
        mLayers.clear();
    }
    
    /**
     * 获取下一个可用的图层ID
     * @return 新的图层ID
     */
    public int generateLayerId() {
        // Post-increment, so it returns 1, then 2, and so on.
        return mNextLayerId++;
    }

    /**
     * Affects only layers initialised afterwards, since init copies the values once.
     */
    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
    public int getWidth(){
        return mWidth;
    }
    public int getHeight(){
        return mHeight;
    }
}
