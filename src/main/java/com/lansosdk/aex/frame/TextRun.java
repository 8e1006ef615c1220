/*
 * Holds the glyph shapes and metrics of one character in a given font family and style.
 */
package com.lansosdk.aex.frame;

import com.lansosdk.aex.frame.shape.GlyphShape;

import java.util.List;

public final class TextRun
{
	private final List<GlyphShape> glyphs;
	private final char character;
	private final double advance;
	private final double lineHeight;
	private final String fontFamily;
	private final String fontStyle;

	public TextRun(List<GlyphShape> glyphs, char character, double advance,
			double lineHeight, String fontFamily, String fontStyle)
	{
		this.glyphs = glyphs;
		this.character = character;
		this.advance = advance;
		this.lineHeight = lineHeight;
		this.fontFamily = fontFamily;
		this.fontStyle = fontStyle;
	}

	@Override
	public final int hashCode()
	{
		
		int prime = 31;
		// Only the character, style and family go into the hash; glyphs, advance and lineHeight do
		// not. fontStyle and fontFamily must be non-null.
		int result = this.character;
		result = prime * result + this.fontStyle.hashCode();
		result = prime * result + this.fontFamily.hashCode();
		return result;
	}
}
