/* Stand-in for AndEngine (GLES2): a texture region split into tiles; getWidth() and getHeight() are the first tile's. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	public int getTileCount();

	public float getWidth(int pTileIndex);

	public float getHeight(int pTileIndex);

	public ITextureRegion getTextureRegion(int pTileIndex);
}
