/* Stand-in for AndEngine (GLES2): the game's view. It draws nothing, hands its touches to the engine and tells its listener when it is first attached to a window. */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private IRendererListener mRendererListener;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
		setOnTouchListener(pEngine);
		mRendererListener = pRendererListener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mRendererListener.onSurfaceCreated();
	}
}
