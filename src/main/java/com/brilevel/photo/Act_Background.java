/*
 * Lets the user pick a main background from a horizontal gallery and stores the chosen index under
 * "background_position" in the "clock_position" preferences. onCreate builds a full-screen layout,
 * adds two banner ads and wires up the gallery and the save button. Both handlers commit the same
 * key and then call loadAds, which requests an interstitial ad. The saved flag is set only by the
 * button, and it decides whether the back key first opens a confirm dialog.
 */
package com.brilevel.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Act_Background extends Activity {

/**
 * Index of the last tapped gallery item. It stays 0 until a tap, so pressing the button first
 * stores 0.
 */
int background_position=0;
SharedPreferences sp_clock;
/**
 * Read by onKeyDown: while it is false, back opens the confirm dialog instead of leaving.
 */
boolean saved=false;

InterstitialAd interstitialAds;

public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The title feature must be requested before setContentView, which fixes the window features.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.changemainbackgroung);
    
 
	 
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
    
    // The other settings screens use the same preference file, each under its own keys.
    sp_clock=getApplicationContext().getSharedPreferences("clock_position", MODE_PRIVATE);
    mainbg = (RelativeLayout)findViewById(R.id.mainbg);
    Gallery g = (Gallery) findViewById(R.id.gallery1);
	g.setSpacing(10);
	g.setAdapter(new GalleryImageAdapter_main(this));

	g.setOnItemClickListener(new OnItemClickListener() {
	
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// The tapped position indexes Global.BackgroundId directly, so the gallery adapter's
			// item order must match that array. The preview changes at once.
			mainbg.setBackgroundResource(Global.BackgroundId[position]);

			background_position = position;
			// A tap already saves the choice, but only the button sets saved.
			Editor edit=sp_clock.edit();
			edit.putInt("background_position", background_position);
			edit.commit();
			loadAds();
		}
	});
	
	// Commits the same value the last tap already stored, then marks the screen saved so back
	// leaves without the dialog.
	Button btnwall = (Button) findViewById(R.id.btnwall);
	btnwall.setOnClickListener(new OnClickListener() {
		
		public void onClick(View v) {
			saved = true;
			Editor edit=sp_clock.edit();
			edit.putInt("background_position", background_position);
			edit.commit();
			Toast.makeText(getApplicationContext(), "Background Change Successfully",
			Toast.LENGTH_SHORT).show();
			loadAds();
		}
	});

}
public boolean onKeyDown(int keyCode, KeyEvent event) {
	
	// Only an unsaved back press is intercepted; every other key, and back after a save, gets the
	// default handling.
	if (keyCode == KeyEvent.KEYCODE_BACK && !saved) {
		Exitdialog_message("Do you want to back without change color ?");
		// Stay open until the user answers the dialog
		return true;
	}
	return super.onKeyDown(keyCode, event);
}
/**
 * Yes finishes the screen and keeps whatever a tap already committed. No only dismisses the dialog
 * and requests another interstitial.
 */
public void Exitdialog_message(String message)
{
	final AlertDialog alertDialog = new AlertDialog.Builder(Act_Background.this).create();
	alertDialog.setTitle(this.getResources().getString(R.string.app_name));
	alertDialog.setMessage(message);
	alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {
		
		public void onClick(DialogInterface dialog, int which) {
			alertDialog.dismiss();
			finish();
		}
	});
	alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
		
		public void onClick(DialogInterface dialog, int which) {
			alertDialog.dismiss();
		    loadAds();
		}
	});
	alertDialog.show();
}
public void onBackPressed() {
	// super finishes the activity first, and the ad request still starts after that.
	super.onBackPressed();
		    loadAds();
}
  
  /**
   * Each call replaces the listener and starts a new load. The listener shows the ad when this
   * load completes; the isLoaded check straight after loadAd can only be true for an ad loaded by
   * an earlier call.
   */
  public void loadAds()
	{
		 
	  AdRequest adRequest1 = new AdRequest.Builder().build();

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
     	// Coming back to this screen from another activity triggers an ad request.
     	super.onRestart();
     	 loadAds();
     }
    
/**
 * Assigned in onCreate before the gallery listener that uses it is attached.
 */
RelativeLayout mainbg;

}
