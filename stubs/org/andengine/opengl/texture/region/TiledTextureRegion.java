// Stand-in for the AndEngine game engine (no renderer): only the members this game calls.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

// a tile is one of the given regions; the size is the first tile's
public class TiledTextureRegion implements ITextureRegion {
	private final ITextureRegion[] mTextureRegions;

	public TiledTextureRegion(ITexture pTexture, ITextureRegion... pTextureRegions) {
		mTextureRegions = pTextureRegions;
	}

	public int getTileCount() {
		return mTextureRegions.length;
	}

	@Override
	public float getWidth() {
		return mTextureRegions[0].getWidth();
	}

	@Override
	public float getHeight() {
		return mTextureRegions[0].getHeight();
	}
}
