/*
 * Runs the game as an AndEngine activity. The engine calls onCreateEngineOptions,
 * onCreateResources, onCreateScene and onPopulateScene in turn, and these set up the singleton
 * resource and scene managers, show the main menu and start the music. Android lifecycle callbacks
 * are passed on to the Facebook and leaderboards managers and to the banner ad view. Interstitial
 * settings and the shown flag live here and other code reads them through the static app
 * reference, so that reference must be set before any of them is used.
 */
package com.PelvoDor.NinjaTurtleTapper;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.PelvoDor.NinjaTurtleTapper.managers.FacebookManager;
import com.PelvoDor.NinjaTurtleTapper.managers.GameManager;
import com.PelvoDor.NinjaTurtleTapper.managers.LeaderboardsManager;
import com.PelvoDor.NinjaTurtleTapper.managers.ResourcesManager;
import com.PelvoDor.NinjaTurtleTapper.managers.SceneManager;
import com.PelvoDor.NinjaTurtleTapper.managers.SharedPreferencesManager;
import com.PelvoDor.NinjaTurtleTapper.scene.MainMenuScene;
import com.PelvoDor.NinjaTurtleTapper.scene.ManagedScene;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.color.Color;

public class MainActivity extends BaseGameActivity {
	
	/**
	 * Set at the start of onCreate; GameManager reads the loss frequency and the interstitial flag
	 * through it, so it must not be used before onCreate runs.
	 */
	public static MainActivity app;
	private Camera mCamera;
	private SceneManager mSceneManager;
	private ResourcesManager mResourcesManager;
	private Scene mScene;
	private SharedPreferencesManager mSharedPreferencesManager = SharedPreferencesManager.getInstance();
	private FacebookManager mFacebookManager = FacebookManager.getInstance();
	private LeaderboardsManager mLeaderboardsManager = LeaderboardsManager.getInstance();
	private AdmobHelper mAdmobHelper = new AdmobHelper();
	/**
	 * Becomes true at the end of onCreateScene; until then mSceneManager is null, so onBackPressed
	 * checks this before asking for the current scene.
	 */
	private boolean scene_created = false;
	private InterstitialAd interstitialAd;
	private String mInterstitialAdId;
	private boolean mAdsEnabled;
	/**
	 * Set true when an interstitial is shown, and set false again by GameManager when it records
	 * the next loss, which also restarts its loss count.
	 */
	private boolean mInterstitialShown = false;
	private int mInterstitialLossDelay;
	private int mInterstitialLossFrequency;
	
	@Override
	public void onSetContentView() {
		super.onSetContentView();
		mAdmobHelper.onSetContentView();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		mLeaderboardsManager.onStart();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		mFacebookManager.onResume();
		if (mAdmobHelper.adView != null) mAdmobHelper.adView.resume();
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// These run before super.onCreate, which in BaseGameActivity creates the engine and calls
		// onSetContentView, so the static reference and ad settings already exist during those
		// callbacks.
		MainActivity.app = this;
		mInterstitialAdId = getResources().getString(R.string.interstitial_id);
		mAdsEnabled = getResources().getBoolean(R.bool.ads_enabled);
		mInterstitialLossDelay = getResources().getInteger(R.integer.interstitial_loss_delay);
		mInterstitialLossFrequency = getResources().getInteger(R.integer.interstitial_loss_frequency);
		super.onCreate(savedInstanceState);
		mSharedPreferencesManager.setup(this);
		// The banner view is created in onSetContentView during super.onCreate, so it exists here;
		// with ads off it is still laid out but never gets a request.
		if (mAdsEnabled) mAdmobHelper.showAds();
		mFacebookManager.onCreate(savedInstanceState, this);
		mLeaderboardsManager.onCreate(this);
		
		// The first interstitial is requested whatever the ads setting; showInterstitial shows one
		// only when ads are enabled.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(mInterstitialAdId);
		AdRequest interstitialAdRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialAdRequest);
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		mFacebookManager.onSaveInstanceState(savedInstanceState);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		mFacebookManager.onPause();
		if (mAdmobHelper.adView != null) mAdmobHelper.adView.pause();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		mFacebookManager.onStop();
		mLeaderboardsManager.onStop();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		mFacebookManager.onDestroy();
		if (mAdmobHelper.adView != null) mAdmobHelper.adView.destroy();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mFacebookManager.onActivityResult(requestCode, resultCode, data);
		mLeaderboardsManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back on the game or instructions scene returns to the main menu and resets score and
		// level. From anywhere else, back ends the process, also while the scene is still loading.
		String typeScene = scene_created ? mSceneManager.getCurrentScene().getTypeScene() : null;
		if (scene_created && (typeScene.equals(ManagedScene.GAME_SCENE)
				|| typeScene.equals(ManagedScene.INSTRUCTIONS_SCENE))) {
			mSceneManager.showScene(MainMenuScene.getInstance());
			GameManager.getInstance().reset();
		}
		else {
			// System.exit in exitGame ends the process without the usual onStop, so leaderboards
			// are stopped first.
			mLeaderboardsManager.onStop();
			exitGame();
		}
	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera covers the fixed design size from ResourcesManager; RatioResolutionPolicy
		// keeps that aspect ratio on any screen.
		mCamera = new Camera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		final EngineOptions eo = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT), mCamera);
		// Sound and music must be enabled here for the engine to provide the sound and music
		// managers that resource loading and startMusic rely on.
		eo.getAudioOptions().setNeedsSound(true);
		eo.getAudioOptions().setNeedsMusic(true);
		return eo;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		mResourcesManager = ResourcesManager.getInstance();
		mResourcesManager.setup(this);
		// setup must come before loading, and the callback is signalled only after loading
		// returns, so onCreateScene finds the background region ready.
		mResourcesManager.loadResources();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		mSceneManager = SceneManager.getInstance();
		mSceneManager.setup(this);
		mScene = new Scene();
		mScene.setBackgroundEnabled(true);
		mScene.setBackground(new SpriteBackground(new Sprite(0, 0, mResourcesManager.getBackgroundTextureRegion(), getVertexBufferObjectManager())));
		scene_created = true;
		pOnCreateSceneCallback.onCreateSceneFinished(mScene);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// The main menu is shown before FacebookManager.onPopulateScene, which reads the menu's
		// Facebook button to set its login or logout texture.
		mSceneManager.showScene(MainMenuScene.getInstance());
		mFacebookManager.onPopulateScene();
		mResourcesManager.startMusic();
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	public boolean getInterstitialShown()
	{
		return mInterstitialShown;
	}
	public int getLossFrequency()
	{
		return mInterstitialLossFrequency;
	}
	public int getInterstitialDelay()
	{
		return mInterstitialLossDelay;
	}
	public void setInterstitialShown(boolean adShown)
	{
		mInterstitialShown = adShown;
	}
	
    public void showInterstitial() {
        // Posted to the UI thread, where ad objects must be used. A new request starts on each
        // call, but an ad is shown only if one has already loaded, so the call can end with
        // nothing shown.
        runOnUiThread(new Runnable() {
            public void run() {
            	if(mAdsEnabled){
	                AdRequest interstitialAdRequest = new AdRequest.Builder().build();
	                interstitialAd.loadAd(interstitialAdRequest);
            	}
                if (interstitialAd != null && interstitialAd.isLoaded() && mAdsEnabled) {
                    interstitialAd.show();
                    // Lets the next loss recorded by GameManager reset its loss count.
                    mInterstitialShown = true;
                }
            }
        });
    }
	
	/**
	 * Owns the banner view; adView is null until onSetContentView runs, hence the null checks in
	 * the lifecycle methods.
	 */
	private class AdmobHelper {
		public AdView adView;
		
		public void showAds() {
			runOnUiThread(new Runnable() {
				public void run() {
					adView.setVisibility(View.VISIBLE);
					AdRequest adRequest = new AdRequest.Builder().build();
					adView.loadAd(adRequest);
				}
			});
		}
		
		/**
		 * Replaces the content set by super.onSetContentView with a full-screen frame holding a
		 * new render surface bound to the engine and, added after it so drawn on top, the banner
		 * centred at the bottom.
		 */
		public void onSetContentView() {
			FrameLayout fl = new FrameLayout(MainActivity.this);
			FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
			adView = new AdView(MainActivity.this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(getResources().getString(R.string.admob_id));
			adView.refreshDrawableState();
			adView.setVisibility(View.VISIBLE);
			FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			mRenderSurfaceView = new RenderSurfaceView(MainActivity.this);
			mRenderSurfaceView.setRenderer(mEngine, MainActivity.this);
			fl.addView(mRenderSurfaceView, MainActivity.createSurfaceViewLayoutParams());
			fl.addView(adView, adViewLayoutParams);
			fl.setBackgroundColor(Color.BLACK_ARGB_PACKED_INT);
			setContentView(fl, frameLayoutLayoutParams);
		}
	}
	
    /**
     * Both close methods finish the activity and then end the whole process with exit code 0.
     */
    public void closeGame() {
        finish();
        System.exit(0);
    }

	public void exitGame() {
		finish();
		System.exit(0);
		super.onBackPressed();
	}
}
