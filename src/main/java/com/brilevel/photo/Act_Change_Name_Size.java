/*
 * Settings screen where seek bars set three integers in the "clock_position" preferences, writing
 * each change at once, with two banner ads and an interstitial. onCreate reads the stored values
 * to place each bar, then attaches listeners that commit on every progress change. The speed bar
 * stores two values: a coarse duration and the snapped bar position it is later restored from. The
 * interstitial is loaded and shown by loadAds when the screen restarts or is left with the back
 * key.
 */
package com.brilevel.photo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Act_Change_Name_Size extends Activity {
	SharedPreferences sp_clock;
	InterstitialAd interstitialAds;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title request has to come before setContentView, because window features cannot
		// be requested once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.change_name_size);
		
			// The style screen opens the same file name, so these keys share one store with
			// "font_style".
			sp_clock = getApplicationContext().getSharedPreferences("clock_position", MODE_PRIVATE);
			// The interstitial is only configured here; nothing loads it until loadAds runs from
			// onRestart or onBackPressed.
			interstitialAds = new InterstitialAd(Act_Change_Name_Size.this);
			interstitialAds.setAdUnitId(Global.interid);
			
			// Two banners are built in code and added to the layout's mainLayout1 and mainLayout2
			// containers, each with its own unit id from Global and its own request.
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
		
		SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar_name);
		SeekBar seekBar_neonsize = (SeekBar) findViewById(R.id.seekBar_neon);
		SeekBar seekBar_neonspeed = (SeekBar) findViewById(R.id.seekBar_neon_speed);
		
		// The stored value is applied before the listener below is attached, so restoring it does
		// not write back to the store; 10 is used when the key is absent.
		int name_size = sp_clock.getInt("name_size", 10);
		seekBar.setProgress(name_size);
		seekBar.setMax(100);
		
	seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
					// Every progress step opens an editor and commits synchronously, whether or
					// not it came from the user (fromUser is ignored), so the stored value tracks
					// the bar at all times.
					SharedPreferences.Editor spe_set_name_size = sp_clock.edit();
					spe_set_name_size.putInt("name_size", progress);
					spe_set_name_size.commit();
				}
			});
	
		// setMax(5) runs after setProgress, so a stored value above 5 is clamped to 5 on the bar,
		// while the key keeps its old value until the bar moves; the default is 2.
		int neon_size = sp_clock.getInt("neon_size", 2);
		seekBar_neonsize.setProgress(neon_size);
		seekBar_neonsize.setMax(5);
		
seekBar_neonsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				SharedPreferences.Editor spe_set_neon_size = sp_clock.edit();
				spe_set_neon_size.putInt("neon_size", progress);
				spe_set_neon_size.commit();
			}
		});		
		
		// The bar is placed from neon_speed_1, the snapped position, not from neon_speed; the
		// default 50 puts it in the 41–50 band.
		int neon_speed_1 = sp_clock.getInt("neon_speed_1", 50);
		seekBar_neonspeed.setProgress(neon_speed_1);
		seekBar_neonspeed.setMax(100);
		
seekBar_neonspeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				// Each step of ten maps to an animation duration; a faster setting means a shorter duration
                if(progress>=0 && progress<=10)
                {
                	// A progress of 0 to 10, say 7, lands here: 2000 goes to neon_speed and 10 to
                	// neon_speed_1, so the bar reopens at 10 rather than 7. With a max of 100,
                	// every possible progress matches exactly one branch.
                	SharedPreferences.Editor spe_set_neon_speed = sp_clock.edit();
					spe_set_neon_speed.putInt("neon_speed", 2000);
					spe_set_neon_speed.putInt("neon_speed_1", 10);
					spe_set_neon_speed.commit();
                }
                else if(progress>=11 && progress<=20)
                {
                	SharedPreferences.Editor spe_set_neon_speed = sp_clock.edit();
					spe_set_neon_speed.putInt("neon_speed", 1500);
					spe_set_neon_speed.putInt("neon_speed_1", 20);
					spe_set_neon_speed.commit();
                }
                else if(progress>=21 && progress<=30)
                {
                	// A drag to 23 stores 1000 as the duration and 30 as the position, the upper
                	// edge of its band.
                	SharedPreferences.Editor spe_set_neon_speed = sp_clock.edit();
					spe_set_neon_speed.putInt("neon_speed", 1000);
					spe_set_neon_speed.putInt("neon_speed_1", 30);
					spe_set_neon_speed.commit();
                }
                else if(progress>=31 && progress<=40)
                {
                	SharedPreferences.Editor spe_set_neon_speed = sp_clock.edit();
					spe_set_neon_speed.putInt("neon_speed", 800);
					spe_set_neon_speed.putInt("neon_speed_1", 40);
					spe_set_neon_speed.commit();
                }
                else if(progress>=41 && progress<=50)
                {
                	SharedPreferences.Editor spe_set_neon_speed = sp_clock.edit();
					spe_set_neon_speed.putInt("neon_speed", 600);
					spe_set_neon_speed.putInt("neon_speed_1", 50);
					spe_set_neon_speed.commit();
                }
                else if(progress>=51 && progress<=60)
                {
                	SharedPreferences.Editor spe_set_neon_speed = sp_clock.edit();
					spe_set_neon_speed.putInt("neon_speed", 500);
					spe_set_neon_speed.putInt("neon_speed_1", 60);
					spe_set_neon_speed.commit();
                }
                else if(progress>=61 && progress<=70)
                {
                	SharedPreferences.Editor spe_set_neon_speed = sp_clock.edit();
					spe_set_neon_speed.putInt("neon_speed", 400);
					spe_set_neon_speed.putInt("neon_speed_1", 70);
					spe_set_neon_speed.commit();
                }
                else if(progress>=71 && progress<=80)
                {
                	SharedPreferences.Editor spe_set_neon_speed = sp_clock.edit();
					spe_set_neon_speed.putInt("neon_speed", 300);
					spe_set_neon_speed.putInt("neon_speed_1", 80);
					spe_set_neon_speed.commit();
                }
                else if(progress>=81 && progress<=90)
                {
                	SharedPreferences.Editor spe_set_neon_speed = sp_clock.edit();
					spe_set_neon_speed.putInt("neon_speed", 250);
					spe_set_neon_speed.putInt("neon_speed_1", 90);
					spe_set_neon_speed.commit();
                }
                else if(progress>=91 && progress<=100)
                {
                	SharedPreferences.Editor spe_set_neon_speed = sp_clock.edit();
					// The top band gives the shortest duration, 200, and snaps the bar to its
					// maximum of 100.
					spe_set_neon_speed.putInt("neon_speed", 200);
					spe_set_neon_speed.putInt("neon_speed_1", 100);
					spe_set_neon_speed.commit();
                }
			}
		});
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// loadAds runs after super.onBackPressed has started finishing the activity. The ad is
		// shown by its load listener whenever the load completes.
		loadAds();
	}
	/**
	 * A fresh request is built on each call. The listener shows its ad once it has loaded; the
	 * isLoaded check right after the request only sees an ad from an earlier one.
	 */
	public void loadAds()
	{
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		// Each call replaces the listener on the same InterstitialAd instance, so only the latest
		// one reacts to a load.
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
		// Coming back to this screen after it was stopped, for example from another app, also
		// starts an interstitial load.
		loadAds();
	}
}
