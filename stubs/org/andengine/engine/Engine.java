/* Stand-in for AndEngine (GLES2): updates the scene about 60 times a second on the main thread while started, and maps touches on the view to the camera; it draws nothing. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private static final long UPDATE_INTERVAL_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;

	private final Runnable mUpdateRunnable = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			if (mScene != null) {
				// Only the scene is updated here; the real Engine also updates its camera and its
				// registered update handlers.
				mScene.onUpdate((now - mLastTickMillis) / 1000f);
			}
			mLastTickMillis = now;
			mHandler.postDelayed(this, UPDATE_INTERVAL_MILLIS);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTickMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mUpdateRunnable, UPDATE_INTERVAL_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mUpdateRunnable);
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		// Touches reach the scene at once, even while the engine is stopped, and the scene's
		// answer is returned; the real Engine handles touches only while running and then returns
		// true.
		if (mScene == null) {
			return false;
		}
		final Camera camera = mEngineOptions.getCamera();
		final float x = camera.getXMin() + pMotionEvent.getX() * camera.getWidth() / pView.getWidth();
		final float y = camera.getYMin() + pMotionEvent.getY() * camera.getHeight() / pView.getHeight();
		return mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), x, y));
	}

	/** Runs a task on the thread that updates the scene, after what that thread is doing now. */
	public void runOnUpdateThread(final Runnable pRunnable) { mHandler.post(pRunnable); }

	public Scene getScene() { return mScene; }
	public void setScene(final Scene pScene) { mScene = pScene; }
	public EngineOptions getEngineOptions() { return mEngineOptions; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public MusicManager getMusicManager() { return mMusicManager; }
	public SoundManager getSoundManager() { return mSoundManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
}
