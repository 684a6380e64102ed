// Stand-in for the AndEngine game engine (no renderer): only the members this game calls.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
	private final Font mFont;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	/**
	 * pCharactersMaximum is ignored, so a longer text set later is accepted, unlike AndEngine,
	 * which throws OutOfCharactersException.
	 */
	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	// no glyphs are drawn: a character is taken as 0.6 of the line height wide
	public void setText(CharSequence pText) {
		mText = pText;
		mWidth = pText.length() * mFont.getLineHeight() * 0.6f;
		mHeight = mFont.getLineHeight();
	}
}
