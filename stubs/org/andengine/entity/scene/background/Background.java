/* Stand-in for AndEngine (GLES2): a plain colour background. */
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
	private Color mColor;

	protected Background() { }

	public Background(final Color pColor) {
		mColor = pColor;
	}
}
