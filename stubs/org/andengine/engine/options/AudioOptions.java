/* Stand-in for AndEngine (GLES2): the audio settings. The stand-in always keeps music and sounds, so it does not read them. */
package org.andengine.engine.options;

public class AudioOptions {
	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}

	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		return this;
	}
}
