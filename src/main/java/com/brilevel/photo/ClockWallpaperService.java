/*
 * Runs a live wallpaper whose engine repaints a background picture and an analog clock in a loop
 * driven by a Handler. The constructor posts the draw runnable, and so does each switch to
 * visible. Every frame paints onto the locked surface canvas, then re-posts itself after a delay
 * read from the "clock_position" preferences, until the engine is hidden or its surface is
 * destroyed. The surface size from onSurfaceChanged positions the clock, and changes to the
 * default preferences toggle settings rows held in Global.
 */
package com.brilevel.photo;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;

public class ClockWallpaperService extends WallpaperService 
{
	Context mContext = this;
	
	
	@Override
	public Engine onCreateEngine() 
	{
		return new ClockWallpaperEngine();
	}

	private class ClockWallpaperEngine extends Engine
									implements SharedPreferences.OnSharedPreferenceChangeListener 
	{
		private final Handler handler = new Handler();
		
		private final Runnable drawRunner = new Runnable() 
			{
				@Override
				public void run() 
				{
					draw();
				}
			};
		
		private Paint paint;
		private AnalogClock clock;
		/**
		 * Starts true so the frame posted by the constructor keeps re-posting before any
		 * visibility callback arrives.
		 */
		private boolean visible = true;
		
		/**
		 * Zero until onSurfaceChanged runs, so earlier frames give the clock centre (0, 0) and
		 * size 0.
		 */
		private int width;
		private int height;
		
		private SharedPreferences prefs = 
			PreferenceManager.getDefaultSharedPreferences(ClockWallpaperService.this);
		private SharedPreferences sp_clock;
		public ClockWallpaperEngine() 
		{
			// Registered for the default preferences only, not the "clock_position" file, and
			// unregistered in onSurfaceDestroyed.
			prefs.registerOnSharedPreferenceChangeListener(this);
						
			
			sp_clock = getApplicationContext().getSharedPreferences("clock_position",MODE_PRIVATE);
			
			paint = new Paint();
		    paint.setAntiAlias(true);
		    paint.setTextAlign(Paint.Align.CENTER);
		   
		    
			clock = new AnalogClock(getApplicationContext());
		    
			handler.post(drawRunner);
		}
		
		// Draws one frame and schedules the next one while visible
		private void draw() 
		{
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = null;
			try {
				canvas = holder.lockCanvas();
				if (canvas != null) 
				{
					try
					{
						draw(canvas);
					}catch(Exception ex){}
				}
			} 
			finally 
			{
				if (canvas != null) 
				{
					try
					{
						holder.unlockCanvasAndPost(canvas);
					}catch(Exception ex){}
				}
			}

			// Removing before re-posting keeps at most one frame queued when onVisibilityChanged
			// has also posted one.
			handler.removeCallbacks(drawRunner);
			// Milliseconds between frames, 500 when never stored.
			int neon_speed = sp_clock.getInt("neon_speed", 500);
			if (visible) 
			{
				handler.postDelayed(drawRunner, neon_speed);
			}
		}
		
		private void draw(Canvas canvas) 
		{
			try
			{
				// Position defaults to 1, the second table entry; a position outside 0..9 throws
				// and the catch skips the background for that frame.
				Bitmap b = BitmapFactory.decodeResource(getResources(), Global.BackgroundId[sp_clock.getInt("background_position", 1)]);
				
			    ByteArrayOutputStream out = new ByteArrayOutputStream();
			    b.compress(Bitmap.CompressFormat.JPEG,40, out);
			    b = Bitmap.createScaledBitmap(b, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, false);
	
			    canvas.drawBitmap(b, 0, 0, null);
			    
			}catch(Exception e)
			{
				
			}
			// Passes the surface centre and 60% of its width, e.g. a 1080x1920 surface gives (540,
			// 960) and 648.
			clock.config(width / 2, height / 2, (int)(width * 0.6f), paint);
			clock.draw(canvas);
		}
		
		@Override
		public void onVisibilityChanged(boolean visible) 
		{
			this.visible = visible;
			if (visible) 
			{
				handler.post(drawRunner);
			} 
			else 
			{
				handler.removeCallbacks(drawRunner);
			}
		}
		
		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Cleared so a frame already running does not re-post after the surface is gone.
			visible = false;
			handler.removeCallbacks(drawRunner);
			prefs.unregisterOnSharedPreferenceChangeListener(this);
		}
		
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			this.width = width;
			this.height = height;
			super.onSurfaceChanged(holder, format, width, height);
		}
		
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) 
		{
			try
			{	
				// Enabled state is read from "my_name" in the "clock_position" file, not from the
				// default preference that changed; a null Global row lands in the catch.
				if ("nameshowornot".equals(key)) 
				{
					boolean my_name = sp_clock.getBoolean("my_name", true);
					
					if(my_name == false)
					{	
						Global.enternamePref.setEnabled(false);
						Global.changecolorpref.setEnabled(false);
						Global.changenamesizepref.setEnabled(false);
					}
					else
					{
						Global.enternamePref.setEnabled(true);
						Global.changecolorpref.setEnabled(true);
						Global.changenamesizepref.setEnabled(true);
					}
				}
				
			}catch(Exception e)
			{
	
			}
			
		}
	}
	
}
