/*
 * Robolectric tests of the wallpaper engine on a 1080x1920 screen; clock() and engine() also serve
 * the other test classes. Frames are drawn through StartApp.frame and checked pixel by pixel. The
 * redraw schedule is read from the main looper's next task time. The last test checks that
 * preference changes made while an engine exists toggle the name preferences held in Global.
 */
package com.brilevel.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
	/**
	 * This grey is expected at the photo's place when no photo is stored.
	 */
	static final int GREY = 0xFF9E9E9E;

	static SharedPreferences clock() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("clock_position", 0);
	}

	static WallpaperService.Engine engine() {
		return Robolectric.setupService(ClockWallpaperService.class).onCreateEngine();
	}

	@Test
	public void frameDrawsBackgroundRoundPhotoRingAndName() throws Exception {
		// Background 4 and colour mode 1, with a red name and a blue border, make the sampled
		// pixels predictable.
		clock().edit().putInt("background_position", 4).putInt("namecolor", Color.RED).putInt("ok_or_random", 1)
				.putInt("namecolor_border", Color.BLUE).putInt("ok_or_random_border", 1).commit();
		Bitmap frame = StartApp.frame(engine());

		assertEquals(0xFF1B5E20, frame.getPixel(5, 5));
		assertEquals(0xFF1B5E20, frame.getPixel(1075, 1915));
		assertEquals(GREY, frame.getPixel(540, 960));
		// (740, 760) is about 283 px from the centre, outside the photo, so the background shows
		// there.
		assertEquals(0xFF1B5E20, frame.getPixel(540 + 200, 960 - 200));
		// 266 px right of the centre is expected to fall on the border ring, which is bluer than
		// green.
		int ring = frame.getPixel(540 + 266, 960);
		assertTrue(Color.blue(ring) > Color.green(ring));
		boolean redName = false;
		// Rows 380 to 479 across the full width are scanned for any pixel that is redder than
		// green, which is the name drawn in red.
		for (int x = 0; x < 1080; x++) {
			for (int y = 380; y < 480; y++) {
				int p = frame.getPixel(x, y);
				redName |= Color.red(p) > Color.green(p);
			}
		}
		assertTrue(redName);
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp-xxhdpi")
	public void landscapeCutsThePhotoWithGetRoundedShape1() throws Exception {
		Bitmap frame = StartApp.frame(engine());

		// The grey photo is expected to reach 250 px below the centre but not 200 px to its right.
		assertEquals(GREY, frame.getPixel(960, 540 + 250));
		assertNotEquals(GREY, frame.getPixel(960 + 200, 540));
	}

	@Test
	public void redrawsEveryNeonSpeedWhileVisibleOnly() {
		// neon_speed 700 sets the redraw delay in milliseconds.
		clock().edit().putInt("neon_speed", 700).commit();
		WallpaperService.Engine engine = engine();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Idling runs the first draw, after which the next task is due 700 ms later.
		looper.idle();
		assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 700), looper.getNextScheduledTaskTime());

		engine.onVisibilityChanged(false);
		// ZERO means no task is pending: hiding the wallpaper removed the scheduled redraw.
		assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());

		engine.onVisibilityChanged(true);
		looper.idle();
		assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 700), looper.getNextScheduledTaskTime());

		// Destroying the surface is expected to cancel the redraw as well.
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
	}

	@Test
	public void engineListenerFollowsShowNameAndLeavesStyle() {
		// SettingsActivity is set up and an engine created first, so both exist when the
		// preferences change below.
		Robolectric.setupActivity(SettingsActivity.class);
		engine();
		clock().edit().putBoolean("my_name", false).commit();
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean(SettingsActivity.DISPLAY_NAME, false).commit();

		assertFalse(Global.enternamePref.isEnabled());
		assertFalse(Global.changecolorpref.isEnabled());
		assertFalse(Global.changenamesizepref.isEnabled());
		// The style preference is expected to stay enabled here, unlike in SettingsActivity's own
		// checkbox handling, which disables all four.
		assertTrue(Global.changenamestylepref.isEnabled());
	}
}
