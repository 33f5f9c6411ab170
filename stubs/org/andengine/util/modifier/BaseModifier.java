/* Stand-in for AndEngine (GLES2): tells the listeners when a modifier first runs and when it ends. */
package org.andengine.util.modifier;

import java.util.ArrayList;

public abstract class BaseModifier<T> implements IModifier<T> {
	private final ArrayList<IModifierListener<T>> mModifierListeners = new ArrayList<IModifierListener<T>>();
	private boolean mStarted;
	protected boolean mFinished;

	@Override
	public void addModifierListener(final IModifierListener<T> pModifierListener) {
		if (pModifierListener != null) {
			mModifierListeners.add(pModifierListener);
		}
	}

	@Override
	public boolean isFinished() { return mFinished; }

	@Override
	public void reset() {
		mStarted = false;
		mFinished = false;
	}

	@Override
	public final float onUpdate(final float pSecondsElapsed, final T pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			for (final IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(mModifierListeners)) {
				listener.onModifierStarted(this, pItem);
			}
		}
		final float secondsUsed = onManagedUpdate(pSecondsElapsed, pItem);
		if (mFinished) {
			for (final IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(mModifierListeners)) {
				listener.onModifierFinished(this, pItem);
			}
		}
		return secondsUsed;
	}

	/** Sets mFinished once done, and returns the seconds used. */
	protected abstract float onManagedUpdate(float pSecondsElapsed, T pItem);
}
