/*
 * Shows tag views built by an adapter in a flow layout limited to FOLD_ROWS rows, with a text row
 * underneath that switches between the folded and full views. render rebuilds the tags from the
 * adapter and always resets to folded, while updateHint builds the hint from the current state and
 * whether the folded content overflows. The overflow is only known once rows are laid out, so
 * onMeasure runs updateHint after measuring and measures again when the hint changed. The folded
 * flag here and the one inside the inner layout stay equal because every change goes through
 * setFolded.
 */
package com.elrivia.baiyaohealth.widget.herbal_flow;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivia.baiyaohealth.widget.flowlayout.FlowLayout;

/**
 * 可折叠的中药药材标签区：折叠时只显示前 {@link #FOLD_ROWS} 行，
 * 底部提示行（如“共N种药材”）在内容超出时可点击展开 / 收起。
 */
public class HerbalTagFlowLayout extends LinearLayout {

    /** 标签显示药名 + 剂量 + 单位；其他模式只显示药名 */
    public static final int MODEL_NAME_DOSE = 100001;
    /**
     * Number of rows kept while folded; overflows() compares the row count against the same
     * number.
     */
    private static final int FOLD_ROWS = 2;

    private final FoldFlowLayout flowLayout;
    private final TextView hintView;
    private HerbalTagAdapter adapter;
    private int itemModel = MODEL_NAME_DOSE;
    private boolean folded = true;
    private String expandHint = "";
    private String foldHint = "";

    public HerbalTagFlowLayout(Context context) {
        this(context, null);
    }

    public HerbalTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        flowLayout = new FoldFlowLayout(context);
        addView(flowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        hintView.setTextColor(Color.parseColor("#999999"));
        hintView.setGravity(Gravity.CENTER);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        hintView.setPadding(0, pad, 0, pad);
        hintView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click toggles only when folding hides rows or the view is already expanded;
                // when everything is visible it does nothing, matching the arrow that updateHint
                // shows.
                if (flowLayout.overflows() || !folded) {
                    folded = !folded;
                    flowLayout.setFolded(folded);
                    updateHint();
                }
            }
        });
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts folded so that the inner layout's row limit matches the initial value of the
        // folded field.
        flowLayout.setFolded(true);
    }

    public void setTagAdapter(HerbalTagAdapter adapter) {
        this.adapter = adapter;
        // Each data change rebuilds every tag view and folds the view again.
        adapter.setOnDataChangedListener(new Runnable() {
            @Override
            public void run() {
                render();
            }
        });
        render();
    }

    public void setItemModel(int itemModel) {
        this.itemModel = itemModel;
        render();
    }

    public void setExpandHint(String hint) {
        this.expandHint = hint;
        updateHint();
    }

    public void setFoldHint(String hint) {
        this.foldHint = hint;
        updateHint();
    }

    private void render() {
        flowLayout.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            flowLayout.addView(adapter.getView(flowLayout, i, itemModel));
        }
        // New tags always start folded, even if the user had expanded the previous set.
        folded = true;
        flowLayout.setFolded(true);
    }

    /** 按折叠状态更新提示行，返回是否有变化 */
    private boolean updateHint() {
        String hint = folded ? foldHint : expandHint;
        if (flowLayout.overflows() || !folded) {
            hint += folded ? "  展开 ▼" : "  收起 ▲";
        }
        // Empty hint texts with nothing to expand leave hint empty, so the row is hidden rather
        // than shown blank.
        int visibility = hint.isEmpty() ? GONE : VISIBLE;
        // Reporting no change here is what keeps onMeasure from measuring a second time on every
        // pass.
        if (hint.contentEquals(hintView.getText()) && visibility == hintView.getVisibility()) {
            return false;
        }
        hintView.setText(hint);
        hintView.setVisibility(visibility);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 行数在测量后才知道，提示行变化时再测一次
        if (updateHint()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** 可限制显示行数的流式布局 */
    private static class FoldFlowLayout extends FlowLayout {
        private boolean folded;

        FoldFlowLayout(Context context) {
            super(context);
        }

        void setFolded(boolean folded) {
            this.folded = folded;
            // Integer.MAX_VALUE acts as no row limit while expanded.
            maxRows = folded ? FOLD_ROWS : Integer.MAX_VALUE;
            requestLayout();
        }

        boolean overflows() {
            // Always false while expanded, which is why callers also check !folded.
            return folded && rowCount > FOLD_ROWS;
        }
    }
}
