/*
 * Holds the tag list and a set of preset checked positions. It signals its owning layout through a
 * single Runnable, which TagFlowLayout installs in setAdapter. setSelectedList replaces the preset
 * set and fires that Runnable; setData does not, so callers follow setData with notifyDataChanged.
 */
package com.elrivia.baiyaohealth.widget.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 标签适配器：提供标签数据和每个标签的 View，并记录预选中的位置。
 * 数据或预选位置改变后由 {@link #notifyDataChanged()}（setSelectedList 会自动调用）通知 TagFlowLayout 重绘。
 */
public abstract class TagAdapter<T> {

    private List<T> data;
    /**
     * Positions beyond the data size have no effect, because render only checks positions it
     * actually iterates.
     */
    private final Set<Integer> checkedPositions = new HashSet<>();
    private Runnable onDataChanged;

    public TagAdapter() {
    }

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int p : positions) {
            set.add(p);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> positions) {
        // Clearing first makes this a replacement, not a merge.
        checkedPositions.clear();
        checkedPositions.addAll(positions);
        notifyDataChanged();
    }

    Set<Integer> getCheckedPositions() {
        return checkedPositions;
    }

    /**
     * Holds a single callback, so a later setAdapter on another layout replaces the earlier one.
     */
    void setOnDataChangedListener(Runnable listener) {
        this.onDataChanged = listener;
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }
}
