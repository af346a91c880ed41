// Stand-in for Highlight (zhy.com.highlight, not served): HighLight, a guide overlay. show dims the
// screen above the anchor, cuts a lit shape around each target view (found by id in the anchor) and
// places each guide layout next to it where its position callback says; a tap removes the overlay.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class HighLight {

    /** 根据高亮区域算出引导布局的边距 */
    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    /** 在遮罩上"挖"出高亮形状（paint 已设为清除模式） */
    public interface LightShape {
        void shape(Canvas canvas, Paint paint, RectF viewRect);
    }

    /** 引导布局相对遮罩的边距；rightMargin/bottomMargin 非 0 时靠右/靠下对齐 */
    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    private static class Target {
        int viewId;
        int decorLayoutId;
        OnPosCallback onPosCallback;
        LightShape lightShape;
        RectF rect;
    }

    private final Context mContext;
    private View mAnchor;
    private final List<Target> mTargets = new ArrayList<>();
    private Overlay mOverlay;
    /**
     * The mask colour is fixed in this stub. The library's HighLight lets maskColor change it and
     * uses this value as its default.
     */
    private static final int MASK_COLOR = 0xCC000000;

    public HighLight(Context context) {
        mContext = context;
        if (context instanceof Activity) {
            mAnchor = ((Activity) context).findViewById(android.R.id.content);
        }
    }

    /** anchor：在这个 View 里按 id 找要高亮的 View */
    public HighLight anchor(View anchor) {
        mAnchor = anchor;
        return this;
    }

    /** addHighLight */
    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        Target target = new Target();
        target.viewId = viewId;
        target.decorLayoutId = decorLayoutId;
        target.onPosCallback = onPosCallback;
        target.lightShape = lightShape;
        mTargets.add(target);
        return this;
    }

    /** show：盖上遮罩 */
    public HighLight show() {
        if (mOverlay != null || mAnchor == null) {
            return this;
        }
        final ViewGroup container = mAnchor instanceof FrameLayout ? (ViewGroup) mAnchor
                : (ViewGroup) mAnchor.getRootView().findViewById(android.R.id.content);
        if (container.getWidth() == 0) {
            // 还没布局，布局后再显示
            container.post(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
            return this;
        }
        mOverlay = new Overlay(mContext);
        int[] base = new int[2];
        container.getLocationInWindow(base);
        for (Target target : mTargets) {
            View view = mAnchor.findViewById(target.viewId);
            if (view == null) {
                continue;
            }
            int[] location = new int[2];
            view.getLocationInWindow(location);
            float left = location[0] - base[0], top = location[1] - base[1];
            target.rect = new RectF(left, top, left + view.getWidth(), top + view.getHeight());
            MarginInfo info = new MarginInfo();
            target.onPosCallback.getPos(container.getWidth() - target.rect.right, container.getHeight() - target.rect.bottom, target.rect, info);
            View decor = LayoutInflater.from(mContext).inflate(target.decorLayoutId, mOverlay, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = (int) info.leftMargin;
            lp.topMargin = (int) info.topMargin;
            lp.rightMargin = (int) info.rightMargin;
            lp.bottomMargin = (int) info.bottomMargin;
            lp.gravity = (lp.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT) | (lp.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
            mOverlay.addView(decor, lp);
        }
        container.addView(mOverlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    /** 移除遮罩 */
    public void remove() {
        if (mOverlay != null && mOverlay.getParent() != null) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        }
        mOverlay = null;
    }

    /** 半透明遮罩，在每个目标处挖出高亮形状，点击即移除 */
    private class Overlay extends FrameLayout {
        private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Every tap removes the overlay here. The library lets autoRemove be switched off so
            // that a tap leaves the overlay in place.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove();
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(MASK_COLOR);
            for (Target target : mTargets) {
                if (target.rect != null) {
                    target.lightShape.shape(canvas, mClearPaint, target.rect);
                }
            }
            canvas.restoreToCount(saved);
        }
    }
}
