package com.soldevan.trading.otherlib;

public final class BuildConfig {
}
