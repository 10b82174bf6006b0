package com.soldevan.trading.iter;

/**
 * Reports a boolean change; the flag is passed as isFont.
 */
public interface AppFontBackListener {
    void onAppFontBackChange(boolean isFont);
}
