/*
 * Moves sprites around one closed curve, spaced evenly along it in time. A template loop of two
 * Bezier halves is deep-copied for each sprite, so each sprite keeps its own progress, and each
 * copy is delayed by its share of the loop time. When a copy starts, the sprite's index is passed
 * to ResourcesManager.play; the copy on the last sprite also calls the given listener.
 */
package com.PelvoDor.NinjaTurtleTapper.managers;

import com.PelvoDor.NinjaTurtleTapper.sprites.HideShowFailSprite;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.CubicBezierCurveMoveModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.IModifier;

public class EntityModifierManager {
	
	public interface OnLoopsFinishedListener {
		public void onLoopsFinished();
	}
	
	public static final EntityModifierManager INSTANCE = new EntityModifierManager();
	/**
	 * Read when this class is first initialized, so the egg texture region must already be loaded
	 * by then.
	 */
	public static final float EGG_WIDTH = ResourcesManager.getInstance().getEggChickEggTextureRegion().getWidth(0);
	public static final float EGG_HEIGHT = ResourcesManager.getInstance().getEggChickEggTextureRegion().getHeight(0);
	public static final float LOOP_TIME = 8;
	
	/**
	 * The first half runs from (240,530) via control points (-80,530) and (-80,30) to (240,30) on
	 * the left; the second goes via (460,30) and (460,530) back to (240,530) on the right.
	 */
	float px1 = 240;
	float py1 = 530;
	float px2 = -80;
	float py2 = py1;
	float px4 = -80;
	float py4 = 30;
	float px5 = px1;
	float py5 = 30;
	float px6 = 460;
	float py6 = py4;
	float px8 = px6;
	float py8 = py1;
	
	/**
	 * Each half takes LOOP_TIME/2 = 4 s. The pair repeats forever, since LOOP_CONTINUOUS means
	 * endless in LoopEntityModifier.
	 */
	private CubicBezierCurveMoveModifier mp = new CubicBezierCurveMoveModifier(LOOP_TIME/2, px1, py1, px2, py2, px4, py4, px5, py5);
	private CubicBezierCurveMoveModifier ms = new CubicBezierCurveMoveModifier(LOOP_TIME/2, px5, py5, px6, py6, px8, py8, px1, py1);
	private SequenceEntityModifier mVueltasEntityModifier = new SequenceEntityModifier(mp, ms);
	private LoopEntityModifier mHuevosLoopEntityModifier = new LoopEntityModifier(mVueltasEntityModifier, LoopEntityModifier.LOOP_CONTINUOUS);
	
	public static EntityModifierManager getInstance() {
		return INSTANCE;
	}
	
	public void registraVueltasModifier(ArrayList<HideShowFailSprite> hphs_al, final OnLoopsFinishedListener olfl) {
		// The list must not be empty. With four sprites, delay is 8/4 = 2, so sprites 0, 1 and 2
		// start after 0, 2 and 4 s and the last, handled below, after 6 s; with one sprite the
		// loop is skipped and that sprite starts at once.
		final float delay = LOOP_TIME/hphs_al.size();
		int i;
		final int end = hphs_al.size() - 1;
		
		for (i = 0; i < end; i++) {
			registraVueltasModifier(hphs_al.get(i), i*delay, i);
		}
		LoopEntityModifier lem = mHuevosLoopEntityModifier.deepCopy();
		lem.addModifierListener(new IModifier.IModifierListener<IEntity>(){
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) { }
			
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				ResourcesManager.getInstance().play(end);
				olfl.onLoopsFinished();
			}
		});
		hphs_al.get(end).registerEntityModifier(new SequenceEntityModifier(new DelayModifier(i*delay), lem));
	}
	
	public void registraVueltasModifier(HideShowFailSprite hphs, float delay, final int index) {
		LoopEntityModifier lem = mHuevosLoopEntityModifier.deepCopy();
		lem.addModifierListener(new IModifier.IModifierListener<IEntity>(){
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) { }
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				ResourcesManager.getInstance().play(index);
			}
		});
		hphs.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(delay), lem));
	}
}
