/*
 * Declares an empty abstract class; subclasses inherit no fields or methods.
 */
package com.soldevan.trading.ui.login;

public abstract class LaliLoginBase {

}
