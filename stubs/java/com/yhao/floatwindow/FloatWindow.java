// Stand-in for FloatWindow 1.0.9 (not served): one global floating view in a WindowManager overlay
// (TYPE_APPLICATION_OVERLAY, TYPE_PHONE before O; needs SYSTEM_ALERT_WINDOW). with(ctx) builds it,
// build() shows it; it can be dragged, and
// in slide mode (3) it snaps to the nearer screen edge. It stays shown while the app is in the
// background, as desktop mode (the only one the app uses) asks.
package com.yhao.floatwindow;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public final class FloatWindow implements IFloatWindow {
    public static final int MOVE_SLIDE = 3;
    public static final int SCREEN_WIDTH = 0;
    public static final int SCREEN_HEIGHT = 1;

    private static FloatWindow instance;

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final B b;
    private boolean showing;

    private FloatWindow(B b) {
        this.b = b;
        windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
        params.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = b.width;
        params.height = b.height;
        params.x = b.x;
        params.y = b.y;
        b.view.setOnTouchListener(new Dragger());
    }

    public static IFloatWindow get() {
        return instance;
    }

    public static B with(Context context) {
        return new B(context.getApplicationContext());
    }

    public static void destroy() {
        if (instance == null) return;
        FloatWindow w = instance;
        instance = null;
        if (w.showing) w.windowManager.removeView(w.b.view);
        w.showing = false;
        if (w.b.listener != null) w.b.listener.onDismiss();
    }

    @Override
    public void show() {
        if (showing) return;
        windowManager.addView(b.view, params);
        showing = true;
        if (b.listener != null) b.listener.onShow();
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    private void moveTo(int x, int y) {
        params.x = x;
        params.y = y;
        if (showing) windowManager.updateViewLayout(b.view, params);
        if (b.listener != null) b.listener.onPositionUpdate(x, y);
    }

    /** 拖动；松手后滑动模式贴到较近的一边。移动过就不再算点击 */
    private class Dragger implements View.OnTouchListener {
        private float downX, downY;
        private int startX, startY;
        private boolean moved;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getRawX();
                    downY = e.getRawY();
                    startX = params.x;
                    startY = params.y;
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getRawX() - downX, dy = e.getRawY() - downY;
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    if (!moved && Math.abs(dx) < slop && Math.abs(dy) < slop) break;
                    if (!moved) {
                        moved = true;
                        v.setPressed(false);
                        v.cancelLongPress();
                    }
                    moveTo(startX + (int) dx, startY + (int) dy);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (moved && b.moveType == MOVE_SLIDE) snap(v);
                    break;
            }
            return moved;
        }

        private void snap(View v) {
            int screenWidth = v.getResources().getDisplayMetrics().widthPixels;
            int left = b.slideLeftMargin, right = screenWidth - v.getWidth() - b.slideRightMargin;
            int end = params.x + v.getWidth() / 2 < screenWidth / 2 ? left : right;
            ValueAnimator anim = ValueAnimator.ofInt(params.x, end).setDuration(300);
            anim.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue(), params.y));
            if (b.listener != null) b.listener.onMoveAnimStart();
            anim.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    if (b.listener != null) b.listener.onMoveAnimEnd();
                }
            });
            anim.start();
        }
    }

    public static final class B {
        final Context context;
        View view;
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        int x, y;
        int moveType = MOVE_SLIDE;
        int slideLeftMargin, slideRightMargin;
        ViewStateListener listener;

        B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setWidth(int width) {
            this.width = width;
            return this;
        }

        public B setHeight(int height) {
            this.height = height;
            return this;
        }

        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        /** screenType 为 SCREEN_WIDTH / SCREEN_HEIGHT，y = 屏幕宽或高 × ratio */
        public B setY(int screenType, float ratio) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            this.y = (int) ((screenType == SCREEN_WIDTH ? dm.widthPixels : dm.heightPixels) * ratio);
            return this;
        }

        /** 桌面模式：应用退到后台时也显示；本替身只有这一种模式 */
        public B setDesktopShow(boolean show) {
            // The argument is ignored: even with false, the window stays shown while the app is in
            // the background. In FloatWindow, false hides the window when the app leaves the
            // foreground.
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A second build while a window exists does nothing, and that builder's settings are
         * dropped. FloatWindow instead throws IllegalArgumentException when a window with the same
         * tag was already added. A view that was never set also gets no check here and fails in
         * the constructor's setOnTouchListener, whereas the library throws
         * IllegalArgumentException that the view has not been set.
         */
        public void build() {
            if (instance != null) return;
            instance = new FloatWindow(this);
            instance.show();
        }
    }
}
