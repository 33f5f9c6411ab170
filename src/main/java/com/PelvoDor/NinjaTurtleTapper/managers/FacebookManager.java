/*
 * Keeps one UiLifecycleHelper that tracks the login session and receives the activity's lifecycle
 * calls; onCreate creates the helper and must run before any other forwarding method. The session
 * status callback gives the menu's Facebook button a login or logout texture and, when a session
 * opens without the publish permission, asks for it. publishStory posts a score as one batch: an
 * Open Graph object and an action that points to it.
 */
package com.PelvoDor.NinjaTurtleTapper.managers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.PelvoDor.NinjaTurtleTapper.R;
import com.PelvoDor.NinjaTurtleTapper.scene.MainMenuScene;
import com.PelvoDor.NinjaTurtleTapper.sprites.FacebookSpriteButton;
import com.facebook.Request;
import com.facebook.RequestBatch;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.OpenGraphAction;
import com.facebook.model.OpenGraphObject;

import java.util.Arrays;
import java.util.List;

public class FacebookManager {
    private static final List<String> PERMISSIONS = Arrays.asList("publish_actions");
	private static final FacebookManager INSTANCE = new FacebookManager();
    private UiLifecycleHelper mUiLifecycleHelper;
    /**
     * Starts with no button, so status changes before onPopulateScene only run the permission
     * check; onPopulateScene supplies the menu's button.
     */
    private FacebookSpriteButtonUpdaterCallback mFacebookButtonUpdater = new FacebookSpriteButtonUpdaterCallback(null);
    private Activity mActivity;
    
    public class FacebookSpriteButtonUpdaterCallback implements Session.StatusCallback {
    	private FacebookSpriteButton mFacebookSpriteButton;
    	
    	public FacebookSpriteButtonUpdaterCallback(FacebookSpriteButton fsb) {
    		mFacebookSpriteButton = fsb;
    	}
    	
    	/**
    	 * Reads the current session at once, since it may have opened or closed before any button
    	 * existed; a session neither opened nor closed leaves the texture as is. The button must
    	 * not be null when a session exists.
    	 */
    	public void setFacebookSpriteButton(FacebookSpriteButton fsb) {
    		mFacebookSpriteButton = fsb;
    		Session session = Session.getActiveSession();
    		if (session != null) {
	    		if (session.isOpened()) {
	    			mFacebookSpriteButton.setLogoutTexture();
	    		} else if (session.isClosed()) {
	    			mFacebookSpriteButton.setLoginTexture();
	    		}
    		}
    	}
    	
		public void call(Session session, SessionState state, Exception exception) {
			if (mFacebookSpriteButton != null) {
	    		if (state.isOpened()) {
	    			mFacebookSpriteButton.setLogoutTexture();
	    		} else if (state.isClosed()) {
	    			mFacebookSpriteButton.setLoginTexture();
	    		}
			}
			
			// Requests publish permission as soon as a session opens without it, using the
			// activity stored by onCreate.
			if (session != null) {
				if (state.isOpened()) {
					List<String> permissionsList = session.getPermissions();
					if(!isSubset(PERMISSIONS, permissionsList)) {
						Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(mActivity, PERMISSIONS);
						session.requestNewPublishPermissions(newPermissionsRequest);
					}
				}
			}
		}
    }
	
	public final static FacebookManager getInstance() {
		return INSTANCE;
	}
	
	public void onResume() {
		mUiLifecycleHelper.onResume();
	}
	
	public void onCreate(Bundle savedInstanceState, Activity activity) {
		mActivity = activity;
    	mUiLifecycleHelper = new UiLifecycleHelper(activity, mFacebookButtonUpdater);
    	mUiLifecycleHelper.onCreate(savedInstanceState);
	}
	
	public void onSaveInstanceState(Bundle outState) {
		mUiLifecycleHelper.onSaveInstanceState(outState);
	}
	
	public void onPause() {
		mUiLifecycleHelper.onPause();
	}

	public void onStop() {
		mUiLifecycleHelper.onStop();
	}
	
	public void onDestroy() {
		mUiLifecycleHelper.onDestroy();
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mUiLifecycleHelper.onActivityResult(requestCode, resultCode, data);
	}
	
	public void onPopulateScene() {
    	mFacebookButtonUpdater.setFacebookSpriteButton(MainMenuScene.getInstance().getFacebookSpriteButton());
	}
	
    /**
     * Does nothing without an active session. If the publish permission is missing, it only
     * requests it and returns without posting, so the score must be published again later.
     */
    public void publishStory(int score) {
		ResourcesManager rm = ResourcesManager.getInstance();
        Session session = Session.getActiveSession();

        if (session != null) {

        	// Check for publish permissions    
        	List<String> permissions = session.getPermissions();
        	if (!isSubset(PERMISSIONS, permissions)) {
        		Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(mActivity, PERMISSIONS);
        		session.requestNewPublishPermissions(newPermissionsRequest);
        	} else {
	            try {
	            	RequestBatch requestBatch = new RequestBatch();
	            	OpenGraphObject newRecord = OpenGraphObject.Factory.createForPost("pmhuevos:new_record");
	            	newRecord.setUrl(rm.getResources().getString(R.string.app_url));
	            	newRecord.setImageUrls(Arrays.asList(rm.getResources().getString(R.string.image_url_og)));
	            	newRecord.setTitle(rm.getResources().getString(R.string.new_personal_record) + " " + score);
	            	newRecord.setDescription(rm.getResources().getString(R.string.app_description));
	            	newRecord.getData().setProperty("scores", score);
	            	// The object request is named objectCreate so that the action below can refer
	            	// to the id it returns in the same batch; the name and the reference must
	            	// match, and the object must be added first.
	            	Request objectRequest = Request.newPostOpenGraphObjectRequest(session, newRecord, null);
	            	objectRequest.setBatchEntryName("objectCreate");
	            	requestBatch.add(objectRequest);
	    
	            	OpenGraphAction beatAction = OpenGraphAction.Factory.createForPost("pmhuevos:beat");
	            	beatAction.setProperty("new_record", "{result=objectCreate:$.id}");
	            	beatAction.setExplicitlyShared(true);
	    
	            	Request actionRequest = Request.newPostOpenGraphActionRequest(session, beatAction, null);
	            	requestBatch.add(actionRequest);
	            	// Sent in the background with no callback; exceptions thrown while building
	            	// the batch are caught and dropped.
	            	requestBatch.executeAsync();  
	            } catch(Exception e) {
	            }
	        }
        }
    }

    /**
     * True when every string in subset is in superset; an empty subset gives true.
     */
    private boolean isSubset(List<String> subset, List<String> superset) {
        for (String string : subset) {
            if (!superset.contains(string)) {
                return false;
            }
        }
        return true;
    }
}
