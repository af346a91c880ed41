/*
 * Tag layout whose refresh only re-renders from the adapter. Callers replace the adapter's data
 * and then call refresh. The selection is rebuilt from the adapter's preset positions, not carried
 * over.
 */
package com.elrivia.baiyaohealth.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可展开 / 收起的标签布局：展开或收起时调用方替换适配器数据，再调用 {@link #refresh()} 重新生成标签。
 */
public class ExpandFlowLayout extends TagFlowLayout {

    public interface ExpandTagClickListener extends OnTagClickListener {
    }

    public ExpandFlowLayout(Context context) {
        super(context);
    }

    public ExpandFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 适配器数据变化后重新生成标签 */
    public void refresh() {
        render();
    }
}
