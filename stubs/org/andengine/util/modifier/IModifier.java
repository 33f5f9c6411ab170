/* Stand-in for AndEngine (GLES2): something that changes an item over time. */
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Runs the modifier for up to pSecondsElapsed and returns the seconds it used. */
	public float onUpdate(float pSecondsElapsed, T pItem);

	public boolean isFinished();

	public void reset();

	public void addModifierListener(IModifierListener<T> pModifierListener);

	public interface IModifierListener<T> {
		public void onModifierStarted(IModifier<T> pModifier, T pItem);

		public void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
