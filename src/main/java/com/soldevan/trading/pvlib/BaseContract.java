/*
 * Defines base presenter and view interfaces; views get a do-nothing tokenInvalid unless they
 * override it.
 */
package com.soldevan.trading.pvlib;

public class BaseContract {

    public interface BasePresenter {
    }

    public interface BaseView {
        default void tokenInvalid() {
        }
    }

}
