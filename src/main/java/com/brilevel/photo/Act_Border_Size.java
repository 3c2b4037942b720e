/*
 * Sets the border thickness with a seek bar and commits each change straight to "name_size_border"
 * in the shared "clock_position" preferences. Because every change is saved at once, this screen
 * has no save button and no unsaved-state dialog. onCreate restores the stored value, adds two
 * banner ads and attaches the listener. Back presses and restarts call loadAds, which requests an
 * interstitial.
 */
package com.brilevel.photo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Act_Border_Size extends Activity {
	SharedPreferences sp_clock;
	InterstitialAd interstitialAds;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.change_border_size);
		sp_clock=getApplicationContext().getSharedPreferences("clock_position", MODE_PRIVATE);
		  interstitialAds = new InterstitialAd(this);
	      interstitialAds.setAdUnitId(Global.interid);
		
		AdView mAdView = new AdView(getApplicationContext());
	    mAdView.setAdUnitId(Global.bannerid1);
	    mAdView.setAdSize(AdSize.BANNER);
	    RelativeLayout rl = (RelativeLayout)findViewById(R.id.mainLayout1);
	    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    rl.addView(mAdView, params);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	
	    AdView mAdView1 = new AdView(getApplicationContext());
	    mAdView1.setAdUnitId(Global.bannerid2);
	    mAdView1.setAdSize(AdSize.BANNER);
	    RelativeLayout rl1 = (RelativeLayout)findViewById(R.id.mainLayout2);
	    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    rl1.addView(mAdView1, params1);
	    AdRequest adRequest1 = new AdRequest.Builder().build();
	    mAdView1.loadAd(adRequest1);	
		
		
		final SeekBar seekBar_border = (SeekBar) findViewById(R.id.seekBar_name);
		// 8 is used when nothing has been stored yet.
		final int size=sp_clock.getInt("name_size_border", 8);
		
		// Progress is set while the maximum is still the default 100; setMax(25) then clamps it,
		// so a stored 30 shows as 25. The listener is attached afterwards, so neither the restore
		// nor the clamp is written back.
		seekBar_border.setProgress(size);
		seekBar_border.setMax(25);
		seekBar_border.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {}
			public void onStartTrackingTouch(SeekBar seekBar) {}
			// fromUser is ignored, so each step of a drag commits a value from 0 to 25.
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				Editor edit=sp_clock.edit();
				edit.putInt("name_size_border", progress);
				edit.commit();
			}
		});
		
}
	public void onBackPressed() {
		// super finishes the activity, then the ad request starts.
		super.onBackPressed();
		loadAds();
	}
	/**
	 * Called only from onBackPressed and onRestart on this screen.
	 */
	public void loadAds()
	{
		 
	  AdRequest adRequest1 = new AdRequest.Builder().build();

	  // Loading is asynchronous, so the listener shows this call's ad once it has loaded; the check
	  // below only sees an ad from an earlier call.
	  interstitialAds.setAdListener(new AdListener() {
		  @Override
		  public void onAdLoaded() {
			  interstitialAds.show();
		  }
	  });
	  interstitialAds.loadAd(adRequest1);
	  if ( interstitialAds.isLoaded()) {
		  interstitialAds.show();

			}
	}
	   @Override
	    protected void onRestart() {
	    	super.onRestart();
	    	 // Returning here from another activity requests an interstitial.
	    	 loadAds();
	    }
}
