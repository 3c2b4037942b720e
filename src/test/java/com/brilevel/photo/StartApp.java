package com.brilevel.photo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.preference.PreferenceScreen;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.FileOutputStream;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Launcher, not a test: does the host's part. It starts the wallpaper service as the manifest
 * declares it, hands its engine a phone-sized surface and writes one frame to
 * target/wallpaper.png, then opens the settings screen, prints its preferences and writes it to
 * target/settings.png. Run it with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		ClockWallpaperService service = Robolectric.setupService(ClockWallpaperService.class);
		System.out.println("clock_position holds " + service.getSharedPreferences("clock_position", 0).getAll()
				+ " (the defaults apply to every key not listed)");
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onVisibilityChanged(true);
		write(frame(engine), "target/wallpaper.png");

		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		PreferenceScreen screen = settings.getPreferenceScreen();
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			System.out.println(screen.getPreference(i).getTitle() + (screen.getPreference(i).isEnabled() ? "" : " (disabled)"));
		}
		View decor = settings.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(shot));
		write(shot, "target/settings.png");
	}

	/**
	 * Gives the engine the screen's size as its surface and draws one frame. The host's surface
	 * gives no canvas here, so the engine's own frame drawing gets one over a bitmap.
	 */
	static Bitmap frame(WallpaperService.Engine engine) throws Exception {
		DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, metrics.widthPixels, metrics.heightPixels);
		Bitmap frame = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
		Method draw = engine.getClass().getDeclaredMethod("draw", Canvas.class);
		draw.setAccessible(true);
		draw.invoke(engine, new Canvas(frame));
		return frame;
	}

	private static void write(Bitmap bitmap, String path) throws Exception {
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + path);
	}
}
