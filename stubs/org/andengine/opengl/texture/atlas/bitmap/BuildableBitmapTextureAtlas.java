/* Stand-in for AndEngine (GLES2): an atlas whose images are placed all at once by build. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	private final ArrayList<int[]> mSourceSizes = new ArrayList<int[]>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
		super(pTextureManager, pWidth, pHeight);
	}

	void addSource(final int[] pSize) { mSourceSizes.add(pSize); }

	public BuildableBitmapTextureAtlas build(final ITextureAtlasBuilder pTextureAtlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		// Only checks the collected sizes; no image is placed, unlike AndEngine's build.
		pTextureAtlasBuilder.build(getWidth(), getHeight(), mSourceSizes);
		return this;
	}
}
