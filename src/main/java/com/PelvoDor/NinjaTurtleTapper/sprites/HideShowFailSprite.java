/*
 * A tiled egg sprite that can show a chick, a fail mark or a floating points label. A touch-down
 * is judged against the shared GameManager, in this order: collect pending points, reveal the
 * expected next chick, or fail. Passing a level or losing fires the matching optional listener.
 * The setAndShow methods show a chick or points for the GameManager delay and then revert to the
 * egg tile. They report completion through OnShowFinishedListener.
 */
package com.PelvoDor.NinjaTurtleTapper.sprites;

import com.PelvoDor.NinjaTurtleTapper.managers.GameManager;
import com.PelvoDor.NinjaTurtleTapper.managers.ResourcesManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

public class HideShowFailSprite extends TiledSprite  {
	
	/**
	 * These managers are static singletons, fetched once when the class loads and shared by every
	 * instance.
	 */
	private static ResourcesManager mResourcesManager = ResourcesManager.getInstance();
	private static GameManager mGameManager = GameManager.getInstance();

	private int mPoints;
	private boolean mHasChick = false;
	private Text mPointsText;
	
	private OnGameOverListener mOnGameOverListener;
	private OnLevelPassedListener mOnLevelPassedListener;
	
    public interface OnSceneIsReadyInformant {
    	public boolean sceneIsReady();
    }
    
    /**
     * Touches are judged only while this returns true; a scene can swap it in to ignore taps, for
     * example during animations.
     */
    private OnSceneIsReadyInformant mOnSceneIsReadyInformant = new OnSceneIsReadyInformant() {
		
		@Override
		public boolean sceneIsReady() {
			//By default the scene is always ready
			return true;
		}
	};

	public interface OnShowFinishedListener {
		public boolean onShowFinished();
	}

	public HideShowFailSprite(int points, final float pX, final float pY) {
		super(pX, pY, mResourcesManager.getEggChickEggTextureRegion(),
				mResourcesManager.getEngine().getVertexBufferObjectManager());
		
		// Tiles: 0 = egg, 1 = chick, 2 = fail
		setCurrentTileIndex(0);

		mPoints = points;
		// The placeholder "XX" with a capacity of 3 sets the label's buffer size, so values longer
		// than three characters (for example 1000) are more than this Text was made to hold.
		mPointsText = new Text(
                0, 0, 
                mResourcesManager.getMediumFont(),
                "XX", 3,
                mResourcesManager.getEngine().getVertexBufferObjectManager());
		// The label is centred using the placeholder's width, so shorter or longer values later
		// keep that x position.
		mPointsText.setPosition(getWidth() / 2 - mPointsText.getWidth() / 2, 0);
		attachChild(mPointsText);
                        
		mPointsText.setVisible(false);
		
	}
	
	public void reset() {
		mPoints = 0;
		mPointsText.setText(String.valueOf(mPoints));
		mPointsText.setVisible(false);
		mHasChick = false;
		
		setCurrentTileIndex(0);
	}

	public void setAndShowChick(final OnShowFinishedListener listener) {
		mHasChick = true;
		setCurrentTileIndex(1);
		
		registerEntityModifier(
			new DelayModifier(
					GameManager.getInstance().getDelay(), new IEntityModifier.IEntityModifierListener() {
						
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}
						
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							((HideShowFailSprite)pItem).setCurrentTileIndex(0);
							listener.onShowFinished();
						}
					}));
	}

	/**
	 * With points of zero or less, the text is set but stays hidden, no modifier is registered and
	 * the listener is never called.
	 */
	public void setAndShowPoints(final int points, final OnShowFinishedListener listener) {
		mHasChick = false;
		mPoints = points;
		mPointsText.setText(String.valueOf(mPoints));
		if (points > 0) { 
			mPointsText.setVisible(true);
			registerEntityModifier(
					new DelayModifier(
							GameManager.getInstance().getDelay(), new IEntityModifier.IEntityModifierListener() {
								
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								}
								
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									((HideShowFailSprite)pItem).setCurrentTileIndex(0);
									mPointsText.setVisible(false);
									listener.onShowFinished();
								}
							}));
		}
	}
	
	public void showChick() {
		
	}

	public void setChick(boolean below) {
		mHasChick = below; 
	}
	
	public boolean hasChick() {
		return mHasChick;
	}
	
	public void setPoints(int points) {
		mPoints = points;
		mPointsText.setText(String.valueOf(mPoints));
	}

	public int getPoints() {
		return mPoints;
	}
	
	public void showEggPoints() {
		mPointsText.setVisible(true);
	}
	
	public void showEggPoints(int points) {
		setPoints(points);
		showEggPoints();
	}
	
	public void setOnSceneIsReadyInformant(OnSceneIsReadyInformant mOnSceneIsReadyInformant) {
		this.mOnSceneIsReadyInformant = mOnSceneIsReadyInformant;
	}
    
	public interface OnLevelPassedListener {
		public boolean onLevelPassed();
	}
	
	public void setOnLevelPassedListener(OnLevelPassedListener pOnLevelPassedListener) {
		mOnLevelPassedListener = pOnLevelPassedListener;
	}
	
	public interface OnGameOverListener {
		public void onGameOver();
	}
	
	public void setOnGameOverListener(OnGameOverListener pOnGameOverListener) {
		mOnGameOverListener = pOnGameOverListener;
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			if (mOnSceneIsReadyInformant.sceneIsReady()) {
				
				// Example: with mPoints at 5 and the current chick index at 0, a tap adds 5 to the
				// score and clears mPoints. A second tap on this sprite then falls through to the
				// chick and fail checks.
				if (mPoints != 0 &&
						mGameManager.getCurrentChickIndex() == 0) {
					mGameManager.addScore(mPoints);
					mPointsText.setVisible(true);
					mPoints = 0;
					mResourcesManager.playTiti();
				}
				else if (mGameManager.getNextChick() == this) {

					// The sound index is read after getNextChick() has been called, using the
					// current chick index minus one.
					mResourcesManager.play(mGameManager.getCurrentChickIndex() - 1);
					mGameManager.addScore(10);
					setCurrentTileIndex(1);
					// The level-passed listener fires only on the tap that reveals the last chick,
					// checked after this chick's score is added.
					if (!mGameManager.hasMoreChicks() &&
							mOnLevelPassedListener != null)
						mOnLevelPassedListener.onLevelPassed();
				}
				else {	
					mResourcesManager.playError();
					// Tile 2 shows the fail mark, and the game-over listener runs right after it.
					setCurrentTileIndex(2);
					if (mOnGameOverListener != null)
						mOnGameOverListener.onGameOver();
				}
				
			}
		}
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
