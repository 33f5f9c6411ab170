/* Stand-in for AndEngine (GLES2): a plain holder; the stand-in's music needs no manager. */
package org.andengine.audio.music;

public class MusicManager {
}
