/*
 * Runs the play screen: a hen sprite, level and score labels with offset shadow copies, an
 * optional best-score label, and ten egg sprites all created at one spot. When the scene is shown,
 * the eggs run a looping modifier; afterwards showChicks puts the level's points on a random egg
 * and then reveals chicks one by one on distinct random eggs. Only after the last reveal does
 * mIsReady become true and the hen open its eyes, and the eggs can read that flag through
 * sceneIsReady. Game over or level passed, reported by the eggs, clears the flag, closes the hen's
 * eyes and shows a dialog built on the UI thread. The dialog's buttons move to the engine's update
 * thread to restart, advance the level or return to the menu.
 */
package com.PelvoDor.NinjaTurtleTapper.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;

import com.PelvoDor.NinjaTurtleTapper.MainActivity;
import com.PelvoDor.NinjaTurtleTapper.R;
import com.PelvoDor.NinjaTurtleTapper.managers.EntityModifierManager;
import com.PelvoDor.NinjaTurtleTapper.managers.GameManager;
import com.PelvoDor.NinjaTurtleTapper.managers.LeaderboardsManager;
import com.PelvoDor.NinjaTurtleTapper.managers.ResourcesManager;
import com.PelvoDor.NinjaTurtleTapper.managers.SceneManager;
import com.PelvoDor.NinjaTurtleTapper.managers.SharedPreferencesManager;
import com.PelvoDor.NinjaTurtleTapper.sprites.HideShowFailSprite;

import java.util.ArrayList;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;

public class GameScene extends ManagedScene implements
		HideShowFailSprite.OnSceneIsReadyInformant, HideShowFailSprite.OnGameOverListener,
		HideShowFailSprite.OnLevelPassedListener, GameManager.OnAddScoreListener {

	/**
	 * Built eagerly when the class loads, so the constructor and field initializers call
	 * ResourcesManager then, and its engine, textures and fonts must already be loaded before
	 * GameScene is first used.
	 */
	private static final GameScene INSTANCE = new GameScene();

	/**
	 * Tile indices of the hen texture: eyes stay closed while chicks are revealed and after a
	 * round ends, and open only while the player may tap.
	 */
	private static final int OPENED_EYES = 0;
	private static final int CLOSED_EYES = 1;

	/**
	 * Delay in milliseconds for Handler.postDelayed before the interstitial after game over; read
	 * once, when the singleton is built.
	 */
	private int mAdDelay = MainActivity.app.getInterstitialDelay();

	private GameManager mGameManager = GameManager.getInstance();
	private LeaderboardsManager mLeaderboardsManager = LeaderboardsManager
			.getInstance();
	private EntityModifierManager mEntityModifierManager = EntityModifierManager
			.getInstance();

	private TiledSprite mHenTiledSprite;
	private ArrayList<HideShowFailSprite> mEggChickEggsList = new ArrayList<HideShowFailSprite>();
	/**
	 * True only between the end of the reveal sequence and a game over or level pass.
	 */
	private boolean mIsReady = false;

	private Resources mResources = ResourcesManager.getInstance()
			.getBaseGameActivity().getResources();

	private Text mLevelText;
	private Text mLevelTextShadow;
	private Text mScoreText;
	private Text mScoreTextShadow;
	private Text mBestScoreTextShadow;
	private Text mBestScoreText;

	private AlertDialog.Builder mGameOverAlertBuilder;
	private AlertDialog.Builder mLevelPassedAlertBuilder;

	private AlertDialog mGameOverAlert;
	private AlertDialog mLevelPassedAlert;

	public static final GameScene getInstance() {
		return INSTANCE;
	}

	public GameScene() {
		// Registered first so every score change reaches onAddScore and refreshes both score
		// labels.
		mGameManager.setOnAddScoreListener(this);
		
		final float camera_width_medio = 240.0f;

		// Every element is centred on x = 240 by subtracting half its width; for example, a
		// 100-wide hen tile gives 240 - 50 + 5 = 195.
		float x = camera_width_medio - ResourcesManager.getInstance().getHenTextureRegion().getWidth(0) / 2.0f + 5;
		float y = 275.0f;
		
		mHenTiledSprite = new TiledSprite(x, y,
				ResourcesManager.getInstance().getHenTextureRegion(),
				ResourcesManager
						.getInstance()
						.getEngine()
						.getVertexBufferObjectManager());
		attachChild(mHenTiledSprite);
		
		// Capacity is "nivel xxxx".length(), 10 characters, which the level label's later setText
		// calls must fit within.
		mLevelText = new Text(
				0,
				0,
				ResourcesManager.getInstance().getMediumFont(),
				mResources.getString(R.string.level_title) + " 1",
				"nivel xxxx".length(),
				ResourcesManager.getInstance().getEngine().getVertexBufferObjectManager());
		mLevelTextShadow = new Text(
				0,
				0,
				ResourcesManager.getInstance().getMediumFontShadow(),
				mResources.getString(R.string.level_title) + " 1",
				"nivel xxxx".length(),
				ResourcesManager.getInstance().getEngine().getVertexBufferObjectManager());
		x = camera_width_medio - mLevelText.getWidth() / 2.0f;
		y = 150.0f;
		mLevelText.setPosition(x, y);
		// The shadow sits 3 px right and down and is attached first, so it draws behind the main
		// text.
		mLevelTextShadow.setPosition(x + 3.0f, y + 3.0f);
		attachChild(mLevelTextShadow);
		attachChild(mLevelText);

		
		
		// Without an explicit capacity the text holds as many characters as "00000", matching the
		// five digits that %05d produces in onAddScore.
		mScoreText = new Text(
				0,
				0,
				ResourcesManager.getInstance().getMediumFont(),
				"00000",
				ResourcesManager.getInstance().getEngine().getVertexBufferObjectManager());
		mScoreTextShadow = new Text(
				0,
				0,
				ResourcesManager.getInstance().getMediumFontShadow(),
				"00000",
				ResourcesManager.getInstance().getEngine().getVertexBufferObjectManager());
		x = camera_width_medio - mScoreText.getWidth() / 2.0f;
		y = 200.0f;
		mScoreText.setPosition(x, y);
		mScoreTextShadow.setPosition(x + 3.0f, y + 3.0f);
		attachChild(mScoreTextShadow);
		attachChild(mScoreText);
		
		int best = SharedPreferencesManager.getInstance().getBest();
		// The best-score labels exist only when a positive best is stored; otherwise both fields
		// stay null, and nothing else in this class reads them.
		if(best > 0){
			mBestScoreTextShadow = new Text(23, -17, ResourcesManager.getInstance().getSmallFontShadow(), "Record: " + best, ResourcesManager.getInstance().getEngine().getVertexBufferObjectManager());
			mBestScoreText = new Text(20, -20, ResourcesManager.getInstance().getSmallFont(), "Record: " + best, ResourcesManager.getInstance().getEngine().getVertexBufferObjectManager());
			
			attachChild(mBestScoreTextShadow);
			attachChild(mBestScoreText);
		}
		
		
		x = camera_width_medio - ResourcesManager.getInstance().getEggChickEggTextureRegion().getWidth(0) / 2.0f;
		y = 530.0f;
		// Ten eggs; showChicks draws indices from 0 to size() - 1, so this count sets the random
		// range and the largest chick count the reveal can place.
		mEggChickEggsList.add(new HideShowFailSprite(0, x, y));
		mEggChickEggsList.add(new HideShowFailSprite(0, x, y));
		mEggChickEggsList.add(new HideShowFailSprite(0, x, y));
		mEggChickEggsList.add(new HideShowFailSprite(0, x, y));
		mEggChickEggsList.add(new HideShowFailSprite(0, x, y));
		mEggChickEggsList.add(new HideShowFailSprite(0, x, y));
		mEggChickEggsList.add(new HideShowFailSprite(0, x, y));
		mEggChickEggsList.add(new HideShowFailSprite(0, x, y));
		mEggChickEggsList.add(new HideShowFailSprite(0, x, y));
		mEggChickEggsList.add(new HideShowFailSprite(0, x, y));
		
		// Each egg reports to this scene and is registered as a touch area, so taps reach it.
		for (HideShowFailSprite hphs : mEggChickEggsList) {
			hphs.setOnSceneIsReadyInformant(this);
			hphs.setOnGameOverListener(this);
			hphs.setOnLevelPassedListener(this);
			attachChild(hphs);
			registerTouchArea(hphs);
		}

		mHenTiledSprite.setCurrentTileIndex(CLOSED_EYES);
	}

	@Override
	public String getTypeScene() {
		return GAME_SCENE;
	}

	@Override
	public void onLoadManagedScene() {
		
	}

	@Override
	public void onShowManagedScene() {
		// The reveal sequence starts once the last egg starts its loop, so every egg is spinning.
		mEntityModifierManager.registraVueltasModifier(mEggChickEggsList,
				new EntityModifierManager.OnLoopsFinishedListener() {
					@Override
					public void onLoopsFinished() {
						// firstCall is true, so the points egg appears before any chick.
						showChicks(mGameManager.getChicks(), true);
					}
				});
	}

	@Override
	public void onUnloadManagedScene() {

	}

	@Override
	public void onHideManagedScene() {

	}

	// First shows the points on a random egg, then reveals the chicks one after another
	private void showChicks(final int chicks, final boolean firstCall) {

		// Example with getChicks() = 3: points go to a random egg, then calls (3,false), (2,false)
		// and (1,false) each reveal one chick and play sounds 0, 1 and 2, and (0,false) ends the
		// sequence.
		if (firstCall) {

			// floor(random * 10) gives an index from 0 to 9.
			int puntos = (int) Math.floor(Math.random() * mEggChickEggsList.size());
			HideShowFailSprite hph = mEggChickEggsList.get(puntos);
			
			// The points egg is not added to the shown list, so a later chick may land on the same
			// egg.
			hph.setAndShowPoints(mGameManager.getChicks() * GameManager.BASE_SCORE, new HideShowFailSprite.OnShowFinishedListener() {
				@Override
				public boolean onShowFinished() {
					showChicks(chicks, false);
					return false;
				}
			});
			
		} else if (chicks > 0) {
			int chick;

			HideShowFailSprite ece;

			chick = (int) Math.floor(Math.random() * mEggChickEggsList.size());
			ece = mEggChickEggsList.get(chick);

			// Rerolls until it finds an egg not yet in the shown list, so at least one egg must be
			// outside that list or the loop never ends.
			while (mGameManager.isInShowedList(ece)) {
				chick = (int) Math.floor(Math.random() * mEggChickEggsList.size());
				ece = mEggChickEggsList.get(chick);
			}

			// The sound index is the number of chicks already revealed: 0 for the first, then 1, 2
			// and so on.
			ResourcesManager.getInstance().play(mGameManager.getChicks() - chicks);
			// Added before the animation starts, so the next reroll skips this egg.
			mGameManager.addChickShowed(ece);
			ece.setAndShowChick(new HideShowFailSprite.OnShowFinishedListener() {

				@Override
				public boolean onShowFinished() {
					showChicks(chicks - 1, false);
					return false;
				}
			});

		} else {
			// The only place readiness is set, so taps are gated until every chick has been
			// revealed.
			mIsReady = true;
			mHenTiledSprite.setCurrentTileIndex(OPENED_EYES);
		}
	}

	@Override
	public boolean sceneIsReady() {
		return mIsReady;
	}

	@Override
	public void onGameOver() {
		mIsReady = false;
		// Submits the final score before the dialog offers a reset.
		mLeaderboardsManager.submit(mGameManager.getScore());
		mHenTiledSprite.setCurrentTileIndex(CLOSED_EYES);
		
		createGameOverDialog();
	}

	@Override
	public boolean onLevelPassed() {
		mIsReady = false;
		mHenTiledSprite.setCurrentTileIndex(CLOSED_EYES);
		createLevelPassedDialog();
		return false;
	}

	@Override
	public void onAddScore() {
		// Zero-pads to five digits, so a score of 42 shows as "00042".
		mScoreText.setText(String.format("%05d", mGameManager.getScore()));
		mScoreTextShadow.setText(String.format("%05d", mGameManager.getScore()));
	}

	/**
	 * The builder is rebuilt each time so the message holds the current score, and
	 * setCancelable(false) makes the player pick a button.
	 */
	private void createGameOverDialog() {
		mGameOverAlertBuilder = new AlertDialog.Builder(ResourcesManager
				.getInstance().getBaseGameActivity());

		mGameOverAlertBuilder
				.setMessage(
						mResources.getString(R.string.score_low) + "\t" + mGameManager.getScore() + "\n" + 
						mResources.getString(R.string.game_over_alert_body))
				.setTitle(mResources.getString(R.string.game_over_alert_title))
				.setPositiveButton(mResources.getString(R.string.afirmative),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										// The scene is changed on the engine's update thread, not on the UI thread that runs this.
										ResourcesManager.getInstance().getEngine().runOnUpdateThread(new Runnable() {
											@Override
											public void run() {
									
												resetGameScene();
												// Reset first, so the new reveal uses the chick
												// count after GameManager.reset.
												showChicks(mGameManager.getChicks(), true);
										
											}
										});
									}
								})
				.setNeutralButton(mResources.getString(R.string.negative), 
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// The scene is changed on the engine's update thread, not on the UI thread that runs this.
								ResourcesManager.getInstance().getEngine().runOnUpdateThread(new Runnable() {
									@Override
									public void run() {
								
										SceneManager.getInstance().showScene(MainMenuScene.getInstance());
										// Opens the hen's eyes on the way out, then clears game
										// state, child scene, modifiers, touch areas and update
										// handlers.
										mHenTiledSprite.setCurrentTileIndex(OPENED_EYES);
								
										mGameManager.reset();
										reset();
										clearChildScene();
										clearEntityModifiers();
										clearTouchAreas();
										clearUpdateHandlers();
								
									}
								});
							}
						})
				.setCancelable(false);


		// AlertDialog must be created and shown on the UI thread, so this runs there whatever
		// thread reached onGameOver.
		ResourcesManager.getInstance().getBaseGameActivity()
						.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mGameOverAlert = mGameOverAlertBuilder.create();
								mGameOverAlert.show();

								mGameManager.setLoss();
								
								if(showInterstitial()){
									Runnable showInterstitialAd = new Runnable() {
										@Override
										public void run() {
											MainActivity.app.showInterstitial();
										}
									};

									// Handler() is created on the UI thread, so the ad is posted
									// to the main looper and shown mAdDelay ms after the dialog
									// appears.
									new Handler().postDelayed(showInterstitialAd, mAdDelay);
								}
							}
						});
	}

	/**
	 * Offers only a next-level button and cannot be cancelled, so the game resumes only through
	 * it.
	 */
	private void createLevelPassedDialog() {
		mLevelPassedAlertBuilder = new AlertDialog.Builder(ResourcesManager
				.getInstance().getBaseGameActivity());

		mLevelPassedAlertBuilder
				.setTitle(mResources.getString(R.string.level) + " " + mResources.getString(R.string.successful))
				.setPositiveButton(mResources.getString(R.string.next_level),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// The scene is changed on the engine's update thread, not on the UI thread that runs this.
								ResourcesManager.getInstance().getEngine().runOnUpdateThread(new Runnable() {
									@Override
									public void run() {
										// Eggs are reset before upLevel, and the labels read the
										// new level, so the following reveal uses the new level's
										// chick count.
										for (HideShowFailSprite hphs : mEggChickEggsList) {
											hphs.reset();
										}

										mGameManager.upLevel();
										mLevelText.setText(mResources.getString(R.string.level_title) + " " + mGameManager.getLevel());
										mLevelTextShadow.setText(mResources.getString(R.string.level_title) + " " + mGameManager.getLevel());
										showChicks(mGameManager.getChicks(), true);
									}
								});
							}
						})
				.setCancelable(false);

		ResourcesManager.getInstance().getBaseGameActivity()
				.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mLevelPassedAlert = mLevelPassedAlertBuilder.create();
						mLevelPassedAlert.show();
					}
				});
	}
	
	/**
	 * Returns the manager, eggs and labels to level 1 and 00000; the hen tile and best-score
	 * labels are left as they are.
	 */
	public void resetGameScene(){
		mGameManager.reset();
		
		for(HideShowFailSprite hphs : mEggChickEggsList){
			hphs.reset();
		}
		
		mLevelText.setText(mResources.getString(R.string.level_title) + " 1");
		mLevelTextShadow.setText(mResources.getString(R.string.level_title) + " 1");
		
		mScoreText.setText("00000");
		mScoreTextShadow.setText("00000");
	
	}
	
	private boolean showInterstitial(){
		return mGameManager.showInterstitial();
	}
}
