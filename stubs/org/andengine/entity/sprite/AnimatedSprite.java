// Stand-in for the AndEngine game engine (no renderer): only the members this game calls.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// shows its tiles one after the other, each for the given milliseconds
public class AnimatedSprite extends TiledSprite {
	private long mFrameDuration;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private float mAnimationSeconds;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(long pFrameDurationEach, boolean pLoop) {
		mFrameDuration = pFrameDurationEach;
		mLoop = pLoop;
		mAnimationSeconds = 0;
		mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mAnimationRunning) {
			mAnimationSeconds += pSecondsElapsed;
			int frame = (int) (mAnimationSeconds * 1000 / mFrameDuration);
			if (!mLoop && frame >= getTileCount()) {
				frame = getTileCount() - 1;
				mAnimationRunning = false;
			}
			setCurrentTileIndex(frame % getTileCount());
		}
	}
}
