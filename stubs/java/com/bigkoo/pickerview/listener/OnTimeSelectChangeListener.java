// Stand-in for Android-PickerView 4.1.x (not served): called whenever a time wheel is turned.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
