/*
 * Robolectric tests for the name screens. Each test starts an activity, drives its widgets, then
 * reads the "clock_position" preferences through WallpaperTest.clock() and the latest toast.
 * Back-key prompts go through Screens.assertBackAsks, and assertColourScreen is shared with
 * PhotoScreensTest for the border colour screen.
 */
package com.brilevel.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NameScreensTest {

	@Test
	public void okStoresTheTrimmedNameAndBackThenLeaves() {
		Act_Change_Name screen = Robolectric.setupActivity(Act_Change_Name.class);
		EditText name = screen.findViewById(R.id.editTextname);
		// The field starts with placeholder text; the value saved later is expected to be trimmed
		// of the spaces around it.
		assertEquals("MY NAME", name.getText().toString());
		name.setText("  Ann Lee ");
		screen.findViewById(R.id.ok).performClick();

		assertEquals("Ann Lee", WallpaperTest.clock().getString("myname", null));
		assertEquals("Name Add Successfully", ShadowToast.getTextOfLatestToast());
		// After a save, back is expected to finish at once, with no dialog.
		Screens.back(screen);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void blankNameStoresMyName() {
		Act_Change_Name screen = Robolectric.setupActivity(Act_Change_Name.class);
		((EditText) screen.findViewById(R.id.editTextname)).setText("   ");
		screen.findViewById(R.id.ok).performClick();

		// A name of only spaces stores the default "My Name", not an empty string.
		assertEquals("My Name", WallpaperTest.clock().getString("myname", null));
	}

	@Test
	public void backBeforeSavingTheNameAsks() {
		Screens.assertBackAsks(Robolectric.setupActivity(Act_Change_Name.class), "Do you want to back without save ?");
		// Answering No and then Yes must leave "myname" unstored.
		assertFalse(WallpaperTest.clock().contains("myname"));
	}

	/** A touch on the picker, then OK, stores that colour and mode 1; random neon then stores mode 2 and keeps the colour. */
	static void assertColourScreen(Class<? extends Activity> screenClass, float xPart, int colour, String colourKey, String modeKey) {
		Activity screen = Robolectric.setupActivity(screenClass);
		ColorPicker picker = screen.findViewById(R.id.colorPicker);
		// The touch lands on the bottom edge, where ColorPicker's saturation is 1, and xPart of
		// the width picks the hue: 1/3 gives 120 degrees, green, and 2/3 gives 240 degrees, blue.
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, picker.getWidth() * xPart, picker.getHeight(), 0));
		screen.findViewById(R.id.button).performClick();
		assertEquals(colour, WallpaperTest.clock().getInt(colourKey, 0));
		assertEquals(1, WallpaperTest.clock().getInt(modeKey, 0));

		// Random neon is expected to change only the mode key and keep the stored colour.
		screen.findViewById(R.id.random_neon).performClick();
		assertEquals(2, WallpaperTest.clock().getInt(modeKey, 0));
		assertEquals(colour, WallpaperTest.clock().getInt(colourKey, 0));
	}

	@Test
	public void okStoresTheTouchedColourAndRandomNeonKeepsIt() {
		assertColourScreen(Act_Change_Name_Color.class, 1 / 3f, Color.GREEN, "namecolor", "ok_or_random");
	}

	@Test
	public void backBeforeChoosingAColourAsks() {
		Screens.assertBackAsks(Robolectric.setupActivity(Act_Change_Name_Color.class), "Do you want to back without change color ?");
	}

	@Test
	public void seekBarsStoreSizesAndTheSpeedBand() {
		Act_Change_Name_Size screen = Robolectric.setupActivity(Act_Change_Name_Size.class);
		((SeekBar) screen.findViewById(R.id.seekBar_name)).setProgress(70);
		((SeekBar) screen.findViewById(R.id.seekBar_neon)).setProgress(4);
		SeekBar speed = screen.findViewById(R.id.seekBar_neon_speed);
		// Progress 10 and 11 sit on either side of a speed band: 10 stores 2000 ms with 10 in
		// neon_speed_1, while 11 stores 1500 ms with 20.
		speed.setProgress(10);

		assertEquals(70, WallpaperTest.clock().getInt("name_size", 0));
		assertEquals(4, WallpaperTest.clock().getInt("neon_size", 0));
		assertEquals(2000, WallpaperTest.clock().getInt("neon_speed", 0));
		assertEquals(10, WallpaperTest.clock().getInt("neon_speed_1", 0));
		speed.setProgress(11);
		assertEquals(1500, WallpaperTest.clock().getInt("neon_speed", 0));
		assertEquals(20, WallpaperTest.clock().getInt("neon_speed_1", 0));
	}

	@Test
	public void eachSampleHasItsFontAndATapStoresItsStyle() {
		Act_Change_Name_Style screen = Robolectric.setupActivity(Act_Change_Name_Style.class);
		TextView seventh = screen.findViewById(R.id.textview7);
		// Distinct Typeface objects on neighbouring samples show that each sample got its own
		// font.
		assertNotSame(((TextView) screen.findViewById(R.id.textview6)).getTypeface(), seventh.getTypeface());
		seventh.performClick();

		// Tapping the seventh sample stores style 7.
		assertEquals(7, WallpaperTest.clock().getInt("font_style", 0));
		assertEquals("Style Change Successfully", ShadowToast.getTextOfLatestToast());
	}
}
