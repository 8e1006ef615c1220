/*
 * Plays a video file through MediaPlayer into a SurfaceTexture backed by an external OES texture,
 * and draws each frame as a textured quad. init builds the shader pair, the OES texture, the
 * SurfaceTexture and a Surface over it, then prepares a MediaPlayer asynchronously. onPrepared
 * sets mIsPrepared and starts playback if play was already requested; onFrameAvailable only raises
 * a flag under the object's lock. draw, on the GL thread, latches the newest frame and its
 * transform matrix before drawing with the caller's matrix and getAlpha. play, pause and stop
 * record the wanted state in mIsPlaying and act on the player only once it is prepared.
 */
package com.elbetra.assistants.test.layer1;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 视频图层实现类
 */
public class VideoLayer extends Layer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "VideoLayer";

    private static final int POSITION_COMPONENT_COUNT = 2;
    private static final int TEXTURE_COORDINATES_COMPONENT_COUNT = 2;
    /**
     * (2 + 2) floats * 4 bytes gives a 16-byte step between vertices.
     */
    private static final int STRIDE = (POSITION_COMPONENT_COUNT + TEXTURE_COORDINATES_COMPONENT_COUNT) * 4;

    /**
     * Same quad as the text layer: vertices ordered for GL_TRIANGLE_STRIP, with t = 0 on the top
     * edge (Y = 1).
     */
    private final float[] mVertexData = {
            // X, Y, S, T
            -1.0f, -1.0f, 0.0f, 1.0f,
            1.0f, -1.0f, 1.0f, 1.0f,
            -1.0f, 1.0f, 0.0f, 0.0f,
            1.0f, 1.0f, 1.0f, 0.0f
    };

    private Context mContext;
    private FloatBuffer mVertexBuffer;
    private ShaderProgram mShaderProgram;
    /**
     * Name of the OES texture the SurfaceTexture writes frames into; 0 before init and after
     * release, and draw returns early on 0.
     */
    private int mTextureId;
    /**
     * Stays the identity until the first frame arrives; then getTransformMatrix fills it, and the
     * vertex shader applies it to the texture coordinates.
     */
    private float[] mSTMatrix = new float[16]; // 纹理变换矩阵
    private float[] mTempMatrix = new float[16]; // 临时矩阵，避免内存分配

    // 视频相关
    private MediaPlayer mMediaPlayer;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private String mVideoPath;
    /**
     * Raised by onFrameAvailable and cleared by draw, always inside synchronized (this).
     */
    private boolean mFrameAvailable = false;
    /**
     * True from onPrepared until stop replaces the player; draw returns early while it is false.
     */
    private boolean mIsPrepared = false;
    /**
     * Requested playback state: onPrepared reads it, so a play call made before preparation takes
     * effect once the player is ready.
     */
    private boolean mIsPlaying = false;
    /**
     * Applied to every new player in initMediaPlayer, so the setting survives the player being
     * replaced by stop.
     */
    private boolean mIsLooping = true;

    public VideoLayer(int id, String name, Context context, String videoPath) {
        super(id, name);
        mContext = context;
        mVideoPath = videoPath;

        mVertexBuffer = ByteBuffer.allocateDirect(mVertexData.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(mVertexData);
        mVertexBuffer.position(0);

        // 初始化纹理矩阵为单位矩阵
        Matrix.setIdentityM(mSTMatrix, 0);
    }

    @Override
    public void init() {
        // The #extension line must be the fragment shader's first line, and samplerExternalOES is
        // needed because an OES texture cannot be sampled through sampler2D.
        mShaderProgram = new ShaderProgram(
                "uniform mat4 u_Matrix;\n" +
                        "uniform mat4 u_STMatrix;\n" +
                        "attribute vec4 a_Position;\n" +
                        "attribute vec2 a_TextureCoordinates;\n" +
                        "varying vec2 v_TextureCoordinates;\n" +
                        "void main() {\n" +
                        "    gl_Position = u_Matrix * a_Position;\n" +
                        // The SurfaceTexture's matrix takes t from the bottom edge; the quad's t runs from the top.
                        "    v_TextureCoordinates = (u_STMatrix * vec4(a_TextureCoordinates.s, 1.0 - a_TextureCoordinates.t, 0.0, 1.0)).xy;\n" +
                        "}",
                "#extension GL_OES_EGL_image_external : require\n" +
                        "precision mediump float;\n" +
                        "uniform samplerExternalOES u_TextureUnit;\n" +
                        "uniform float u_Alpha;\n" +
                        "varying vec2 v_TextureCoordinates;\n" +
                        "void main() {\n" +
                        "    vec4 color = texture2D(u_TextureUnit, v_TextureCoordinates);\n" +
                        "    gl_FragColor = vec4(color.rgb, color.a * u_Alpha);\n" +
                        "}"
        );

        // 创建外部纹理
        mTextureId = TextureHelper.createOESTexture();

        // 创建SurfaceTexture
        mSurfaceTexture = new SurfaceTexture(mTextureId);
        // The callback only marks that a frame is waiting; the copy into the texture happens in
        // draw.
        mSurfaceTexture.setOnFrameAvailableListener(this);

        // 创建Surface
        mSurface = new Surface(mSurfaceTexture);

        // 初始化MediaPlayer
        initMediaPlayer();
    }

    /**
     * Builds a new player writing into mSurface, so init must have created mSurface first.
     * prepareAsync returns at once and onPrepared follows later. On an IOException the error is
     * only logged, mIsPrepared stays false, and draw keeps returning early.
     */
    private void initMediaPlayer() {
        mMediaPlayer = new MediaPlayer();

        try {
            mMediaPlayer.setDataSource(mVideoPath);
            mMediaPlayer.setSurface(mSurface);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setLooping(mIsLooping);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e(TAG, "Error initializing media player", e);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d(TAG, "Media player prepared");
        // From here on draw renders frames and play can call start directly.
        mIsPrepared = true;

        // Starts playback that play requested before the player was ready.
        if (mIsPlaying) {
            mp.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d(TAG, "Media playback completed");

        // When looping, playback restarts from completion; otherwise mIsPlaying is cleared so
        // isPlaying reports false.
        if (mIsLooping) {
            mp.start();
        } else {
            mIsPlaying = false;
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // 标记新帧可用
        synchronized (this) {
            // The callback can arrive on a thread other than the GL thread, so the flag is guarded
            // by the same lock draw uses.
            mFrameAvailable = true;
        }
    }

    @Override
    public void update(float deltaTime) {
        // 视频图层的更新在draw方法中处理
    }

    @Override
    public void draw(float[] mvpMatrix) {
        // Also skips drawing after stop until the replacement player is prepared again.
        if (mShaderProgram == null || !mIsPrepared || mTextureId == 0) {
            return;
        }

        // 更新纹理（如果有新帧）
        synchronized (this) {
            // updateTexImage must run on the thread that holds the texture's GL context, which is
            // why it lives here and not in the callback. Several callbacks between two draws leave
            // one raised flag and lead to one updateTexImage call.
            if (mFrameAvailable) {
                mSurfaceTexture.updateTexImage();
                // The transform matrix belongs to the frame just latched, so it is read after
                // updateTexImage.
                mSurfaceTexture.getTransformMatrix(mSTMatrix);
                mFrameAvailable = false;
            }
        }

        mShaderProgram.useProgram();

        // 使用临时矩阵避免内存分配
        Matrix.multiplyMM(mTempMatrix, 0, mvpMatrix, 0, getModelMatrix(), 0);

        // 设置顶点属性
        mVertexBuffer.position(0);
        GLES20.glVertexAttribPointer(mShaderProgram.getPositionAttributeLocation(),
                POSITION_COMPONENT_COUNT,
                GLES20.GL_FLOAT,
                false,
                STRIDE,
                mVertexBuffer);
        GLES20.glEnableVertexAttribArray(mShaderProgram.getPositionAttributeLocation());

        // Offset of 2 floats to the first S, with the same 16-byte stride.
        mVertexBuffer.position(POSITION_COMPONENT_COUNT);
        GLES20.glVertexAttribPointer(mShaderProgram.getTextureCoordinatesAttributeLocation(),
                TEXTURE_COORDINATES_COMPONENT_COUNT,
                GLES20.GL_FLOAT,
                false,
                STRIDE,
                mVertexBuffer);
        GLES20.glEnableVertexAttribArray(mShaderProgram.getTextureCoordinatesAttributeLocation());

        // 绑定纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // The texture is bound to the external target, not GL_TEXTURE_2D, to match
        // samplerExternalOES in the fragment shader.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureId);
        GLES20.glUniform1i(mShaderProgram.getTextureUnitLocation(), 0);

        // 设置MVP矩阵
        GLES20.glUniformMatrix4fv(mShaderProgram.getMatrixUniformLocation(), 1, false, mTempMatrix, 0);
        // The frame's flip and crop apply to the texture coordinates, not to the positions.
        GLES20.glUniformMatrix4fv(mShaderProgram.getSTMatrixUniformLocation(), 1, false, mSTMatrix, 0);

        // 传递透明度
        GLES20.glUniform1f(mShaderProgram.getAlphaUniformLocation(), getAlpha());

        // 绘制
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // 清理
        GLES20.glDisableVertexAttribArray(mShaderProgram.getPositionAttributeLocation());
        // Both attribute arrays are disabled so later draws sharing these locations do not read
        // this buffer.
        GLES20.glDisableVertexAttribArray(mShaderProgram.getTextureCoordinatesAttributeLocation());
    }

    @Override
    public void release() {
        if (mShaderProgram != null) {
            mShaderProgram.deleteProgram();
            mShaderProgram = null;
        }

        // The player writes into mSurface, so it is stopped and released before mSurface and
        // mSurfaceTexture.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }

        // The SurfaceTexture is released before the texture it was built on is deleted.
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }

        if (mTextureId != 0) {
            TextureHelper.deleteTexture(mTextureId);
            mTextureId = 0;
        }
    }

    /**
     * 开始播放视频
     */
    public void play() {
        // The flag is set even when the player is not ready, so onPrepared can start it later.
        mIsPlaying = true;
        if (mIsPrepared && mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    /**
     * 暂停视频播放
     */
    public void pause() {
        // Clearing the flag also stops a pending play from starting in onPrepared.
        mIsPlaying = false;
        if (mIsPrepared && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    /**
     * 停止视频播放
     */
    public void stop() {
        // The player is released and rebuilt with the same path and surface so it can be prepared
        // again. mIsPrepared goes false, so draw skips until onPrepared runs, and mIsPlaying is
        // false, so the new player stays idle until play is called. If the player was never
        // prepared, only the flag changes.
        mIsPlaying = false;
        if (mIsPrepared && mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            // 需要重新准备
            mIsPrepared = false;
            initMediaPlayer();
        }
    }

    /**
     * 设置是否循环播放
     * @param looping 是否循环
     */
    public void setLooping(boolean looping) {
        // Before init there is no player yet; the stored value is applied in initMediaPlayer.
        mIsLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    /**
     * 判断视频是否正在播放
     * @return 是否正在播放
     */
    public boolean isPlaying() {
        // Playback must be both requested and reported by a prepared, existing player.
        return mIsPlaying && mIsPrepared && mMediaPlayer != null && mMediaPlayer.isPlaying();
    }
}
