/* Stand-in for AndEngine (GLES2): an entity modifier that runs for a given number of seconds. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public abstract class DurationEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	protected final float mDuration;
	private float mSecondsElapsed;

	protected DurationEntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
		mDuration = pDuration;
		addModifierListener(pEntityModifierListener);
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float secondsLeft = mDuration - mSecondsElapsed;
		final float secondsUsed = Math.min(pSecondsElapsed, secondsLeft);
		mSecondsElapsed = pSecondsElapsed >= secondsLeft ? mDuration : mSecondsElapsed + pSecondsElapsed;
		onSetValue(pItem, mDuration == 0 ? 1 : mSecondsElapsed / mDuration);
		mFinished = mSecondsElapsed >= mDuration;
		return secondsUsed;
	}

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}

	/** Sets the entity to the state at this share (0 to 1) of the duration. */
	protected abstract void onSetValue(IEntity pItem, float pPercentage);
}
