/* Stand-in for AndEngine (GLES2): a plain holder; the stand-in's textures need no manager. */
package org.andengine.opengl.texture;

public class TextureManager {
}
