/*
 * Draws a circular photo with a glowing ring and the user's name in a chosen font with a blurred
 * glow, using settings stored in the "clock_position" SharedPreferences file. config sets the
 * centre point and the bitmap paint and loads the photo; onDraw then reads every setting again,
 * rebuilds the four shared paints in Global, and draws. onDraw draws nothing until config has set
 * a non-null paint, and it drops the photo bitmap once drawn, so config must run again before a
 * later draw can show the photo. Across draws, only the glow flags carry state: with a fixed
 * colour they flip the alpha each draw, making the name and ring pulse. Landscape and portrait
 * take separate paths that differ in where the name sits and how the photo is cropped.
 */
package com.brilevel.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import java.util.Random;

@SuppressLint("DrawAllocation") 
public class AnalogClock extends View {

	/**
	 * Half the width of the photo loaded by config; only the portrait path uses it for the ring,
	 * since landscape measures the re-cropped bitmap instead.
	 */
	private int radius;
	/**
	 * Paint for drawing the photo bitmap, passed in by config; while it is null, onDraw draws
	 * nothing at all.
	 */
	private Paint paint;
	/**
	 * Centre of the photo, and of the name when no photo is shown, in view coordinates.
	 */
	private float x, y;
	/**
	 * Compared with the size passed to config; nothing in this class assigns it, so it stays -1
	 * and any other size reloads the photo.
	 */
	private int sizeScaled=-1;
	/**
	 * Photo for the next draw, set by config and cleared to null by onDraw after drawing.
	 */
	private Bitmap photoScaled=null;
	Context context;
	SharedPreferences sp_clock;	
	public AnalogClock(Context context) {
		super(context);
		this.context=context;
		// All name, colour and photo settings are read from this file on every draw.
		sp_clock=context.getSharedPreferences("clock_position", Context.MODE_PRIVATE);
	}

	public void config(float x, float y, int size, Paint paint) {
		this.x=x;
		this.y=y;
		this.paint = paint;
		if (size != sizeScaled) {
			//if image dimension has been changed
			photoScaled=Global.StringToBitMap(sp_clock.getString("my_photo", Global.BitMapToString((getRoundedShape(BitmapFactory.decodeResource(getResources(), R.drawable.unknown))))));
			// For example, a default photo cropped on a 1080 by 1920 portrait screen is 540 pixels
			// wide, giving a radius of 270.
			radius = photoScaled.getWidth() / 2;
		}
	}
	
	/**
	 * Flip on every draw that uses a fixed colour, so the name (glow) and ring (glow_border)
	 * alternate between full and faint alpha from frame to frame.
	 */
	private boolean glow=false,glow_border=false;
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (paint != null) {
			String myname = sp_clock.getString("myname", "MY NAME");
			int name_color=sp_clock.getInt("namecolor", Color.WHITE);
			int name_size=sp_clock.getInt("name_size", 90);
			int name_size_border=sp_clock.getInt("name_size_border", 8);
			
			boolean my_name=sp_clock.getBoolean("my_name", true);
			int name_style_position=sp_clock.getInt("font_style", 1);
			// A value of 1 uses the stored name colour; any other value, including the default 2,
			// picks a new random opaque colour on each draw. ok_or_random_border works the same
			// way for the ring.
			int ok_or_random=sp_clock.getInt("ok_or_random", 2);
			int neon_size=sp_clock.getInt("neon_size", 2);
			
			boolean photoshowornot=sp_clock.getBoolean("my_Photo_Show_ornot", true);
			
			int namecolor_border=sp_clock.getInt("namecolor_border", Color.WHITE);
			int ok_or_random_border=sp_clock.getInt("ok_or_random_border", 2);
			
			// n is the alpha for random colours, 255 meaning fully opaque.
			Random rand = new Random();
			int	n = 255;
			// Landscape when the display is wider than tall; the else branch handles portrait and
			// square screens.
			if(getResources().getDisplayMetrics().widthPixels > getResources().getDisplayMetrics().heightPixels)
			{
				// The four shared paints are replaced on each draw: paint1 fills the name, paint2
				// is its blurred glow, paint3 holds the ring settings, and paint4 is the blurred
				// copy that is actually drawn.
				Global.paint1=new Paint();
			Global.paint2=new Paint();
			Global.paint3=new Paint();
			Global.paint4=new Paint();
			Global.paint1.setAntiAlias(true);
			Global.paint3.setAntiAlias(true);
			Global.paint3.setStyle(Paint.Style.STROKE);
			Global.paint3.setStrokeWidth(name_size_border);
			try
			{
				if(ok_or_random==1)//ok
				{
					// The hex string drops its first two digits, the alpha, keeping the RGB part:
					// Color.WHITE gives "ffffffff", then "ffffff". A new alpha of ff or 4f is
					// prefixed. If parsing throws, the empty catch leaves paint1 with a new
					// Paint's default colour.
					String  s = Integer.toHexString(name_color).replace("/^#/", "");
					s=s.substring(2, Math.min(s.length(), 8));
					
					// With glow false this draw uses "#4f" plus the RGB part and sets glow; the
					// next draw uses "#ff" and clears it.
					if(glow){
						Global.paint1.setColor(Color.parseColor("#ff"+s));
						
					glow=false;
					}else{
						glow=true;
						Global.paint1.setColor(Color.parseColor("#4f"+s));
					}
					
				}
				else//random
				{
					Global.paint1.setARGB(n, rand.nextInt(256), rand.nextInt(256), rand.nextInt(256));
				}
			}catch(Exception e){}

			Global.paint1.setStrokeWidth(neon_size);
			Global.paint1.setTextAlign(Paint.Align.CENTER);//center x,y
			
			// Values 1 to 10 each pick a font asset and a factor applied to name_size; any other
			// value falls back to the first font. The default name_size of 90 at factor 0.4 gives
			// 36 before density scaling.
			if(name_style_position==1)
			{
				Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/[Jen Luvs Ben] (4ever).ttf"));
				Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.4)));
			}
			else if(name_style_position==2)
			{
				Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/BLESD___.otf"));
				Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.6)));
			}
			else if(name_style_position==3)
			{
				Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/budmo jiggler.ttf"));
				Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.4)));
			}
			else if(name_style_position==4)
			{
				Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/CARIB___.otf"));
				Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.25)));
			}
			else if(name_style_position==5)
			{
				Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/Love & Trust (Hearted).ttf"));
				Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.4)));
			}
			else if(name_style_position==6)
			{
				Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/Mickey Ears.ttf"));
				Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.4)));
			}
			else if(name_style_position==7)
			{
				Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/Parisienne-Regular.ttf"));
				Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.4)));
			}
			else if(name_style_position==8)
			{
				Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/RAPSCALL.TTF"));
				Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.6)));
			}
			else if(name_style_position==9)
			{
				Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/Smell The Roses.ttf"));
				Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.4)));
			}
			else if(name_style_position==10)
			{
				Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/timeburner_regular.ttf"));
				Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.4)));
			}
			else
			{
				Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/[Jen Luvs Ben] (4ever).ttf"));
				Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.4)));
			}
			// paint2 takes paint1's colour, typeface and size, then outlines the glyphs with round
			// joins instead of filling them.
			Global.paint2.set(Global.paint1);
			Global.paint2.setTextAlign(Paint.Align.CENTER);//center x,y
			Global.paint2.setStyle(Paint.Style.STROKE);
			Global.paint2.setStrokeJoin(Paint.Join.ROUND);
			Global.paint2.setStrokeCap(Paint.Cap.ROUND);
			// A 6 pixel normal blur softens the outline into a halo around the text.
			Global.paint2.setMaskFilter(new BlurMaskFilter(6f, BlurMaskFilter.Blur.NORMAL));
			try
			{
				if(ok_or_random_border==1)//ok
				{
					String  s = Integer.toHexString(namecolor_border).replace("/^#/", "");
					s=s.substring(2, Math.min(s.length(), 8));
					if(glow_border){
						Global.paint3.setColor(Color.parseColor("#ff"+s));
						
					glow_border=false;
					}else{
						glow_border=true;
						Global.paint3.setColor(Color.parseColor("#4f"+s));
					}
					
				}
				else//random
				{
					Global.paint3.setARGB(n, rand.nextInt(256), rand.nextInt(256), rand.nextInt(256));
				}
			}catch(Exception e){}
			// paint4 keeps paint3's colour, stroke style and width and adds the same blur, so the
			// ring around the photo glows.
			Global.paint4.set(Global.paint3);
			Global.paint4.setMaskFilter(new BlurMaskFilter(6f, BlurMaskFilter.Blur.NORMAL));
			
			canvas.save();
			canvas.translate(0, 0);
			int show=0;
			try{
			// Landscape puts the name baseline at 2/5.5 of the photo centre height, above the
			// photo; for this.y 600 that is about 218.
			float y=(this.y*2)/5.5f;
			if(photoshowornot==true)
			{
				// Re-cropped to landscape dimensions before drawing, and the ring radius below is
				// taken from the re-cropped width, not from the radius field.
				photoScaled=getRoundedShapeLandscape(photoScaled);
				canvas.drawBitmap(photoScaled, x - photoScaled.getWidth() / 2,this.y - photoScaled.getHeight() / 2, paint);
				int radius=photoScaled.getWidth()/2;
				canvas.drawCircle(x,this.y,radius,Global.paint4);
				// Cleared after drawing; config has to load the photo again before the next draw.
				photoScaled=null;
				
				if(my_name==true)
					{
						if(show==0)
						{
						// The blurred outline is drawn four times so the layers stack into a
						// stronger glow before the solid text goes on top.
						canvas.drawText(myname, x, y, Global.paint2);
						canvas.drawText(myname, x, y, Global.paint2);
						canvas.drawText(myname, x, y, Global.paint2);
						canvas.drawText(myname, x, y, Global.paint2);
						show=1;}
						else if(show==1){show=0;}
						else{
						canvas.drawText(myname, x, y, Global.paint2);
						canvas.drawText(myname, x, y, Global.paint2);
						canvas.drawText(myname, x, y, Global.paint2);
						canvas.drawText(myname, x, y, Global.paint2);
						
						}
					// Sharp filled text is drawn last so it sits over its own glow.
					canvas.drawText(myname, x, y, Global.paint1);
					
					}
				}
			
			// Without a photo the name is centred on the photo's centre point instead of sitting
			// above it.
			if(photoshowornot==false && my_name==true )
			{
				if(show==0)
				{
					canvas.drawText(myname, x, this.y, Global.paint2);
					canvas.drawText(myname, x, this.y, Global.paint2);
					canvas.drawText(myname, x, this.y, Global.paint2);
					canvas.drawText(myname, x, this.y, Global.paint2);
					
				}
				else if(show==1){}
				else{
				canvas.drawText(myname, x, this.y, Global.paint2);
				canvas.drawText(myname, x, this.y, Global.paint2);
				canvas.drawText(myname, x, this.y, Global.paint2);
				canvas.drawText(myname, x, this.y, Global.paint2);
				
				}
				canvas.drawText(myname, x, this.y, Global.paint1);
			}
			
			canvas.restore();
			}catch(Exception e){}
			
			}
			else{
				// Portrait rebuilds the paints exactly as the landscape branch does; a change to
				// the colour, font or glow setup must be made in both places.
				Global.paint1=new Paint();
				Global.paint2=new Paint();
				Global.paint3=new Paint();
				Global.paint4=new Paint();
				Global.paint1.setAntiAlias(true);
				Global.paint3.setAntiAlias(true);
				Global.paint3.setStyle(Paint.Style.STROKE);
				Global.paint3.setStrokeWidth(name_size_border);
				try
				{
					if(ok_or_random==1)//ok
					{
						String  s = Integer.toHexString(name_color).replace("/^#/", "");
						s=s.substring(2, Math.min(s.length(), 8));
						
						if(glow){
							Global.paint1.setColor(Color.parseColor("#ff"+s));
							
						glow=false;
						}else{
							glow=true;
							Global.paint1.setColor(Color.parseColor("#4f"+s));
						}
						
					}
					else//random
					{
						Global.paint1.setARGB(n, rand.nextInt(256), rand.nextInt(256), rand.nextInt(256));
					}
				}catch(Exception e){}

				Global.paint1.setStrokeWidth(neon_size);
				Global.paint1.setTextAlign(Paint.Align.CENTER);//center x,y
				
				if(name_style_position==1)
				{
					Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/[Jen Luvs Ben] (4ever).ttf"));
					Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.4)));
				}
				else if(name_style_position==2)
				{
					Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/BLESD___.otf"));
					Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.6)));
				}
				else if(name_style_position==3)
				{
					Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/budmo jiggler.ttf"));
					Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.4)));
				}
				else if(name_style_position==4)
				{
					Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/CARIB___.otf"));
					Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.25)));
				}
				else if(name_style_position==5)
				{
					Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/Love & Trust (Hearted).ttf"));
					Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.4)));
				}
				else if(name_style_position==6)
				{
					Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/Mickey Ears.ttf"));
					Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.4)));
				}
				else if(name_style_position==7)
				{
					Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/Parisienne-Regular.ttf"));
					Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.4)));
				}
				else if(name_style_position==8)
				{
					Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/RAPSCALL.TTF"));
					Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.6)));
				}
				else if(name_style_position==9)
				{
					Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/Smell The Roses.ttf"));
					Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.4)));
				}
				else if(name_style_position==10)
				{
					Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/timeburner_regular.ttf"));
					Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.4)));
				}
				else
				{
					Global.paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/[Jen Luvs Ben] (4ever).ttf"));
					Global.paint1.setTextSize(getScaledTextSize((float) (name_size*0.4)));
				}
				Global.paint2.set(Global.paint1);
				Global.paint2.setTextAlign(Paint.Align.CENTER);//center x,y
				Global.paint2.setStyle(Paint.Style.STROKE);
				Global.paint2.setStrokeJoin(Paint.Join.ROUND);
				Global.paint2.setStrokeCap(Paint.Cap.ROUND);
				Global.paint2.setMaskFilter(new BlurMaskFilter(6f, BlurMaskFilter.Blur.NORMAL));
				try
				{
					if(ok_or_random_border==1)//ok
					{
						String  s = Integer.toHexString(namecolor_border).replace("/^#/", "");
						s=s.substring(2, Math.min(s.length(), 8));
						
						if(glow_border){
							Global.paint3.setColor(Color.parseColor("#ff"+s));
							
						glow_border=false;
						}else{
							glow_border=true;
							Global.paint3.setColor(Color.parseColor("#4f"+s));
						}
						
					}
					else//random
					{
						Global.paint3.setARGB(n, rand.nextInt(256), rand.nextInt(256), rand.nextInt(256));
					}
				}catch(Exception e){}
				Global.paint4.set(Global.paint3);
				Global.paint4.setMaskFilter(new BlurMaskFilter(6f, BlurMaskFilter.Blur.NORMAL));
				
				canvas.save();
				canvas.translate(0, 0);
				int show=0;
				try{
				// Portrait puts the name baseline at half the photo centre height; for this.y 600
				// that is 300.
				float y=(this.y*2)/4f;
				if(photoshowornot==true)
				{
					// Portrait draws the photo as loaded by config, without re-cropping, and the
					// ring uses the radius field.
					canvas.drawBitmap(photoScaled, x - photoScaled.getWidth() / 2,this.y - photoScaled.getHeight() / 2, paint);
					photoScaled=null;
					canvas.drawCircle(x,this.y,radius,Global.paint4);
					
					if(my_name==true)
						{
							if(show==0)
							{
							canvas.drawText(myname, x, y, Global.paint2);
							canvas.drawText(myname, x, y, Global.paint2);
							canvas.drawText(myname, x, y, Global.paint2);
							canvas.drawText(myname, x, y, Global.paint2);
							show=1;}
							else if(show==1){show=0;}
							else{
							canvas.drawText(myname, x, y, Global.paint2);
							canvas.drawText(myname, x, y, Global.paint2);
							canvas.drawText(myname, x, y, Global.paint2);
							canvas.drawText(myname, x, y, Global.paint2);
							
							}
						canvas.drawText(myname, x, y, Global.paint1);
						
						}
					}
				
				// As in landscape, the name moves to the centre point when no photo is shown.
				if(photoshowornot==false && my_name==true )
				{
					if(show==0)
					{
						canvas.drawText(myname, x, this.y, Global.paint2);
						canvas.drawText(myname, x, this.y, Global.paint2);
						canvas.drawText(myname, x, this.y, Global.paint2);
						canvas.drawText(myname, x, this.y, Global.paint2);
						
					}
					else if(show==1){}
					else{
					canvas.drawText(myname, x, this.y, Global.paint2);
					canvas.drawText(myname, x, this.y, Global.paint2);
					canvas.drawText(myname, x, this.y, Global.paint2);
					canvas.drawText(myname, x, this.y, Global.paint2);
					
					}
					canvas.drawText(myname, x, this.y, Global.paint1);
				}
				
				canvas.restore();
				}catch(Exception e){}
				
				}
		}
	}
	
	/**
	 * Crops an image to a circle on a canvas half the screen's width and height. The source is
	 * stretched to fill the whole canvas, so its aspect ratio is not kept. Pixels outside the
	 * circle stay transparent. If creating the bitmap fails, the result is null; if a later step
	 * fails, it is the blank canvas.
	 */
	public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
    	Bitmap targetBitmap=null;
    	
		try
		{
			int targetWidth = getResources().getDisplayMetrics().widthPixels/2;
			int targetHeight = getResources().getDisplayMetrics().heightPixels/2;
		    targetBitmap = Bitmap.createBitmap(targetWidth, 
		    		targetHeight
		                        ,Bitmap.Config.ARGB_8888);

		    Canvas canvas = new Canvas(targetBitmap);
		    Path path = new Path();
		    // For a 1080 by 1920 screen the canvas is 540 by 960, the centre is (269.5, 479.5) and
		    // the radius is min(540, 960) / 2 = 270, so the circle touches the left and right
		    // edges.
		    path.addCircle(((float) targetWidth - 1) / 2,
		        ((float) targetHeight - 1) / 2,
		        (Math.min(((float) targetWidth), 
		        ((float) targetHeight)) / 2),
		        Path.Direction.CCW);

		    canvas.clipPath(path);
		    // Drawing through the clip keeps only the part of the scaled image inside the circle.
		    canvas.drawBitmap(scaleBitmapImage, 
		        new Rect(0, 0, scaleBitmapImage.getWidth(),
		        scaleBitmapImage.getHeight()), 
		        new Rect(0, 0, targetWidth,
		        targetHeight), null);
		}
		catch(Exception e)
		{
			
		}
	    return targetBitmap;
	}
	/**
	 * Same circular crop with the screen's dimensions swapped. On a 1920 by 1080 landscape screen
	 * the canvas is still 540 by 960, so the photo keeps its portrait proportions.
	 */
	public Bitmap getRoundedShapeLandscape(Bitmap scaleBitmapImage) {
    	Bitmap targetBitmap=null;
    	
		try
		{
			int targetWidth = getResources().getDisplayMetrics().heightPixels/2;
			int targetHeight = getResources().getDisplayMetrics().widthPixels/2;
		    targetBitmap = Bitmap.createBitmap(targetWidth, 
		    		targetHeight
		                        ,Bitmap.Config.ARGB_8888);

		    Canvas canvas = new Canvas(targetBitmap);
		    Path path = new Path();
		    path.addCircle(((float) targetWidth - 1) / 2,
		        ((float) targetHeight - 1) / 2,
		        (Math.min(((float) targetWidth), 
		        ((float) targetHeight)) / 2),
		        Path.Direction.CCW);

		    canvas.clipPath(path);
		    canvas.drawBitmap(scaleBitmapImage, 
		        new Rect(0, 0, scaleBitmapImage.getWidth(),
		        scaleBitmapImage.getHeight()), 
		        new Rect(0, 0, targetWidth,
		        targetHeight), null);
		}
		catch(Exception e)
		{
			
		}
	    return targetBitmap;
	}
	
	/**
	 * Converts a density-independent size to pixels, truncating the fraction: 36 at density 2.0
	 * gives 72, and 36 at 1.5 gives 54.
	 */
	private int getScaledTextSize(float input) {
		float scale = getResources().getDisplayMetrics().density;

		return (int) (input * scale);
	}

}
