package com.soldevan.trading.lanlib;

public final class BuildConfig {
}
