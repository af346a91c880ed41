/*
 * Pager tab title that keeps the base class's selected and deselected handling and also switches
 * the typeface: bold on the selected tab, normal on the others.
 */
package com.elrivia.baiyaohealth.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 选中时文字加粗的 MagicIndicator 标题。
 */
public class BoldPagerTitleView extends SimplePagerTitleView {

    public BoldPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Runs after super so the base class's selection styling is kept, and only the weight is
        // swapped.
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
