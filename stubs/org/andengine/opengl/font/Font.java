// Stand-in for the AndEngine game engine (no renderer): only the members this game calls.
package org.andengine.opengl.font;

public class Font {
	private final float mLineHeight;

	public Font(float pSize) {
		// The line height is just the requested size here, whereas AndEngine measures it from the
		// typeface's metrics.
		mLineHeight = pSize;
	}

	public float getLineHeight() {
		return mLineHeight;
	}

	public void load() {
	}
}
