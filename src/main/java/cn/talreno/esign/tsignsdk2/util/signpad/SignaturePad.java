/*
 * Draws a handwritten signature into an off-screen ARGB_8888 bitmap that onDraw copies to the
 * screen, and keeps every stroke's raw touch points so the drawing can be handed over and
 * replayed. Touch events feed points into a four-point sliding window in addPoint. Each time the
 * window is full, controlPoints builds a cubic Bézier between its middle two points, drawSegment
 * picks an end width from the smoothed speed, and drawCurve stamps dots along the curve.
 * lastVelocity and lastWidth carry from one segment to the next and are reset at every stroke
 * start, both in onTouchEvent and in drawStrokes. The bitmap is created lazily and dropped by
 * clear, so onDraw shows nothing until the first segment is drawn or strokes are replayed.
 */
package cn.talreno.esign.tsignsdk2.util.signpad;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.talreno.esign.tsignsdk2.R;
import cn.talreno.esign.tsignsdk2.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 手写签名板：记录每一笔的触摸点（Stroke），相邻点之间用三次贝塞尔曲线平滑连接，
 * 笔画粗细随书写速度变化（越快越细），画在一张透明底的位图上。
 */
public class SignaturePad extends View {

    /** 签名状态回调 */
    public interface SignatureListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    /** 全部笔画，每一笔是一串触摸点；可序列化，用于交给全屏签名页 */
    private final ArrayList<List<Stroke>> strokes = new ArrayList<List<Stroke>>();
    /** 平滑用的最近 4 个点 */
    private final List<Stroke> points = new ArrayList<Stroke>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Widths are in pixels. The constructor reads them from layout attributes and falls back to
     * 3dp and 7dp, converted with DensityUtil.
     */
    private final float minWidth;
    private final float maxWidth;
    /**
     * Share of the newest speed in the smoothed speed. The default is 0.9, so the previous
     * segment's speed still contributes a tenth.
     */
    private final float velocityFilterWeight;
    /**
     * Smoothed speed and end width of the last drawn segment. The next segment starts at this
     * width, so adjacent segments meet without a jump in thickness.
     */
    private float lastVelocity;
    private float lastWidth;
    /**
     * Point list of the stroke in progress, already added to strokes. It is null between gestures,
     * so a MOVE or UP with no DOWN before it is not consumed.
     */
    private ArrayList<Stroke> currentStroke;
    /**
     * Holds every drawn stroke. ensureSignatureBitmap creates it on demand, and clear sets it back
     * to null together with its canvas.
     */
    private Bitmap signatureBitmap;
    private Canvas signatureCanvas;
    private SignatureListener listener;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SignaturePad, 0, 0);
        try {
            minWidth = a.getDimensionPixelSize(R.styleable.SignaturePad_minWidth,
                    (int) DensityUtil.dpToPxRounded(context, 3f));
            maxWidth = a.getDimensionPixelSize(R.styleable.SignaturePad_maxWidth,
                    (int) DensityUtil.dpToPxRounded(context, 7f));
            paint.setColor(a.getColor(R.styleable.SignaturePad_penColor, Color.BLACK));
            velocityFilterWeight = a.getFloat(R.styleable.SignaturePad_velocityFilterWeight, 0.9f);
        } finally {
            // Styled attributes must be recycled even when a read throws, hence the finally.
            a.recycle();
        }
        // With round caps, each drawPoint in drawCurve is a filled dot as wide as the current
        // stroke width, which is how the curve gets its thickness.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** 设置之后新写的笔画颜色 */
    public void setPenColor(int color) {
        // Earlier strokes are already pixels in the bitmap, so they keep their colour; replays
        // through setListStorke use whatever colour is current.
        paint.setColor(color);
    }

    public void setOnSignedListener(SignatureListener listener) {
        this.listener = listener;
    }

    /** 清空签名 */
    public void clear() {
        strokes.clear();
        points.clear();
        currentStroke = null;
        // Dropping the bitmap is what erases the view: onDraw draws nothing until
        // ensureSignatureBitmap makes a fresh, empty one for the next stroke.
        signatureBitmap = null;
        signatureCanvas = null;
        invalidate();
        if (listener != null) {
            listener.onClear();
        }
    }

    /** 全部笔画的触摸点 */
    public List<List<Stroke>> getListStorke() {
        // Returns the live list, not a copy, so later strokes and clear show up in it.
        return strokes;
    }

    /** 接着画交来的笔画（对话框里已写的）；视图还没有尺寸时，等 onSizeChanged 再画 */
    public void setListStorke(List<List<Stroke>> list) {
        // The strokes are kept so a later onSizeChanged can replay them. Only the passed strokes
        // are drawn here, on top of what the bitmap already holds. Each stroke needs at least one
        // point, because drawStrokes reads its first and last.
        strokes.addAll(list);
        if (getWidth() > 0 && getHeight() > 0) {
            drawStrokes(list);
        }
        // An empty list adds nothing and so reports no signing.
        if (listener != null && !list.isEmpty()) {
            listener.onSigned();
        }
    }

    /** 透明背景的签名图（视图大小） */
    public Bitmap getTransparentSignatureBitmap() {
        // An unsized view still gets a 1x1 bitmap here. The returned copy is immutable and
        // separate, so later drawing does not reach it.
        ensureSignatureBitmap();
        return signatureBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        Stroke point = new Stroke(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the gesture mid-stroke; ACTION_UP releases
                // it again.
                getParent().requestDisallowInterceptTouchEvent(true);
                points.clear();
                currentStroke = new ArrayList<Stroke>();
                // The stroke joins strokes at once, so getListStorke includes a stroke that is
                // still being drawn.
                strokes.add(currentStroke);
                lastVelocity = 0;
                // Every stroke starts at zero speed and the middle of the width range; for
                // example, 3 px and 7 px give 5 px.
                lastWidth = (minWidth + maxWidth) / 2;
                currentStroke.add(point);
                // 起点放两次，第一段曲线就从起点开始
                addPoint(point);
                addPoint(point);
                if (listener != null) {
                    listener.onStartSigning();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke == null) {
                    return false;
                }
                currentStroke.add(point);
                addPoint(point);
                break;
            case MotionEvent.ACTION_UP:
                if (currentStroke == null) {
                    return false;
                }
                currentStroke.add(point);
                // 终点放两次，把最后一段画出来；只点一下也会留下一个点
                addPoint(point);
                addPoint(point);
                currentStroke = null;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onSigned();
                }
                break;
            // Other actions, such as ACTION_CANCEL, are not consumed and cause no redraw.
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (signatureBitmap != null) {
            // Strokes are never drawn here directly; a redraw is one bitmap copy, however many
            // strokes there are.
            canvas.drawBitmap(signatureBitmap, 0, 0, null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 尺寸变化时把已写的内容搬到新位图上
        if (signatureBitmap != null && w > 0 && h > 0) {
            Bitmap old = signatureBitmap;
            signatureBitmap = null;
            ensureSignatureBitmap();
            signatureCanvas.drawBitmap(old, 0, 0, null);
        } else if (signatureBitmap == null && w > 0 && h > 0 && !strokes.isEmpty()) {
            drawStrokes(strokes);
        }
    }

    /** 按触摸时的顺序重放每一笔：起点、终点各放两次，同 onTouchEvent */
    private void drawStrokes(List<List<Stroke>> list) {
        for (List<Stroke> stroke : list) {
            points.clear();
            lastVelocity = 0;
            lastWidth = (minWidth + maxWidth) / 2;
            // Example: the stroke [A, B] feeds A, A, B, B into the window and draws one segment
            // from A to B, the same as a DOWN at A followed by an UP at B.
            addPoint(stroke.get(0));
            for (Stroke point : stroke) {
                addPoint(point);
            }
            addPoint(stroke.get(stroke.size() - 1));
        }
        points.clear();
        invalidate();
    }

    private void ensureSignatureBitmap() {
        if (signatureBitmap == null) {
            // createBitmap rejects a zero width or height, so a view not yet laid out gets a 1x1
            // bitmap; onSizeChanged later copies it onto a full-size one.
            signatureBitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            signatureCanvas = new Canvas(signatureBitmap);
        }
    }

    /** 攒够 4 个点时画出中间两点之间的一段曲线 */
    private void addPoint(Stroke point) {
        points.add(point);
        // Trace: a DOWN at A adds A twice and a MOVE to B fills the third slot. A MOVE to C fills
        // the fourth and draws A→B from (A,A,B) and (A,B,C). The oldest point is then dropped, so
        // drawing stays one point behind the finger until UP adds the end point twice.
        if (points.size() > 3) {
            PointPair c1 = controlPoints(points.get(0), points.get(1), points.get(2));
            PointPair c2 = controlPoints(points.get(1), points.get(2), points.get(3));
            // c1.to leaves the start point and c2.from arrives at the end point, so neighbouring
            // segments share a tangent at each joint.
            drawSegment(new BezierCurve(points.get(1), c1.to, c2.from, points.get(2)));
            points.remove(0);
        }
    }

    /** 中间点 s2 两侧的控制点：两条边中点连线按边长比例平移到经过 s2 */
    private PointPair controlPoints(Stroke s1, Stroke s2, Stroke s3) {
        float m1x = (s1.x + s2.x) / 2, m1y = (s1.y + s2.y) / 2;
        float m2x = (s2.x + s3.x) / 2, m2y = (s2.y + s3.y) / 2;
        float l1 = s1.distanceTo(s2);
        float l2 = s2.distanceTo(s3);
        // k is 0 when all three points coincide, which avoids 0/0; both controls then equal s2.
        // Example: s1=(0,0), s2=(10,0), s3=(10,10) give midpoints (5,0) and (10,5), k=0.5 and the
        // line point (7.5,2.5). The shift is (2.5,-2.5), so the controls are (7.5,-2.5) and
        // (12.5,2.5).
        float k = l1 + l2 == 0 ? 0 : l2 / (l1 + l2);
        float tx = s2.x - (m2x + (m1x - m2x) * k);
        float ty = s2.y - (m2y + (m1y - m2y) * k);
        return new PointPair(new Stroke(m1x + tx, m1y + ty, s2.timestamp),
                new Stroke(m2x + tx, m2y + ty, s2.timestamp));
    }

    /** 按速度算出这一段末端的笔宽，再画曲线 */
    private void drawSegment(BezierCurve curve) {
        float velocity = curve.end.speedFrom(curve.start);
        if (Float.isInfinite(velocity)) {
            // 同一毫秒内的两个点算不出速度
            velocity = lastVelocity;
        }
        // Example with weight 0.9: a raw speed of 2 after a previous speed of 0 gives 1.8.
        velocity = velocityFilterWeight * velocity + (1 - velocityFilterWeight) * lastVelocity;
        // Faster means thinner. With a 7 px maximum and a 3 px minimum, speed 0 gives 7, speed 1
        // gives 3.5, and speed 3 would give 1.75, which is raised to 3.
        float newWidth = Math.max(maxWidth / (velocity + 1), minWidth);
        drawCurve(curve, lastWidth, newWidth);
        lastVelocity = velocity;
        lastWidth = newWidth;
    }

    /** 沿曲线逐像素打点，笔宽从 startWidth 渐变到 endWidth */
    private void drawCurve(BezierCurve curve, float startWidth, float endWidth) {
        ensureSignatureBitmap();
        float widthDelta = endWidth - startWidth;
        // About one dot per pixel of curve length: a length of 4.2 gives 5 steps, t = 0, 0.2 … 1.
        // A zero-length curve from a tap still gets two dots.
        int steps = Math.max(1, (int) Math.ceil(curve.length()));
        for (int i = 0; i <= steps; i++) {
            float t = (float) i / steps;
            float x = (float) curve.bezierValue(t, curve.start.x, curve.control1.x, curve.control2.x, curve.end.x);
            float y = (float) curve.bezierValue(t, curve.start.y, curve.control1.y, curve.control2.y, curve.end.y);
            // Width follows t cubed, so it stays near startWidth for most of the segment and turns
            // toward endWidth near the end; at t=0.5 only an eighth of the change is applied.
            paint.setStrokeWidth(startWidth + t * t * t * widthDelta);
            signatureCanvas.drawPoint(x, y, paint);
        }
    }
}
