/*
 * Masks password input with asterisks instead of dots by returning a view over the text in which
 * every character reads as '*'. Length is read from the source each time it is asked for, so the
 * mask follows edits without being rebuilt.
 */
package com.elrivia.baiyaohealth.util;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import java.util.Arrays;

/**
 * 密码输入框用 "*" 显示每个字符（系统默认是圆点）。
 */
public class PasswordMaskTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedSequence(source);
    }

    private static class MaskedSequence implements CharSequence {
        private final CharSequence source;

        MaskedSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Sub-sequences wrap the slice of the source again, so any part of the text the
            // TextView draws still shows only asterisks.
            return new MaskedSequence(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            char[] stars = new char[length()];
            Arrays.fill(stars, '*');
            return new String(stars);
        }
    }
}
