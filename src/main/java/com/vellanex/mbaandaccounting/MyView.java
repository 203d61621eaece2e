package com.vellanex.mbaandaccounting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * One item of the half-circle menu (ScrollAdapter): the icon bitmap, scaled to fit above its label.
 * Declared in the item layouts, so it has the inflation constructor. The icon may be null.
 */
public class MyView extends View {

	private String text;
	private Bitmap bt;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	public void setBt(Bitmap bt) {
		this.bt = bt;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		float textHeight = text != null ? paint.getFontSpacing() : 0;
		int iconSpace = (int) (getHeight() - textHeight);
		if (bt != null && iconSpace > 0) {
			// Largest square that fits, centred horizontally at the top.
			int side = Math.min(width, iconSpace);
			int left = (width - side) / 2;
			canvas.drawBitmap(bt, null, new Rect(left, 0, left + side, side), paint);
		}
		if (text != null) {
			canvas.drawText(text, width / 2f, getHeight() - paint.descent(), paint);
		}
	}
}
