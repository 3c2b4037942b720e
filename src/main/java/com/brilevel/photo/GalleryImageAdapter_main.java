/*
 * Gives a Gallery one newly built ImageView per position; getItem maps the same index to the full
 * background resource, so the two arrays must stay parallel.
 */
package com.brilevel.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Adapter of the background gallery. Position i shows the thumbnail Global.BackgroundId_Small[i]
 * and stands for the background Global.BackgroundId[i].
 */
public class GalleryImageAdapter_main extends BaseAdapter {
	private Context mContext;

	public GalleryImageAdapter_main(Context context) {
		mContext = context;
	}

	public int getCount() {
		// The count follows the thumbnail array, so BackgroundId must be at least as long or
		// getItem throws.
		return Global.BackgroundId_Small.length;
	}

	public Object getItem(int position) {
		return Global.BackgroundId[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Density turns 90x160 dp into pixels: at density 3 each thumbnail is 270x480 px.
		float density = mContext.getResources().getDisplayMetrics().density;
		ImageView imageView = new ImageView(mContext);
		imageView.setImageResource(Global.BackgroundId_Small[position]);
		imageView.setLayoutParams(new Gallery.LayoutParams((int) (90 * density), (int) (160 * density)));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}
}
