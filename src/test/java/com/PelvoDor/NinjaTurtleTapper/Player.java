package com.PelvoDor.NinjaTurtleTapper;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.PelvoDor.NinjaTurtleTapper.managers.GameManager;
import com.PelvoDor.NinjaTurtleTapper.managers.SceneManager;
import com.PelvoDor.NinjaTurtleTapper.scene.GameScene;
import com.PelvoDor.NinjaTurtleTapper.sprites.HideShowFailSprite;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Plays the game as a person would: starts MainActivity, lets time pass, taps the game view and answers dialogs. */
public final class Player {
	public static ActivityController<MainActivity> controller;

	public static MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle(0.1);
		return controller.get();
	}

	public static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** Taps the game view at a point of the 480x720 camera. */
	public static void tap(MainActivity activity, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		view = ((ViewGroup) view).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x * view.getWidth() / 480f, y * view.getHeight() / 720f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		idle(0.02);
	}

	/** Taps the middle of an entity. */
	public static void tap(MainActivity activity, Entity entity) {
		tap(activity, entity.getSceneX() + entity.getWidth() / 2, entity.getSceneY() + entity.getHeight() / 2);
	}

	/** The topmost sprite of the scene under a point. */
	public static Sprite spriteAt(Scene scene, float x, float y) {
		Sprite found = null;
		for (int i = 0; i < scene.getChildCount(); i++) {
			Entity child = scene.getChildByIndex(i);
			if (child instanceof Sprite && ((Sprite) child).contains(x, y)) {
				found = (Sprite) child;
			}
		}
		return found;
	}

	public static GameScene game() {
		return (GameScene) SceneManager.getInstance().getCurrentScene();
	}

	public static List<HideShowFailSprite> eggs(GameScene scene) {
		List<HideShowFailSprite> eggs = new ArrayList<>();
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChildByIndex(i) instanceof HideShowFailSprite) {
				eggs.add((HideShowFailSprite) scene.getChildByIndex(i));
			}
		}
		return eggs;
	}

	public static HideShowFailSprite pointsEgg(GameScene scene) {
		for (HideShowFailSprite egg : eggs(scene)) {
			if (egg.getPoints() > 0) {
				return egg;
			}
		}
		return null;
	}

	/** Lets the round run until the scene takes taps. */
	public static void waitUntilReady(GameScene scene) {
		for (int i = 0; i < 300 && !scene.sceneIsReady(); i++) {
			idle(0.1);
		}
	}

	/** Taps Play on the menu and waits for the new round to take taps. */
	public static GameScene play(MainActivity activity) {
		tap(activity, 240, 360);
		GameScene scene = game();
		waitUntilReady(scene);
		return scene;
	}

	/** The text of a game screen's child: 2 is the level, 4 the score. */
	public static String text(GameScene scene, int index) {
		return ((Text) scene.getChildByIndex(index)).getText().toString();
	}

	/** An egg that is neither the points egg nor a chick's. */
	public static HideShowFailSprite wrongEgg(GameScene scene) {
		for (HideShowFailSprite egg : eggs(scene)) {
			if (egg.getPoints() == 0 && !GameManager.getInstance().isInShowedList(egg)) {
				return egg;
			}
		}
		return null;
	}

	/** Taps the points egg, then the chicks in the order they showed. */
	public static void passRound(MainActivity activity, GameScene scene) {
		tap(activity, pointsEgg(scene));
		for (HideShowFailSprite chick : new ArrayList<>(GameManager.getInstance().mEggChickEggTouched)) {
			tap(activity, chick);
		}
	}

	/** Passes the round and goes on to the next one. */
	public static void nextRound(MainActivity activity, GameScene scene) {
		passRound(activity, scene);
		press(DialogInterface.BUTTON_POSITIVE);
		waitUntilReady(scene);
	}

	/** MainActivity keeps its interstitial to itself; tests read it to see what it showed. */
	public static InterstitialAd interstitial(MainActivity activity) throws ReflectiveOperationException {
		Field field = MainActivity.class.getDeclaredField("interstitialAd");
		field.setAccessible(true);
		return (InterstitialAd) field.get(activity);
	}

	public static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	public static void press(int button) {
		dialog().getButton(button).performClick();
		idle(0.02);
	}
}
