package com.soldevan.trading.pvlib;

public final class R {
}
