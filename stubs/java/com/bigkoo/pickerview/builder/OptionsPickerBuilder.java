// Stand-in for Android-PickerView 4.1.x (not served): builds an OptionsPickerView. Obfuscated names:
// a(int,CustomListener)=setLayoutRes, a(boolean)=isDialog, a(int)=setContentTextSize, a(String)=setTitleText,
// b(int)=setDividerColor, c(int)=setTextColorCenter, a()=build.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.f.b_2;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class OptionsPickerBuilder {
    private final PickerOptions mPickerOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        mPickerOptions.textContentTitle = text;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    public <T> b_2<T> build() {
        return new b_2<>(mPickerOptions);
    }

    // ---- obfuscated names used by the app ----

    public OptionsPickerBuilder a(int res, CustomListener listener) {
        return setLayoutRes(res, listener);
    }

    public OptionsPickerBuilder a(boolean isDialog) {
        return isDialog(isDialog);
    }

    public OptionsPickerBuilder a(int textSizeContent) {
        return setContentTextSize(textSizeContent);
    }

    public OptionsPickerBuilder a(String text) {
        return setTitleText(text);
    }

    public OptionsPickerBuilder b(int dividerColor) {
        return setDividerColor(dividerColor);
    }

    public OptionsPickerBuilder c(int textColorCenter) {
        return setTextColorCenter(textColorCenter);
    }

    public <T> b_2<T> a() {
        return build();
    }
}
