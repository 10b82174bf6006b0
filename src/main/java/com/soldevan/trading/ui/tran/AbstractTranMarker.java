/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package com.soldevan.trading.ui.tran;

public abstract class AbstractTranMarker {
}
