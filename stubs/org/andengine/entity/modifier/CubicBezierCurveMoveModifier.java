/* Stand-in for AndEngine (GLES2): moves an entity along the cubic Bezier curve of four points. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class CubicBezierCurveMoveModifier extends DurationEntityModifier {
	private final float[] mPoints;

	public CubicBezierCurveMoveModifier(final float pDuration, final float pX1, final float pY1, final float pX2, final float pY2, final float pX3, final float pY3, final float pX4, final float pY4) {
		// No ease function can be given; t grows linearly, like the real class's default ease.
		super(pDuration, null);
		mPoints = new float[] { pX1, pY1, pX2, pY2, pX3, pY3, pX4, pY4 };
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float t) {
		final float u = 1 - t;
		final float[] p = mPoints;
		pItem.setPosition(u * u * u * p[0] + 3 * u * u * t * p[2] + 3 * u * t * t * p[4] + t * t * t * p[6],
				u * u * u * p[1] + 3 * u * u * t * p[3] + 3 * u * t * t * p[5] + t * t * t * p[7]);
	}

	@Override
	public CubicBezierCurveMoveModifier deepCopy() {
		final float[] p = mPoints;
		return new CubicBezierCurveMoveModifier(mDuration, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7]);
	}
}
