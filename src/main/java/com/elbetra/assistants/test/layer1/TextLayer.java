/*
 * Renders a string as a textured quad in OpenGL ES 2.0. The constructor stores the text settings
 * and fills an interleaved vertex buffer. init, run with a GL context current, compiles the shader
 * pair, rasterizes the text into a bitmap with Paint and Canvas, and uploads it as a texture. draw
 * multiplies the caller's matrix by getModelMatrix, binds that texture and draws the quad with
 * getAlpha as u_Alpha, and release frees the program and texture. Changing the text, size or color
 * rebuilds the whole texture through setText.
 */
package com.elbetra.assistants.test.layer1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 文字图层实现类
 */
public class TextLayer extends Layer {
    private static final String TAG = "TextLayer";

    private static final int POSITION_COMPONENT_COUNT = 2;
    private static final int TEXTURE_COORDINATES_COMPONENT_COUNT = 2;
    /**
     * Each vertex holds 2 position floats and 2 texture floats of 4 bytes each: (2 + 2) * 4 = 16
     * bytes from the start of one vertex to the next in the interleaved buffer.
     */
    private static final int STRIDE = (POSITION_COMPONENT_COUNT + TEXTURE_COORDINATES_COMPONENT_COUNT) * 4;

    /**
     * Vertices run bottom-left, bottom-right, top-left, top-right, the order GL_TRIANGLE_STRIP
     * needs to cover the -1..1 square with two triangles; t is 0 on the top edge (Y = 1). The quad
     * is this square whatever the bitmap's pixel size, so on-screen size and aspect come only from
     * the model matrix.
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
     * 0 means no texture exists, which is the case before init and after release; draw returns
     * early on 0.
     */
    private int mTextureId;

    // 临时矩阵，用于绘制时的矩阵计算
    private float[] mTempMatrix = new float[16];

    // 文字相关
    private String mText;
    private int mTextSize;
    private int mTextColor;

    public TextLayer(int id, String name, Context context, String text) {
        // Defaults to a text size of 48 and white text.
        this(id, name, context, text, 48, Color.WHITE);
    }

    public TextLayer(int id, String name, Context context, String text, int textSize, int textColor) {
        super(id, name);
        mContext = context;
        mText = text;
        mTextSize = textSize;
        mTextColor = textColor;

        // A direct buffer in native byte order is used because glVertexAttribPointer reads it from
        // native memory; 16 floats * 4 bytes = 64 bytes.
        mVertexBuffer = ByteBuffer.allocateDirect(mVertexData.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(mVertexData);
        // put leaves the position at 16, the end of the data, so it is rewound to the first
        // vertex.
        mVertexBuffer.position(0);
    }

    @Override
    public void init() {
        // The fragment shader multiplies the texel's alpha by u_Alpha, so the layer can fade
        // without any change to the text colour; creating the program needs a current GL context.
        mShaderProgram = new ShaderProgram(
                "uniform mat4 u_Matrix;\n" +
                        "attribute vec4 a_Position;\n" +
                        "attribute vec2 a_TextureCoordinates;\n" +
                        "varying vec2 v_TextureCoordinates;\n" +
                        "void main() {\n" +
                        "    gl_Position = u_Matrix * a_Position;\n" +
                        "    v_TextureCoordinates = a_TextureCoordinates;\n" +
                        "}",
                "precision mediump float;\n" +
                        "uniform sampler2D u_TextureUnit;\n" +
                        "uniform float u_Alpha;\n" +
                        "varying vec2 v_TextureCoordinates;\n" +
                        "void main() {\n" +
                        "    vec4 color = texture2D(u_TextureUnit, v_TextureCoordinates);\n" +
                        "    gl_FragColor = vec4(color.rgb, color.a * u_Alpha);\n" +
                        "}"
        );

        // 创建文字纹理
        Bitmap textBitmap = createTextBitmap(mText, mTextSize, mTextColor);
        // The bitmap is recycled as soon as loadTexture returns, so loadTexture has to be done
        // with its pixels by then.
        mTextureId = TextureHelper.loadTexture(textBitmap);
        textBitmap.recycle();
    }

    /**
     * 创建文字Bitmap
     */
    private Bitmap createTextBitmap(String text, int textSize, int textColor) {
        // Builds a bitmap just large enough for one line of text plus a 10-pixel margin on each
        // side, drawn in the given colour with anti-aliasing.
        Paint paint = new Paint();
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);

        // 测量文字尺寸
        float textWidth = paint.measureText(text);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // top is negative (above the baseline) and bottom positive, so bottom - top spans the
        // tallest ascent to the lowest descent the font can produce.
        float textHeight = fontMetrics.bottom - fontMetrics.top;

        // 创建Bitmap
        int bitmapWidth = (int) (textWidth + 20);
        // 20 adds the 10-pixel margin on both sides, and the cast truncates after adding: a width
        // of 100.4 and height of 56.3 give a 120 x 76 bitmap.
        int bitmapHeight = (int) (textHeight + 20);
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

        // 绘制到Canvas
        Canvas canvas = new Canvas(bitmap);
        // ARGB_8888 keeps an alpha channel, so the area around the glyphs stays transparent when
        // the quad is blended.
        canvas.drawColor(Color.TRANSPARENT);
        // The baseline sits at -top + 10: with top = -45 the baseline lands at y = 55, which puts
        // the top of the tallest glyph at y = 10, inside the margin.
        canvas.drawText(text, 10, -fontMetrics.top + 10, paint);

        return bitmap;
    }

    /**
     * Nothing changes per frame; new text, size or colour take effect at once through the setters.
     */
    @Override
    public void update(float deltaTime) {
        // 文字图层可能不需要每帧更新
    }

    @Override
    public void draw(float[] mvpMatrix) {
        // Skips drawing before init and after release.
        if (mShaderProgram == null || mTextureId == 0) {
            return;
        }

        mShaderProgram.useProgram();

        // 使用临时矩阵避免内存分配
        Matrix.multiplyMM(mTempMatrix, 0, mvpMatrix, 0, getModelMatrix(), 0);

        // 设置顶点属性
        mVertexBuffer.position(0);
        // Positions read 2 floats from the start of every 16-byte vertex.
        GLES20.glVertexAttribPointer(mShaderProgram.getPositionAttributeLocation(),
                POSITION_COMPONENT_COUNT,
                GLES20.GL_FLOAT,
                false,
                STRIDE,
                mVertexBuffer);
        GLES20.glEnableVertexAttribArray(mShaderProgram.getPositionAttributeLocation());

        // Moving the buffer to float index 2 makes this pointer start at the first S, and the same
        // 16-byte stride reaches each vertex's S,T pair.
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
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureId);
        // Points the sampler at unit 0, the unit the texture was just bound to.
        GLES20.glUniform1i(mShaderProgram.getTextureUnitLocation(), 0);

        // 设置MVP矩阵
        GLES20.glUniformMatrix4fv(mShaderProgram.getMatrixUniformLocation(), 1, false, mTempMatrix, 0);

        // 传递透明度
        GLES20.glUniform1f(mShaderProgram.getAlphaUniformLocation(), getAlpha());

        // 绘制
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // 清理
        GLES20.glDisableVertexAttribArray(mShaderProgram.getPositionAttributeLocation());
        // Enabled attribute arrays are shared GL state, so both are disabled again to keep later
        // draws from reading this layer's buffer at these locations.
        GLES20.glDisableVertexAttribArray(mShaderProgram.getTextureCoordinatesAttributeLocation());
    }

    @Override
    public void release() {
        if (mShaderProgram != null) {
            mShaderProgram.deleteProgram();
            // Nulling the field makes draw return early and makes a second release do nothing.
            mShaderProgram = null;
        }

        if (mTextureId != 0) {
            TextureHelper.deleteTexture(mTextureId);
            mTextureId = 0;
        }
    }

    /**
     * 更新文字内容
     * @param text 新文字内容
     */
    public void setText(String text) {
        mText = text;

        // 重新创建纹理
        if (mTextureId != 0) {
            // The old texture is deleted first so its name does not stay allocated; when no
            // texture exists yet (0), a new one is still created here.
            TextureHelper.deleteTexture(mTextureId);
        }
        // This runs the same texture work as init, so it needs the same current GL context.
        Bitmap textBitmap = createTextBitmap(mText, mTextSize, mTextColor);
        mTextureId = TextureHelper.loadTexture(textBitmap);
        textBitmap.recycle();
    }

    /**
     * 更新文字大小
     * @param textSize 新文字大小
     */
    public void setTextSize(int textSize) {
        mTextSize = textSize;
        // The current text is rasterized again at the new size.
        setText(mText); // 重新创建纹理
    }

    /**
     * 更新文字颜色
     * @param textColor 新文字颜色
     */
    public void setTextColor(int textColor) {
        mTextColor = textColor;
        // The current text is rasterized again in the new colour.
        setText(mText); // 重新创建纹理
    }
}
