// Stand-in for Android-PickerView 4.1.x (not served): obfuscated listener.OnTimeSelectChangeListener
// (a = onTimeSelectChanged).
package com.bigkoo.pickerview.d;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import java.util.Date;

public interface f extends OnTimeSelectChangeListener {
    void a(Date date);

    @Override
    default void onTimeSelectChanged(Date date) {
        a(date);
    }
}
