/*
 * Builds a fixed instructions screen: a heading and an instructions body, each drawn twice as a
 * shadow plus main text, centred on x = 240. All layout happens once in the constructor, and the
 * lifecycle hooks are empty, so the content never changes after construction.
 */
package com.PelvoDor.NinjaTurtleTapper.scene;

import android.content.Context;
import android.content.res.Resources;

import com.PelvoDor.NinjaTurtleTapper.R;
import com.PelvoDor.NinjaTurtleTapper.managers.ResourcesManager;

import org.andengine.engine.Engine;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class InstructionsScene extends ManagedScene {
	
	/**
	 * Built eagerly when the class initializes, so ResourcesManager's engine, context and fonts
	 * must be ready by then.
	 */
	public static InstructionsScene INSTANCE = new InstructionsScene();
	
	private ResourcesManager mResourcesManager = ResourcesManager.getInstance();
	private Engine mEngine = mResourcesManager.getEngine();
	private Context mContext = mResourcesManager.getContext();
	
	private Text mHowToPlayTextShadow;
	private Text mHowToPlayText;
	private Text mInstructionsTextShadow;
	private Text mInstructionsText;
	
	public static InstructionsScene getInstance(){
		return INSTANCE;
	}
	
	public InstructionsScene(){
		VertexBufferObjectManager vertexBufferObjectManager = mEngine.getVertexBufferObjectManager();
		
		Resources res = mContext.getResources();
		
		Font f = mResourcesManager.getBigFont(),
			 fShadow = mResourcesManager.getBigFontShadow();
		
		Font smallFont = mResourcesManager.getSmallFont(),
			 smallFontShadow = mResourcesManager.getInstructionsFont();	
		
		String txtHowToPlay = res.getString(R.string.how_to_play),
			   txtInstructions = res.getString(R.string.instructions);
		
		float x = 0;
		float y = 0;
		
		// The starting coordinates are overwritten by setPosition; the heading is centred using
		// the shadow's width and the shadow sits 4 px right and down.
		mHowToPlayTextShadow = new Text(x, y - 76, fShadow, txtHowToPlay, vertexBufferObjectManager);
		mHowToPlayTextShadow.setScaleX(0.9f);
		x = 240.0f - mHowToPlayTextShadow.getWidth() / 2.0f;
		mHowToPlayTextShadow.setPosition(x + 4, y + 4);	
		attachChild(mHowToPlayTextShadow);
		
		// Reuses the shadow's x so both copies line up, with the main heading at y = 0 above its
		// shadow.
		mHowToPlayText = new Text(0, y - 80, f, txtHowToPlay, vertexBufferObjectManager);
		mHowToPlayText.setScaleX(0.9f);
		mHowToPlayText.setPosition(x, y);
		attachChild(mHowToPlayText);
		
		x = 0;
		mInstructionsTextShadow = new Text(x, y + 60, smallFontShadow, txtInstructions, vertexBufferObjectManager);
		// The body shadow is centred on (240, 360) from its own width and height.
		float xShadow = 240.0f - mInstructionsTextShadow.getWidth() / 2.0f;
		float yShadow = 360.0f - mInstructionsTextShadow.getHeight() / 2.0f;
		mInstructionsTextShadow.setPosition(xShadow, yShadow);
		mInstructionsTextShadow.setScale(0.8f);
		attachChild(mInstructionsTextShadow);

				
		mInstructionsText = new Text(x, y + 60, smallFont, txtInstructions, vertexBufferObjectManager);
		// The main body sits 2 px up and left of its shadow, and both are scaled to 0.8 after
		// placement.
		mInstructionsText.setPosition((xShadow - 2), (yShadow - 2));
		mInstructionsText.setScale(0.8f);
		attachChild(mInstructionsText);
		
	}
	
	@Override
	public String getTypeScene() {
		return INSTRUCTIONS_SCENE;
	}

	@Override
	public void onLoadManagedScene() {
		
	}

	@Override
	public void onShowManagedScene() {
		
	}

	@Override
	public void onUnloadManagedScene() {
		
	}

	@Override
	public void onHideManagedScene() {
		
	}

}
