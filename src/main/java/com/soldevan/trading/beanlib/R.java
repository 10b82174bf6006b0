package com.soldevan.trading.beanlib;

public final class R {
    private R() {
    }
}
