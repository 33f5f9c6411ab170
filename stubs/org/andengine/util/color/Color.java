/* Stand-in for AndEngine (GLES2): a colour of red, green and blue from 0 to 1. */
package org.andengine.util.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1);
	public static final int BLACK_ARGB_PACKED_INT = 0xFF000000;

	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}
}
