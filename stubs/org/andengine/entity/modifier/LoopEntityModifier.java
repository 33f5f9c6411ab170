/* Stand-in for AndEngine (GLES2): runs an entity modifier a number of times; -1 loops for ever. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class LoopEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	public static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifier mEntityModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this(pEntityModifier, LOOP_CONTINUOUS);
	}

	/**
	 * No loop listener can be set here, unlike the real class, which can report when each loop
	 * starts and ends.
	 */
	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount) {
		mEntityModifier = pEntityModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsUsed = 0;
		while (secondsUsed < pSecondsElapsed) {
			secondsUsed += mEntityModifier.onUpdate(pSecondsElapsed - secondsUsed, pItem);
			if (!mEntityModifier.isFinished()) {
				break;
			}
			if (mLoopCount != LOOP_CONTINUOUS && ++mLoop >= mLoopCount) {
				mFinished = true;
				break;
			}
			mEntityModifier.reset();
		}
		return secondsUsed;
	}

	@Override
	public void reset() {
		super.reset();
		mLoop = 0;
		mEntityModifier.reset();
	}

	@Override
	public LoopEntityModifier deepCopy() { return new LoopEntityModifier(mEntityModifier.deepCopy(), mLoopCount); }
}
