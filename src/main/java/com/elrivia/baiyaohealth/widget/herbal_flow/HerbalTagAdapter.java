/*
 * Builds a styled single-line TextView for each medicine, showing the name and, in the
 * name-with-dose mode, the quantity and unit. setData replaces the list and immediately runs the
 * change callback that the owning layout installs through setOnDataChangedListener, so tags
 * rebuild without a separate notify call.
 */
package com.elrivia.baiyaohealth.widget.herbal_flow;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrivia.baiyaohealth.model.MedicineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 中药药材标签适配器：每味药材一个标签（药名，按显示模式附带剂量和单位）。
 */
public class HerbalTagAdapter {

    private List<MedicineBean> medicines = new ArrayList<>();
    private Runnable onDataChanged;

    public void setData(List<MedicineBean> data) {
        // null becomes an empty list so getCount and getView need no null checks. A non-null list
        // is kept as the same instance, so outside edits appear on the next render.
        medicines = data == null ? new ArrayList<MedicineBean>() : data;
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    /** 同 {@link #setData(List)} */
    public void setMedicines(List<MedicineBean> data) {
        setData(data);
    }

    int getCount() {
        return medicines.size();
    }

    void setOnDataChangedListener(Runnable listener) {
        this.onDataChanged = listener;
    }

    View getView(ViewGroup parent, int position, int itemModel) {
        MedicineBean bean = medicines.get(position);
        // Uses getName, falling back to getMedicineName when it is null or empty.
        String name = !TextUtils.isEmpty(bean.getName()) ? bean.getName() : bean.getMedicineName();
        String text = name;
        // In any other mode the tag shows the name alone.
        if (itemModel == HerbalTagFlowLayout.MODEL_NAME_DOSE) {
            // 数量为 0 表示未设置，显示重量；单位为空时用单次剂量单位
            long number = bean.getNumber();
            if (number == 0) {
                number = bean.getWeight();
            }
            CharSequence unit = !TextUtils.isEmpty(bean.getUnit()) ? bean.getUnit() : bean.getSingleDoseUnit();
            // Example: number 0, weight 10, an empty unit and a single-dose unit "g" give "name
            // 10g". When the chosen unit is null, nothing is appended.
            text = name + " " + number + (unit == null ? "" : unit);
        }
        float density = parent.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(parent.getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setSingleLine(true);
        // Horizontal padding is 10dp and vertical padding is 4dp; the vertical value is reused
        // below for the top and bottom margins.
        int h = (int) (10 * density), v = (int) (4 * density);
        tv.setPadding(h, v, h, v);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F5F5F5"));
        bg.setCornerRadius(4 * density);
        tv.setBackground(bg);
        // MarginLayoutParams carries margins for a margin-aware parent; the 8dp right margin
        // spaces tags within a row.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, v, (int) (8 * density), v);
        tv.setLayoutParams(lp);
        return tv;
    }
}
