// Stand-in for the ad network's AdListener (the real library is not served here): no ad ever loads, so it is never called.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
