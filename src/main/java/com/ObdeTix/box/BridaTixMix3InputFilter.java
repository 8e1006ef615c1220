/*
 * Blends three GL textures into one output: the shader samples the base input plus two extra
 * textures. The extra textures are bound to texture units 6 and 7 just before each draw. onInit
 * must run first, because it looks up the attribute and uniform locations that onDrawArraysPre
 * uses. setRotation builds one texture-coordinate buffer, and both extra inputs read from it.
 * Texture names come from setTextureId2 and setTextureId3, which must be called before drawing or
 * -1 is bound.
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

public class BridaTixMix3InputFilter extends BridaTixFilter {
	/**
	 * The shader mixes the first two samples half and half, then mixes that result half and half
	 * with the third. That gives output weights of 0.25, 0.25 and 0.5 for textures one, two and
	 * three.
	 */
	public static final String DISSOLVE_BLEND_FRAGMENT_SHADER = "" +
			"varying highp vec2 textureCoordinate;\n" +
			" varying highp vec2 textureCoordinate2;\n" +
			" varying highp vec2 textureCoordinate3;\n" +
			"\n" +
			" uniform sampler2D inputImageTexture2;\n" +
			" uniform sampler2D inputImageTexture3;\n" +
			" uniform lowp float mixturePercent;\n" +
			" \n" +
			" void main()\n" +
			" {\n" +
			"    highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
			"    highp vec4 textureColor2 = texture2D(inputImageTexture2, textureCoordinate2);\n" +
			"    highp vec4 textureColor3 = texture2D(inputImageTexture3, textureCoordinate3);\n" +
			"    \n" +
			"    vec4 mixColor = mix(textureColor, textureColor2, 0.5);\n" +
			"    gl_FragColor = mix(mixColor, textureColor3, 0.5);\n" +
			" }";

	/**
	 * Texture names for the second and third inputs. They stay -1 until the setters are called,
	 * and onDrawArraysPre binds whatever value is held here.
	 */
	public int inputTexture2 = -1;
	public int inputTexture3 = -1;
	/**
	 * Locations filled in by onInit from the linked program. Being int fields, they hold 0 until
	 * then.
	 */
	public int textureCoordLoc2;
	public int textureCoordLoc3;
	public int inputTextureUniform2;
	public int inputTextureUniform3;
	/**
	 * Only the length of this array is read, to size textureBuffer: 8 floats times 4 bytes gives
	 * 32 bytes.
	 */
	public static final float TEXTURE_ROTATED_180[] = {
			1.0f, 0.0f,
			0.0f, 0.0f,
			1.0f, 1.0f,
			0.0f, 1.0f,
	};

	/**
	 * Direct, native-order buffer holding the coordinates built by setRotation. It is replaced on
	 * every setRotation call.
	 */
	private ByteBuffer textureBuffer;


	public BridaTixMix3InputFilter() {
		this( "" +
						"attribute vec4 position;\n" +
						"attribute vec4 inputTextureCoordinate;\n" +
						"attribute vec4 inputTextureCoordinate2;\n" +
						"attribute vec4 inputTextureCoordinate3;\n" +
						"varying vec2 textureCoordinate;\n" +
						"varying vec2 textureCoordinate2;\n" +
						"varying vec2 textureCoordinate3;\n" +
						"void main()\n" +
						"{" +
						"    gl_Position = position;\n" +
						"    textureCoordinate = inputTextureCoordinate.xy;\n" +
						"    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
						"    textureCoordinate3 = inputTextureCoordinate3.xy;\n" +
						"}"
				, DISSOLVE_BLEND_FRAGMENT_SHADER);
	}

	public BridaTixMix3InputFilter(String vertexShader, String fragmentShader) {
		super(vertexShader, fragmentShader);
		
		// Builds textureBuffer at construction so the first draw already has coordinates. The
		// default is a 180 degree rotation with a horizontal flip and no vertical flip.
		setRotation(Rotation.ROTATION_180, true, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	
	}

	@Override
	public void onDrawArraysPre() {
        // Unit 6 carries the second input, and the value 6 passed with its sampler location
        // matches that unit, so inputImageTexture2 reads inputTexture2. Change both together or
        // the shader samples the wrong unit.
        GlHelper.activeTexture(GLES20.GL_TEXTURE6);
        GlHelper.bindTexture(GLES20.GL_TEXTURE_2D, inputTexture2);
        GlHelper.setUniformInt(inputTextureUniform2, 6);
        GlHelper.enableAttribArray(textureCoordLoc2);
        ((Buffer) textureBuffer).position(0);
        GLES20.glVertexAttribPointer(textureCoordLoc2, 2, GLES20.GL_FLOAT, false, 0,
                                     textureBuffer);

        // The third input follows the same pattern on unit 7.
        GlHelper.activeTexture(GLES20.GL_TEXTURE7);
        GlHelper.bindTexture(GLES20.GL_TEXTURE_2D, inputTexture3);
        GlHelper.setUniformInt(inputTextureUniform3, 7);
        GlHelper.enableAttribArray(textureCoordLoc3);
        ((Buffer) textureBuffer).position(0);
        GLES20.glVertexAttribPointer(textureCoordLoc3, 2, GLES20.GL_FLOAT, false, 0,
				textureBuffer);
	}
	
	@Override
	public void onInit(int programId) {
		super.onInit(programId);
		
        // Runs after super.onInit so that getProgram returns the program in which these names are
        // looked up.
        textureCoordLoc2 = GlHelper.getAttribLocation(getProgram(), "inputTextureCoordinate2");
        textureCoordLoc3 = GlHelper.getAttribLocation(getProgram(), "inputTextureCoordinate3");
        inputTextureUniform2 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        inputTextureUniform3 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture3");

        GlHelper.enableAttribArray(textureCoordLoc2);
		GlHelper.enableAttribArray(textureCoordLoc3);

	}

	public void setRotation(final Rotation rotation,
                            final boolean flipHorizontal, final boolean flipVertical) {
		float[] rotatedTex = TextureRotationUtil.getRotation(rotation, flipHorizontal,
                                                             flipVertical);
        // The put below throws BufferOverflowException if rotatedTex holds more than 8 floats.
        textureBuffer = ByteBuffer.allocateDirect(TEXTURE_ROTATED_180.length * 4)
                .order(ByteOrder.nativeOrder());
        FloatBuffer textureBufferFloat = textureBuffer.asFloatBuffer();
        textureBufferFloat.put(rotatedTex);
        ((Buffer) textureBufferFloat).flip();
	}

    /**
     * Only stores the name; it takes effect at the next draw.
     */
    public void  setTextureId2(int textureId2)
    {
        this.inputTexture2 =textureId2;

    }

    public void  setTextureId3(int textureId3)
    {
        this.inputTexture3 =textureId3;

    }
}
