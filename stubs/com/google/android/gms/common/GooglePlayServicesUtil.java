/* Stand-in for Google Play services (common): the dialog that tells of an error. */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public final class GooglePlayServicesUtil {
	public static Dialog getErrorDialog(final int pErrorCode, final Activity pActivity, final int pRequestCode, final DialogInterface.OnCancelListener pOnCancelListener) {
		return new AlertDialog.Builder(pActivity)
				.setMessage("Google Play services error " + pErrorCode)
				.setOnCancelListener(pOnCancelListener)
				.create();
	}
}
