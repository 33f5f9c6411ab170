/* Stand-in for AndEngine (GLES2): a tiled sprite that switches tiles over time. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private long[] mFrameDurations;
	private int[] mFrames;
	private boolean mLoop;
	private int mFrame;
	private float mFrameMillis;
	private boolean mAnimationRunning;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Shows pFrames[i] for pFrameDurations[i] milliseconds each, in turn. */
	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop) {
		if (pFrameDurations.length != pFrames.length) {
			throw new IllegalArgumentException("pFrameDurations and pFrames must have the same length.");
		}
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoop = pLoop;
		mFrame = 0;
		mFrameMillis = 0;
		// No animation listener is called and the animation cannot be stopped here, unlike the
		// real AnimatedSprite, which offers both.
		mAnimationRunning = true;
		setCurrentTileIndex(pFrames[0]);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		mFrameMillis += pSecondsElapsed * 1000;
		while (mFrameMillis >= mFrameDurations[mFrame]) {
			mFrameMillis -= mFrameDurations[mFrame];
			if (++mFrame == mFrames.length) {
				if (!mLoop) {
					mAnimationRunning = false;
					return;
				}
				mFrame = 0;
			}
			setCurrentTileIndex(mFrames[mFrame]);
		}
	}
}
