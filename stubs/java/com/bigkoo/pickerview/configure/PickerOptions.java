// Stand-in for Android-PickerView 4.1.x (not served): the settings a builder hands to its picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    /**
     * The default here is 0, which makes BasePickerView build its own 取消/title/确定 bar; the
     * library's options instead start with its own picker layout resource, chosen by picker type.
     */
    public int layoutRes;
    public CustomListener customListener;
    /** 年、月、日、时、分、秒 是否显示 */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public boolean isDialog;
    public float lineSpacingMultiplier = 1.6f;
    /** sp */
    public int textSizeContent = 18;
    public String textContentTitle = "";
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int bgColorWheel = Color.WHITE;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
