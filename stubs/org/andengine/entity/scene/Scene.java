/* Stand-in for AndEngine (GLES2): a scene with a background, a child scene and touch areas. */
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private Background mBackground;
	private boolean mBackgroundEnabled = true;
	private Scene mChildScene;
	private final ArrayList<Sprite> mTouchAreas = new ArrayList<Sprite>();

	public Scene() {
		super(0, 0, 0, 0);
	}

	public Background getBackground() { return mBackground; }
	public void setBackground(final Background pBackground) { mBackground = pBackground; }
	public boolean isBackgroundEnabled() { return mBackgroundEnabled; }
	public void setBackgroundEnabled(final boolean pEnabled) { mBackgroundEnabled = pEnabled; }

	public Scene getChildScene() { return mChildScene; }
	public boolean hasChildScene() { return mChildScene != null; }
	public void clearChildScene() { mChildScene = null; }

	public void setChildScene(final Scene pChildScene) { mChildScene = pChildScene; }

	/** The stand-in draws nothing, and a child scene always takes the touches: the modal flags change nothing. */
	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		setChildScene(pChildScene);
	}

	public void registerTouchArea(final Sprite pTouchArea) { mTouchAreas.add(pTouchArea); }
	public void clearTouchAreas() { mTouchAreas.clear(); }

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		final Scene childScene = mChildScene;
		super.onUpdate(pSecondsElapsed);
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	/** A child scene takes the touch; else each touch area under the point gets it, until one takes it. */
	public boolean onSceneTouchEvent(final TouchEvent pTouchEvent) {
		if (mChildScene != null) {
			return mChildScene.onSceneTouchEvent(pTouchEvent);
		}
		final float x = pTouchEvent.getX();
		final float y = pTouchEvent.getY();
		for (final Sprite area : new ArrayList<Sprite>(mTouchAreas)) {
			if (area.contains(x, y) && area.onAreaTouched(pTouchEvent, x - area.getSceneX(), y - area.getSceneY())) {
				return true;
			}
		}
		return false;
	}
}
