/* Stand-in for AndEngine (GLES2): a music track; it keeps whether it plays and loops, and makes no sound. */
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private boolean mLooping;

	public void play() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	public void setLooping(final boolean pLooping) { mLooping = pLooping; }
	public boolean isPlaying() { return mPlaying; }
	public boolean isLooping() { return mLooping; }
}
