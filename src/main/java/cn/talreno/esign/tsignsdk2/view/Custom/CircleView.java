/*
 * Draws a single filled circle whose colour is read once, in the constructor, from the
 * TSignPenColor attribute (black when absent). onDraw fits the circle into the area inside the
 * padding and centres it there. For example, a 100×60 view with 10px padding on every side gives
 * an 80×40 area, radius 20 and centre (50,30).
 */
package cn.talreno.esign.tsignsdk2.view.Custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.elrivia.baiyaohealth.R;

/**
 * 笔颜色选择用的实心圆，颜色由布局属性 TSignPenColor 指定；圆的直径取视图宽高的较小值，
 * 所以改变布局尺寸即可放大 / 缩小。
 */
public class CircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 属性取 aapt 生成的 R：SDK 手写 R 里的 attr 编号（0x7f03…）在 aapt 1 下属于另一种资源
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TSignCircleView, defStyleAttr, 0);
        // Read the colour before recycle() below, because the TypedArray must not be used after it
        // is recycled.
        paint.setColor(a.getColor(R.styleable.TSignCircleView_TSignPenColor, Color.BLACK));
        a.recycle();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The smaller side sets the diameter, so the circle never spills past the padded area in
        // the other direction.
        float radius = Math.min(w, h) / 2f;
        canvas.drawCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, radius, paint);
    }
}
