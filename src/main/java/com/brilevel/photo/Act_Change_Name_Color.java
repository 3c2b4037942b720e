/*
 * Lets the user set the name colour, either as a fixed colour from the ColorPicker view or as
 * random-neon mode. It uses the same color_dialog layout as the border colour screen but writes
 * "namecolor" and "ok_or_random" in the shared "clock_position" preferences. Mode 1 uses the
 * stored colour and mode 2 uses random neon. Both buttons set saved, commit and call loadAds, and
 * until saved is set the back key opens a confirm dialog. onCreate also adds two banner ads.
 */
package com.brilevel.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Act_Change_Name_Color extends Activity {
	/**
	 * Colour view from the layout. Its colour is read only when OK is pressed.
	 */
	private ColorPicker colorPicker;
	private Button ok;
	private Button random_neon;
	SharedPreferences sp_clock;
	/**
	 * Boxed flag that starts as false; onKeyDown unboxes it on every key press.
	 */
	Boolean saved=false;
	InterstitialAd interstitialAds;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features and flags are set before setContentView inflates the layout.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.color_dialog);
		
		  interstitialAds = new InterstitialAd(this);
	      interstitialAds.setAdUnitId(Global.interid);
		sp_clock=getApplicationContext().getSharedPreferences("clock_position", MODE_PRIVATE);
		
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
	    
		colorPicker = (ColorPicker) findViewById(R.id.colorPicker);
		ok = (Button) findViewById(R.id.button);
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				saved=true;
				// Splitting the colour into red, green and blue and rebuilding it drops the alpha,
				// so 0x40112233 is stored as 0xFF112233.
				int mColor=colorPicker.getColor();
				int red = Color.red(mColor);
				int green = Color.green(mColor);
				int blue = Color.blue(mColor);
				int RGB = Color.rgb(red, green, blue);
				
				Editor edit=sp_clock.edit();
				edit.putInt("namecolor", RGB);
				// Mode 1 means the stored colour is used. Colour and mode are committed together.
				edit.putInt("ok_or_random", 1);
				edit.commit();
				Toast.makeText(getApplicationContext(),
						"Color change successfully", Toast.LENGTH_LONG)
						.show();
				loadAds();
			}
		});
		
		random_neon = (Button) findViewById(R.id.random_neon);
		random_neon.setOnClickListener(new View.OnClickListener() {
			

			public void onClick(View v) {
				// Choosing random neon also marks the screen saved, so back leaves without the
				// dialog.
				saved=true;
				Editor edit=sp_clock.edit();
				// Only the mode changes; "namecolor" keeps its previous value.
				edit.putInt("ok_or_random", 2);
				edit.commit();
				
				Toast.makeText(getApplicationContext(),
						"Random Neon change successfully", Toast.LENGTH_LONG)
						.show();
				loadAds();
			}
		});
	}
	
	  /**
	   * Replaces the listener on the shared interstitial and starts a new load. The listener shows
	   * the ad when the load finishes, and the isLoaded branch shows one left over from an earlier
	   * load.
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
	    	super.onRestart();
	    	 // Returning to this screen from another activity requests an ad.
	    	 loadAds();
	    }
	     
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back before either button opens the dialog and is consumed; every other key goes to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && !saved) {
			Exitdialog_message("Do you want to back without change color ?");
			// Stay open until the user answers the dialog
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Yes finishes without storing any colour. No keeps the screen open and requests an
	 * interstitial.
	 */
	public void Exitdialog_message(String message)
	{
		final AlertDialog alertDialog = new AlertDialog.Builder(Act_Change_Name_Color.this).create();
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
		// super finishes the activity first, then the ad request starts.
		super.onBackPressed();
		loadAds();
} 
}
