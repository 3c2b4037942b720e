/*
 * Builds the settings screen from R.xml.prefs, gives each row a click listener that opens its own
 * editing activity, and stores those rows in Global's static fields so ClockWallpaperService can
 * toggle them too. Two booleans in the private "clock_position" file decide which rows are
 * enabled: "my_name" gates the four name rows and "my_Photo_Show_ornot" gates the three photo
 * rows. Flipping the show-name switch writes "my_name" and updates the rows at once. One
 * interstitial ad object, created in onCreate, is loaded and shown through loadAds after that
 * switch, on back press and on restart.
 */
package com.brilevel.photo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SettingsActivity extends PreferenceActivity {

	/**
	 * Keys looked up with findPreference; a key missing from R.xml.prefs yields null and the
	 * listener call after it throws.
	 */
	public static final String DISPLAY_NAME = "nameshowornot";
	public static final String DISPLAY_Enter_NAME = "entername";
	public static final String DISPLAY_Change_NAME_Color = "changenamecolor";
	public static final String DISPLAY_Change_NAME_Size = "changenamesize";
	public static final String DISPLAY_Change_NAME_Style = "changenamestyle";
	public static final String DISPLAY_SELECT_IMAGE = "selectphoto";
	public static final String DISPLAY_BORDER = "photobordercolor";
	public static final String DISPLAY_BORDER_SIZE = "changebordersize";
	public static final String DISPLAY_BACKGROUND = "changebackground";

	/**
	 * Only nameshowornotPref is assigned in this class.
	 */
	Preference neonshowornotPref, nameshowornotPref, photoshowornotPref, displayMyNamePref;
	
	InterstitialAd interstitialAds;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.prefs);
		
		interstitialAds = new InterstitialAd(this);
		// The ad unit id is set once here, before any loadAd call.
		interstitialAds.setAdUnitId(Global.interid);
		
		nameshowornotPref = findPreference(DISPLAY_NAME);
		// Only the show-name switch gets a change listener; the other rows act through clicks.
		nameshowornotPref.setOnPreferenceChangeListener(prefChangeListener);
		
        Global.enternamePref = findPreference(DISPLAY_Enter_NAME);
        // Returning false from these click listeners leaves the row's own click handling to run as
        // well.
        Global.enternamePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent i = new Intent(SettingsActivity.this, Act_Change_Name.class);
				startActivity(i);
				return false;
			}
		});
        
        Global.changecolorpref = findPreference(DISPLAY_Change_NAME_Color);
        Global.changecolorpref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent i = new Intent(SettingsActivity.this, Act_Change_Name_Color.class);
				startActivity(i);
				return false;
			}
		});
        
        Global.changenamesizepref = findPreference(DISPLAY_Change_NAME_Size);
        Global.changenamesizepref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent i = new Intent(SettingsActivity.this, Act_Change_Name_Size.class);
				startActivity(i);
				return false;
			}
		});
        
        
        Global.changenamestylepref = findPreference(DISPLAY_Change_NAME_Style);
        Global.changenamestylepref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent i = new Intent(SettingsActivity.this, Act_Change_Name_Style.class);
				startActivity(i);
				return false;
			}
		});
        
        Global.selectimage = findPreference(DISPLAY_SELECT_IMAGE);
        Global.selectimage.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent i = new Intent(SettingsActivity.this, Act_Select_Image.class);
				startActivity(i);
				
				return false;
			}
		});
        
        Global.bordercolor = findPreference(DISPLAY_BORDER);
        Global.bordercolor.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent i = new Intent(SettingsActivity.this, Act_Border_Color.class);
				startActivity(i);
				return false;
			}
		});
        
        Global.bordersize = findPreference(DISPLAY_BORDER_SIZE);
        Global.bordersize.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent i = new Intent(SettingsActivity.this, Act_Border_Size.class);
				startActivity(i);
				return false;
			}
		});
        
        Global.changebackground = findPreference(DISPLAY_BACKGROUND);
        Global.changebackground.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent i = new Intent(SettingsActivity.this, Act_Background.class);
				startActivity(i);
				return false;
			}
		});
        
        // Both flags default to true, so with nothing stored every row starts enabled.
        SharedPreferences sp_clock = getApplicationContext().getSharedPreferences("clock_position",MODE_PRIVATE);
        
        boolean my_name = sp_clock.getBoolean("my_name", true);
        
        if(my_name == false)
		{	
			Global.enternamePref.setEnabled(false);
			Global.changecolorpref.setEnabled(false);
			Global.changenamesizepref.setEnabled(false);
			Global.changenamestylepref.setEnabled(false);
		}
		else
		{
			Global.enternamePref.setEnabled(true);
			Global.changecolorpref.setEnabled(true);
			Global.changenamesizepref.setEnabled(true);
			Global.changenamestylepref.setEnabled(true);
		}
        
        // Read only on creation, so a change to this flag shows after the activity is created
        // again.
        boolean my_Photo_Show_ornot = sp_clock.getBoolean("my_Photo_Show_ornot", true);
        
        if(my_Photo_Show_ornot == false)
		{	
        	Global.selectimage.setEnabled(false);
        	Global.bordercolor.setEnabled(false);
        	Global.bordersize.setEnabled(false);
		}
		else
		{
			Global.selectimage.setEnabled(true);
			Global.bordercolor.setEnabled(true);
			Global.bordersize.setEnabled(true);
		}
	}
	
	
	/**
	 * Other keys return false, which rejects the change so the framework does not store it.
	 */
	private Preference.OnPreferenceChangeListener prefChangeListener = 
			new Preference.OnPreferenceChangeListener() {
				
				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) 
				{
					if (DISPLAY_NAME.equals(preference.getKey())) 
					{
					   // Anything other than a Boolean value throws ClassCastException here.
					   boolean  EnableornotPref = (Boolean) newValue;
					   
					   SharedPreferences sp_clock = getApplicationContext().getSharedPreferences("clock_position",MODE_PRIVATE);
					   				   
					   
					   SharedPreferences.Editor editor = sp_clock.edit();
					   editor.putBoolean("my_name", EnableornotPref);
					   // Committed before returning true; the switch's own key is saved only after
					   // that return, so the wallpaper listener fired by that save already finds
					   // the new "my_name".
					   editor.commit();
					
						if(EnableornotPref == false)
						{	
						Global.enternamePref.setEnabled(false);
						Global.changecolorpref.setEnabled(false);
						Global.changenamesizepref.setEnabled(false);
						Global.changenamestylepref.setEnabled(false);
						}
						else
						{
						Global.enternamePref.setEnabled(true);
						Global.changecolorpref.setEnabled(true);
						Global.changenamesizepref.setEnabled(true);
						Global.changenamestylepref.setEnabled(true);
						}
					  
					   // Requested each time the switch changes, so the ad can appear right after
					   // a toggle.
					   loadAds();
					   return true;
					}
					return false;
				}
			};
			
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		// Runs after super has begun finishing the activity. The ad is shown once it has
		// loaded.
		loadAds();
	}
	
	
	/**
	 * Each call replaces the listener and sends a new request; the listener shows the ad when
	 * loading finishes, while the isLoaded check shows it at once only if an earlier load is
	 * already complete.
	 */
	public void loadAds(){
		AdRequest adRequest1 = new AdRequest.Builder().build();
		
		interstitialAds.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitialAds.show();
			}
		});
		interstitialAds.loadAd(adRequest1);
		if(interstitialAds.isLoaded()){
			interstitialAds.show();
		}
	}
	
	/**
	 * onRestart follows a return from a stopped state, such as coming back from one of the editing
	 * activities, so each such return requests an ad.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		
		loadAds();
	}
}
