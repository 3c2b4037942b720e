package com.brilevel.photo.adnetwork;

/**
 * All fields are public, static and non-final, so any code can reassign them and every reader sees
 * the change.
 */
public class Global{
	
	/** urls and applink name **/
	public static String moreapplink ="https://play.google.com/store/apps/developer?id=Sample+Studio";
	public static String applink = "YOUR_APP_ID";
	public static String isadornot ="0";
	
	public static String ExitURL = "http://feeds.example/lockscreen/exit.xml";
	public static String HelptodeveloperURL = "http://feeds.example/lockscreen/helptodev.xml";
	public static String TicktostartURL = "http://feeds.example/lockscreen/ticktostart.xml";
	
	
	
	//Create link1 >> 5 link for any use in app //
	 public static String link1 ="playstore.com";
	 public static String link2 ="playstore.com";
	 public static String link3 ="playstore.com";
	 public static String link4 ="playstore.com";
	 public static String link5 ="playstore.com";

	/** urls and applink name ends **/
}
