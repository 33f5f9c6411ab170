/* Stand-in for Google Play services (ads): an ad request; with no ad network here, it carries nothing. */
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() { }

	public static final class Builder {
		public AdRequest build() { return new AdRequest(); }
	}
}
