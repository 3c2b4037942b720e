/*
 * Edits the name stored under "myname" in the shared "clock_position" preferences. onCreate shows
 * the stored name, or "MY NAME" when none exists, adds two banner ads and wires up the OK button.
 * OK trims and commits the text, sets saved and calls loadAds. While saved is false, the back key
 * opens a confirm dialog whose Yes answer leaves without saving.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Act_Change_Name extends Activity {
	EditText mEdit;
	SharedPreferences sp_clock;
	Button ok;
	/**
	 * A boxed Boolean that starts as false, so the !saved test in onKeyDown unboxes a real value.
	 */
	Boolean saved=false;
	InterstitialAd interstitialAds;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.myname);
		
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
	      
		sp_clock=getApplicationContext().getSharedPreferences("clock_position", MODE_PRIVATE);
	
		ok = (Button) findViewById(R.id.ok);
		mEdit = (EditText) findViewById(R.id.editTextname);
		// The default applies only when the key is absent. The edit field starts with it, so OK
		// without typing stores "MY NAME".
		String savedName=sp_clock.getString("myname", "MY NAME");	
		mEdit.setText(savedName);
		
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Any OK press counts as saved, even when the text is unchanged.
				saved=true;
				Editor edit=sp_clock.edit();
				
				// Surrounding spaces are dropped, so "  abc  " is stored as "abc" and text of only
				// spaces becomes empty.
				String name = mEdit.getText().toString().trim();
				
				// Blank input is stored as "My Name", which differs in case from the "MY NAME"
				// shown when nothing is stored.
				if(name.length() == 0){
					name = "My Name";	
					
				}
				edit.putString("myname", name);		
				edit.commit();
				Toast.makeText(getApplicationContext(),
						"Name Add Successfully", Toast.LENGTH_LONG)
						.show();
				loadAds();
			}
		});
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Only an unsaved back press is intercepted; after OK it passes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && !saved) {
			Exitdialog_message("Do you want to back without save ?");
			// Stay open until the user answers the dialog
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Yes finishes without writing the edited text. No dismisses the dialog and requests an ad.
	 */
	public void Exitdialog_message(String message)
	{
		final AlertDialog alertDialog = new AlertDialog.Builder(Act_Change_Name.this).create();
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
		// super finishes the activity before the ad request starts.
		super.onBackPressed();
		    loadAds();
	}

	  /**
	   * Each call sets a new listener that shows the ad once this load completes. The isLoaded
	   * check only sees an ad left loaded by an earlier call.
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
	    	 // Coming back from another activity requests an interstitial.
	    	 loadAds();
	    }
	    
} // end main class
