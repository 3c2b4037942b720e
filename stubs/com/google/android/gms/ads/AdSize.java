// Stand-in for the ad network's AdSize (the real library is not served here): only the banner size.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
