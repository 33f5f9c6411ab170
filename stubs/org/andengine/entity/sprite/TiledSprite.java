/* Stand-in for AndEngine (GLES2): a sprite that shows one tile of a tiled texture region. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {
	private int mCurrentTileIndex;

	public TiledSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public TiledSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getCurrentTileIndex() { return mCurrentTileIndex; }

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		// An index outside the region's tiles throws here at once in this stub; AndEngine stores
		// it without this check.
		if (pCurrentTileIndex < 0 || pCurrentTileIndex >= ((ITiledTextureRegion) getTextureRegion()).getTileCount()) {
			throw new IndexOutOfBoundsException("Tile " + pCurrentTileIndex);
		}
		mCurrentTileIndex = pCurrentTileIndex;
	}
}
