package com.brilevel.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The colour field of color_dialog. The hue runs from left to right and the saturation from white
 * at the top to the full colour at the bottom. getColor returns the colour last touched, white
 * before any touch.
 */
public class ColorPicker extends View {
	private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
	private final Paint huePaint = new Paint();
	private final Paint whitePaint = new Paint();
	private int mColor = Color.WHITE;

	public ColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		huePaint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
		whitePaint.setShader(new LinearGradient(0, 0, 0, h, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawRect(0, 0, getWidth(), getHeight(), huePaint);
		canvas.drawRect(0, 0, getWidth(), getHeight(), whitePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float hue = 360f * Math.min(Math.max(event.getX() / getWidth(), 0), 1);
		float saturation = Math.min(Math.max(event.getY() / getHeight(), 0), 1);
		mColor = Color.HSVToColor(new float[] {hue, saturation, 1});
		return true;
	}

	public int getColor() {
		return mColor;
	}
}
