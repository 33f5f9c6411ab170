/* Stand-in for AndEngine (GLES2): packs images into a texture atlas. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public interface ITextureAtlasBuilder {
	/** Each source is its image's {width, height}; throws when they can't all fit the atlas. */
	public void build(int pAtlasWidth, int pAtlasHeight, List<int[]> pSourceSizes) throws TextureAtlasBuilderException;

	public static class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
