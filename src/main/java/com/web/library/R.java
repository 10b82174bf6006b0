package com.web.library;

public final class R {
    public static final class color {
        public color() {
        }

        public static int web_bg = 2131034583;
    }
}
