// Stand-in for Android-PickerView 4.1.x (not served): one to three linked option wheels (the second and
// third list follow the first's choice); the chosen indexes go to OnOptionsSelectListener on returnData().
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * This stub draws the wheels with Android's NumberPicker rather than the library's own wheel view.
 * setPicker fills the first wheel and shows the second and third only when their lists are
 * non-null. Any change to the first wheel refills the second and third from entry 0, and a change
 * to the second refills the third. A missing or empty level shows a single blank entry.
 * setSelectOptions only works after setPicker, because until then the first wheel's range is just
 * 0. A hidden wheel reports index 0 to the listener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1, wheel2, wheel3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        LinearLayout row = setupContent("optionspicker");
        wheel1 = addWheel(row, null);
        wheel2 = addWheel(row, null);
        wheel3 = addWheel(row, null);
        setWheelVisible(wheel2, false);
        setWheelVisible(wheel3, false);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird();
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** 三级联动：options2.get(i) 是第一级第 i 项下的列表，options3.get(i).get(j) 同理 */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        fill(wheel1, options1);
        setWheelVisible(wheel2, options2 != null);
        setWheelVisible(wheel3, options3 != null);
        fillSecond();
    }

    /** 默认选中第一级的第 option1 项 */
    public void setSelectOptions(int option1) {
        if (option1 >= wheel1.getMinValue() && option1 <= wheel1.getMaxValue()) {
            wheel1.setValue(option1);
            fillSecond();
        }
    }

    private void fillSecond() {
        int i = wheel1.getValue();
        fill(wheel2, options2 != null && i < options2.size() ? options2.get(i) : null);
        fillThird();
    }

    private void fillThird() {
        int i = wheel1.getValue(), j = wheel2.getValue();
        List<List<T>> level = options3 != null && i < options3.size() ? options3.get(i) : null;
        fill(wheel3, level != null && j < level.size() ? level.get(j) : null);
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] names = new String[Math.max(1, size)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    isWheelVisible(wheel2) ? wheel2.getValue() : 0, isWheelVisible(wheel3) ? wheel3.getValue() : 0, clickView);
        }
    }
}
