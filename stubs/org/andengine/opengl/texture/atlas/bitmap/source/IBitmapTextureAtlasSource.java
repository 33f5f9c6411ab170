/* Stand-in for AndEngine (GLES2): the kind of image a bitmap texture atlas is built from. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
