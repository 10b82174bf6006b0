/*
 * Presenter for the AF contract; it declares no members and adds no behaviour.
 */
package com.soldevan.trading.pvlib.pdata.af;

public class AFPresent implements AFContract.Presenter {
}
