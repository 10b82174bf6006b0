package com.soldevan.trading.baselib.views.textview;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Password masking for the login and register fields: every character shows as a round dot at
 * once, including the one just typed.
 */
public class LaliPwdTransactionMethod extends PasswordTransformationMethod {

    public static final char MASK = '\u2022';

    private static LaliPwdTransactionMethod instance;

    public static LaliPwdTransactionMethod getInstance() {
        if (instance == null) {
            instance = new LaliPwdTransactionMethod();
        }
        return instance;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedText(source);
    }

    private static final class MaskedText implements CharSequence {
        private final CharSequence source;

        MaskedText(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return MASK;
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            char[] chars = new char[end - start];
            java.util.Arrays.fill(chars, MASK);
            return new String(chars);
        }

        @Override
        public String toString() {
            return subSequence(0, length()).toString();
        }
    }
}
