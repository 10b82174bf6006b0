package com.soldevan.trading.otherlib;

public final class R {

    public static final class drawable {
        public static int chip_bg = 2131165300;
    }

}
