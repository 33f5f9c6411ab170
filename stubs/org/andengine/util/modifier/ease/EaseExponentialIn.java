/* Stand-in for AndEngine (GLES2): exponential easing, slow at first. */
package org.andengine.util.modifier.ease;

public class EaseExponentialIn implements IEaseFunction {
	private static final EaseExponentialIn INSTANCE = new EaseExponentialIn();

	public static EaseExponentialIn getInstance() { return INSTANCE; }

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return pSecondsElapsed == 0 ? 0 : (float) Math.pow(2, 10 * (pSecondsElapsed / pDuration - 1));
	}
}
