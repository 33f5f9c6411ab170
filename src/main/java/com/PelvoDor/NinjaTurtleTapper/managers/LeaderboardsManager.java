/*
 * Wraps a Google Play Games client in an app-wide singleton that submits scores, opens a
 * leaderboard and walks the player through sign-in errors. onCreate must run first, because it
 * builds the client and reads the saved sign-in flag. onStart reconnects only when that flag is
 * set, and onStop saves the flag and disconnects. A failed connection either clears the flag,
 * starts a resolution whose answer comes back through onActivityResult, or shows an error dialog.
 * A new best score is also stored locally and, if a Facebook session is open, published on the UI
 * thread.
 */
package com.PelvoDor.NinjaTurtleTapper.managers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.widget.Toast;

import com.PelvoDor.NinjaTurtleTapper.R;
import com.facebook.Session;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

public class LeaderboardsManager
    implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        DialogInterface.OnCancelListener,
        DialogInterface.OnClickListener
{
    /* GOOGLE GAMES SERVICES */
    private static final int REQUEST_RESOLVE_ERROR = 1001;
    private GoogleApiClient mGoogleApiClient;
    /**
     * True while a resolution or error dialog is pending; onActivityResult, onCancel or a failed
     * resolution intent clear it.
     */
    private boolean mResolvingError = false;
    /**
     * Whether the player chose to be signed in; it is saved across sessions so onStart only
     * connects automatically for players who opted in.
     */
    private boolean mConnected = false;

    /* INSTANCE */
    private static final LeaderboardsManager INSTANCE = new LeaderboardsManager();
    public static final LeaderboardsManager getInstance() { return INSTANCE; }

    /* MEMBERS */
    private Activity mActivity;
    private SharedPreferencesManager mSharedPreferencesManager;

    public LeaderboardsManager() { mSharedPreferencesManager = SharedPreferencesManager.getInstance(); }

    /**
     * Requires onCreate to have built the client. The leaderboard only gets the score while
     * connected, but the local best is updated either way.
     */
    public void submit(final int s) {
        if (mGoogleApiClient.isConnected())
            Games.Leaderboards.submitScore(mGoogleApiClient, mActivity.getResources().getString(R.string.leaderboard_id), s);

        // Strictly greater, so matching the best does nothing: with best 12, a score of 12 is
        // ignored, while 13 stores 13 and may publish.
        if (mSharedPreferencesManager.getBest() < s) {
            mSharedPreferencesManager.putBest(s);
            Session session = Session.getActiveSession();
            if (session != null && session.isOpened())
            {
                // Posted through ResourcesManager's activity, so its setup must have run.
                ResourcesManager.getInstance().getBaseGameActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FacebookManager.getInstance().publishStory(s);

                    }
                });
            }
        }
    }

    /* LIFECYCLE */
    public void onCreate(Activity a) {
        mGoogleApiClient = new GoogleApiClient.Builder(a)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API)
                .build();
        mActivity = a;
        mConnected = mSharedPreferencesManager.getGameServicesConnected();
    }

    public void onStart() {
        // Skips connecting while a resolution is pending, and for players who never signed in.
        if (!mResolvingError && mConnected)
            mGoogleApiClient.connect();
    }

    public void onStop() {
        // Saves the flag before disconnecting so the next onCreate restores it.
        mSharedPreferencesManager.setGameServicesConnected(mConnected);
        mGoogleApiClient.disconnect();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == REQUEST_RESOLVE_ERROR) {
            mResolvingError = false;
            if (resultCode == Activity.RESULT_OK) {
                // Guards against a second connect while one is under way or already done.
                if (!mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected())
                    mGoogleApiClient.connect();
            }
        }
    }

    /* GOOGLE GAMES SERVICES */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (!mResolvingError) {
            int error_code = result.getErrorCode();
            // When the flag is set, a sign-in prompt during an automatic reconnect only clears the
            // flag. When the flag is already false, as after tapping OK in the connect dialog,
            // this case falls through and launches the sign-in resolution.
            if (error_code == ConnectionResult.SIGN_IN_REQUIRED && mConnected)
                mConnected = false;
            else if (result.hasResolution()) {
                try {
                    mResolvingError = true;
                    // The outcome arrives in onActivityResult under REQUEST_RESOLVE_ERROR.
                    result.startResolutionForResult(mActivity, REQUEST_RESOLVE_ERROR);
                } catch (IntentSender.SendIntentException e) {
                    // If the intent can't be sent, tries a plain connect again.
                    mResolvingError = false;
                    mGoogleApiClient.connect();
                }
            } else {
                Dialog dialog = GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), mActivity, REQUEST_RESOLVE_ERROR, this);
                // No dialog is given for an error the player can't resolve, so nothing is shown.
                if (dialog != null) {
                    dialog.show();
                    // The dialog's cancel listener is this object, so onCancel clears the flag.
                    mResolvingError = true;
                }
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Saved to preferences by the next onStop.
        mConnected = true;
        Toast.makeText(mActivity, "Connected to Google Games", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onConnectionSuspended(int i) { Toast.makeText(mActivity, "Connection Suspended", Toast.LENGTH_LONG).show(); }

    @Override
    public void onCancel(DialogInterface dialog) {
        mResolvingError = false;
        Toast.makeText(mActivity, "Canceled", Toast.LENGTH_LONG).show();
    }

    /* LEADERBOARDS */
    public void showLeaderboard(String lb_id)
    {
        if(mGoogleApiClient.isConnected()) {
            Intent i = Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, lb_id);
            mActivity.startActivityForResult(i, REQUEST_RESOLVE_ERROR);
        }
        else
            mActivity.runOnUiThread(new Runnable() {
            @Override
                public void run() {
                    // When not connected, asks the player whether to connect; both buttons call
                    // onClick.
                    AlertDialog ad = new AlertDialog.Builder(mActivity)
                            .setTitle(mActivity.getResources().getString(R.string.connect_alert_dialog_title))
                            .setMessage(mActivity.getResources().getString(R.string.connect_alert_dialog_body))
                            .setPositiveButton(mActivity.getResources().getString(R.string.ok), LeaderboardsManager.this)
                            .setNegativeButton(mActivity.getResources().getString(R.string.no), LeaderboardsManager.this)
                            .create();

                    ad.show();
                }
            });
    }

    /* INTERFACES */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the OK button connects; a refusal leaves the client disconnected.
        if (which == DialogInterface.BUTTON_POSITIVE)
            mGoogleApiClient.connect();
    }
}
