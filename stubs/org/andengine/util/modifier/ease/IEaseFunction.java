/* Stand-in for AndEngine (GLES2): maps the time passed to the share of the change made. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	public float getPercentage(float pSecondsElapsed, float pDuration);
}
