package com.PelvoDor.NinjaTurtleTapper;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Plays the game as a person would: starts MainActivity, lets time pass, taps the game view and answers dialogs. */
public final class Player {
	public static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(0.1);
		return activity;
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

	public static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	public static void press(int button) {
		dialog().getButton(button).performClick();
		idle(0.02);
	}
}
