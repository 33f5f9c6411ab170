/* Stand-in for AndEngine (GLES2): position (top-left), size, children and entity modifiers, updated by the Engine. It draws nothing, so scale and visibility are not kept. */
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private float mX;
	private float mY;
	protected float mWidth;
	protected float mHeight;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public int getChildCount() { return mChildren.size(); }
	public Entity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }

	/** The position in the coordinates of the scene at the top of its parents. */
	public float getSceneX() { return (mParent == null ? 0 : mParent.getSceneX()) + mX; }
	public float getSceneY() { return (mParent == null ? 0 : mParent.getSceneY()) + mY; }

	public void setY(final float pY) { mY = pY; }

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public void setScale(final float pScale) { }

	public void setScaleX(final float pScaleX) { }

	public void setVisible(final boolean pVisible) { }

	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }

	public void clearEntityModifiers() { mEntityModifiers.clear(); }

	/** The game registers no update handlers, so the stand-in keeps none to clear. */
	public void clearUpdateHandlers() { }

	public void reset() {
		for (final Entity child : mChildren) {
			child.reset();
		}
	}

	/** Runs the modifiers of this entity, then updates its children. */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
