/* Stand-in for AndEngine (GLES2): holds the sounds made, in order. */
package org.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	public void add(final Sound pSound) { mSounds.add(pSound); }
	public Sound get(final int pIndex) { return mSounds.get(pIndex); }
}
