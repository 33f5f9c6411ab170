/*
 * Switches AndEngine scenes. One ManagedScene is current, attached as the child of the engine's
 * root scene, and a layer can be put over it as that scene's own child. setup must run first.
 * showScene hides and unloads the previous scene before it loads and shows the new one.
 */
package com.PelvoDor.NinjaTurtleTapper.managers;

import com.PelvoDor.NinjaTurtleTapper.scene.ManagedScene;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

public class SceneManager
{
    /* INSTANCE */
    private static SceneManager INSTANCE = new SceneManager();
    public static SceneManager getInstance() { return INSTANCE; }

    /* ENGINE */
    private Engine mEngine;

    /* SCENES */
    public ManagedScene mCurrentScene;

    public void setup(BaseGameActivity b) { mEngine = b.getEngine(); }

    public ManagedScene getCurrentScene() { return mCurrentScene; }

    public void showScene(ManagedScene s) {
        if (mCurrentScene != null) {
            mCurrentScene.onHideManagedScene();
            mCurrentScene.onUnloadManagedScene();
        }
        // The new scene draws no background of its own.
        s.setBackgroundEnabled(false);
        mEngine.getScene().setChildScene(s);
        mCurrentScene = s;
        s.onLoadManagedScene();
        s.onShowManagedScene();
    }

    public void showLayer(ManagedScene s, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
        // Only one layer is kept: an existing one is replaced, and it gets no hide or unload
        // callback.
        if (mCurrentScene.hasChildScene())
            mCurrentScene.clearChildScene();

        mCurrentScene.setChildScene(s, pModalDraw, pModalUpdate, pModalTouch);
        s.onLoadManagedScene();
        s.onShowManagedScene();
    }
    
    public void hideLayer() {
        // Requires a current scene; the removed layer gets no callbacks.
        mCurrentScene.clearChildScene();
    }
}
