/*
 * Keys a hue range out of each texture pixel on the GPU. The setters store hue bounds in degrees,
 * a saturation cutoff and an optional protected rectangle, then raise the dirty flag.
 * onDrawArraysPre converts the bounds to turns and uploads them to the uniform locations that
 * onInit looked up. Setters and upload share the object's monitor, so a frame never mixes old and
 * new values. A reset method must run before the matching min/max setters: those setters only
 * accept values that keep min below max, all bounds start at zero, and while every bound is zero
 * no pixel is keyed.
 */
package com.lansosdk.box.filter;

import android.opengl.GLES20;

import com.lansosdk.LanSongFilter.LanSongFilter;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.LayerShader2;
import com.lansosdk.box.GlHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GreenMattingFilter extends LanSongFilter{
	/**
	 * Passing this to setStrength stores 100 - 60 = 40, so only pixels above 40% saturation can be
	 * keyed.
	 */
	public static int defaultStrength = 60;
	public static float defaultGreenMin = 20f;//绿幕绿色范围:
	public static float greenUpper = 100f;

	/**
	 * With defaultGreenMin, resetGreen keys hues within 20° of pure green fully and leaves hues
	 * 70° or more away untouched.
	 */
	public static float defaultGreenMax = 70f;
	public static float redLower = 150f;
	public static float redUpper = 170.0f;

	public static float defaultThreshold = 150f;
	public static float blueLower = 170.0f;
	public static float blueUpper = 200f;

	/**
	 * resetRed uses this and defaultRedMax to key hues from 170° to 260° through the B1 uniforms.
	 */
	public static float defaultRedMin = 170f;
	public static float redLowerAlt = 220f;
	public static float redUpperAlt = 260f;

	public static float defaultRedMax = 260f;
	public static float blueLowerAlt = 300f;
	public static float blueUpperAlt = 340f;

	/**
	 * resetBlue uses this and defaultBlueMax to key hues from 300° round through 0° to 25°, since
	 * 385 - 360 = 25.
	 */
	public static float defaultBlueMin = 300f;
	public static float blueUpperMax = 365f;
	public static float greenUpperMax = 385f;

	public static float defaultBlueMax = 385f;
	// Threshold ranges that LSOCamLayer reports; each brackets its default above.
	public static float greenMinLower = 0f, greenMinUpper = 100f, greenMaxLower = 20f, greenMaxUpper = 150f;
	public static float redMinLower = 150f, redMinUpper = 220f, redMaxLower = 170f, redMaxUpper = 300f;
	public static float blueMinLower = 260f, blueMinUpper = 365f, blueMaxLower = 300f, blueMaxUpper = 385f;
	
	/**
	 * Locations come from onInit, and each must name a uniform in getFragmentShader; for an
	 * unknown name GL returns -1 and silently ignores uploads to it.
	 */
	private int strengthLocation;
	private int greenMinLocation;
	private int greenMaxLocation;
	private int blueMinLocation;
	private int blueMaxLocation;
	private int redMinLocation;
	private int redMaxLocation;

	private int xStartLocation;
	private int xEndLocation;
	private int yStartLocation;
	private int yEndLocation;
	private int squeezeLocation;

	/**
	 * The protected rectangle is in texture coordinates, because the shader compares it directly
	 * with textureCoordinate; it has no effect while squeezeEnabled is 0.
	 */
	private float rectLeft;
	private float rectRight;
	private float rectTop;
	private float rectBottom;

	private int strength = 0;

	/**
	 * Hue bounds are kept in degrees and become turns only at upload; the red pair feeds the B1
	 * uniforms and the blue pair feeds the R1 uniforms.
	 */
	private float greenMin = 0.0f;
	private float greenMax = 0.0f;
	private float blueMin = 0.0f;
	private float blueMax = 0.0f;
	private float redMin = 0.0f;
	private float redMax = 0.0f;

	/**
	 * Holds 1 or 0 and is uploaded as the shader's squreen flag.
	 */
	private float squeezeEnabled = 0.0f;

	/**
	 * Every setter that changes an uploaded value sets this when it accepts the value, and
	 * onDrawArraysPre clears it, so uniforms are re-sent only after a change.
	 */
	private AtomicBoolean dirty = new AtomicBoolean(false);
	private float threshold = defaultThreshold;

	public GreenMattingFilter(){
		// Every bound and the strength start at zero, so pixels pass through unchanged until a
		// reset method runs.
		this.resetValues();
	}

	/**
	 * Ranges arrive in turns (degrees / 360). Green keys by the hue's distance from pure green,
	 * fading out between G1Min and G1Max; B1 keys hues inside it and R1 hues from R1Min on or up to
	 * R1Max, through 0. Only pixels whose saturation in percent exceeds strength are keyed, and
	 * none inside the rectangle while squreen is 1. The output is premultiplied by what is kept.
	 */
	@Override
	public final String getFragmentShader() {
		 // Hue is computed in turns from the largest channel and the spread; fract wraps negative
		 // red-side values, so (1, 0, 0.5) gives fract(-0.5/6 + 1) ≈ 0.917. Grey pixels have delta
		 // 0, so they fail the saturation test whenever strength is 0 or more.
		 return  
		 "precision mediump float;\n"+
		 "varying vec2 textureCoordinate;\n"+
		 "uniform sampler2D inputImageTexture;\n"+
		 " \n"+
		 " uniform int strength;\n"+
		 " uniform float lansongG1Min;\n"+
		 " uniform float lansongG1Max;\n"+
		 " uniform float lansongB1Min;\n"+
		 " uniform float lansongB1Max;\n"+
		 " uniform float lansongR1Min;\n"+
		 " uniform float lansongR1Max;\n"+
		 " uniform float xStart;\n"+
		 " uniform float xEnd;\n"+
		 " uniform float yStart;\n"+
		 " uniform float yEnd;\n"+
		 " uniform float squreen;\n"+

		 "\n"+
		 "void main() {\n"+
		 "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"+
		 "    float maxC = max(color.r, max(color.g, color.b));\n"+
		 "    float delta = maxC - min(color.r, min(color.g, color.b));\n"+
		 "    float hue = 0.0;\n"+
		 "    if (delta > 0.0) {\n"+
		 "        if (maxC == color.r) hue = fract((color.g - color.b) / delta / 6.0 + 1.0);\n"+
		 "        else if (maxC == color.g) hue = ((color.b - color.r) / delta + 2.0) / 6.0;\n"+
		 "        else hue = ((color.r - color.g) / delta + 4.0) / 6.0;\n"+
		 "    }\n"+
		 "    float keep = 1.0;\n"+
		 "    bool inRect = squreen > 0.5 && textureCoordinate.x >= xStart && textureCoordinate.x <= xEnd\n"+
		 "            && textureCoordinate.y >= yStart && textureCoordinate.y <= yEnd;\n"+
		 "    if (!inRect && maxC > 0.0 && delta / maxC * 100.0 > float(strength)) {\n"+
		 "        float greenDistance = min(abs(hue - 1.0 / 3.0), 1.0 - abs(hue - 1.0 / 3.0));\n"+
		 "        if (lansongG1Max > lansongG1Min) keep = clamp((greenDistance - lansongG1Min) / (lansongG1Max - lansongG1Min), 0.0, 1.0);\n"+
		 "        if (lansongB1Max > lansongB1Min && hue >= lansongB1Min && hue <= lansongB1Max) keep = 0.0;\n"+
		 "        if (lansongR1Min > 0.0 && (hue >= lansongR1Min || hue <= lansongR1Max)) keep = 0.0;\n"+
		 "    }\n"+
		 "    gl_FragColor = color * keep;\n"+
		 "}\n"; 
	}
	
	private void resetValues() {
		// The chained assignment zeroes every bound and the strength but leaves the rectangle, the
		// squeeze flag and the dirty flag as they were.
		blueMax = (blueMin = greenMin = greenMax = redMax = redMin = strength = 0);
	}

	/**
	 * Keys green: a hue 45° from pure green gets keep = (45 - 20) / (70 - 20) = 0.5. The red and
	 * blue bounds are cleared first.
	 */
	public final void resetGreen() {
		synchronized (this) {
			resetValues();
			greenMin = defaultGreenMin;
			greenMax = defaultGreenMax;
			dirty.set(true);
		}
	}


	/**
	 * Acts only for positive v while greenMax > greenMin, that is, after resetGreen. greenMin
	 * becomes 0, so keep rises linearly from 0 at pure green; with v = 90, a hue 45° off is kept
	 * at half.
	 */
	public final void setGreenMaxThreshold(final float v) {
		synchronized (this) {
			if ((v > 0) && (greenMax > greenMin)) {
				greenMin = 0.0f;
				greenMax = v;
				LSOLog.d("setMattingGreenMinThreshold  is " + v);
				dirty.set(true);
			}
		}
	}

	/**
	 * The rectangle is enabled only when both spans are positive. Otherwise it is disabled but the
	 * previous corners are kept, and in both cases the flag is re-uploaded.
	 */
	public final void setRectangle(float xStart, float xEnd, float yStart, float yEnd) {
		synchronized (this) {
			if ((xEnd > xStart) && (yEnd > yStart)) {
				this.rectLeft = xStart;
				this.rectRight = xEnd;
				this.rectTop = yStart;
				this.rectBottom = yEnd;
				this.squeezeEnabled = 1.0f;
			} else {
				this.squeezeEnabled = 0.0f;
			}
			dirty.set(true);
		}
	}

	/**
	 * 设置抠图强度, 内部保存为 100 减去该值.
	 */
	public final void setStrength(final int v) {
		// A larger v lowers the saturation bar: v = 60 stores 40, v = 100 stores 0 so any non-grey
		// pixel qualifies, and v above 100 gives a negative bar.
		synchronized (this) {
			strength = (100 - v);
			dirty.set(true);
		}
	}

	/**
	 * Keys hues from redMin to redMax degrees through the B1 uniforms; the defaults 170 and 260
	 * become 0.472 and 0.722 turns. Green and blue are cleared, so only this range applies.
	 */
	public final void resetRed() {
		synchronized (this) {
			resetValues();
			redMin = defaultRedMin;
			redMax = defaultRedMax;
			dirty.set(true);
		}
	}

	public final void setThreshold(float t) {
		threshold = t;
	}

	/**
	 * Keys hues at or above blueMin, or at or below blueMax - 360, through the R1 uniforms. The
	 * shader skips the R1 test while blueMin is 0.
	 */
	public final void resetBlue() {
		synchronized (this) {
			resetValues();
			blueMin = defaultBlueMin;
			blueMax = defaultBlueMax;
			dirty.set(true);
		}
	}

	/**
	 * Accepted only if the value stays below redMax, which is 0 until resetRed, so call that
	 * first.
	 */
	public final void setRedMin(float v) {
		synchronized (this) {
			if (redMax > v) {
				redMin = v;
				dirty.set(true);
			}
		}
	}

	public final float getThreshold() {
		return threshold;
	}

	/**
	 * Accepted only above redMin, so to shift the range up set the max before the min, and to
	 * shift it down set the min first.
	 */
	public final void setRedMax(float v) {
		synchronized (this) {
			if (v > redMin) {
				redMax = v;
				dirty.set(true);
			}
		}
	}

	/**
	 * The getters return the stored degrees, not the uploaded turns, and read them without taking
	 * the lock.
	 */
	public final float getGreenMax() {
		return greenMax;
	}

	/**
	 * Accepted only below blueMax, which is 0 until resetBlue.
	 */
	public final void setBlueMin(float v) {
		synchronized (this) {
			if (blueMax > v) {
				blueMin = v;
				dirty.set(true);
			}
		}
	}

	public final float getRedMin() {
		return redMin;
	}

	/**
	 * Accepted only above blueMin; values over 360 let the range cross 0°, as the 385 default
	 * does.
	 */
	public final void setBlueMax(float v) {
		synchronized (this) {
			if (v > blueMin) {
				blueMax = v;
				dirty.set(true);
			}
		}
	}

	public final float getRedMax() {
		return redMax;
	}

	public final float getBlueMin() {
		return blueMin;
	}

	public final float getBlueMax() {
		return blueMax;
	}

	
	@Override
	public final void onDrawArraysPre() {
		super.onDrawArraysPre();
		// Uniform values persist in the GL program, so frames with no change skip every upload.
		synchronized (this) {
			if (dirty.get()) {
				dirty.set(false);
				// Dividing degrees by 360 gives turns, matching the shader's hue; for example,
				// greenMin 20 becomes about 0.0556.
				float gMax = greenMin / 360.0f;
				float gMin = greenMax / 360.0f;
				
				GlHelper.setUniformFloat(greenMinLocation, gMax);
				GlHelper.setUniformFloat(greenMaxLocation, gMin);
				GlHelper.setUniformFloat(blueMinLocation, redMin / 360.0f);
				GlHelper.setUniformFloat(blueMaxLocation, redMax / 360.0f);
				float blueMaxNew = blueMin / 360.0f;
				GlHelper.setUniformFloat(redMinLocation, blueMaxNew);
				// With the default 385 this gives 25/360 ≈ 0.069, so with blueMin 300 the shader
				// keys hue ≥ 0.833 or ≤ 0.069.
				float redMaxNew = (blueMax - 360.0F) / 360.0f;
				GlHelper.setUniformFloat(redMaxLocation, redMaxNew);
				GlHelper.setUniformFloat(squeezeLocation, this.squeezeEnabled);
				GlHelper.setUniformFloat(xStartLocation, rectLeft);
				GlHelper.setUniformFloat(xEndLocation, rectRight);
				GlHelper.setUniformFloat(yStartLocation, rectTop);
				GlHelper.setUniformFloat(yEndLocation, rectBottom);
				LayerShader2.getGM24(strengthLocation, strength);
			}
		}
	}

	@Override
	public final void onInit(int programId) {
		super.onInit(programId);
		
		// Each name must match getFragmentShader exactly, including the spelling squreen.
		strengthLocation=GLES20.glGetUniformLocation(programId, "strength");
		 greenMinLocation=GLES20.glGetUniformLocation(programId, "lansongG1Min");
		 greenMaxLocation=GLES20.glGetUniformLocation(programId, "lansongG1Max");
		 blueMinLocation=GLES20.glGetUniformLocation(programId, "lansongB1Min");
		 blueMaxLocation=GLES20.glGetUniformLocation(programId, "lansongB1Max");
		 redMinLocation=GLES20.glGetUniformLocation(programId, "lansongR1Min");
		 redMaxLocation=GLES20.glGetUniformLocation(programId, "lansongR1Max");
		xStartLocation=GLES20.glGetUniformLocation(programId, "xStart");
		xEndLocation=GLES20.glGetUniformLocation(programId, "xEnd");
		yStartLocation=GLES20.glGetUniformLocation(programId, "yStart");
		yEndLocation=GLES20.glGetUniformLocation(programId, "yEnd");
		 squeezeLocation=GLES20.glGetUniformLocation(programId, "squreen");
	}
	
}
