/*
 * Holds the text and typesetting parameters of a text layer; only text can be reassigned after
 * construction. ImageLayer builds its bitmap from text, width and fontSize.
 */
package com.lansosdk.aex.frame;

public final class LayerInfo
{
	public String text;
	public final String fontName;
	public final double fontSize;
	private int tracking;
	public final int justify;
	public final double lineSpacing;
	private double baseline;
	public final int width;
	public final int height;
	public final int frameCount;
	public final boolean bold;

	public LayerInfo(String text, String fontName, double fontSize, int tracking,
			int justify, double lineSpacing, double baseline, int width,
			int height, int frameCount, boolean bold)
	{
		this.text = text;
		this.fontName = fontName;
		this.fontSize = fontSize;
		this.tracking = tracking;
		this.justify = justify;
		this.lineSpacing = lineSpacing;
		this.baseline = baseline;
		this.width = width;
		this.height = height;
		this.frameCount = frameCount;
		this.bold = bold;
	}

	@Override
	public final int hashCode()
	{
		int prime = 31;
		// text and fontName must be non-null. baseline, height, frameCount and bold do not affect
		// the hash, and reassigning text changes it.
		int result = this.text.hashCode();
		result = prime * result + this.fontName.hashCode();
		// The double fontSize is added to the int product and the sum is truncated to int.
		result = (int) (prime * result + this.fontSize);
		result = prime * result + (this.tracking - 1);
		result = prime * result + this.justify;
		long temp = Double.doubleToLongBits(this.lineSpacing);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + this.width;
		return result;
	}
}
