/*
 * Robolectric tests of SettingsActivity. Each of eight preference keys must start its own screen.
 * The show-name checkbox must store its value under "my_name" in "clock_position" and enable or
 * disable the four name preferences. The disabled state must hold in a freshly created activity
 * too.
 */
package com.brilevel.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.CheckBoxPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * These are the name-related keys that the show-name checkbox turns on and off.
	 */
	static final String[] NAME_KEYS = {"entername", "changenamecolor", "changenamesize", "changenamestyle"};

	@Test
	public void eachPreferenceOpensItsScreen() {
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		String[] keys = {"entername", "changenamecolor", "changenamesize", "changenamestyle", "selectphoto",
				"photobordercolor", "changebordersize", "changebackground"};
		Class<?>[] screens = {Act_Change_Name.class, Act_Change_Name_Color.class, Act_Change_Name_Size.class,
				Act_Change_Name_Style.class, Act_Select_Image.class, Act_Border_Color.class, Act_Border_Size.class,
				Act_Background.class};

		// Nine preferences are expected, one more than the launchers checked below.
		assertEquals(9, settings.getPreferenceScreen().getPreferenceCount());
		for (int i = 0; i < keys.length; i++) {
			// keys and screens are parallel: keys[i] must start screens[i], and each started
			// intent is taken from the queue in order.
			settings.findPreference(keys[i]).performClick(settings.getPreferenceScreen());
			assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void showNameCheckboxStoresMyNameAndTogglesTheFourNamePreferences() {
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		CheckBoxPreference box = (CheckBoxPreference) settings.findPreference(SettingsActivity.DISPLAY_NAME);
		// The checkbox starts checked.
		assertTrue(box.isChecked());
		box.performClick(settings.getPreferenceScreen());
		assertFalse(WallpaperTest.clock().getBoolean("my_name", true));
		for (String key : NAME_KEYS) {
			assertFalse(settings.findPreference(key).isEnabled());
		}

		// A new activity must read the stored state, so its name preferences start disabled too.
		SettingsActivity reopened = Robolectric.setupActivity(SettingsActivity.class);
		for (String key : NAME_KEYS) {
			assertFalse(reopened.findPreference(key).isEnabled());
		}
		reopened.findPreference(SettingsActivity.DISPLAY_NAME).performClick(reopened.getPreferenceScreen());
		assertTrue(WallpaperTest.clock().getBoolean("my_name", false));
		for (String key : NAME_KEYS) {
			assertTrue(reopened.findPreference(key).isEnabled());
		}
	}
}
