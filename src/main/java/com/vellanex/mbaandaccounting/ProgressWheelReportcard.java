package com.vellanex.mbaandaccounting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The report card's recording wheel: a rim with a bar that grows one degree per
 * incrementProgress() up to a full circle. The calls come from a worker thread, so the view is
 * redrawn with postInvalidate. Colours, widths and an optional centre text come from the
 * ProgressWheel attributes.
 */
public class ProgressWheelReportcard extends View {

	private int progress = 0;
	private String text;
	private float barWidth;
	private float rimWidth;
	private Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF bounds = new RectF();

	public ProgressWheelReportcard(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
		// The defaults are 10 dp turned into pixels. Attribute values come back from getDimension
		// already in pixels.
		barWidth = a.getDimension(R.styleable.ProgressWheel_barWidth, 10 * density);
		rimWidth = a.getDimension(R.styleable.ProgressWheel_rimWidth, 10 * density);
		barPaint.setColor(a.getColor(R.styleable.ProgressWheel_barColor, Color.parseColor("#008000")));
		rimPaint.setColor(a.getColor(R.styleable.ProgressWheel_rimColor, Color.parseColor("#DDDDDD")));
		circlePaint.setColor(a.getColor(R.styleable.ProgressWheel_circleColor, Color.TRANSPARENT));
		textPaint.setColor(a.getColor(R.styleable.ProgressWheel_textColor, Color.BLACK));
		textPaint.setTextSize(a.getDimension(R.styleable.ProgressWheel_textSize, 16 * density));
		text = a.getString(R.styleable.ProgressWheel_text);
		// Every attribute is read before recycle; the TypedArray must not be used after it.
		a.recycle();

		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(barWidth);
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(rimWidth);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	/** Back to an empty wheel. */
	public void resetCount() {
		progress = 0;
		// postInvalidate because the class comment says the calls come from a worker thread.
		postInvalidate();
	}

	/** One degree more, up to a full circle. */
	public void incrementProgress() {
		// Capped at 360 so the arc never goes past a full circle. Example: 400 calls still draw
		// 360 degrees, and each call still asks for a redraw.
		if (progress < 360) {
			progress++;
		}
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Strokes are centred on the oval, so insetting by half the wider stroke keeps both
		// strokes inside the square.
		float inset = Math.max(barWidth, rimWidth) / 2;
		// Largest square inside the padding, centred. Example: 200×120 with no padding gives size
		// 120, left 40, top 0.
		float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom());
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
		float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
		bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);

		// The fill is drawn first so the rim and bar stay on top. The fill is transparent by
		// default.
		canvas.drawOval(bounds, circlePaint);
		canvas.drawOval(bounds, rimPaint);
		// -90 starts the bar at twelve o'clock, and the sweep of progress degrees runs clockwise.
		canvas.drawArc(bounds, -90, progress, false, barPaint);
		if (text != null) {
			canvas.drawText(text, bounds.centerX(),
					bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
		}
	}
}
