/*
 * Plays an SVGA animation as a textured quad. init builds a shader and starts parsing the file;
 * the parse callback sets the entity, the drawable and the frame duration, and until then update
 * and draw return at once. update advances a frame counter by elapsed time and pushes it to the
 * drawable. Whenever the drawable's current frame differs from the last one uploaded, draw paints
 * that frame on a bitmap and uploads it as the texture. draw then renders the quad with mvpMatrix
 * × model matrix and the layer alpha. play, pause, stop and setLooping only change the flags and
 * counter that update reads.
 */
package com.elbetra.assistants.test.layer1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * SVGA动画图层
 * 使用专门的SVGA解析器处理动画
 */
public class SVGALayer extends Layer {
    private static final String TAG = "SVGALayer";
    
    private ShaderProgram mShaderProgram;
    private Context mContext;
    private String mSVGAFilePath;
    
    // SVGA动画相关
    private SVGAVideoEntity mSVGAEntity;
    private SVGADrawable mSVGADrawable;
    /**
     * Frame index kept by update; once the entity is loaded, it stays within 0 to frames − 1.
     */
    private int mCurrentFrame = 0;
    /**
     * mTextureId holds the drawable's frame mTextureFrame, which is -1 while none is painted.
     */
    private int mTextureId;
    private int mTextureFrame = -1;
    /**
     * The layer-sized bitmap each frame is painted on, made once and cleared before each frame.
     */
    private Bitmap mFrameBitmap;
    /**
     * Seconds per frame, replaced by 1 / FPS on load; for example, 20 FPS gives 0.05.
     */
    private float mFrameDuration = 0.04f; // 默认25fps
    /**
     * Seconds accumulated since the last frame step; the remainder carries over.
     */
    private float mFrameTimer = 0f;
    private boolean mIsPlaying = true;
    private boolean mIsLooping = true;
    
    private static final int POSITION_COMPONENT_COUNT = 2;
    private static final int TEXTURE_COORDINATES_COMPONENT_COUNT = 2;
    /**
     * x, y, s, t per vertex gives (2 + 2) × 4 = 16 bytes, so each attribute steps one whole
     * vertex.
     */
    private static final int STRIDE = (POSITION_COMPONENT_COUNT + TEXTURE_COORDINATES_COMPONENT_COUNT)
            * Float.BYTES;
    /**
     * A full-screen quad in triangle-strip order; t = 0 sits at y = +1, so the bitmap's top row is
     * drawn at the top.
     */
    private final float[] mVertexData = {
            -1f*1, -1f*1, 0f, 1f,
            1f*1, -1f*1, 1f, 1f,
            -1f*1, 1f*1, 0f, 0f,
            1f*1, 1f*1, 1f, 0f
    };
    private FloatBuffer mVertexBuffer;
    /**
     * Scratch array for mvpMatrix × model matrix, reused on every draw.
     */
    private float[] mTempMatrix = new float[16];
    
    public SVGALayer(int layerId, String layerName, Context context, String svgaFilePath) {
        super(layerId, layerName);
        mContext = context;
        mSVGAFilePath = svgaFilePath;
        mVertexBuffer = ByteBuffer
                .allocateDirect(mVertexData.length * Float.BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(mVertexData);
        // put leaves the position at the end; draw sets it again before each attribute pointer.
        mVertexBuffer.position(0);
    }
    
    /**
     * This does not call super.init(), so mWidth and mHeight keep their 1080×1920 defaults. draw()
     * paints each frame on a bitmap of that size.
     */
    @Override
    public void init() {
            // 创建着色器程序
            String vertexShaderCode =
                    "uniform mat4 u_Matrix;\n" +
                    "attribute vec4 a_Position;\n" +
                    "attribute vec2 a_TextureCoordinates;\n" +
                    "varying vec2 v_TextureCoordinates;\n" +
                    "void main() {\n" +
                    "    gl_Position = u_Matrix * a_Position;\n" +
                    "    v_TextureCoordinates = a_TextureCoordinates;\n" +
                    "}";
            
            // The texture's alpha is scaled by u_Alpha, while rgb is left as is.
            String fragmentShaderCode =
                    "precision mediump float;\n" +
                    "uniform sampler2D u_TextureUnit;\n" +
                    "uniform float u_Alpha;\n" +
                    "varying vec2 v_TextureCoordinates;\n" +
                    "void main() {\n" +
                    "    vec4 color = texture2D(u_TextureUnit, v_TextureCoordinates);\n" +
                    "    gl_FragColor = vec4(color.rgb, color.a * u_Alpha);\n" +
                    "}";
            
            // draw returns early while this is null, so it must exist before any frame is drawn.
            mShaderProgram = new ShaderProgram(vertexShaderCode, fragmentShaderCode);
            
            // 加载SVGA文件
            loadSVGAFile();
    }
    
    /**
     * 加载SVGA文件
     */
    private void loadSVGAFile() {
        // A missing file or a parse error is only logged; the entity and drawable stay null, so
        // update and draw stay no-ops.
        SVGAParser parser = new SVGAParser(mContext);
        try {
            File file = new File(mSVGAFilePath);
            if (file.exists()) {
                parser.parse(mSVGAFilePath, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        // From here on, update and draw act on this entity.
                        mSVGAEntity = videoItem;
                        mSVGADrawable = new SVGADrawable(mSVGAEntity);
                        // A new drawable is cleared and draws nothing until this is unset.
                        mSVGADrawable.setCleared$com_opensource_svgaplayer(false);
                        // If the FPS is 0, the float division gives Infinity and update never
                        // advances a frame.
                        mFrameDuration = 1.0f / mSVGAEntity.getFPS();
                        Log.d(TAG, "SVGA loaded successfully. Frames: " + mSVGAEntity.getFrames());
                    }
                    
                    @Override
                    public void onError() {
                        Log.e(TAG, "Failed to load SVGA file");
                    }
                });
            } else {
                Log.e(TAG, "SVGA file not found: " + mSVGAFilePath);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error loading SVGA file", e);
        }
    }
    
    @Override
    public void draw(float[] mvpMatrix) {
            if (mShaderProgram == null || mSVGADrawable == null || mSVGAEntity == null) {
                return;
            }
            
            // 获取当前帧纹理
            int frame = mSVGADrawable.getCurrentFrame();
            // Rebuilds the texture only when the frame has changed; the first pass always
            // rebuilds, since mTextureFrame starts at −1 and frames start at 0.
            if (frame != mTextureFrame) {
                // The drawable paints its current frame on a bitmap, which becomes the frame's texture.
                if (mFrameBitmap == null) {
                    // Made once at mWidth × mHeight × 4 bytes, which is 8,294,400 bytes at the
                    // defaults, and reused for every frame.
                    mFrameBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
                }
                // Erased each time because drawing onto a Canvas keeps the pixels left from the
                // previous frame.
                mFrameBitmap.eraseColor(Color.TRANSPARENT);
                mSVGADrawable.draw(new Canvas(mFrameBitmap));
                // The previous frame's texture is freed before its id is overwritten.
                TextureHelper.deleteTexture(mTextureId);
                mTextureId = TextureHelper.loadTexture(mFrameBitmap);
                mTextureFrame = frame;
            }
            int frameTexture = mTextureId;
            // A zero id means no texture was produced for this frame.
            if (frameTexture == 0) {
                // 如果当前帧纹理为空，跳过绘制
                return;
            }
            
            // 使用着色器程序
            mShaderProgram.useProgram();
            
            // 计算最终变换矩阵
            Matrix.multiplyMM(mTempMatrix, 0, mvpMatrix, 0, getModelMatrix(), 0);
            
            // 使用位置属性的索引定位
            mVertexBuffer.position(0);
            // mTempMatrix now holds mvpMatrix × model matrix, so the model transform is applied to
            // vertices first; positions are read from float 0 of each 16-byte vertex.
            GLES20.glVertexAttribPointer(mShaderProgram.getPositionAttributeLocation(), 
                    POSITION_COMPONENT_COUNT, GLES20.GL_FLOAT, false, 
                    STRIDE, mVertexBuffer);
            GLES20.glEnableVertexAttribArray(mShaderProgram.getPositionAttributeLocation());
            
            // 使用纹理坐标属性的索引定位
            mVertexBuffer.position(POSITION_COMPONENT_COUNT);
            // The buffer was moved to float 2, so this attribute reads s, t of each vertex.
            GLES20.glVertexAttribPointer(mShaderProgram.getTextureCoordinatesAttributeLocation(), 
                    TEXTURE_COORDINATES_COMPONENT_COUNT, GLES20.GL_FLOAT, false, 
                    STRIDE, mVertexBuffer);
            GLES20.glEnableVertexAttribArray(mShaderProgram.getTextureCoordinatesAttributeLocation());
            
            // 绑定SVGA当前帧纹理
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            // Unit 0 is active and the sampler is set to 0; the two must match.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTexture);
            GLES20.glUniform1i(mShaderProgram.getTextureUnitLocation(), 0);
            
            // 设置变换矩阵
            GLES20.glUniformMatrix4fv(mShaderProgram.getMatrixUniformLocation(), 1, false, mTempMatrix, 0);
            
            // 设置透明度
            GLES20.glUniform1f(mShaderProgram.getAlphaUniformLocation(), getAlpha());
            
            // 绘制图层
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            
            // 禁用顶点属性
            GLES20.glDisableVertexAttribArray(mShaderProgram.getPositionAttributeLocation());
            // Both arrays are disabled so the next layer's program starts with them off.
            GLES20.glDisableVertexAttribArray(mShaderProgram.getTextureCoordinatesAttributeLocation());
    }
    
    @Override
    public void release() {
            // Drops the entity and drawable so update and draw return early, frees the frame
            // texture and bitmap, and sets mTextureFrame to −1 so a later draw would rebuild the
            // texture.
            if (mShaderProgram != null) {
                mShaderProgram.deleteProgram();
                mShaderProgram = null;
            }
            mSVGAEntity = null;
            mSVGADrawable = null;
            TextureHelper.deleteTexture(mTextureId);
            mTextureId = 0;
            mTextureFrame = -1;
            if (mFrameBitmap != null) {
                mFrameBitmap.recycle();
                mFrameBitmap = null;
            }
    }
    
    @Override
    public void update(float deltaTime) {
            // Nothing advances while paused or before the file has loaded.
            if (!mIsPlaying || mSVGADrawable == null || mSVGAEntity == null) {
                return;
            }
            
            // 更新动画帧
            mFrameTimer += deltaTime;
            // Takes at most one frame step per call and keeps the rest of the time. Example with
            // 0.04 s: a timer of 0.03 plus 0.02 gives 0.05, so one step is taken with 0.01 left; a
            // 0.1 s call steps once, keeps 0.06 and steps again on the next call.
            if (mFrameTimer >= mFrameDuration) {
                mFrameTimer -= mFrameDuration;
                mCurrentFrame++;
                
                // Example with 30 frames: index 30 wraps to 0 when looping; otherwise it is held
                // at 29 and playback stops.
                if (mCurrentFrame >= mSVGAEntity.getFrames()) {
                    if (mIsLooping) {
                        mCurrentFrame = 0;
                    } else {
                        mCurrentFrame = mSVGAEntity.getFrames() - 1;
                        mIsPlaying = false;
                    }
                }
                
                // 更新当前帧
                mSVGADrawable.setCurrentFrame$com_opensource_svgaplayer(mCurrentFrame);
            }
    }
    
    /**
     * 开始播放
     */
    public void play() {
        // Resumes from mCurrentFrame. After a non-looping end, play alone steps past the last
        // frame, is held at frames − 1 and stops again, so stop must be called first to replay
        // from 0.
        mIsPlaying = true;
    }
    
    public void pause() {
        // Keeps both the frame and the accumulated timer.
        mIsPlaying = false;
    }
    
    public void stop() {
        // Resets the frame to 0 but not mFrameTimer; the drawable is set too, so the next draw
        // repaints frame 0 if it differs from the frame last uploaded.
        mIsPlaying = false;
        mCurrentFrame = 0;
        if (mSVGADrawable != null) {
            mSVGADrawable.setCurrentFrame$com_opensource_svgaplayer(mCurrentFrame);
        }
    }
    
    public void setLooping(boolean looping) {
        // Read only when the last frame is passed, so a change applies at the next end of the
        // animation.
        mIsLooping = looping;
    }
}
