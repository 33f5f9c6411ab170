/*
 * Persists the best score, the sound setting and the Game Services sign-in flag in one private
 * preferences file. setup must run before any getter or setter. Every setter writes through the
 * single editor it creates and commits synchronously.
 */
package com.PelvoDor.NinjaTurtleTapper.managers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesManager
{
    /* INSTANCE */
    private final static SharedPreferencesManager INSTANCE = new SharedPreferencesManager();
    public final static SharedPreferencesManager getInstance() { return INSTANCE; }

    /* CONSTANTS */
    public static final String SHARED_PREFERENCES = "P";
    private static final String BEST = "B";
    private static final String SOUND_ACTIVATE = "SA";
    private static final String GAME_SERVICES_CONNECTED = "GSC";

    private SharedPreferences mSharedPreferences;
    /**
     * One editor is reused; every put is followed at once by commit.
     */
    private SharedPreferences.Editor mEditor;

    public void setup(Activity a) {
        mSharedPreferences = a.getSharedPreferences(SHARED_PREFERENCES , Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    public void putBest(int score) {
        mEditor.putInt(BEST, score);
        mEditor.commit();
    }
    /**
     * Returns 0 when no score has been stored, so any positive score becomes the first best.
     */
    public int getBest() { return mSharedPreferences.getInt(BEST, 0); }

    public void setSoundActive(boolean activate) {
        mEditor.putBoolean(SOUND_ACTIVATE, activate);
        mEditor.commit();
    }
    /**
     * Sound defaults to on, while the sign-in flag below defaults to off.
     */
    public boolean getSoundActivate() { return mSharedPreferences.getBoolean(SOUND_ACTIVATE, true); }

    public void setGameServicesConnected(boolean connected) {
        mEditor.putBoolean(GAME_SERVICES_CONNECTED, connected);
        mEditor.commit();
    }
    public boolean getGameServicesConnected() { return mSharedPreferences.getBoolean(GAME_SERVICES_CONNECTED, false); }
    
}
