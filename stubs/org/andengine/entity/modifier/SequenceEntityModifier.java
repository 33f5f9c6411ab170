/* Stand-in for AndEngine (GLES2): runs entity modifiers one after another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class SequenceEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrent;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		// An empty list is accepted and finishes on its first update, while the real class throws;
		// sub-sequence listeners are not supported here.
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsUsed = 0;
		while (mCurrent < mEntityModifiers.length) {
			secondsUsed += mEntityModifiers[mCurrent].onUpdate(pSecondsElapsed - secondsUsed, pItem);
			if (!mEntityModifiers[mCurrent].isFinished()) {
				break;
			}
			mCurrent++;
		}
		mFinished = mCurrent == mEntityModifiers.length;
		return secondsUsed;
	}

	@Override
	public void reset() {
		super.reset();
		mCurrent = 0;
		for (final IEntityModifier entityModifier : mEntityModifiers) {
			entityModifier.reset();
		}
	}

	@Override
	public SequenceEntityModifier deepCopy() {
		final IEntityModifier[] copies = new IEntityModifier[mEntityModifiers.length];
		for (int i = 0; i < copies.length; i++) {
			copies[i] = mEntityModifiers[i].deepCopy();
		}
		return new SequenceEntityModifier(copies);
	}
}
