/* Stand-in for AndEngine (GLES2): the width to height ratio to keep. The stand-in draws nothing, so it does not read it. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) { }
}
