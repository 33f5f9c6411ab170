/* Stand-in for AndEngine (GLES2): a colour of red, green and blue from 0 to 1. Nothing is drawn, so it keeps no values. */
package org.andengine.util.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1);
	public static final int BLACK_ARGB_PACKED_INT = 0xFF000000;

	public Color(final float pRed, final float pGreen, final float pBlue) { }
}
