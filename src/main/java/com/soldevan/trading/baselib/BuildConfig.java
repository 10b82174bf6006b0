package com.soldevan.trading.baselib;

public final class BuildConfig {
}
