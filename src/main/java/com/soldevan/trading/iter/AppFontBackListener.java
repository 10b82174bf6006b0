package com.soldevan.trading.iter;

/**
 * Reports a move of the app to the foreground (isFront true) or to the background (false).
 */
public interface AppFontBackListener {
    void onAppFontBackChange(boolean isFront);
}
