// Stand-in for the AndEngine game engine (no renderer): only the members this game calls.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
