/* Stand-in for AndEngine (GLES2): the screen orientation setting. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
