/* Stand-in for AndEngine (GLES2): a plain holder; the stand-in's fonts need no manager. */
package org.andengine.opengl.font;

public class FontManager {
}
