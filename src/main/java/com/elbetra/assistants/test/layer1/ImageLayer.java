/*
 * Draws a still image file as a layer. The constructor only stores the path. init, run by
 * LayerManager before the first draw, decodes the file, uploads it as a texture and creates the
 * ProgramTexture2d that draw uses. draw does nothing until that program exists, and release frees
 * the texture and the program.
 */
package com.elbetra.assistants.test.layer1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.elbetra.assistants.third.huoshan.opengl.ProgramTexture2d;
import com.elbetra.assistants.utils.LogUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class ImageLayer extends Layer {
    private static final String TAG = "ImageLayer";
    
    private ProgramTexture2d programTexture2d;
    private Context mContext;
    private String mImagePath;
    private int mTextureId;
    
    private static final int POSITION_COMPONENT_COUNT = 2;
    private static final int TEXTURE_COORDINATES_COMPONENT_COUNT = 2;
    /**
     * Each vertex holds x, y, s, t, which makes 16 bytes per vertex.
     */
    private static final int STRIDE = (POSITION_COMPONENT_COUNT + TEXTURE_COORDINATES_COMPONENT_COUNT)
            * Float.BYTES;
    private final float[] mVertexData = {
            -1f*1, -1f*1, 0f, 1f,
            1f*1, -1f*1, 1f, 1f,
            -1f*1, 1f*1, 0f, 0f,
            1f*1, 1f*1, 1f, 0f
    };
    private FloatBuffer mVertexBuffer;
    private float[] mTempMatrix = new float[16];
    public ImageLayer(int layerId, String layerName, Context context, String imagePath) {
        super(layerId, layerName);
        mContext = context;
        mImagePath = imagePath;
        mVertexBuffer = ByteBuffer
                .allocateDirect(mVertexData.length * Float.BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(mVertexData);
        mVertexBuffer.position(0);
    }
    
    @Override
    public void init() {
        super.init();
            // 加载图片并创建纹理
            Bitmap bitmap = BitmapFactory.decodeFile(mImagePath);
            // For a missing or undecodable file, init returns before creating the program, so draw
            // stays a no-op and mTextureId stays 0.
            if (bitmap == null) {
                Log.e(TAG, "Failed to load image from path: " + mImagePath);
                return;
            }
            
            // 创建纹理
            mTextureId = TextureHelper.loadTexture(bitmap);
            bitmap.recycle(); // 释放Bitmap资源
            programTexture2d = new ProgramTexture2d();
        LogUtils.e(" init ImageLayer "+mTextureId);
    }
    
    @Override
    public void draw(float[] mvpMatrix) {
        if (programTexture2d == null) {
            return;
        }
        // The texture is drawn at the size copied in init, using the model matrix; mvpMatrix is
        // not passed on.
        programTexture2d.drawFrameOnScreen(mTextureId, mWidth, mHeight, mModelMatrix);
    }
    
    @Override
    public void release() {
            // Zeroing the id makes a repeated release skip the delete.
            if (mTextureId != 0) {
                TextureHelper.deleteTexture(mTextureId);
                mTextureId = 0;
            }
            if(programTexture2d != null){
                programTexture2d.release();
            }
    }
    
    @Override
    public void update(float deltaTime) {
        // 图片图层不需要更新逻辑
    }
}
