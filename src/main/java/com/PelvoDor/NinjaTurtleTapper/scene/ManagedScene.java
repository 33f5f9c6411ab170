/*
 * Abstract base for scenes. Each subclass returns one of the short type-tag constants from
 * getTypeScene and implements four hooks for loading, showing, hiding and unloading.
 */
package com.PelvoDor.NinjaTurtleTapper.scene;

import org.andengine.entity.scene.Scene;

public abstract class ManagedScene extends Scene
{
    public static final String MAIN_MENU_SCENE = "MMS";
    public static final String GAME_SCENE = "GS";
    public static final String INSTRUCTIONS_SCENE = "IS";
    public static final String SELECT_SCENE = "SS";

    public abstract void onLoadManagedScene();

    public abstract void onShowManagedScene();

    public abstract void onUnloadManagedScene();

    public abstract void onHideManagedScene();

    public abstract String getTypeScene();
}
