/*
 * Opens the system image picker once, then handles the result in onActivityResult, which does the
 * decoding, rounding and saving in a single pass. Global.selectedImageUri is set before the stream
 * is opened, so it holds the picked URI even if decoding later fails. The activity ends in
 * finish() after every result, whether OK, cancelled or failed, so the screen never shows UI of
 * its own.
 */
package com.brilevel.photo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import java.io.InputStream;

/**
 * Asks the system for an image and saves it, cut round, as "my_photo" in the "clock_position"
 * preferences, where AnalogClock reads it. A cancelled pick saves nothing.
 */
public class Act_Select_Image extends Activity {
	private static final int SELECT_PICTURE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated activity, for example after rotation, gets a non-null bundle, so it waits
		// for the result of the first picker instead of launching a second one.
		if (savedInstanceState == null) {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			startActivityForResult(intent, SELECT_PICTURE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancel or a result with no data skips straight to finish().
		if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK && data != null) {
			Global.selectedImageUri = data.getData();
			// Any exception from opening, decoding or saving is caught, so nothing is stored.
			try (InputStream in = getContentResolver().openInputStream(Global.selectedImageUri)) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				// decodeStream gives null for data that is no image, which leaves "my_photo"
				// unchanged.
				if (bitmap != null) {
					Bitmap round = new AnalogClock(this).getRoundedShape(bitmap);
					SharedPreferences sp_clock = getApplicationContext().getSharedPreferences("clock_position", MODE_PRIVATE);
					Editor edit = sp_clock.edit();
					edit.putString("my_photo", Global.BitMapToString(round));
					// commit writes synchronously, so the value is stored before finish() runs.
					edit.commit();
					Toast.makeText(getApplicationContext(), "Photo Change Successfully", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
			}
		}
		finish();
	}
}
