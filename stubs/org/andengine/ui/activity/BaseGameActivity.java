/* Stand-in for AndEngine (GLES2): the game's activity. It makes the engine and its view, creates the game when the view's surface first exists, and runs the engine while resumed. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGameActivity extends Activity implements IRendererListener {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated;

	public interface OnCreateResourcesCallback {
		public void onCreateResourcesFinished() throws Exception;
	}

	public interface OnCreateSceneCallback {
		public void onCreateSceneFinished(Scene pScene) throws Exception;
	}

	public interface OnPopulateSceneCallback {
		public void onPopulateSceneFinished() throws Exception;
	}

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception;

	public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;

	public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		onSetContentView();
	}

	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		setContentView(mRenderSurfaceView, createSurfaceViewLayoutParams());
	}

	protected static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	/** Creates the game once: resources, then the scene the engine shows, then its contents. */
	@Override
	public void onSurfaceCreated() {
		// A later surface does nothing in this stub; AndEngine instead reloads the game's
		// resources then.
		if (mGameCreated) {
			return;
		}
		mGameCreated = true;
		try {
			onCreateResources(() -> onCreateScene(pScene -> {
				mEngine.setScene(pScene);
				onPopulateScene(pScene, () -> mEngine.start());
			}));
		} catch (final Exception e) {
			// Creation failures throw here; AndEngine's activity logs them and goes on.
			throw new IllegalStateException("The game could not be created.", e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts the engine on each resume, even before the game exists; AndEngine waits for the
		// game.
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	public Engine getEngine() { return mEngine; }

	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
}
