/* Stand-in for AndEngine (GLES2): reads an image's size from the assets and gives its texture region. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath) {
		final int[] size = readSize(pContext, pAssetPath);
		pAtlas.addSource(size);
		return new TextureRegion(size[0], size[1]);
	}

	public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final int[] size = readSize(pContext, pAssetPath);
		pAtlas.addSource(size);
		return new TiledTextureRegion(size[0], size[1], pTileColumns, pTileRows);
	}

	/** Places the image at pX, pY of the atlas. */
	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
		final int[] size = readSize(pContext, pAssetPath);
		if (pX + size[0] > pAtlas.getWidth() || pY + size[1] > pAtlas.getHeight()) {
			throw new IllegalArgumentException(pAssetPath + " does not fit the atlas at " + pX + "," + pY);
		}
		// Only the fit is checked, and nothing is added to the atlas, which AndEngine would load
		// the image into.
		return new TextureRegion(size[0], size[1]);
	}

	private static int[] readSize(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			// A missing or unreadable asset throws here; AndEngine's asset source logs the failure
			// instead and goes on.
			throw new IllegalArgumentException("Failed loading asset " + pAssetPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + pAssetPath);
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
