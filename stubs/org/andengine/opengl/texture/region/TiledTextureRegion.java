/* Stand-in for AndEngine (GLES2): an image split into pColumns x pRows equal tiles, row by row. */
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITextureRegion[] mTiles;

	public TiledTextureRegion(final float pWidth, final float pHeight, final int pColumns, final int pRows) {
		mTiles = new ITextureRegion[pColumns * pRows];
		for (int i = 0; i < mTiles.length; i++) {
			mTiles[i] = new TextureRegion(pWidth / pColumns, pHeight / pRows);
		}
	}

	@Override
	public int getTileCount() { return mTiles.length; }

	@Override
	public float getWidth(final int pTileIndex) { return mTiles[pTileIndex].getWidth(); }

	@Override
	public float getHeight(final int pTileIndex) { return mTiles[pTileIndex].getHeight(); }

	@Override
	public ITextureRegion getTextureRegion(final int pTileIndex) { return mTiles[pTileIndex]; }

	/**
	 * Tile 0's width; AndEngine returns the current tile's, which is equal here.
	 */
	@Override
	public float getWidth() { return getWidth(0); }

	@Override
	public float getHeight() { return getHeight(0); }
}
