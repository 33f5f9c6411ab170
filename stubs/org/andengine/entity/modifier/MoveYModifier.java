/* Stand-in for AndEngine (GLES2): moves an entity from one y to another, eased. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends DurationEntityModifier {
	private final float mFromY;
	private final float mToY;
	private final IEaseFunction mEaseFunction;

	/**
	 * An ease function is required here; the real class also has constructors without one.
	 */
	public MoveYModifier(final float pDuration, final float pFromY, final float pToY, final IEaseFunction pEaseFunction) {
		super(pDuration, null);
		mFromY = pFromY;
		mToY = pToY;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		pItem.setY(mFromY + (mToY - mFromY) * mEaseFunction.getPercentage(pPercentage, 1));
	}

	@Override
	public MoveYModifier deepCopy() { return new MoveYModifier(mDuration, mFromY, mToY, mEaseFunction); }
}
