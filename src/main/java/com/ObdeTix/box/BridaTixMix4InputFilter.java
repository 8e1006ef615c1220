/*
 * Blends four GL textures into one output. The base input comes through the usual path, and three
 * extra textures are bound to texture units 6, 7 and 8 inside onDrawArraysPre. onInit has to run
 * before any draw, since it fetches the attribute and uniform locations that the draw step uses.
 * All three extra inputs read their coordinates from the single buffer that setRotation builds, so
 * they always share one orientation. Each extra texture name must be set through its setter before
 * drawing; otherwise -1 is bound.
 */
package com.ObdeTix.box;

import android.opengl.GLES20;

import com.ObdeTix.BridaTixFilter.BridaTixFilter;
import com.ObdeTix.BridaTixFilter.Rotation;
import com.ObdeTix.BridaTixFilter.util.TextureRotationUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import com.lansosdk.box.GlHelper;

public class BridaTixMix4InputFilter extends BridaTixFilter {
	/**
	 * Output weights: textures 1 and 4 each get 0.5 * 0.85 * 0.95 = 0.40375, texture 3 gets
	 * 0.15 * 0.95 = 0.1425, and texture 2 gets 0.05, summing to 1.0.
	 */
	public static final String DISSOLVE_BLEND_FRAGMENT_SHADER = "" +
			"varying highp vec2 textureCoordinate;\n" +
			" varying highp vec2 textureCoordinate2;\n" +
			" varying highp vec2 textureCoordinate3;\n" +
			" varying highp vec2 textureCoordinate4;\n" +
			"\n" +
			" uniform sampler2D inputImageTexture2;\n" +
			" uniform sampler2D inputImageTexture3;\n" +
			" uniform sampler2D inputImageTexture4;\n" +
			" uniform lowp float mixturePercent;\n" +
			" \n" +
			" void main()\n" +
			" {\n" +
			"    highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
			"    highp vec4 textureColor2 = texture2D(inputImageTexture2, textureCoordinate2);\n" +
			"    highp vec4 textureColor3 = texture2D(inputImageTexture3, textureCoordinate3);\n" +
			"    highp vec4 textureColor4 = texture2D(inputImageTexture4, textureCoordinate4);\n" +
			"    \n" +
			"    vec4 mixColor = mix(textureColor, textureColor4, 0.5);\n" +
			"    vec4 mixColor2 = mix(mixColor, textureColor3, 0.15);\n" +
			"    gl_FragColor = mix(mixColor2, textureColor2, 0.05);\n" +
			" }";

	/**
	 * Names of the extra input textures. Each starts at -1 and changes only through its setter.
	 */
	public int inputTexture2 = -1;
	public int inputTexture3 = -1;
	public int inputTexture4 = -1;

	/**
	 * Filled in by onInit; until then they are 0, the int default.
	 */
	public int textureCoordLoc2;
	public int textureCoordLoc3;
	public int textureCoordLoc4;
	public int inputTextureUniform2;
	public int inputTextureUniform3;
	public int inputTextureUniform4;
	
	/**
	 * Read only for its length: 8 floats at 4 bytes each sizes textureBuffer at 32 bytes.
	 */
	public static final float TEXTURE_ROTATED_180[] = {
			1.0f, 0.0f,
			0.0f, 0.0f,
			1.0f, 1.0f,
			0.0f, 1.0f,
	};

	/**
	 * Shared coordinate buffer for inputs two to four, rebuilt by each setRotation call.
	 */
	private ByteBuffer textureBuffer;


	public BridaTixMix4InputFilter() {
		this( "" +
						"attribute vec4 position;\n" +
						"attribute vec4 inputTextureCoordinate;\n" +
						"attribute vec4 inputTextureCoordinate2;\n" +
						"attribute vec4 inputTextureCoordinate3;\n" +
						"attribute vec4 inputTextureCoordinate4;\n" +
						"varying vec2 textureCoordinate;\n" +
						"varying vec2 textureCoordinate2;\n" +
						"varying vec2 textureCoordinate3;\n" +
						"varying vec2 textureCoordinate4;\n" +
						"void main()\n" +
						"{" +
						"    gl_Position = position;\n" +
						"    textureCoordinate = inputTextureCoordinate.xy;\n" +
						"    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
						"    textureCoordinate3 = inputTextureCoordinate3.xy;\n" +
						"    textureCoordinate4 = inputTextureCoordinate4.xy;\n" +
						"}"
				, DISSOLVE_BLEND_FRAGMENT_SHADER);
	}

	public BridaTixMix4InputFilter(String vertexShader, String fragmentShader) {
		super(vertexShader, fragmentShader);
		
		// Fills textureBuffer before any draw can run, with a 180 degree rotation and a horizontal
		// flip as the default.
		setRotation(Rotation.ROTATION_180, true, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onDrawArraysPre() {
        // Each extra input uses a unit number and passes that same number to its sampler location:
        // 6 for input two, 7 for three and 8 for four. Keeping these pairs equal is what links
        // inputImageTextureN to inputTextureN.
        GlHelper.activeTexture(GLES20.GL_TEXTURE6);
        GlHelper.bindTexture(GLES20.GL_TEXTURE_2D, inputTexture2);
        GlHelper.setUniformInt(inputTextureUniform2, 6);
        GlHelper.enableAttribArray(textureCoordLoc2);
        ((Buffer) textureBuffer).position(0);
        GLES20.glVertexAttribPointer(textureCoordLoc2, 2, GLES20.GL_FLOAT, false, 0,
                                     textureBuffer);

        GlHelper.activeTexture(GLES20.GL_TEXTURE7);
        GlHelper.bindTexture(GLES20.GL_TEXTURE_2D, inputTexture3);
        GlHelper.setUniformInt(inputTextureUniform3, 7);
        GlHelper.enableAttribArray(textureCoordLoc3);
        ((Buffer) textureBuffer).position(0);
        GLES20.glVertexAttribPointer(textureCoordLoc3, 2, GLES20.GL_FLOAT, false, 0,
				textureBuffer);

        // The fourth input is bound on unit 8. Of the three extra inputs, it gets the largest
        // weight in the shader.
        GlHelper.activeTexture(GLES20.GL_TEXTURE8);
        GlHelper.bindTexture(GLES20.GL_TEXTURE_2D, inputTexture4);
        GlHelper.setUniformInt(inputTextureUniform4, 8);
        GlHelper.enableAttribArray(textureCoordLoc4);
        ((Buffer) textureBuffer).position(0);
        GLES20.glVertexAttribPointer(textureCoordLoc4, 2, GLES20.GL_FLOAT, false, 0,
				textureBuffer);
	}
	
	@Override
	public void onInit(int programId) {
		super.onInit(programId);
		
        // Must follow super.onInit so that getProgram refers to the program holding these
        // attributes and uniforms.
        textureCoordLoc2 = GlHelper.getAttribLocation(getProgram(), "inputTextureCoordinate2");
        textureCoordLoc3 = GlHelper.getAttribLocation(getProgram(), "inputTextureCoordinate3");
		textureCoordLoc4 = GlHelper.getAttribLocation(getProgram(), "inputTextureCoordinate4");
        inputTextureUniform2 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        inputTextureUniform3 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture3");
		inputTextureUniform4 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture4");

        // The arrays are enabled here and again on every draw, so each draw leaves them enabled
        // whatever state was changed in between.
        GlHelper.enableAttribArray(textureCoordLoc2);
		GlHelper.enableAttribArray(textureCoordLoc3);
		GlHelper.enableAttribArray(textureCoordLoc4);

	}

	public void setRotation(final Rotation rotation,
                            final boolean flipHorizontal, final boolean flipVertical) {
		float[] rotatedTex = TextureRotationUtil.getRotation(rotation, flipHorizontal,
                                                             flipVertical);
        // A new buffer is allocated on each call. The put below throws BufferOverflowException if
        // rotatedTex holds more than 8 floats.
        textureBuffer = ByteBuffer.allocateDirect(TEXTURE_ROTATED_180.length * 4)
                .order(ByteOrder.nativeOrder());
        FloatBuffer textureBufferFloat = textureBuffer.asFloatBuffer();
        textureBufferFloat.put(rotatedTex);
        ((Buffer) textureBufferFloat).flip();
	}

    public void  setTextureId2(int textureId2)
    {
        this.inputTexture2 =textureId2;
    }

    public void  setTextureId3(int textureId3)
    {
        this.inputTexture3 =textureId3;

    }
	/**
	 * Only stores the name; the next draw binds it on unit 8.
	 */
	public void  setTextureId4(int textureId4)
	{
		this.inputTexture4 =textureId4;

	}
}
