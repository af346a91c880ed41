// Stand-in for Android-PickerView 4.1.x (not served): obfuscated listener.CustomListener (a = customLayout).
package com.bigkoo.pickerview.d;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;

public interface a_2 extends CustomListener {
    void a(View v);

    @Override
    default void customLayout(View v) {
        a(v);
    }
}
