/* Stand-in for AndEngine (GLES2): told when the render surface is there. */
package org.andengine.opengl.view;

public interface IRendererListener {
	public void onSurfaceCreated();
}
