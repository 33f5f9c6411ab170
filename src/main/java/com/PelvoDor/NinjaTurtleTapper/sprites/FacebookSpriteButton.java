/*
 * A tiled Facebook button sprite. On touch-down it either asks to log out of an open Facebook
 * session or starts opening the active session with the login UI, then notifies an optional click
 * listener. The shown tile and the value returned by getStatus change only when callers invoke
 * setLoginTexture or setLogoutTexture, never from a touch or a session change.
 */
package com.PelvoDor.NinjaTurtleTapper.sprites;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.PelvoDor.NinjaTurtleTapper.R;
import com.PelvoDor.NinjaTurtleTapper.managers.ResourcesManager;
import com.facebook.Session;
import com.facebook.SessionState;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;

public class FacebookSpriteButton extends TiledSprite{

	/**
	 * These values are used both as tile indices into the Facebook texture region and as the
	 * status values returned by getStatus.
	 */
	public final static int 
		LOGIN = 0,
		LOGOUT = 1;
	
	private OnClickFacebookButtonListener mOnClickFacebookButtonListener;
	
	/**
	 * Starts as LOGOUT, but the constructor does not set a tile to match it.
	 */
	private int status = LOGOUT;
	private AlertDialog mAlertDialog;
	
	public interface OnClickFacebookButtonListener{
		public void onClickFacebookButton();
	}
	
	public FacebookSpriteButton(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight,
				ResourcesManager.getInstance().getFacebookTextureRegion(),
				ResourcesManager.getInstance().getEngine().getVertexBufferObjectManager());
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only touch-down is handled, so one tap opens at most one dialog or login request and
		// calls the listener once.
		if(pSceneTouchEvent.isActionDown()) 
		{
			final Session session = Session.getActiveSession();
			if (session != null) {
				if(session.isOpened()) {
					// The dialog is posted to the activity's UI thread because Android dialogs
					// must be created and shown from that thread.
					ResourcesManager.getInstance().getBaseGameActivity().runOnUiThread(new Runnable() {
			            public void run() {
			            	showConfirmLogoutDialog(session);
			            }
			        });
				}else if(session.getState() == null || 
					     !session.getState().equals(SessionState.OPENING)) {
						Session.openActiveSession(ResourcesManager.getInstance().getBaseGameActivity(), true, null);
				}
			}else {
				Session.openActiveSession(ResourcesManager.getInstance().getBaseGameActivity(), true, null);
			}
			
			// The listener runs after whichever branch was taken, even when nothing was started
			// because the session was opening.
			if (mOnClickFacebookButtonListener != null)
				mOnClickFacebookButtonListener.onClickFacebookButton();
		}
			
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
	
	private void showConfirmLogoutDialog(final Session session) {
		// Built once and reused, so Logout closes the session that is active when it is pressed.
		if (mAlertDialog == null)
			mAlertDialog = new AlertDialog.Builder(ResourcesManager.getInstance().getContext())
			   .setTitle(
					   ResourcesManager.getInstance().getResources().getString(R.string.logout_confirm_title))
			   .setMessage(
					   ResourcesManager.getInstance().getResources().getString(R.string.logout_confirm_msg))
			   .setPositiveButton(
					   ResourcesManager.getInstance().getResources().getString(R.string.logout),
					   new DialogInterface.OnClickListener() {
	
					public void onClick(DialogInterface dialog, int which) {
						
						//Close and delete session cache
						Session.getActiveSession().closeAndClearTokenInformation();
					}
				   })
			   .setNegativeButton(
					   ResourcesManager.getInstance().getResources().getString(android.R.string.cancel),
					   null)
			   .create();
			
		mAlertDialog.show();
	}
	
	/**
	 * Keeps the tile and status in step, since the same constant serves as both.
	 */
	public void setLoginTexture() {
		setCurrentTileIndex(LOGIN);
		status = LOGIN;
	}
	
	public void setLogoutTexture() {
		setCurrentTileIndex(LOGOUT);
		status = LOGOUT;
	}
	
	public void setOnClickFacebookButtonListener(OnClickFacebookButtonListener pOnClickFacebookButtonListener) {
		mOnClickFacebookButtonListener = pOnClickFacebookButtonListener;
	}
	
	public int getStatus() {
		return status;
	}
}
