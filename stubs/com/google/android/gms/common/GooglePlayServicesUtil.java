/* Stand-in for Google Play services (common): the dialog that tells of an error the player can resolve (services missing, out of date, disabled or invalid); none for other errors. */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public final class GooglePlayServicesUtil {
	public static Dialog getErrorDialog(final int pErrorCode, final Activity pActivity, final int pRequestCode, final DialogInterface.OnCancelListener pOnCancelListener) {
		if (pErrorCode != 1 && pErrorCode != 2 && pErrorCode != 3 && pErrorCode != 9) {
			return null;
		}
		return new AlertDialog.Builder(pActivity)
				.setMessage("Google Play services error " + pErrorCode)
				.setOnCancelListener(pOnCancelListener)
				.create();
	}
}
