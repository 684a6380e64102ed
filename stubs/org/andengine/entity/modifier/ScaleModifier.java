// Stand-in for the AndEngine game engine (no renderer): only the members this game calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

// scales from one value to another over the duration, then calls onModifierFinished
public class ScaleModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromScale;
	private final float mToScale;
	private float mSecondsElapsed;
	private boolean mFinished;

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		mDuration = pDuration;
		mFromScale = pFromScale;
		mToScale = pToScale;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (!mFinished) {
			mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
			pItem.setScale(mFromScale + (mToScale - mFromScale) * mSecondsElapsed / mDuration);
			if (mSecondsElapsed == mDuration) {
				mFinished = true;
				onModifierFinished(pItem);
			}
		}
		// Returns all the seconds given, even once finished; AndEngine returns only the seconds
		// actually used.
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	protected void onModifierFinished(IEntity pItem) {
	}
}
