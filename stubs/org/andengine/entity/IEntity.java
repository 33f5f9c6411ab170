/* Stand-in for AndEngine (GLES2): what an entity modifier moves. */
package org.andengine.entity;

public interface IEntity {
	public float getY();

	public void setY(float pY);

	public void setPosition(float pX, float pY);
}
