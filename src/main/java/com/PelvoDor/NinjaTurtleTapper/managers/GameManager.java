/*
 * Holds the state of one game: score, level, rounds within a level, how many chicks a round shows
 * and how fast, and the sprites touched in order. upLevel counts rounds, raises the level and then
 * derives the delay and chick count from it; reset returns to level 1. setLoss counts losses for
 * the interstitial and shares the shown flag with MainActivity.
 */
package com.PelvoDor.NinjaTurtleTapper.managers;

import android.content.res.Resources;

import com.PelvoDor.NinjaTurtleTapper.MainActivity;
import com.PelvoDor.NinjaTurtleTapper.R;
import com.PelvoDor.NinjaTurtleTapper.sprites.HideShowFailSprite;

import java.util.ArrayList;

public class GameManager {
	/**
	 * Static setup reads resources through ResourcesManager's activity, and the constructor reads
	 * MainActivity.app, so this class must not load before both are set up.
	 */
	private static Resources mResources = ResourcesManager.getInstance().getBaseGameActivity().getResources();
	public static final int BASE_SCORE = mResources.getInteger(R.integer.base_score);
	private static final int LEVELS_DIFFICULTY = mResources.getInteger(R.integer.levels_per_difficulty_increase);
	private static final int ROUNDS_PER_LEVEL = mResources.getInteger(R.integer.rounds_per_level);
	private static final float GAME_SPEED = Float.parseFloat(mResources.getString(R.string.game_speed));
	private static final GameManager INSTANCE = new GameManager();
 
	public static final GameManager getInstance() {
		return INSTANCE;
	}
	
	private int mScore;
	private int mLevel;
	private int mChicks;
	private int mRoundPlays;
	private int mCurrentChick;
	private float mDelay;
	public ArrayList<HideShowFailSprite> mEggChickEggTouched;
	private OnAddScoreListener mOnAddScoreListener;
	private int mLossCount;
	private boolean showAdOnLoss;
	private int mLossFrequency;
	
	public GameManager() {
		mScore = 0;
		mLevel = 1;
		mChicks = 1;
		mRoundPlays = 1;
		mCurrentChick = 0;
		mDelay = GAME_SPEED;
		mOnAddScoreListener = new OnAddScoreListener() {
			
			@Override
			public void onAddScore() {
			}
		};
		mEggChickEggTouched = new ArrayList<HideShowFailSprite>();
		mLossCount = 0;
		mLossFrequency = MainActivity.app.getLossFrequency();
		showAdOnLoss = false;
	}
	private void resetInterstitialShown(){
		mLossCount = 0;
		MainActivity.app.setInterstitialShown(false);
	}
	private boolean getInterstitialShown(){
		return MainActivity.app.getInterstitialShown();
	}
	
	public void addScore(int score) {
		mScore += score;
		mOnAddScoreListener.onAddScore();
	}
	
	public void setOnAddScoreListener(OnAddScoreListener oasl) {
		mOnAddScoreListener = oasl;
	}
	
	public int getScore() {
		return mScore;
	}
	
	public int getChicks() {
		return mChicks;
	}
	
	public float getDelay() { 
		return mDelay;
	}
	
	public int getLevel() {
		return mLevel;
	}
	
	public boolean showInterstitial(){
		return showAdOnLoss;
	}
	
	public void setLoss(){
		// A shown interstitial restarts the count. With a frequency of 3, losses 1 and 2 leave the
		// flag false and loss 3 sets it; it stays true until an ad is shown, after which the next
		// loss counts as 1.
		if(getInterstitialShown())
			resetInterstitialShown();
		mLossCount++;
		if(mLossCount >= mLossFrequency)
			showAdOnLoss = true;
		else
			showAdOnLoss = false;
	}
	
	/**
	 * Returns sprites in the order added; once past the end it clears the list and returns null,
	 * leaving the index unchanged until resetTouched.
	 */
	public HideShowFailSprite getNextChick() {
		HideShowFailSprite sprite;
		if (mCurrentChick >= 0 && mCurrentChick < mEggChickEggTouched.size()) {
			sprite = mEggChickEggTouched.get(mCurrentChick++);
		} else {
			mEggChickEggTouched.clear();
			sprite = null;
		}
		return sprite;
	}
	
	public int getCurrentChickIndex() {
		return mCurrentChick;
	}
	
	public boolean hasMoreChicks() {
		return mCurrentChick < mEggChickEggTouched.size();
	}
	
	public void addChickShowed(HideShowFailSprite hphs) {
		mEggChickEggTouched.add(hphs);
	}

	public boolean isInShowedList(HideShowFailSprite hphs) {
		return mEggChickEggTouched.contains(hphs);
	}

	public void newShells() {
		setDelay();
		setChicks();
		resetTouched();
	}
	
	public void upLevel() {
		// With 3 rounds per level, the round count goes 1, 2, 3 over three calls, and the fourth
		// call raises the level and goes back to 1.
		if (mRoundPlays >= ROUNDS_PER_LEVEL) {
			mLevel++;
			mRoundPlays = 1;
		} else {
			mRoundPlays++;
		}
		setDelay();
		setChicks();
		resetTouched();
	}
	
	private void setDelay() {
		// Speed cycles within each band of levels: with 5 levels per band, level 7 gives (6 %
		// 5)/20 = 0.05 less than GAME_SPEED, and level 11 starts the next band at full GAME_SPEED.
		mDelay = GAME_SPEED - ((mLevel-1)%LEVELS_DIFFICULTY)/20.0f;
	}
	
	private void setChicks() {
		// One more chick per band of levels, capped at 9: with 5 levels per band, level 7 gives
		// 6/5 + 1 = 2.
		mChicks = ((mLevel-1)/(LEVELS_DIFFICULTY)) + 1;
		if (mChicks >= 10) {
			mChicks = 9;
		}
	}
	
	public void resetTouched() {
		mEggChickEggTouched.clear();
		mCurrentChick = 0;
	}
	
	/**
	 * Leaves the loss count as it is, since the interstitial counts losses across games.
	 */
	public void reset() {
		mScore = 0;
		mLevel = 1;
		mRoundPlays = 1;
		mDelay = GAME_SPEED;
		mChicks = 1;
		resetTouched();
	}
	
	public interface OnAddScoreListener {
		public void onAddScore();
	}
}
