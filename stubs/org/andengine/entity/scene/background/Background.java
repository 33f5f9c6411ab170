/* Stand-in for AndEngine (GLES2): a plain colour background, which the stand-in does not draw. */
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
	protected Background() { }

	public Background(final Color pColor) { }
}
