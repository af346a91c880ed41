// Stand-in for Android-PickerView 4.1.x (not served): obfuscated name of view.TimePickerView.
package com.bigkoo.pickerview.f;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

public class c extends TimePickerView {
    public c(PickerOptions options) {
        super(options);
    }
}
