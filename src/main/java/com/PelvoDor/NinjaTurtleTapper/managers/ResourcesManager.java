/*
 * Singleton holding the game's AndEngine graphics, fonts and audio. setup must be called with the
 * game activity before loadResources, since every loader uses its engine, context and resources.
 * loadResources packs the sprites into one buildable atlas, loads the background into a separate
 * atlas, creates and loads eight fonts, then calls loadSounds. Every playback method first checks
 * mSoundActive, which starts from the saved preference and is changed and saved by
 * setSoundActivate.
 */
package com.PelvoDor.NinjaTurtleTapper.managers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;

import com.PelvoDor.NinjaTurtleTapper.R;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;

public class ResourcesManager
{
    /* INSTANCE */
	private static ResourcesManager INSTANCE = new ResourcesManager();
	public static ResourcesManager getInstance() { return INSTANCE; }

    /* CONSTANTS */
    public static final int CAMERA_WIDTH = 480;
    /**
     * Fixed camera size in pixels, taller than wide.
     */
    public static final int CAMERA_HEIGHT = 720;

	/* ENGINE */
	private Engine mEngine;
	private Context mContext;
    /**
     * Kept so other managers can post work to the UI thread through getBaseGameActivity.
     */
    private BaseGameActivity mBaseGameActivity;
    private Resources mResources;

	/* AUDIO */
    public Music mMusic;
    public Sound mErrorSound;
    public Sound mTitiSound;
    /**
     * Read when INSTANCE is built as this class first loads, so SharedPreferencesManager.setup
     * must already have run, or its preferences object is still null.
     */
    private boolean mSoundActive = SharedPreferencesManager.getInstance().getSoundActivate();
    /**
     * Holds ten notes in load order, do at index 0 through mi2 at index 9; play indexes into it.
     * Calling loadSounds again appends ten more and leaves indices 0 to 9 on the first set.
     */
    private ArrayList<Sound> mSoundsList = new ArrayList<Sound>();

    /* TEXTURES */
    private BitmapTextureAtlas mBackgroundTextureAtlas;
	/**
	 * A buildable atlas, so the builder chooses each region's position instead of fixed
	 * coordinates.
	 */
	private BuildableBitmapTextureAtlas mBitmapTextureAtlas;

	/* TEXTURE REGIONS */
	private ITextureRegion mBackgroundTextureRegion;
    private ITiledTextureRegion mHenTextureRegion;
    private ITiledTextureRegion mEggChickEggTextureRegion;
    private ITiledTextureRegion mSoundTextureRegion;
    private ITextureRegion mPlayTextureRegion;
    private ITextureRegion mHelpTextureRegion;
    private ITextureRegion mExitTextureRegion;
    private ITextureRegion mCupTextureRegion;
    private ITiledTextureRegion mFacebookTextureRegion;

	/* FONTS */
    private Font mBigFont;
    private Font mBigFontShadow;
    private Font mMediumFont;
    private Font mMediumFontShadow;
    private Font mSmallFont;
    private Font mSmallFontShadow;
    private Font mLevelFont;
    private Font mInstructionsFont;

    /* SETUP */
	public void setup(BaseGameActivity b) {
		mEngine = b.getEngine();
        mContext = b;
        mBaseGameActivity = b;
        mResources = b.getResources();
	}

    /* RESOURCES */
	public void loadResources() {
		// All eight sprite assets must fit together in this 1024 by 1024 texture.
		mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 1024, 1024);
        // Tiled regions are split into columns by rows: here 2 by 1 gives two frames, while
        // hide_show_fail gives three.
        mHenTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, mContext, "gfx/hen.png", 2, 1);
        mPlayTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, mContext, "gfx/play.png");
        mEggChickEggTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, mContext, "gfx/hide_show_fail.png", 3, 1);
        mSoundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, mContext, "gfx/sound.png", 2, 1);
        mCupTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, mContext, "gfx/cup.png");
        mHelpTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, mContext, "gfx/help.png");
        mExitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, mContext, "gfx/exit.png");
        mFacebookTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, mContext, "gfx/facebook.png", 2, 1);
		try {
			// Must run after every region is created and before load(). A build exception is only
			// logged and loading continues.
			mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Log.d("DEBUG_TAG", e.toString());
        }
		mBitmapTextureAtlas.load();

        mBackgroundTextureAtlas = new BitmapTextureAtlas(mEngine.getTextureManager(), 1024, 1024);
        // The background sits at 0,0 in its own 1024 by 1024 atlas, outside the packed one.
        mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundTextureAtlas, mContext, "gfx/background.png", 0, 0);
        mBackgroundTextureAtlas.load();

        Typeface big_bottom = Typeface.createFromAsset(mContext.getAssets(), "fonts/Big_Bottom.ttf");
        Typeface turtles = Typeface.createFromAsset(mContext.getAssets(), "fonts/Turtles.otf");
        // Each font gets its own 512 by 512 texture. Every colored font has a black twin of the
        // same face and size, named as its shadow.
        mBigFont = FontFactory.create(mEngine.getFontManager(), mEngine.getTextureManager(), 512, 512, turtles, 70, Color.rgb(137, 196, 68));
        mBigFontShadow = FontFactory.create(mEngine.getFontManager(), mEngine.getTextureManager(), 512, 512, turtles, 70, Color.rgb(0, 0, 0));
        mMediumFont = FontFactory.create(mEngine.getFontManager(), mEngine.getTextureManager(), 512, 512, big_bottom, 35, Color.rgb(255, 255, 255));
        mMediumFontShadow = FontFactory.create(mEngine.getFontManager(), mEngine.getTextureManager(), 512, 512, big_bottom, 35, Color.rgb(0, 0, 0));
        mSmallFont = FontFactory.create(mEngine.getFontManager(), mEngine.getTextureManager(), 512, 512, big_bottom, 25, Color.rgb(255, 255, 0));
        mSmallFontShadow = FontFactory.create(mEngine.getFontManager(), mEngine.getTextureManager(), 512, 512, big_bottom, 25, Color.rgb(0, 0, 0));
        mLevelFont =  FontFactory.create(mEngine.getFontManager(), mEngine.getTextureManager(), 512, 512, big_bottom, 38, Color.rgb(255, 255, 255));
        mInstructionsFont =  FontFactory.create(mEngine.getFontManager(), mEngine.getTextureManager(), 512, 512, big_bottom, 25, Color.rgb(0, 0, 0));

        // Fonts must be loaded before any text draws with them.
        mBigFont.load();
        mBigFontShadow.load();
        mMediumFont.load();
        mMediumFontShadow.load();
        mSmallFont.load();
        mSmallFontShadow.load();
        mLevelFont.load();
        mInstructionsFont.load();

        loadSounds();
	}

    public void loadSounds() {
        try {
            String music_name = mResources.getString(R.string.music_name);
            // Only names longer than two characters load music. A shorter name leaves mMusic null,
            // and startMusic and setSoundActivate check for that.
            if (music_name.length() > 2) {
                mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mContext, "mfx/" + music_name);
                mMusic.setLooping(true);
            }

            // One IOException stops the remaining loads: if re.ogg fails, the list holds one sound
            // and play(1) throws, and the error and titi sounds stay null.
            mSoundsList.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "mfx/do.ogg"));
            mSoundsList.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "mfx/re.ogg"));
            mSoundsList.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "mfx/mi.ogg"));
            mSoundsList.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "mfx/fa.ogg"));
            mSoundsList.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "mfx/sol.ogg"));
            mSoundsList.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "mfx/la.ogg"));
            mSoundsList.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "mfx/si.ogg"));
            mSoundsList.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "mfx/do2.ogg"));
            mSoundsList.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "mfx/re2.ogg"));
            mSoundsList.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "mfx/mi2.ogg"));
            mErrorSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "mfx/error.ogg");
            mTitiSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "mfx/tititititi.ogg");
        } catch (final IOException ioe) {
            // A failure is only logged, so the game runs with whatever audio did load.
            Debug.e(ioe);
        }
    }

    public void startMusic() {
        if (mSoundActive && mMusic != null)
            mMusic.play();
    }

    /**
     * sound_index must be from 0 to the list size minus one, or get throws.
     */
    public void play(int sound_index) {
        if (mSoundActive)
            mSoundsList.get(sound_index).play();
    }

    public void playError() {
        if (mSoundActive)
            mErrorSound.play();
    }

    public void playTiti() {
        if (mSoundActive)
            mTitiSound.play();
    }

    /**
     * Turning sound on starts or resumes the music; turning it off pauses it, keeping its
     * position. Either way the choice is saved.
     */
    public void setSoundActivate(boolean activate) {
        mSoundActive = activate;
        if (activate)
            startMusic();
        else if (mMusic != null)
            mMusic.pause();
        SharedPreferencesManager.getInstance().setSoundActive(mSoundActive);
    }

    /* GETTERS */
    public ITextureRegion getBackgroundTextureRegion() { return mBackgroundTextureRegion; }
    /**
     * These getters return null until loadResources has run.
     */
    public ITiledTextureRegion getHenTextureRegion() { return mHenTextureRegion; }
    public ITextureRegion getPlayTextureRegion() { return mPlayTextureRegion; }
    public ITiledTextureRegion getEggChickEggTextureRegion() { return mEggChickEggTextureRegion; }
    public ITiledTextureRegion getSoundTextureRegion() { return mSoundTextureRegion; }
    public ITextureRegion getCupTextureRegion() { return mCupTextureRegion; }
    public ITextureRegion getHelpTextureRegion() { return mHelpTextureRegion; }
    public ITextureRegion getExitTextureRegion() { return mExitTextureRegion; }
    public ITiledTextureRegion getFacebookTextureRegion() { return mFacebookTextureRegion; }
    public Font getBigFont() { return mBigFont; }
    public Font getBigFontShadow() { return mBigFontShadow; }
    public Font getMediumFont() { return mMediumFont; }
    public Font getMediumFontShadow() { return mMediumFontShadow; }
    public Font getSmallFont() { return mSmallFont; }
    public Font getSmallFontShadow() { return mSmallFontShadow; }
    public Font getLevelFont() { return mLevelFont; }
    public Font getInstructionsFont() { return mInstructionsFont; }
    public boolean getSoundActive() { return mSoundActive; }
    public Engine getEngine() { return mEngine; }
    public Context getContext() { return mContext; }
    /**
     * Null until setup has run.
     */
    public BaseGameActivity getBaseGameActivity() { return mBaseGameActivity; }
    public Resources getResources() { return mResources; }
}
