/*
 * Robolectric tests for the photo, border and background screens, run with native graphics so that
 * real pixels can be read. Each test feeds a picker result or taps into an activity. It then
 * checks the "clock_position" preferences and the toasts. For the photo it also checks the frame
 * the wallpaper engine draws through StartApp.frame.
 */
package com.brilevel.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * 360x640 dp at xxhdpi (factor 3) is 1080x1920 px, so the screen centre is (540, 960).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoScreensTest {

	static Intent pickRequest(Act_Select_Image screen) {
		// Checks that the screen started a pick for any image type and returns that request so
		// receiveResult can answer it.
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
		return pick;
	}

	@Test
	public void pickedImageIsStoredRoundAndTheWallpaperDrawsIt() throws Exception {
		Bitmap image = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://media/external/images/media/7");
		// Registering the PNG bytes under the content URI lets the screen's openInputStream read
		// them.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		Act_Select_Image screen = Robolectric.setupActivity(Act_Select_Image.class);
		shadowOf(screen).receiveResult(pickRequest(screen), Activity.RESULT_OK, new Intent().setData(uri));

		assertTrue(screen.isFinishing());
		Bitmap photo = Global.StringToBitMap(WallpaperTest.clock().getString("my_photo", null));
		// The 30x40 source is expected to come back 540 px wide; its corner (2, 2) lies outside
		// the circle and is transparent, while the centre (270, 480) stays red.
		assertEquals(540, photo.getWidth());
		assertEquals(Color.TRANSPARENT, photo.getPixel(2, 2));
		assertEquals(Color.RED, photo.getPixel(270, 480));
		// The centre of a drawn frame is expected to show the stored photo.
		assertEquals(Color.RED, StartApp.frame(WallpaperTest.engine()).getPixel(540, 960));
	}

	@Test
	public void cancelledPickStoresNothingAndTextThatIsNoImageGivesNoBitmap() {
		Act_Select_Image screen = Robolectric.setupActivity(Act_Select_Image.class);
		shadowOf(screen).receiveResult(pickRequest(screen), Activity.RESULT_CANCELED, null);

		assertTrue(screen.isFinishing());
		assertFalse(WallpaperTest.clock().contains("my_photo"));
		// A string that is no image decodes to null rather than throwing.
		assertNull(Global.StringToBitMap("not an image"));
	}

	@Test
	public void borderColourStoresTheTouchedColourThenRandom() {
		// 2/3 of the width gives hue 240, which is blue.
		NameScreensTest.assertColourScreen(Act_Border_Color.class, 2 / 3f, Color.BLUE, "namecolor_border", "ok_or_random_border");
	}

	@Test
	public void borderSizeStoresUpTo25() {
		SeekBar size = Robolectric.setupActivity(Act_Border_Size.class).findViewById(R.id.seekBar_name);
		size.setProgress(12);
		assertEquals(12, WallpaperTest.clock().getInt("name_size_border", 0));
		// Progress 40, above the limit, is expected to store 25.
		size.setProgress(40);
		assertEquals(25, WallpaperTest.clock().getInt("name_size_border", 0));
	}

	@Test
	public void galleryTapShowsAndStoresTheBackgroundAndTheButtonSavesIt() {
		Act_Background screen = Robolectric.setupActivity(Act_Background.class);
		Gallery gallery = screen.findViewById(R.id.gallery1);
		assertEquals(10, gallery.getAdapter().getCount());
		// getView is called directly for position 3 so that its thumbnail's first pixel can be
		// compared with the shown background.
		ImageView thumbnail = (ImageView) gallery.getAdapter().getView(3, null, gallery);
		assertEquals(0xFF4A148C, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(0, 0));
		gallery.performItemClick(thumbnail, 3, 3);

		assertEquals(3, WallpaperTest.clock().getInt("background_position", 0));
		BitmapDrawable shown = (BitmapDrawable) screen.findViewById(R.id.mainbg).getBackground();
		assertEquals(0xFF4A148C, shown.getBitmap().getPixel(0, 0));
		// Clearing the preferences before pressing the button proves that the button itself writes
		// position 3, not just the earlier tap.
		WallpaperTest.clock().edit().clear().commit();
		screen.findViewById(R.id.btnwall).performClick();
		assertEquals(3, WallpaperTest.clock().getInt("background_position", 0));
		assertEquals("Background Change Successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backBeforeSettingTheBackgroundAsks() {
		Screens.assertBackAsks(Robolectric.setupActivity(Act_Background.class), "Do you want to back without change color ?");
	}
}
