/*
 * Reports whether the device has a connected or connecting Wi-Fi or mobile network; callers take
 * the one shared instance from getInstance and ask isOnline.
 */
package com.brilevel.photo.adnetwork;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Class to check for network connectivity.
 */

public class networkstatus
{
	
	
	
	// Single shared instance of this class.
	private static networkstatus instance = new networkstatus();
	/**
	 * Static, so each getInstance call replaces the context for all callers; isOnline uses its own
	 * argument instead.
	 */
	static Context context;
	ConnectivityManager connectivityManager;
	boolean connected = false;
	
	public static networkstatus getInstance(Context ctx)
	{
		context = ctx;
		return instance;
	}
	
	/**
	 * Method to return true or false depending on whether the network is connected
	 **/

	public Boolean isOnline(Context con)
	{
		try
		{
			// Reset first so an earlier result never carries over.
			connected = false;
			connectivityManager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null)
			{
				// Other network types leave connected false.
				if ((networkInfo.getType() == ConnectivityManager.TYPE_WIFI) && networkInfo.isConnectedOrConnecting())
				{
					connected = true;
				}
				if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnectedOrConnecting())
				{
					connected = true;
				}
			}
			return connected;
		}
		
		catch (Exception e)
		{
			System.out.println("CheckConnectivity Exception: " + e.getMessage());
			Log.v("connectivity", e.toString());
		}
		
		// Reached only after an exception, when connected is still false, so failure reports
		// offline.
		return connected;
	}
	
}
