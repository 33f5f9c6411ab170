/* Stand-in for AndEngine (GLES2): a part of a texture, by its size. */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	public float getWidth();

	public float getHeight();
}
