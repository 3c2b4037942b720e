/*
 * Test helper for back presses. It sends back as a key down/up pair and then drains the main
 * looper, so that dialogs and finish() take effect. assertBackAsks presses back twice, answers the
 * latest AlertDialog first with No and then with Yes, and checks its message each time.
 */
package com.brilevel.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import org.robolectric.shadows.ShadowAlertDialog;

/** Presses back on the settings screens as a user does. */
class Screens {

	static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Idling runs the posted work, so the dialog is already showing when answer() looks for
		// it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Back before saving asks with the message; No stays, and Yes leaves. */
	static void assertBackAsks(Activity activity, String message) {
		back(activity);
		answer(message, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		back(activity);
		answer(message, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	private static void answer(String message, int button) {
		// The latest dialog is the one that the preceding back press opened.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(message, shadowOf(dialog).getMessage());
		dialog.getButton(button).performClick();
		// Idle after the click so the dismissal is processed before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
