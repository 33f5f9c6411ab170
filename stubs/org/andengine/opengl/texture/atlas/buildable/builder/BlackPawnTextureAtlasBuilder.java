/* Stand-in for AndEngine (GLES2): checks that the images, with their spacing, fit the atlas; it places no pixels. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public class BlackPawnTextureAtlasBuilder<S, A> implements ITextureAtlasBuilder {
	private final int mBorderSpacing;
	private final int mSourceSpacing;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		mBorderSpacing = pTextureAtlasBorderSpacing;
		mSourceSpacing = pTextureAtlasSourceSpacing + 2 * pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final int pAtlasWidth, final int pAtlasHeight, final List<int[]> pSourceSizes) throws TextureAtlasBuilderException {
		final int width = pAtlasWidth - 2 * mBorderSpacing;
		final int height = pAtlasHeight - 2 * mBorderSpacing;
		long area = 0;
		for (final int[] size : pSourceSizes) {
			if (size[0] > width || size[1] > height) {
				throw new TextureAtlasBuilderException("An image of " + size[0] + "x" + size[1] + " is larger than the atlas.");
			}
			area += (long) (size[0] + mSourceSpacing) * (size[1] + mSourceSpacing);
		}
		// Only compares total area, so images AndEngine's packer cannot place may pass here.
		if (area > (long) width * height) {
			throw new TextureAtlasBuilderException("The images do not fit the " + pAtlasWidth + "x" + pAtlasHeight + " atlas.");
		}
	}
}
