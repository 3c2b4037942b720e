/*
 * Holds static state shared across the app: background drawable tables indexed by a stored
 * position, the settings rows that SettingsActivity assigns so the wallpaper engine can enable or
 * disable them, paints, a picked image Uri, and ad and link strings. Two helpers turn a bitmap
 * into Base64 text and back.
 */
package com.brilevel.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.preference.Preference;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Global {
	public static int background_position = 0;
	/**
	 * Both tables hold 10 ids in matching order, so one position 0..9 picks the same slot in each.
	 */
	public static int[] BackgroundId_Small = {R.drawable.bl1,R.drawable.bl2,R.drawable.bl3,R.drawable.bl4,
		R.drawable.bl5,R.drawable.bl6,R.drawable.bl7,R.drawable.bl8,R.drawable.bl9,R.drawable.bl10};	
	
	public static int[] BackgroundId = {R.drawable.b1,R.drawable.b2,R.drawable.b3,R.drawable.b4,R.drawable.b5,
		R.drawable.b6,R.drawable.b7,R.drawable.b8,R.drawable.b9,R.drawable.b10};
	
	
	
	/**
	 * Null until SettingsActivity.onCreate assigns them with findPreference.
	 */
	public static Preference enternamePref,
	changecolorpref,
	changenamesizepref,
	selectimage,
	bordercolor,
	bordersize,
	changenamestylepref,
	changebackground;
	
	
	public static Paint   paint1=null,
	paint2,
	paint3=null,
	paint4;
	
	public static Uri selectedImageUri = null;
	
	public static String BitMapToString(Bitmap bitmap){
	    ByteArrayOutputStream ByteStream = new ByteArrayOutputStream();
	    // PNG is lossless, so the quality argument has no effect; DEFAULT Base64 output includes
	    // line breaks.
	    bitmap.compress(Bitmap.CompressFormat.PNG, 100, ByteStream);
	    byte [] b=ByteStream.toByteArray();
	    return Base64.encodeToString(b, Base64.DEFAULT);
	}
	
	public static Bitmap StringToBitMap(String encodedString) {
	    try {
	      // Malformed Base64 throws IllegalArgumentException, which becomes null below;
	      // decodeByteArray also returns null for bytes that are not an image.
	      byte [] encodeByte=Base64.decode(encodedString,Base64.DEFAULT);
	      return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
	    } catch(Exception e) {
	      return null;
	    }
	}
	
	public static String  bannerid1 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String  bannerid2 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String  interid = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String moreapplink = "https://play.google.com/store/apps/developer?id=Example+Developer";
	public static String applink = "YOUR_APP_ID";
	
	public static String isadornot = "0";
	

	public static String ExitURL = "http://apps.example/lockscreen/exit.xml";
	public static String HelptodeveloperURL = "http://apps.example/lockscreen/helptodev.xml";
	public static String TicktostartURL = "http://apps.example/lockscreen/ticktostart.xml";

	public static String link1 = "playstore.com";
	public static String link2= "playstore.com";
	
	public static String link3 = "playstore.com";
	public static String link4 = "playstore.com";
				
	public static String link5 = "playstore.com";

}
