// Stand-in for Android-PickerView 4.1.x (not served): obfuscated listener.OnTimeSelectListener
// (a = onTimeSelect).
package com.bigkoo.pickerview.d;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

public interface g extends OnTimeSelectListener {
    void a(Date date, View v);

    @Override
    default void onTimeSelect(Date date, View v) {
        a(date, v);
    }
}
