/* Stand-in for AndEngine (GLES2): a short sound; it counts the times it is played, and makes no sound. */
package org.andengine.audio.sound;

public class Sound {
	private int mTimesPlayed;

	public void play() { mTimesPlayed++; }
	public int getTimesPlayed() { return mTimesPlayed; }
}
