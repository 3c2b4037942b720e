/*
 * Font picker screen where ten text views each preview one typeface from the app's assets. Tapping
 * one stores its number, 1 to 10, under "font_style" in the "clock_position" preferences and
 * confirms with a toast. onCreate sets up the full-screen window, two banner ads and the
 * interstitial, then the previews and their click handlers. The interstitial is loaded and shown
 * by loadAds when the screen restarts or is left with the back key, as on the size screen that
 * writes to the same preferences file.
 */
package com.brilevel.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * NewApi lint warnings are suppressed for the whole class, so API-level checks on its calls are
 * not reported at build time.
 */
@SuppressLint("NewApi")
public class Act_Change_Name_Style extends Activity {
	/**
	 * The ten previews; the digit in each name matches the number stored when that preview is
	 * tapped.
	 */
	TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10;
	SharedPreferences sp_clock;
	InterstitialAd interstitialAds;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, since window features cannot be changed after the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.name_style);
		
		 
				// The interstitial is configured here, but the request only goes out through
				// loadAds.
				interstitialAds = new InterstitialAd(Act_Change_Name_Style.this);
				interstitialAds.setAdUnitId(Global.interid);
				
				// Two banners are created in code and placed in the layout's mainLayout1 and
				// mainLayout2 containers, each with its own unit id from Global and a separate
				// request.
				final AdView mAdView = new AdView(getApplicationContext());
				mAdView.setAdUnitId(Global.bannerid1);
				mAdView.setAdSize(AdSize.BANNER);

				RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.mainLayout1);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

				mainLayout.addView(mAdView, params);

				AdRequest request = new AdRequest.Builder().build();

				mAdView.loadAd(request);
				
				final AdView mAdView1 = new AdView(getApplicationContext());
				mAdView1.setAdUnitId(Global.bannerid2);
				mAdView1.setAdSize(AdSize.BANNER);

				RelativeLayout mainLayout1 = (RelativeLayout) findViewById(R.id.mainLayout2);
				RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

				mainLayout1.addView(mAdView1, params1);

				AdRequest request1 = new AdRequest.Builder().build();

				mAdView1.loadAd(request1);
			
		// sp_clock is assigned here, before any click listener exists, so the handlers below
		// always find it set.
		sp_clock =getApplicationContext().getSharedPreferences("clock_position", MODE_PRIVATE);
		
		tv1 = (TextView) this.findViewById(R.id.textview1);
		tv2 = (TextView) this.findViewById(R.id.textview2);
		tv3 = (TextView) this.findViewById(R.id.textview3);
		tv4 = (TextView) this.findViewById(R.id.textview4);
		tv5 = (TextView) this.findViewById(R.id.textview5);
		tv6 = (TextView) this.findViewById(R.id.textview6);
		tv7 = (TextView) this.findViewById(R.id.textview7);
		tv8 = (TextView) this.findViewById(R.id.textview8);
		tv9 = (TextView) this.findViewById(R.id.textview9);
		tv10 = (TextView) this.findViewById(R.id.textview10);

		// All ten previews share one text color, so the typeface is the only thing that differs
		// between them.
		tv1.setTextColor(0xFF36FF79);
		tv2.setTextColor(0xFF36FF79);
		tv3.setTextColor(0xFF36FF79);
		tv4.setTextColor(0xFF36FF79);
		tv5.setTextColor(0xFF36FF79);
		tv6.setTextColor(0xFF36FF79);
		tv7.setTextColor(0xFF36FF79);
		tv8.setTextColor(0xFF36FF79);
		tv9.setTextColor(0xFF36FF79);
		tv10.setTextColor(0xFF36FF79);

		
		// Each typeface is read from the assets folder by its exact file name on the main thread
		// during onCreate. Typeface.createFromAsset throws when a file is missing, which would
		// stop this screen from opening.
		tv1.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/[Jen Luvs Ben] (4ever).ttf"));
		tv2.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/BLESD___.otf"));
		tv3.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/budmo jiggler.ttf"));
		tv4.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/CARIB___.otf"));
		tv5.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/Love & Trust (Hearted).ttf"));
		tv6.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/Mickey Ears.ttf"));
		tv7.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/Parisienne-Regular.ttf"));
		tv8.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/RAPSCALL.TTF"));
		tv9.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/Smell The Roses.ttf"));
		tv10.setTypeface( Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/timeburner_regular.ttf"));	

		// Clicking tv1 stores 1, and the pattern runs through tv10, which stores 10. The number is
		// the only link between a preview and its font, so reordering the setTypeface calls
		// without renumbering these values changes which font a stored number stands for.
		tv1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
               // commit writes synchronously before the toast appears, so the choice is already
               // saved when the user sees the confirmation.
               SharedPreferences.Editor font_style = sp_clock.edit();
               font_style.putInt("font_style", 1);
               font_style.commit();
               // The toast uses the application context and the long duration; it shows on every
               // tap, even when the same style is chosen again.
               Toast.makeText(getApplicationContext(), "Style Change Successfully", Toast.LENGTH_LONG).show();
			}
		});
		tv2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
		       SharedPreferences.Editor font_style = sp_clock.edit();
		       font_style.putInt("font_style", 2);
		       font_style.commit();
		       Toast.makeText(getApplicationContext(), "Style Change Successfully", Toast.LENGTH_LONG).show();
			}
		});
		tv3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
		       SharedPreferences.Editor font_style = sp_clock.edit();
		       font_style.putInt("font_style", 3);
		       font_style.commit();
		       Toast.makeText(getApplicationContext(), "Style Change Successfully", Toast.LENGTH_LONG).show();
			}
		});
		tv4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
		       SharedPreferences.Editor font_style = sp_clock.edit();
		       font_style.putInt("font_style", 4);
		       font_style.commit();
		       Toast.makeText(getApplicationContext(), "Style Change Successfully", Toast.LENGTH_LONG).show();
			}
		});
		// Tapping the fifth preview stores 5, overwriting whatever style number was there before.
		tv5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
		       SharedPreferences.Editor font_style = sp_clock.edit();
		       font_style.putInt("font_style", 5);
		       font_style.commit();
		       Toast.makeText(getApplicationContext(), "Style Change Successfully", Toast.LENGTH_LONG).show();
			}
		});
		tv6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
		       SharedPreferences.Editor font_style = sp_clock.edit();
		       font_style.putInt("font_style", 6);
		       font_style.commit();
		       Toast.makeText(getApplicationContext(), "Style Change Successfully", Toast.LENGTH_LONG).show();
			}
		});
		tv7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
		       SharedPreferences.Editor font_style = sp_clock.edit();
		       font_style.putInt("font_style", 7);
		       font_style.commit();
		       Toast.makeText(getApplicationContext(), "Style Change Successfully", Toast.LENGTH_LONG).show();
			}
		});
		tv8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
		       SharedPreferences.Editor font_style = sp_clock.edit();
		       font_style.putInt("font_style", 8);
		       font_style.commit();
		       Toast.makeText(getApplicationContext(), "Style Change Successfully", Toast.LENGTH_LONG).show();
			}
		});
		tv9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
		       SharedPreferences.Editor font_style = sp_clock.edit();
		       font_style.putInt("font_style", 9);
		       font_style.commit();
		       Toast.makeText(getApplicationContext(), "Style Change Successfully", Toast.LENGTH_LONG).show();
			}
		});
		// The last preview stores 10, the highest number this screen writes.
		tv10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				  SharedPreferences.Editor font_style = sp_clock.edit();
			      font_style.putInt("font_style", 10);
			      font_style.commit();
			      Toast.makeText(getApplicationContext(), "Style Change Successfully", Toast.LENGTH_LONG).show();
			}
		});
	}
	/**
	 * A fresh request is built on each call. The listener shows its ad once it has loaded; the
	 * isLoaded check right after the request only sees an ad from an earlier one.
	 */
	public void loadAds()
	{
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		// Each call swaps in a new listener on the same InterstitialAd, so only the most recent
		// one shows the ad once it loads.
		interstitialAds.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitialAds.show();
			}
		});
		interstitialAds.loadAd(interstitialRequest);
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// Returning to this screen after it was stopped starts another interstitial load.
		loadAds();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// loadAds runs after super.onBackPressed has started finishing the activity, so the ad is
		// shown by its load listener once the load completes.
		loadAds();
	}
}
