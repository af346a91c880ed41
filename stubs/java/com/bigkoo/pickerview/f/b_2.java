// Stand-in for Android-PickerView 4.1.x (not served): obfuscated name of view.OptionsPickerView.
package com.bigkoo.pickerview.f;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class b_2<T> extends OptionsPickerView<T> {
    public b_2(PickerOptions options) {
        super(options);
    }
}
