// Stand-in for Android-PickerView 4.1.x (not served): the picker's frame. It holds the content (the caller's
// setLayoutRes layout, or a default 取消/title/确定 bar) plus a row of NumberPicker wheels, and shows it in a
// Dialog (isDialog) or over the activity's content.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final Context context;
    protected final PickerOptions mPickerOptions;
    /** 最外层：对话框内容，或非对话框模式下盖在界面上的半透明层 */
    protected FrameLayout rootView;
    /** 底部的内容容器，getDialogContainerLayout() 返回它 */
    protected FrameLayout contentContainer;
    private Dialog mDialog;
    protected View clickView;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        this.context = options.context;
        rootView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (isDialog()) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(true);
            mDialog.setContentView(rootView);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showing = false;
                }
            });
        } else {
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * 放入内容并返回放轮子的横向容器：有 setLayoutRes 时先交给 CustomListener，轮子放进布局里 id 为
     * holderIdName（timepicker / optionspicker）的 ViewGroup，没有则接在布局末尾。
     */
    protected LinearLayout setupContent(String holderIdName) {
        View content;
        if (mPickerOptions.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer, false);
            if (mPickerOptions.customListener != null) {
                mPickerOptions.customListener.customLayout(content);
            }
        } else {
            content = defaultContent();
        }
        ViewGroup holder = null;
        int id = context.getResources().getIdentifier(holderIdName, "id", context.getPackageName());
        if (id != 0) {
            View found = content.findViewById(id);
            holder = found instanceof ViewGroup ? (ViewGroup) found : null;
        }
        if (holder == null) {
            if (content instanceof ViewGroup) {
                holder = (ViewGroup) content;
            } else {
                LinearLayout wrap = new LinearLayout(context);
                wrap.setOrientation(LinearLayout.VERTICAL);
                wrap.addView(content);
                content = wrap;
                holder = wrap;
            }
        }
        if (content.getBackground() == null) {
            content.setBackgroundColor(mPickerOptions.bgColorWheel);
        }
        contentContainer.addView(content);
        LinearLayout wheels = new WheelsLayout(context, mPickerOptions.dividerColor);
        holder.addView(wheels, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * sp(mPickerOptions.textSizeContent) * (1 + mPickerOptions.lineSpacingMultiplier))));
        return wheels;
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
    }

    /** 默认布局：取消 / 标题 / 确定 */
    private View defaultContent() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        int pad = (int) sp(12);
        TextView cancel = barText("取消", pad);
        TextView title = barText(mPickerOptions.textContentTitle, pad);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        TextView submit = barText("确定", pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        layout.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private TextView barText(String text, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(0xFF057DFF);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** 在 wheels 里加一个轮子（及其单位标签） */
    protected NumberPicker addWheel(LinearLayout wheels, String label) {
        // The wheels here are platform NumberPickers, whereas the library draws its own WheelView;
        // below Android Q the text size, text colour and divider options are not applied to them.
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextSize(sp(mPickerOptions.textSizeContent));
            picker.setTextColor(mPickerOptions.textColorCenter);
            picker.setSelectionDividerHeight(0);
        }
        LinearLayout cell = new LinearLayout(context);
        cell.setGravity(Gravity.CENTER);
        cell.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (label != null && label.length() > 0) {
            TextView tv = new TextView(context);
            tv.setText(label);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent);
            tv.setTextColor(mPickerOptions.textColorCenter);
            cell.addView(tv);
        }
        wheels.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return picker;
    }

    /** 轮子的父容器 cell 随轮子一起显示/隐藏 */
    protected static void setWheelVisible(NumberPicker picker, boolean visible) {
        ((View) picker.getParent()).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected static boolean isWheelVisible(NumberPicker picker) {
        return ((View) picker.getParent()).getVisibility() == View.VISIBLE;
    }

    /** 把选中结果交给监听器 */
    public abstract void returnData();

    public void show() {
        if (mDialog != null) {
            mDialog.show();
            showing = true;
        } else if (!showing && context instanceof Activity) {
            // A non-dialog picker is attached to the activity's android.R.id.content here, not to
            // the window's decor view, which the library uses.
            ViewGroup decor = ((Activity) context).findViewById(android.R.id.content);
            decor.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            showing = true;
        }
    }

    /** v 是触发显示的 View，选中时会随回调返回 */
    public void show(View v) {
        clickView = v;
        show();
    }

    public void dismiss() {
        // The overlay is removed at once here; the library first plays its exit animation and only
        // then removes the view.
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }

    /** 横向排列轮子，并在选中行上下画两条分隔线 */
    private static class WheelsLayout extends LinearLayout {
        private final Paint paint = new Paint();

        WheelsLayout(Context context, int dividerColor) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            paint.setColor(dividerColor);
            paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            float row = getHeight() / 3f;
            canvas.drawLine(0, row, getWidth(), row, paint);
            canvas.drawLine(0, 2 * row, getWidth(), 2 * row, paint);
        }
    }
}
