/* Stand-in for AndEngine (GLES2): a text of at most a given number of characters, measured with its font. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
	}

	public CharSequence getText() { return mText; }

	/** Refuses a text longer than the character maximum, as the engine's buffers hold no more. */
	public void setText(final CharSequence pText) {
		if (pText.length() > mCharactersMaximum) {
			throw new IllegalArgumentException("Characters: maximum " + mCharactersMaximum + ", required " + pText.length());
		}
		mText = pText;
		final String[] lines = pText.toString().split("\n");
		mWidth = 0;
		for (final String line : lines) {
			mWidth = Math.max(mWidth, mFont.getPaint().measureText(line));
		}
		mHeight = lines.length * mFont.getLineHeight();
	}
}
