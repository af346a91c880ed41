/*
 * Draws a horizontal progress bar with a percentage label that rides on the end of the filled
 * part. Paints, sizes and progress values are inherited fields; onSizeChanged sets the view size,
 * onMeasure forces the padding, and onDraw calls drawProgress to paint the track, the fill, a
 * white label block and the label text, in that order.
 */
package com.elrivia.baiyaohealth.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

public class LineProgress extends BaseProgressView {

	private RectF progressRect;

	public LineProgress(Context context) {
		super(context);
	};

	public LineProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
	};

	public LineProgress(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	};

	@Override
	protected void init(Context context) {
		this.context = context;
		currentProgress = 0;

		
		initPaint();
		initBackground();
		initText();

		// Allocated once here and reused on every draw, so drawProgress only updates its edges.
		progressRect = new RectF();
	}

	protected void initBackground() {
		super.initBackground();
	}

	protected void initText() {
		super.initText();
	}

	protected void initPaint() {
		super.initPaint();

	}

	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		drawProgress(canvas);
	}

	private void drawProgress(Canvas canvas) {
		int currentProgressYPosition = viewHeight / 2;
		
		Rect mPrepareTextBounds=new Rect();
		String prepareToDrawText = currentProgress + "%";
		textPaint.getTextBounds(prepareToDrawText, 0, prepareToDrawText.length(), mPrepareTextBounds);
		// Room kept at the right end for the label: text width plus 40 plus the character count,
		// so "50%" measuring 30 px reserves 30+40+3 = 73 px.
		float barWidth = textPaint.measureText(prepareToDrawText)+40+prepareToDrawText.length();


		// progressWidth需考虑进度文字长度部分
		int progressWidth = (int) ((viewWidth - barWidth) * currentProgress / maxProgress);

		progressRect.left = getPaddingLeft();
		progressRect.top = currentProgressYPosition;
		progressRect.right = progressWidth;
		progressRect.bottom = currentProgressYPosition + 10;

		// 未完成时绘制整条背景
		if (currentProgress < maxProgress) {
			RectF rect = new RectF();
			rect.left = getPaddingLeft();
			rect.top = currentProgressYPosition;
			rect.right = viewWidth - getPaddingRight();
			rect.bottom = currentProgressYPosition + 10;

			canvas.drawRoundRect(rect, 10, 10, backgroundPaint);
		}

		// Progress of 2 or less draws no filled bar; at 2 of 100 on 427 px the bar would be about
		// 8 px, narrower than the 10 px corner radius.
		if (currentProgress > 2) {
			canvas.drawRoundRect(progressRect, 10, 10, progressPaint);
		}

		// 百分比文字下方的白色底块
		Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(Color.WHITE);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setStrokeWidth(strokeWidth);
		if (roundCap) {
			mPaint.setStrokeCap(Paint.Cap.ROUND);
		}

		// The white block starts where the fill ends and is 20 px plus the character count wider
		// than the text, covering the track under the label; it reaches 30 px below the bar's top.
		RectF textRectF = new RectF();
		textRectF.left = progressWidth;
		textRectF.top = currentProgressYPosition;
		textRectF.right = progressWidth + textPaint.measureText(prepareToDrawText)+20+ prepareToDrawText.length();
		textRectF.bottom = currentProgressYPosition + 20 + 10;
		canvas.drawRect(textRectF, mPaint);
		// The text starts 10 px right of the fill end, with its baseline textHeight + 8 below the
		// bar's top.
		canvas.drawText(prepareToDrawText, progressWidth + 10, currentProgressYPosition
				+ textHeight + 8, textPaint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		int paddingw = getPaddingLeft() + getPaddingRight();
		int paddingh = getPaddingTop() + getPaddingBottom();

		// Stores the content size without padding, which drawProgress uses for the track and fill
		// widths.
		viewWidth = (int) (w - paddingw);
		viewHeight = (int) (h - paddingh);
		setMeasuredDimension(viewWidth, viewHeight);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Replaces all padding with leftPadding on the left only, so getPaddingRight() in
		// drawProgress is 0 and the track runs to viewWidth.
		setPadding(leftPadding, 0, 0, 0);

	}

}
