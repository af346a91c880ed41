/*
 * Renders one View per adapter item and keeps the chosen positions in its own set, mirrored on
 * each tag through setSelected. render rebuilds all tags and resets the set from the adapter's
 * presets; it runs on setAdapter and whenever the adapter reports a change. Clicks go through
 * toggle, which applies maxSelectCount and then notifies the click listener even when the
 * selection did not change.
 */
package com.elrivia.baiyaohealth.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 可选择的标签流式布局：点击标签切换选中状态（View.setSelected），
 * maxSelectCount 限制可选数量（1 为单选，&lt;=0 不限）。
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    /**
     * Zero or below means no limit; 1 means single choice, where a new tap replaces the old one.
     */
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // Registers render as the adapter's change callback, so notifyDataChanged rebuilds this
        // layout.
        adapter.setOnDataChangedListener(this::render);
        render();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        // Lowering the limit below the current count clears the whole selection instead of
        // trimming it.
        if (count > 0 && selected.size() > count) {
            resetSelection();
        }
        this.maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot alter the internal set.
        return new HashSet<>(selected);
    }

    public void resetSelection() {
        selected.clear();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    /** 按适配器重新生成全部标签，选中状态取适配器的预选位置 */
    @SuppressWarnings("unchecked")
    void render() {
        removeAllViews();
        // Cleared first so positions from the old data do not survive; the selection comes only
        // from the adapter's presets.
        selected.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            addView(tag);
            if (adapter.getCheckedPositions().contains(i)) {
                selected.add(i);
            }
            tag.setSelected(selected.contains(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(tag, position);
                }
            });
        }
    }

    private void toggle(View tag, int position) {
        if (selected.contains(position)) {
            // Set has only remove(Object), so the int is boxed and removes that value rather than
            // an index.
            selected.remove(position);
            tag.setSelected(false);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            int old = selected.iterator().next();
            if (old < getChildCount()) {
                getChildAt(old).setSelected(false);
            }
            selected.clear();
            selected.add(position);
            tag.setSelected(true);
        } else if (maxSelectCount <= 0 || selected.size() < maxSelectCount) {
            selected.add(position);
            tag.setSelected(true);
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tag, position, this);
        }
    }
}
