/* Stand-in for AndEngine (GLES2): a font's typeface, size and colour, kept in the Paint that measures its text. */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean mLoaded;

	public Font(final Typeface pTypeface, final float pSize, final int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setColor(pColor);
	}

	public void load() { mLoaded = true; }

	public boolean isLoaded() { return mLoaded; }

	public Paint getPaint() { return mPaint; }

	public float getLineHeight() {
		final Paint.FontMetrics metrics = mPaint.getFontMetrics();
		return Math.max(metrics.descent - metrics.ascent, mPaint.getTextSize());
	}
}
